/*
 * Request to update a caregiver, handing the caregiver unchanged to the caregiver request base.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Caregiver;

public class UpdateCaregiverRequest extends CaregiverApiRequest {

    public UpdateCaregiverRequest(Caregiver caregiver) {
        super(caregiver);
    }
}
