/*
 * Base activity that builds its presenter from its own class's type argument and ties that
 * presenter to the activity lifecycle. On the first onStart, it walks up the superclass chain to
 * the first parameterized supertype, instantiates its first type argument through a no-argument
 * constructor, and calls create with the intent and the state saved in onCreate. Each onStart then
 * attaches this view, onStop detaches it, and onSaveInstanceState lets the presenter write into
 * the bundle.
 */
package com.renlebex.ui;

import android.os.Bundle;

import com.renlebex.ui.mvp.MvpPresenter;
import com.renlebex.ui.mvp.MvpView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class PresenterActivity<P extends MvpPresenter> extends BaseActivity implements MvpView {

    P mPresenter;
    Bundle savedInstanceState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (mPresenter == null) {
            try {
                Type genericSuperClass = getClass().getGenericSuperclass();
                // For a class declared as Foo extends PresenterActivity<BarPresenter>, the first
                // step already yields PresenterActivity<BarPresenter>. Deeper subclasses are
                // climbed until a parameterized parent is found.
                while (!(genericSuperClass instanceof ParameterizedType)) {
                    genericSuperClass = ((Class) genericSuperClass).getGenericSuperclass();
                }

                ParameterizedType parameterizedType = (ParameterizedType) genericSuperClass;
                Type[] parameterizedTypes = parameterizedType.getActualTypeArguments();

                Class<P> clazz = (Class<P>) parameterizedTypes[0];

                mPresenter = clazz.newInstance();
                mPresenter.create(getIntent(), savedInstanceState);
            } catch (Exception exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }

        // If creation failed above, the exception is recorded and mPresenter is still null here.
        if (mPresenter != null) {
            mPresenter.attach(this, getIntent());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mPresenter != null) {
            mPresenter.save(outState);
        }
    }
}
