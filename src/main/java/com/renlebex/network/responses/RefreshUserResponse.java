/*
 * User response plus the recipient_credit value. It is boxed as Double, so a missing key reads as
 * null instead of zero.
 */
package com.renlebex.network.responses;

import com.google.gson.annotations.SerializedName;

public class RefreshUserResponse extends UserApiResponse {

    @SerializedName( "recipient_credit" )
    private Double recipientCredit;

    public Double getRecipientCredit() {
        return recipientCredit;
    }
}
