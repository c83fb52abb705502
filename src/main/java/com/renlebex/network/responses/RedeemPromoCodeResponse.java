/*
 * Carries the user credit read from user_credit after a promo code is redeemed. It also implements
 * BaseActivityEvent, so the same object can be passed along as that type.
 */
package com.renlebex.network.responses;

import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiResponse;
import com.renlebex.util.BaseActivityEvent;
import com.google.gson.annotations.SerializedName;

public class RedeemPromoCodeResponse extends ApiResponse implements BaseActivityEvent {

    @SerializedName( "user_credit" )
    private UserCredit userCredit;

    public UserCredit getUserCredit() {
        return userCredit;
    }
}
