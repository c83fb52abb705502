/*
 * Presents a paged list of POS events that can be narrowed to one day. setDate stores the date and
 * calls reload. The overridden request builder adds that date to each next-page request.
 * ParsedEventsPageResponses that match the pending request append the page and its events before
 * the view is told to show the column.
 */
package com.renlebex.ui.mvp.presenters

import android.content.Intent
import com.renlebex.network.PaginatedApiRequest
import com.renlebex.network.requests.LoadPosEventsRequest
import com.renlebex.network.responses.ParsedEventsPageResponse
import com.renlebex.ui.mvp.contracts.SelectEventContract
import com.renlebex.util.DateTimeUtils
import com.renlebex.util.FeedColumn
import com.renlebex.util.FeedEventCard
import com.renlebex.util.Page
import com.renlebex.util.PosEventsFeedColumn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class SelectEventPresenter : SelectEventContract.Presenter() {

    private var selectedDate: Date? = null

    override var columns: ArrayList<FeedColumn<*>> = arrayListOf<FeedColumn<*>>(PosEventsFeedColumn())

    val posEventsColumn: PosEventsFeedColumn
        get() = columns.first() as PosEventsFeedColumn

    override fun init() {
        posEventsColumn.active = true
    }

    override fun createLoadNextPageRequest(column: FeedColumn<*>): PaginatedApiRequest {

        // The cast assumes the base builder returns a LoadPosEventsRequest for this column and
        // throws ClassCastException otherwise; with no date set, the request is returned
        // unchanged.
        val nextPageRequest = super.createLoadNextPageRequest(column) as LoadPosEventsRequest

        // apply selected date, if any
        selectedDate?.let {
            nextPageRequest.date = DateTimeUtils.format("yyyy-MM-dd", it)
        }

        return nextPageRequest
    }

    override fun setDate(date: Date) {
        selectedDate = date

        reload()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiResponse(response: ParsedEventsPageResponse) {

        if (!response.of(posEventsColumn.request)) {
            return
        }

        posEventsColumn.request = null

        // Unlike the other presenters, the Page is built here from the response's page number and
        // its isLastPage flag.
        posEventsColumn.pages.add(Page(response.page, response.isLastPage))

        // Falls back to an empty list when events is null or not an ArrayList, so lastPageData is
        // never null here.
        posEventsColumn.lastPageData = (response.events as? ArrayList<FeedEventCard>) ?: arrayListOf()

        response.events?.let {
            if (it.isNotEmpty()) {
                posEventsColumn.data.addAll(it)
            }
        }

        mView?.showDataPage(posEventsColumn)
    }

    override fun create(intent: Intent?) {}
}
