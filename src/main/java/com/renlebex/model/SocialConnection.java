/*
 * Read-only record of a connection's description and its request, acceptance and rejection times,
 * filled from snake_case JSON keys by Gson; ConnectedUser uses this description over its own when
 * it passes notEmpty.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class SocialConnection extends GaloreObject {
    String description;

    @SerializedName("requested_at")
    Date requestedAt;

    @SerializedName("accepted_at")
    Date acceptedAt;

    @SerializedName("rejected_at")
    Date rejectedAt;

    public String getDescription() {
        return description;
    }

    public Date getRejectedAt() {
        return rejectedAt;
    }

    public Date getAcceptedAt() {
        return acceptedAt;
    }

    public Date getRequestedAt() {
        return requestedAt;
    }
}
