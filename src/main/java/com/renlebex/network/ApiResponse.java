/*
 * Abstract base for successful API results that links each result to the request it answers.
 * consumed is a one-way handled flag, and of() returns false when either request is null.
 */
package com.renlebex.network;

import java.io.Serializable;

public abstract class ApiResponse implements Serializable {

    private ApiRequest request;

    boolean consumed;

    public void setRequest(ApiRequest request) {
        this.request = request;
    }

    public ApiRequest getRequest() {
        return request;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void consumed() {
        consumed = true;
    }

    public boolean of(ApiRequest request) {
        if(request == null)
            return false;

        if(this.request == null)
            return false;

        return this.request.equals(request);
    }
}
