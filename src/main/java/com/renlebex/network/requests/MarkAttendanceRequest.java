/*
 * Marks an attendee as attended or not, sending an Attendance body keyed by one reservation id
 * while the wrapper stays local.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Attendee;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.AttendeeWrapper;

import java.io.Serializable;

public class MarkAttendanceRequest extends ApiRequest {
    /**
     * Transient, so Gson serializes only attendance and attended.
     */
    transient AttendeeWrapper attendeeWrapper;
    Attendance attendance;
    boolean attended;

    public MarkAttendanceRequest(AttendeeWrapper attendeeWrapper, boolean attended) {
        this.attendeeWrapper = attendeeWrapper;
        this.attended = attended;

        attendance = new Attendance();
        Attendee attendee = attendeeWrapper.getAttendee();
        // The kid reservation id wins when present, and the activity id is used only if it is
        // null; with both null, neither field is set.
        if (attendee.getKidReservationId() != null) {
            attendance.kid_reservation_id = attendee.getKidReservationId();
        } else if (attendee.getReservationActivityId() != null) {
            attendance.reservation_activity_id = attendee.getReservationActivityId();
        }
    }

    static class Attendance implements Serializable {
        Long kid_reservation_id;
        Long reservation_activity_id;
    }

    public AttendeeWrapper getAttendeeWrapper() {
        return attendeeWrapper;
    }
}
