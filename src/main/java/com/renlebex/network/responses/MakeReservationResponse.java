/*
 * Response wrapping the reservation that was made. Only parsing sets the field.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Reservation;
import com.renlebex.network.ApiResponse;

public class MakeReservationResponse extends ApiResponse {

    Reservation reservation;

    public Reservation getReservation() {
        return reservation;
    }
}
