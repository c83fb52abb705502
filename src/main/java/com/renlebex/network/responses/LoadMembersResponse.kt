/*
 * Paginated API response carrying a members list, left null when the JSON lacks it.
 */
package com.renlebex.network.responses

import com.renlebex.model.Member
import com.renlebex.network.PaginatedApiResponse

class LoadMembersResponse : PaginatedApiResponse() {
    var members: ArrayList<Member>? = null
}
