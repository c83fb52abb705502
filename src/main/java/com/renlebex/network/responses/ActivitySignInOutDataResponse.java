/*
 * Response wrapping one full activity for sign-in and sign-out data; nothing in the class assigns
 * it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.FullActivity;
import com.renlebex.network.ApiResponse;

public class ActivitySignInOutDataResponse extends ApiResponse {
    FullActivity activity;

    public FullActivity getActivity() {
        return activity;
    }
}
