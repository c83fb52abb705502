/*
 * Pairs a feed presenter for store items, which also keeps a search query and can reload, with a
 * feed view that shows a loading state and pages of item cards.
 */
package com.renlebex.ui.mvp.contracts;

import com.renlebex.ui.mvp.FeedPresenter;
import com.renlebex.ui.mvp.FeedView;
import com.renlebex.util.StoreItemCard;

import java.util.List;

public class StoreMvpContract {
    static public abstract class Presenter extends FeedPresenter<View> {
        public abstract String getQuery();
        public abstract void setQuery(String query);
        public abstract void reload();
    }

    public interface View extends FeedView {
        void showLoading();
        void showPage(List<StoreItemCard> cards, boolean lastPage);
    }
}
