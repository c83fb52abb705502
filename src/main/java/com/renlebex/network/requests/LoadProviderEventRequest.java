/*
 * Carries one Event for a provider event load, stored and returned as given.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Event;
import com.renlebex.network.ApiRequest;

public class LoadProviderEventRequest extends ApiRequest {
    Event event;

    public LoadProviderEventRequest(Event event) {
        this.event = event;
    }

    public Event getEvent() {
        return event;
    }
}
