/*
 * Base for presenters that outlive their views. It holds the attached view, a pending saved state,
 * and one ApiRequest with its last error. On each attach it restores saved state, runs init, or
 * reattaches, then subscribes to EventBus and resends a tracked request that is no longer running.
 */
package com.renlebex.ui.mvp;

import android.content.Intent;
import android.os.Bundle;

import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.GaloreAPI;

import org.greenrobot.eventbus.EventBus;

public abstract class MvpPresenter<T extends MvpView> {
    protected T mView;

    private boolean firstAttach = true;

    private Bundle mSavedState;

    protected ApiRequest mRequest;
    protected ApiError mError;

    public MvpPresenter() {

    }

    protected abstract void create(Intent intent);
    protected abstract void init();
    public abstract void save(Bundle bundle);
    protected abstract void restore(Bundle bundle);

    public void create(Intent intent, Bundle savedState) {
        mSavedState = savedState;
        create(intent);
    }

    public void attach(T view, Intent intent) {
        mView = view;

        // Saved state takes priority over a first attach, so init is not run after state has been
        // restored.
        if (mSavedState != null) {
            restore(mSavedState);
            mSavedState = null;
            firstAttach = false;
        } else if (firstAttach) {
            init();
            firstAttach = false;
        } else {
            reattach();
        }

        EventBus.getDefault().register(this);

        // Registration comes first, so a response to a resent request finds this presenter
        // subscribed.
        refireRequestsWeMadeButMissedResultsOf();
    }

    protected void reattach() {

    }

    protected void refireRequestsWeMadeButMissedResultsOf() {
        if (mRequest != null) {
            // A request still in flight is left alone; one that is no longer ongoing is sent
            // again, since its result may have been posted while no view was attached.
            if (!GaloreAPI.isRequestOngoing(mRequest)) {
                GaloreAPI.execute(mRequest);
            }
        }
    }

    public void detach() {
        EventBus.getDefault().unregister(this);
        mView = null;
    }
}
