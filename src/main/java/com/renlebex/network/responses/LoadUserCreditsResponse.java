/*
 * Response holding the user's credits. The JSON array under user_credits fills the list, and the
 * getter returns it unchanged.
 */
package com.renlebex.network.responses;

import com.renlebex.model.UserCredit;
import com.renlebex.network.ApiResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoadUserCreditsResponse extends ApiResponse {
    @SerializedName("user_credits")
    private ArrayList<UserCredit> userCredits;

    public ArrayList<UserCredit> getUserCredits() {
        return userCredits;
    }
}
