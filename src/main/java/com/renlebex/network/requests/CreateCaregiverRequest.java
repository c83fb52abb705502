/*
 * Caregiver request that can also name a user. The one-argument constructor leaves user_id null.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Caregiver;

public class CreateCaregiverRequest extends CaregiverApiRequest {
    Long user_id;

    public CreateCaregiverRequest(Long userId, Caregiver caregiver) {
        super(caregiver);
        this.user_id = userId;
    }

    public CreateCaregiverRequest(Caregiver caregiver) {
        super(caregiver);
    }
}
