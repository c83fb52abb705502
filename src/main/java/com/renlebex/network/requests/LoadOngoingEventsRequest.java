/*
 * Holds the venue id for loading ongoing events; being a Long, it may be null.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class LoadOngoingEventsRequest extends ApiRequest {
    Long venueId;

    public LoadOngoingEventsRequest(Long venueId) {
        this.venueId = venueId;
    }

    public Long getVenueId() {
        return venueId;
    }
}
