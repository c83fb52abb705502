/*
 * Pairs an Attendee with UI state: whether its row is expanded, and an attendance change status
 * that starts at 0. The attendee is set in the constructor and has no setter.
 */
package com.renlebex.util;

import com.renlebex.model.Attendee;

/**
 * Provides a wrapper for Attendee with additional fields specific to UI
 */
public class AttendeeWrapper {

    Attendee attendee;
    boolean expanded;
    /**
     * Defaults to 0; the meaning of other values is up to callers.
     */
    int attendanceChangeStatus = 0;

    public AttendeeWrapper(Attendee attendee) {
        this.attendee = attendee;
    }

    public Attendee getAttendee() {
        return attendee;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getAttendanceChangeStatus() {
        return attendanceChangeStatus;
    }

    public void setAttendanceChangeStatus(int attendanceChangeStatus) {
        this.attendanceChangeStatus = attendanceChangeStatus;
    }

}
