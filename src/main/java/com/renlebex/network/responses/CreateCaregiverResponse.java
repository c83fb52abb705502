/*
 * Response wrapping the created caregiver. Nothing in the class sets the field, so parsing fills
 * it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Caregiver;
import com.renlebex.network.ApiResponse;

public class CreateCaregiverResponse extends ApiResponse {
    private Caregiver caregiver;

    public Caregiver getCaregiver() {
        return caregiver;
    }
}
