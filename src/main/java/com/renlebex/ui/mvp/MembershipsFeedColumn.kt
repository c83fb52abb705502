/*
 * Feed column of Membership items. Each createRequest call yields a new LoadMembershipsRequest for
 * the next page.
 */
package com.renlebex.ui.mvp

import com.renlebex.model.Membership
import com.renlebex.network.PaginatedApiRequest
import com.renlebex.network.requests.LoadMembershipsRequest
import com.renlebex.util.FeedColumn

class MembershipsFeedColumn : FeedColumn<Membership>() {

    override fun createRequest(): PaginatedApiRequest {
        return LoadMembershipsRequest()
    }
}
