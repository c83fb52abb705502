/*
 * Loads store item cards page by page, filtered by a category and an optional search query taken
 * from the launching intent, a saved bundle, or setQuery and setCategory. A filter change goes
 * through reload, which drops earlier pages and fires a fresh request that createRequest builds
 * from the current fields. Responses arrive on the main thread through the EventBus subscriber. It
 * applies only the reply to the pending mRequest, appends that reply's cards to the kept list and
 * shows them.
 */
package com.renlebex.ui.mvp.presenters;

import android.content.Intent;
import android.os.Bundle;

import com.renlebex.network.PaginatedApiRequest;
import com.renlebex.network.requests.LoadStoreItemsRequest;
import com.renlebex.network.responses.ParsedStoreItemsResponse;
import com.renlebex.ui.mvp.contracts.StoreMvpContract;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.StoreCategory;
import com.renlebex.util.StoreItemCard;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorePresenterImpl extends StoreMvpContract.Presenter {

    StoreCategory mStoreCategory = StoreCategory.ALL;
    String mQuery;
    /**
     * Every card received since the last reload, across all pages; null means nothing has arrived
     * yet, and save stores it so restore can redraw without a network call.
     */
    private ArrayList<StoreItemCard> mStoreItemCards = null;

    @Override
    protected PaginatedApiRequest createRequest() {
        LoadStoreItemsRequest request = new LoadStoreItemsRequest();
        request.setQuery(mQuery);
        request.setCategory(mStoreCategory.getApiValue());
        return request;
    }

    @Override
    protected void create(Intent intent) {
        // A missing extra leaves the field as it was, so the category stays ALL and the query
        // stays null.
        if (intent.getSerializableExtra("KEY_CATEGORY") != null) {
            mStoreCategory = (StoreCategory) intent.getSerializableExtra("KEY_CATEGORY");
        }
        if (intent.getStringExtra("KEY_SEARCH_QUERY") != null) {
            mQuery = intent.getStringExtra("KEY_SEARCH_QUERY");
        }
    }

    @Override
    public void save(Bundle out) {
        super.save(out);
        if (out != null) {
            out.putSerializable("items", mStoreItemCards);
            out.putSerializable("category", mStoreCategory);
            out.putString("query", mQuery);
        }
    }

    @Override
    protected void init() {
        mView.showNextPageLoadingIndicator();
        createAndFireLoadNextPageRequest();
    }

    @Override
    public void restore(Bundle in) {
        super.restore(in);
        if (in != null) {
            mStoreItemCards = (ArrayList<StoreItemCard>) in.getSerializable("items");
            mStoreCategory = (StoreCategory) in.getSerializable("category");
            mQuery = in.getString("query");
        }
        // With no cards kept, either start loading or show the empty state; with cards, show the
        // whole kept list at once rather than just the latest page.
        if (BaseUtils.empty(mStoreItemCards)) {
            if (readyToLoadNextPage()) {
                mView.showNextPageLoadingIndicator();
                createAndFireLoadNextPageRequest();
            } else {
                mView.showNoData();
            }
        } else {
            mView.showPage(mStoreItemCards, isLoadingComplete());
        }
    }

    @Override
    public void setQuery(String query) {
        mQuery = query;
        reload();
    }

    @Override
    public String getQuery() {
        return mQuery;
    }

    public void setCategory(StoreCategory category) {
        mStoreCategory = category;
        reload();
    }

    public StoreCategory getCategory() {
        return mStoreCategory;
    }

    @Override
    public void reload() {
        // Pages and cards are dropped before firing so that results for the new filter are not
        // appended to the old list.
        mPages.clear();
        mStoreItemCards = null;
        mView.showLoading();
        createAndFireLoadNextPageRequest();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(ParsedStoreItemsResponse response) {
        if (response.of(mRequest)) {
            mRequest = null;
            mPages.add(response.getPage());
            ArrayList<StoreItemCard> updates = response.getStoreItemCards();
            if (mStoreItemCards == null) {
                mStoreItemCards = new ArrayList<>();
            }
            if (updates != null) {
                mStoreItemCards.addAll(updates);
            }
            // An empty first page means no results, so a zero-hit query shows the no-data state;
            // an empty later page still goes to showPage with only the new cards.
            if (response.getPage().getPage() == 1 && BaseUtils.empty(response.getStoreItemCards())) {
                mView.showNoData();
            } else {
                mView.showPage(updates, isLoadingComplete());
            }
        }
    }

}
