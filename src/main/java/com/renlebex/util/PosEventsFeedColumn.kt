/*
 * Feed column of event cards whose pages are loaded through LoadPosEventsRequest.
 */
package com.renlebex.util

import com.renlebex.network.PaginatedApiRequest
import com.renlebex.network.requests.LoadPosEventsRequest

class PosEventsFeedColumn : FeedColumn<FeedEventCard>() {
    override fun createRequest(): PaginatedApiRequest = LoadPosEventsRequest()
}
