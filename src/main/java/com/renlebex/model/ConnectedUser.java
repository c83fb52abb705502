/*
 * Holds one user's connection and attendance state as read by Gson, with snake_case JSON keys
 * mapped onto the timestamp and nested connection fields. Getters turn absent flags into false,
 * and the description prefers the nested social connection's text.
 */
package com.renlebex.model;

import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ConnectedUser extends GaloreObject {

    User user;
    /**
     * Boxed so that a missing JSON key leaves it null; isConnected and isAttending read null as
     * false.
     */
    Boolean connected;
    Boolean attending;
    String description;

    @SerializedName("requested_at")
    Date requestedAt;

    @SerializedName("accepted_at")
    Date acceptedAt;

    @SerializedName("rejected_at")
    Date rejectedAt;

    @SerializedName("social_connection")
    SocialConnection socialConnection;

    public User getUser() {
        return user;
    }

    public boolean isConnected() {
        if (connected == null){
            return false;
        }

        return connected;
    }

    public boolean isAttending() {
        if (attending == null) {
            return false;
        }
        return attending;
    }

    public String getDescription() {
        if (socialConnection != null && StringUtils.notEmpty(socialConnection.getDescription())) {
            return socialConnection.getDescription();
        }
        // Reached when there is no social connection or its description fails the notEmpty check;
        // may return null.
        return description;
    }

    public Date getRejectedAt() {
        return rejectedAt;
    }

    public void setRejectedAt(Date rejectedAt) {
        this.rejectedAt = rejectedAt;
    }

    public Date getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(Date acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public Date getRequestedAt() {
        return requestedAt;
    }
}
