package com.renlebex.network.requests;

import com.renlebex.model.Event;
import com.renlebex.network.ApiRequest;

/**
 * Loads an event (activity or series) together with the customer's booking data for it.
 */
public class LoadReservationRequest extends ApiRequest {

    /**
     * Not transient, unlike the base fields, so the event and customer id are written when the
     * request is serialized and appear in toString().
     */
    private Event event;

    private Long customerId;

    public LoadReservationRequest(Event event, Long customerId) {
        this.event = event;
        this.customerId = customerId;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Long getCustomerId() {
        return customerId;
    }
}
