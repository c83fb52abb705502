/*
 * Base adapter for paginated feeds that appends page rows, a loading footer or an error row to
 * items and reports each insertion at the end. It also keeps the RecyclerView it is attached to,
 * so a failed load can scroll to the error row.
 */
package com.renlebex.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class FeedScreenAdapter<T> : ScreenAdapter() {
    /**
     * This is set only while the adapter is attached, and it is read only by showPageFailedToLoad.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Example: with three rows and a loading footer, an incomplete page of two items drops the
     * footer, adds rows at 3 and 4, and adds a new footer at 5.
     */
    fun showPage(data: ArrayList<T>?, complete: Boolean) {
        removeItem(FeedLoadingItem::class.java)
        if (!data.isNullOrEmpty()) {
            data.forEach {
                items.add(createItem(it))
                notifyItemInserted(items.size - 1)
            }
        }
        if (!complete) {
            items.add(FeedLoadingItem())
            notifyItemInserted(items.size - 1)
        }
    }

    fun showLoadingNextPage() {
        removeItem(FeedErrorItem::class.java)
        removeItem(FeedLoadingItem::class.java)
        items.add(FeedLoadingItem())
        notifyItemInserted(items.size - 1)
    }

    fun showPageFailedToLoad() {
        removeItem(FeedLoadingItem::class.java)
        removeItem(FeedErrorItem::class.java)
        items.add(createFeedErrorItem())
        notifyItemInserted(items.size - 1)

        val recyclerView = recyclerView
        if (recyclerView != null && recyclerView.layoutManager != null && recyclerView.layoutManager is LinearLayoutManager) {
            val lm = recyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItemPosition = lm.findLastVisibleItemPosition()
            // After the insert, items.size - 1 is the error row's index, so the view scrolls only
            // when that row is the last visible position.
            if (lastVisibleItemPosition == items.size - 1) {
                recyclerView.smoothScrollToPosition(lastVisibleItemPosition)
            }
        }
    }

    //region abstract methods
    abstract fun createItem(data: T): Item<*>
    abstract fun createFeedErrorItem(): FeedErrorItem
    //endregion
}
