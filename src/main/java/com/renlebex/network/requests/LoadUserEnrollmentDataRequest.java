/*
 * Looks up a user's enrollment data by phone number and activity id; both are set once in the
 * constructor and only read afterwards.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class LoadUserEnrollmentDataRequest extends ApiRequest {
    String userPhoneNumber;
    long activityId;


    public LoadUserEnrollmentDataRequest(String userPhoneNumber, long activityId) {
        this.userPhoneNumber = userPhoneNumber;
        this.activityId = activityId;
    }

    public String getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public long getActivityId() {
        return activityId;
    }
}
