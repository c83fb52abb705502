/*
 * Request wrapping a single caregiver given at construction. The create request extends it with a
 * user id.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Caregiver;
import com.renlebex.network.ApiRequest;

public class CaregiverApiRequest extends ApiRequest {
    private Caregiver caregiver;

    public CaregiverApiRequest(Caregiver caregiver) {
        this.caregiver = caregiver;
    }

    public Caregiver getCaregiver() {
        return caregiver;
    }
}
