/*
 * Response wrapping the updated kid, which only parsing can set.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Kid;
import com.renlebex.network.ApiResponse;

public class UpdateKidResponse extends ApiResponse {
    private Kid kid;

    public Kid getKid() {
        return kid;
    }

}
