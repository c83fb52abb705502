/*
 * Supplies the feed column for Customer items, whose createRequest returns a new
 * LoadCustomersRequest for each page load.
 */
package com.renlebex.ui.mvp

import com.renlebex.model.Customer
import com.renlebex.network.PaginatedApiRequest
import com.renlebex.network.requests.LoadCustomersRequest
import com.renlebex.util.FeedColumn

class CustomersFeedColumn : FeedColumn<Customer>() {

    override fun createRequest(): PaginatedApiRequest {
        return LoadCustomersRequest()
    }
}
