/*
 * Pages data into one or more feed columns and reports each outcome to the attached view. A
 * column's request field marks a load in flight and its error field marks a failed load.
 * createLoadNextPageRequest sets request and clears error, and the main-thread event handlers
 * clear request when a result for it arrives. save and restore carry the columns and query through
 * a Bundle.
 */
package com.renlebex.ui.mvp

import android.os.Bundle
import com.renlebex.network.ApiError
import com.renlebex.network.GaloreAPI
import com.renlebex.network.NoContent204Response
import com.renlebex.network.PaginatedApiRequest
import com.renlebex.util.FeedColumn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class KotlinFeedPresenter<T : KotlinFeedView> : MvpPresenter<T>() {

    /**
     * Sent as count on every request built by createLoadNextPageRequest.
     */
    private val RESULTS_PER_PAGE = 30

    abstract var columns: ArrayList<FeedColumn<*>>
    var query: String? = null
        private set

    override fun save(bundle: Bundle?) {
        // With a null bundle nothing is saved; the list's columns are serialized along with it.
        if (bundle == null) return
        bundle.putSerializable("columns", columns)
        bundle.putSerializable("query", query)
    }

    override fun restore(savedState: Bundle?) {
        if (savedState != null) {
            // Columns are replaced only when saved under this key; otherwise the subclass's own
            // list stays.
            if (savedState.containsKey("columns"))
                columns = savedState.getSerializable("columns") as ArrayList<FeedColumn<*>>
            query = savedState.getSerializable("query") as String?
        }

        // Re-attach active columns: show loaded data and resume or retry pending page loads
        for (column in columns) {
            if (!column.active) continue
            if (column.pages.isNotEmpty())
                mView?.showData(column)

            // A pending request is re-sent only when GaloreAPI does not report it as ongoing, so
            // it is not fired twice.
            if (column.request != null) {
                mView?.showNextPageLoadingIndicator(column)
                if (!GaloreAPI.isRequestOngoing(column.request)) GaloreAPI.execute(column.request)
            } else if (column.error != null) {
                createAndFireLoadNextPageRequest(column)
                mView?.showNextPageLoadingIndicator(column)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onApiError(error: ApiError) {

        for (column in columns) {
            // Only the first column whose request the error belongs to is updated, and the loop
            // stops there.
            if (!error.of(column.request)) continue
            column.request = null
            column.error = error
            mView?.showNextPageFailedToLoad(column)
            break
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiResponse(response: NoContent204Response) {
        for (column in columns) {
            // A 204 ends that column's load and shows its empty state; its error is left as it
            // was.
            if (!response.of(column.request)) continue
            column.request = null
            mView?.showNoData(column)
            break
        }
    }

    fun setSearchQuery(query: String?): Unit {
        this.query = query
        reload()
    }

    fun feedEndIsNear(column: FeedColumn<*>) {
        // This is the guarded path: nothing is fired while a load is pending, after a failure, or
        // once loading is complete.
        if (readyToLoadNextPage(column)) {
            mView?.showNextPageLoadingIndicator(column)
            createAndFireLoadNextPageRequest(column)
        }
    }

    fun retryToLoadNextPage(column: FeedColumn<*>) {
        // Unlike feedEndIsNear, this fires without checking for a pending request or an earlier
        // error.
        mView?.showNextPageLoadingIndicator(column)
        createAndFireLoadNextPageRequest(column)
    }

    fun reload(column: FeedColumn<*>) {
        // Emptying pages first makes the new request ask for page 1.
        column.pages.clear()
        column.data.clear()
        column.clearLastPageData()
        mView?.showNextPageLoadingIndicator(column)
        createAndFireLoadNextPageRequest(column)
    }

    fun reload() {
        for (column in columns) {
            if (!column.active) continue
            reload(column)
        }
    }

    fun columnActivated(column: FeedColumn<*>) {
        // A second activation is ignored, so the first page is requested only once.
        if (column.active) return

        column.active = true
        createAndFireLoadNextPageRequest(column)
    }

    protected fun createAndFireLoadNextPageRequest(column: FeedColumn<*>) {
        val paginatedRequest = createLoadNextPageRequest(column)
        GaloreAPI.execute(paginatedRequest)
    }

    protected open fun createLoadNextPageRequest(column: FeedColumn<*>): PaginatedApiRequest {
        column.error = null
        val paginatedRequest = column.createRequest()
        paginatedRequest.count = RESULTS_PER_PAGE
        // For example, with 2 pages held this requests page 3, and after a reload it requests page
        // 1.
        paginatedRequest.page = column.pages.size + 1
        paginatedRequest.query = query
        column.request = paginatedRequest
        return paginatedRequest
    }

    private fun readyToLoadNextPage(column: FeedColumn<*>): Boolean {
        if (column.request != null || column.isLoadingComplete) return false
        // A failed column stays blocked until retryToLoadNextPage or reload clears the error.
        return column.error == null
    }
}
