/*
 * Base fragment that builds a presenter of its type argument P and ties it to the fragment's start
 * and stop. On the first onStart it creates P and calls create with the activity's extras, the
 * fragment arguments and the state saved in onCreateView. On every start it attaches itself to the
 * presenter, and it detaches on stop and lets the presenter save state.
 */
package com.renlebex.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlebex.ui.mvp.MvpPresenter;
import com.renlebex.ui.mvp.MvpView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.ParameterizedType;

public class PresenterFragment<P extends MvpPresenter>
    extends BaseGaloreFragment
    implements MvpView
{
    P mPresenter;
    /**
     * Kept from onCreateView so that the presenter's create call in onStart can use it.
     */
    Bundle savedInstanceState;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        this.savedInstanceState = savedInstanceState;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart()
    {
        super.onStart();

        final Intent intent = new Intent();

        if (mPresenter == null)
        {
            try
            {
                // Reads P from the class's direct generic superclass, so a subclass must extend
                // PresenterFragment with a concrete type, and P needs a public no-argument
                // constructor; otherwise this throws into the catch.
                mPresenter = ((Class<P>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]).newInstance();

                if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null)
                {
                    intent.putExtras(getActivity().getIntent().getExtras());
                }

                if (getArguments() != null)
                {
                    // Arguments are added after the activity extras, so a key present in both
                    // takes the argument's value.
                    intent.putExtras(getArguments());
                }

                mPresenter.create(intent, savedInstanceState);
            }
            catch (Exception e)
            {
                // A failure is only logged, so mPresenter can still be null below.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Later starts attach with an empty Intent, since extras are copied only when the
        // presenter is created.
        if (mPresenter != null)
        {
            mPresenter.attach(this, intent);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();

        if (mPresenter != null)
        {
            mPresenter.detach();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        if (mPresenter != null)
        {
            mPresenter.save(outState);
        }
    }
}
