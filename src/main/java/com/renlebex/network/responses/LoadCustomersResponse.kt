/*
 * Paginated API response carrying a customers list, left null when the JSON lacks it.
 */
package com.renlebex.network.responses

import com.renlebex.model.Customer
import com.renlebex.network.PaginatedApiResponse

class LoadCustomersResponse : PaginatedApiResponse() {
    var customers: ArrayList<Customer>? = null
}
