/*
 * Request body for signing in or signing up, created empty and then filled in through setters
 * before it is sent. The sharer and recipient fields are written under the snake_case JSON names
 * set by their SerializedName annotations. Only the signup flag and the nested authentication
 * request can be read back.
 */
package com.renlebex.network.requests;

import com.renlebex.network.UserApiRequest;
import com.google.gson.annotations.SerializedName;

public class AuthenticationRequest extends UserApiRequest {
    /**
     * Defaults to false until setSignup is called, and isSignup reports the current value.
     */
    private boolean signup;
    private FacebookAuthenticationRequest facebookAuthenticationRequest;
    /**
     * The sharer id and the two device identifiers stay null unless their setters are called.
     */
    @SerializedName("sharer_id")
    private Long sharerId;
    @SerializedName("sharer_device_identifier")
    private String sharerDeviceIdentifier;
    @SerializedName("recipient_device_identifier")
    private String recipientDeviceIdentifier;
    String channel;
    String promo;

    public AuthenticationRequest() {
        // Passes null to the UserApiRequest constructor, so nothing for the user is set at
        // construction time.
        super(null);
    }

    public void setSignup(boolean signup) {
        this.signup = signup;
    }

    public void setFacebookAuthenticationRequest(FacebookAuthenticationRequest facebookAuthenticationRequest) {
        this.facebookAuthenticationRequest = facebookAuthenticationRequest;
    }

    public FacebookAuthenticationRequest getFacebookAuthenticationRequest() {
        return facebookAuthenticationRequest;
    }

    public void setSharerId(Long sharerId) {
        this.sharerId = sharerId;
    }

    public void setSharerDeviceIdentifier(String sharerDeviceIdentifier) {
        this.sharerDeviceIdentifier = sharerDeviceIdentifier;
    }

    public void setRecipientDeviceIdentifier(String recipientDeviceIdentifier) {
        this.recipientDeviceIdentifier = recipientDeviceIdentifier;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isSignup() {
        return signup;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }
}
