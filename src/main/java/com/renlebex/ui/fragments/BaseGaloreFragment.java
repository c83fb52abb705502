package com.renlebex.ui.fragments;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.renlebex.util.WillNeverHappenEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's fragments: registers with the event bus while started, like BaseActivity.
 */
public class BaseGaloreFragment extends Fragment {

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();

        // Paired with unregister in onStop, so events arrive only while started. Registering twice
        // without that unregister would throw.
        EventBus.getDefault().register(this);
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();

        // Subclasses overriding onStart or onStop must call super to keep register and unregister
        // paired.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives every fragment at least one subscriber method, so register() never throws.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void willNeverHappen(WillNeverHappenEvent event) {

    }
}
