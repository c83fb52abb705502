/*
 * Models a waitlist entry that ties a user and kids to one activity or series, with a requested
 * spot count and a message.
 */
package com.renlebex.model;

import java.util.List;

public class Waitlist extends GaloreObject {

    private User user;

    private FullActivity activity;

    private FullSeries series;

    private Integer spots;

    private List<Kid> kids;

    private String message;

    public Activity getActivity() {
        return activity;
    }

    public Series getSeries() {
        return series;
    }

    public Integer getSpots() {
        return spots;
    }

    public List<Kid> getKids() {
        return kids;
    }

    public String getMessage() {
        return message;
    }

    public User getUser() {
        return user;
    }

    /**
     * The activity wins when both are set, and the result is null when neither is.
     */
    public Event getEvent() {
        if (activity != null) {
            return activity;
        } else if (series != null) {
            return series;
        } else {
            return null;
        }
    }
}
