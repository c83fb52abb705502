package com.renlebex.ui.mvp;

/**
 * Marker for views a presenter can attach to.
 */
public interface MvpView {
}
