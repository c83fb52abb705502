/*
 * Response wrapping one full activity. No setter exists, so only parsing assigns it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.FullActivity;
import com.renlebex.network.ApiResponse;

public class LoadProviderActivityResponse extends ApiResponse {
    FullActivity activity;

    public FullActivity getActivity() {
        return activity;
    }
}
