/*
 * Wraps the activity list passed to its constructor. The getter hands back that same list, not a
 * copy, so changes are shared.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Activity;
import com.renlebex.network.ApiResponse;

import java.util.List;

public class LoadOngoingEventsResponse extends ApiResponse {

    List<Activity> events; // current activities

    public LoadOngoingEventsResponse(List<Activity> events) {
        this.events = events;
    }

    public List<Activity> getEvents() {
        return events;
    }
}
