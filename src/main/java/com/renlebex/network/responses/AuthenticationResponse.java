/*
 * User response to an authentication call that adds a signup flag, a referral and a user credit.
 * It also counts as the answer to the Facebook request nested inside its own
 * AuthenticationRequest. That way a caller holding either the outer request or the Facebook one
 * can match this response.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Referral;
import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.requests.AuthenticationRequest;
import com.google.gson.annotations.SerializedName;

public class AuthenticationResponse extends UserApiResponse {

    private Boolean signup;

    private Referral referral;

    @SerializedName("user_credit")
    private UserCredit userCredit;

    /**
     * A missing signup value reads as false instead of null.
     */
    public Boolean isSignup() {
        return signup == null ? false : signup;
    }

    public Referral getReferral() {
        return referral;
    }

    public UserCredit getUserCredit() {
        return userCredit;
    }

    /**
     * True only when the originating request is an AuthenticationRequest that carries a Facebook
     * part.
     */
    public boolean isViaFacebook() {
        return getRequest() != null
                && getRequest() instanceof AuthenticationRequest
                && ((AuthenticationRequest) getRequest()).getFacebookAuthenticationRequest() != null;
    }

    @Override
    public boolean of(ApiRequest request) {
        // The inherited match against the originating request is tried first.
        if (super.of(request)) {
            return true;
        } else if (getRequest() instanceof AuthenticationRequest) {
            AuthenticationRequest authenticationRequest = (AuthenticationRequest) getRequest();

            // Uses equals against the nested Facebook request. A login with no Facebook part can
            // therefore match only through super.of.
            return authenticationRequest.getFacebookAuthenticationRequest() != null
                    && authenticationRequest.getFacebookAuthenticationRequest().equals(request);
        }

        return false;
    }
}
