/*
 * Feed column of MembershipsMembersContract.MemberRow items. Each createRequest call returns a new
 * LoadMembersRequest, which the presenter fills with page details.
 */
package com.renlebex.ui.mvp

import com.renlebex.network.PaginatedApiRequest
import com.renlebex.network.requests.LoadMembersRequest
import com.renlebex.ui.mvp.contracts.MembershipsMembersContract
import com.renlebex.util.FeedColumn

class MembersFeedColumn : FeedColumn<MembershipsMembersContract.MemberRow>() {

    override fun createRequest(): PaginatedApiRequest {
        return LoadMembersRequest()
    }
}
