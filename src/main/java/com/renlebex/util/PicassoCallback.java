/*
 * Picasso callback base that requires onSuccess and makes both error callbacks optional no-ops.
 */
package com.renlebex.util;

import com.squareup.picasso.Callback;

public abstract class PicassoCallback implements Callback {

    public abstract void onSuccess();

    @Override
    public void onError(Exception e) {

    }

    public void onError() {

    }


}
