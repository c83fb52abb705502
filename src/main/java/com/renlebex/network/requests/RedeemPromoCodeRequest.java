/*
 * Passes the referral code, event and user id straight to BaseRedeemPromoCodeRequest without
 * adding state.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Event;

public class RedeemPromoCodeRequest extends BaseRedeemPromoCodeRequest {

    public RedeemPromoCodeRequest(String referralCode, Event event, Long userId) {
        super(referralCode, event, userId);
    }
}
