/*
 * Declares the per-column display callbacks a feed view implements: data, a single page, next-page
 * loading, failure and the empty state.
 */
package com.renlebex.ui.mvp

import com.renlebex.util.FeedColumn

interface KotlinFeedView : MvpView {

    fun showData(column: FeedColumn<*>)
    fun showDataPage(column: FeedColumn<*>)
    fun showNextPageFailedToLoad(column: FeedColumn<*>)
    fun showNoData(column: FeedColumn<*>)
    fun showNextPageLoadingIndicator(column: FeedColumn<*>)
}
