/*
 * Presents a single paged list of customers. init only marks the column active. Each
 * LoadCustomersResponse arrives on the main thread and is checked with of() against the column's
 * pending request; only a match clears that request, records the page and its customers, and asks
 * the view to show the column.
 */
package com.renlebex.ui.mvp.presenters

import android.content.Intent
import com.renlebex.network.responses.LoadCustomersResponse
import com.renlebex.ui.mvp.CustomersFeedColumn
import com.renlebex.ui.mvp.contracts.CustomersContract
import com.renlebex.util.FeedColumn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomersPresenter : CustomersContract.Presenter() {

    override var columns: ArrayList<FeedColumn<*>> = arrayListOf<FeedColumn<*>>(CustomersFeedColumn())

    val customersColumn: CustomersFeedColumn
        get() = columns.first() as CustomersFeedColumn

    override fun init() {
        customersColumn.active = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApiResponse(response: LoadCustomersResponse) {
        // Responses that do not match are dropped, so the page list and data only grow from the
        // request this column issued.
        if (!response.of(customersColumn.request)) {
            return
        }

        customersColumn.request = null

        customersColumn.pages.add(response.page)

        customersColumn.lastPageData = response.customers

        response.customers?.let {
            if (it.isNotEmpty()) {
                customersColumn.data.addAll(it)
            }
        }

        mView?.showDataPage(customersColumn)
    }

    override fun create(intent: Intent?) {}
}
