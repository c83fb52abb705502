/*
 * Reads the JSON object under the key user into the enrollment data type declared by the
 * self-service sign-in contract, and exposes it through a single getter.
 */
package com.renlebex.network.responses;

import com.renlebex.network.ApiResponse;
import com.renlebex.ui.mvp.contracts.SelfServiceSignInContract;
import com.google.gson.annotations.SerializedName;

public class LoadUserEnrollmentDataResponse extends ApiResponse {

    @SerializedName( "user" )
    SelfServiceSignInContract.UserEnrollmentData userEnrollmentData;

    public SelfServiceSignInContract.UserEnrollmentData getUserEnrollmentData() {
        return userEnrollmentData;
    }
}
