/*
 * Base class for responses that carry one success flag. The flag is false when it is absent.
 */
package com.renlebex.network.responses;

import com.renlebex.network.ApiResponse;

public class SuccessApiResponse extends ApiResponse {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
