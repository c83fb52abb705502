/*
 * Request that carries only the id of one activity, set once in the constructor and read back
 * through its getter.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class ActivitySignInOutDataRequest extends ApiRequest {

    Long activityId;

    public ActivitySignInOutDataRequest(Long activityId) {
        this.activityId = activityId;
    }

    public Long getActivityId() {
        return activityId;
    }
}
