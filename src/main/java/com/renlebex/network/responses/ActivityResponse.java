/*
 * Response wrapping one full activity. No constructor or setter assigns the field, so only
 * reflective parsing fills it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.FullActivity;
import com.renlebex.network.ApiResponse;

public class ActivityResponse extends ApiResponse {
    private FullActivity activity;

    public FullActivity getActivity() {
        return activity;
    }
}
