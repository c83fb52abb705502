/*
 * User response to a reservation call. It may carry the reservation under any of three keys, plus
 * the activity, series, event, package credits, membership credits and schedule. getReservation
 * picks among the three keys, so callers do not need to check which one was filled. The event is
 * the only field with a setter, and the choice between series and activity reservation depends on
 * it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Event;
import com.renlebex.model.FullActivity;
import com.renlebex.model.FullEvent;
import com.renlebex.model.FullSeries;
import com.renlebex.model.MembershipCredit;
import com.renlebex.model.PackageCredit;
import com.renlebex.model.Reservation;
import com.renlebex.model.Schedule;
import com.renlebex.util.EventUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReservationResponse extends UserApiResponse {
    private FullActivity activity;
    private Reservation reservation;

    @SerializedName( "activity_reservation" )
    private Reservation activityReservation;

    @SerializedName( "series_reservation" )
    private Reservation seriesReservation;

    private FullSeries series;
    private FullEvent event;

    @SerializedName( "package_credits" )
    private PackageCredit packageCredits;

    @SerializedName( "membership_credits" )
    private List<MembershipCredit> membershipCredits;

    @SerializedName( "schedule" )
    private Schedule schedule;

    /**
     * getReservation reads this field when the plain reservation is null. Setting the event
     * therefore changes which reservation is returned.
     */
    public void setEvent(FullEvent event) {
        this.event = event;
    }

    /**
     * Returns the stored FullEvent through its Event supertype.
     */
    public Event getEvent() {
        return event;
    }

    /**
     * The plain reservation wins whenever it is present. Example: with reservation null and the
     * event a series, the result is seriesReservation. With reservation null and the event not a
     * series, the result is activityReservation.
     */
    public Reservation getReservation() {
        if (reservation != null) {
            return reservation;
        } else if (EventUtils.isSeries(event)) {
            return seriesReservation;
        } else {
            return activityReservation;
        }
    }

    public Reservation getActivityReservation() {
        return activityReservation;
    }

    public Reservation getSeriesReservation() {
        return seriesReservation;
    }

    public FullActivity getActivity() {
        return activity;
    }

    public FullSeries getSeries() {
        return series;
    }

    public PackageCredit getPackageCredits() {
        return packageCredits;
    }

    public List<MembershipCredit> getMembershipCredits() {
        return membershipCredits;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
