/*
 * Holds the state of one paginated feed: its pages, the accumulated items, the current request,
 * the newest page's items, the last error and an active flag.
 */
package com.renlebex.util

import com.renlebex.network.ApiError
import com.renlebex.network.ApiRequest
import com.renlebex.network.PaginatedApiRequest

import java.io.Serializable

abstract class FeedColumn<T> : Serializable {
    var pages = ArrayList<Page>()
    var data = ArrayList<T>()
    var request: ApiRequest? = null
    var lastPageData: ArrayList<T>? = null
    var error: ApiError? = null
    var active = false

    /**
     * This is false until a page exists, and after that it follows the newest page's isLastPage
     * flag.
     */
    val isLoadingComplete get() = when {
        pages.isEmpty() -> false
        else -> pages.last().isLastPage
    }

    fun clearLastPageData() {
        lastPageData = null
    }

    abstract fun createRequest(): PaginatedApiRequest
}
