/*
 * View callbacks a feed presenter uses for empty results and paging.
 */
package com.renlebex.ui.mvp;

public interface FeedView extends MvpView {
    public void showNoData();

    public void showNextPageLoadingIndicator();
    public void showNextPageFailedToLoad();
}
