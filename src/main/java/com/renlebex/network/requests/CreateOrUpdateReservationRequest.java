/*
 * Reservation create-or-update request that passes the booking details to its base class and adds
 * the user id plus one offline-payment flag chosen from the payment method.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Caregiver;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Kid;
import com.renlebex.model.PaymentMethod;
import com.renlebex.model.ReservationExtra;
import com.renlebex.network.responses.ReservationResponse;

import java.util.ArrayList;
import java.util.Date;

public class CreateOrUpdateReservationRequest extends BaseCreateOrUpdateReservationRequest {
	Long user_id;
	/**
	 * These three Boolean flags stay null unless the constructor matches the payment method, and
	 * at most one of them is set to true.
	 */
	Boolean customer_paid_cash;
	Boolean customer_paid_check;
	Boolean skip_customer_charge;

	public CreateOrUpdateReservationRequest(ReservationResponse response, ArrayList<Kid> kids, int adultTickets,
											ArrayList<ReservationExtra> extras, ArrayList<Caregiver> caregiversToAdd,
											ArrayList<Caregiver> caregiversToRemove, PaymentMethod paymentMethod, String notes,
											String message, ArrayList<CompletedFormField> completedFormFields, Date untilDate,
											Long user_id) {
		super(response, kids, adultTickets, extras, caregiversToAdd, caregiversToRemove, paymentMethod, notes,
				message, completedFormFields, untilDate);

		this.user_id = user_id;
		// Compared by reference against the PaymentMethod constants, so a null method or any other
		// method, such as a card, leaves all three flags null.
		if (paymentMethod == PaymentMethod.PAID_WITH_CASH)
			customer_paid_cash = true;
		else if (paymentMethod == PaymentMethod.PAID_WITH_CHECK)
			customer_paid_check = true;
		else if (paymentMethod == PaymentMethod.SKIP_CHARGE)
			skip_customer_charge = true;
	}
}
