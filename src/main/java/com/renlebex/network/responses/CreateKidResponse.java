/*
 * Response wrapping the created kid, which only parsing can set.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Kid;
import com.renlebex.network.ApiResponse;

public class CreateKidResponse extends ApiResponse {
    private Kid kid;

    public Kid getKid() {
        return kid;
    }
}
