/*
 * Holds a Stripe card together with the user id it is to be saved for.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;
import com.google.gson.annotations.SerializedName;
import com.stripe.android.model.Card;

public class CreatePaymentCardRequest extends ApiRequest {
	/**
	 * Transient, so Gson leaves the card out and only user_id is serialized.
	 */
	private transient Card stripeCard;
    @SerializedName("user_id")
    Long userId;

	public CreatePaymentCardRequest(Card stripeCard, Long userId) {
		this.stripeCard = stripeCard;
        this.userId = userId;
	}

	public Card getStripeCard() {
		return stripeCard;
	}

    public Long getUserId() {
        return userId;
    }
}
