/*
 * Wraps an event's venue with a hidden flag and directions text. Its three address getters pass
 * through to the venue and return null when there is no venue.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EventLocation implements Serializable {
    private Boolean hidden;
    private String directions;

    /**
     * Read from the JSON key "location".
     */
    @SerializedName("location")
    private Venue venue;

    public String getDirections() {
        return directions;
    }

    /**
     * A hidden value that is absent from the JSON stays null and counts as not hidden.
     */
    public boolean isHidden() {
        if (hidden == null) {
            return false;
        }
        return hidden;
    }

    public Venue getVenue() {
        return venue;
    }

    /**
     * This and the next two getters all return null when no venue is present, instead of throwing.
     */
    public String getExactAddress() {
        if (venue == null) {
            return null;
        }
        return venue.getExactAddress();
    }

    public String getNeighborhoodOrExactAddress() {
        if (venue == null) {
            return null;
        }
        return venue.getNeighborhoodOrExactAddress();
    }

    public String getVagueAddress() {
        if (venue == null) {
            return null;
        }
        return venue.getVagueAddress();
    }
}
