/*
 * Adds page-by-page loading to a presenter whose view shows a feed. As the view nears the end, a
 * paginated request for the next page is built, kept in mRequest and fired. An error or an empty
 * 204 reply for that request arrives on the main thread through EventBus and clears it. The
 * request and loaded pages are saved to and restored from a Bundle.
 */
package com.renlebex.ui.mvp;

import android.os.Bundle;

import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.NoContent204Response;
import com.renlebex.network.PaginatedApiRequest;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.Page;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class FeedPresenter<T extends FeedView> extends MvpPresenter<T> {
    /**
     * Page size set on every next-page request.
     */
    protected static int RESULTS_PER_PAGE = 30;

    protected ArrayList<Page> mPages = new ArrayList<>();

    public FeedPresenter() {}

    public void feedEndIsNear() {
        if (readyToLoadNextPage()) {
            mView.showNextPageLoadingIndicator();
            createAndFireLoadNextPageRequest();
        }
    }

    /**
     * Skips the readiness check, so it fires even after an error or while a request is already
     * set.
     */
    public void retryToLoadNextPage() {
        mView.showNextPageLoadingIndicator();
        createAndFireLoadNextPageRequest();
    }

    @Override
    public void save(Bundle bundle) {
        if (bundle != null) {
            bundle.putSerializable("request", mRequest);
            bundle.putSerializable("pages", mPages);
        }
    }

    @Override
    protected void restore(Bundle bundle) {
        if (bundle != null) {
            mRequest = (ApiRequest)bundle.getSerializable("request");
            mPages = (ArrayList<Page>)bundle.getSerializable("pages");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError e) {
        // Only errors that belong to the current request are handled; errors for any other request
        // are ignored.
        if (e.of(mRequest)) {
            mRequest = null;
            mError = e;

            mView.showNextPageFailedToLoad();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(NoContent204Response response) {
        if (response.of(mRequest)) {
            mRequest = null;

            mView.showNoData();
        }
    }

    protected abstract PaginatedApiRequest createRequest();

    protected void createAndFireLoadNextPageRequest() {
        mError = null;

        PaginatedApiRequest request = createRequest();
        request.setCount(RESULTS_PER_PAGE);
        // Pages are numbered from one: with two pages already held, the next request asks for page
        // 3.
        request.setPage(mPages.size() + 1);

        mRequest = request;

        GaloreAPI.execute(mRequest);
    }

    protected boolean readyToLoadNextPage() {
        if (mRequest != null) {
            return false;
        }

        if (isLoadingComplete()) {
            return false;
        }

        // After a failed page, automatic loading stays blocked until a retry fires again and
        // clears mError.
        return mError == null;
    }

    /**
     * No pages yet, as judged by BaseUtils.empty, means loading is not complete; otherwise the
     * newest page's last-page flag decides.
     */
    protected boolean isLoadingComplete() {
        if (BaseUtils.empty(mPages)) {
            return false;
        } else {
            return mPages.get(mPages.size() - 1).isLastPage();
        }
    }
}
