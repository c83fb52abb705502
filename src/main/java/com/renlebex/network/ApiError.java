/*
 * Carries a failed API call's server error code and message, read from JSON through the Gson names
 * error_code and error_message, together with the request that produced it. The reported and
 * consumed flags let handlers mark an error as already logged or already handled. of() lets a
 * subscriber check whether an error belongs to its own request.
 */
package com.renlebex.network;

import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiError implements Serializable {

    @SerializedName("error_code")
    private String  errorCode;

    @SerializedName("error_message")
    private String  errorMessage;

    private ApiRequest  request;

    /**
     * Set true by the call executor in this package when it has already logged the exception
     * behind this error.
     */
    boolean reported;

    boolean consumed;



    public ApiError() {
    }

    public ApiError(ApiRequest  request) {
        this.request = request;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ApiRequest getRequest() {
        return request;
    }

    public void setRequest(ApiRequest request) {
        this.request = request;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isReported() {
        return reported;
    }

    public boolean isConsumed() {
        return consumed;
    }

    /**
     * One-way: nothing here resets the flag to false.
     */
    public void consumed() {
        consumed = true;
    }

    @Override
    public String toString() {
        // A missing or empty code, a missing or empty message and a null request each print as
        // "none".
        return  String.format(
                "Error code: %1$s\n" +
                "Error message: %2$s\n" +
                "API request: %3$s",
                StringUtils.notEmpty(errorCode) ? errorCode : "none",
                StringUtils.notEmpty(errorMessage) ? errorMessage : "none",
                request != null ? request.toString() : "none");
    }

    /**
     * Returns false when either side's request is null; otherwise the answer rests on the
     * request's equals.
     */
    public boolean of(ApiRequest request) {
        if(request == null)
            return false;

        if(this.request == null)
            return false;

        return this.request.equals(request);
    }
}
