/*
 * Lighter Activity backed by a LeanSeries, with the same time, flag, location and instructor logic
 * as the full session model but fixed answers where it holds no data. isDayPass and
 * isOnlyPurchasableAsTrial always return false, and getPackageCredits, getLastPhotoShare and
 * getMemberships always return null. Membership and package status come straight from the
 * has_memberships and has_event_packages flags.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class LeanActivity extends LeanEvent implements Activity {
    @SerializedName("date_night")
    Boolean dateNight;
    @SerializedName("drop_in")
    Boolean dropIn;
    @SerializedName("drop_off")
    Boolean dropOff;
    @SerializedName("end_time")
    Date endTime;
    @SerializedName("end_time_iso_string")
    Date endTimeInEventLocalTime;
    @SerializedName("activity_location")
    EventLocation eventLocation;
    @SerializedName("session_index")
    Integer sessionIndex;
    @SerializedName("start_time")
    Date startTime;
    @SerializedName("start_time_iso_string")
    Date startTimeInEventLocalTime;
    @SerializedName("purchasable")
    Boolean ticketedByGalore;
    LeanSeries series;
    @SerializedName("has_memberships")
    private Boolean hasMemberships;
    @SerializedName("has_event_packages")
    private Boolean hasEventPackages;

    @Override
    public Date getStartTime() {
        return startTime;
    }

    @Override
    public Date getEndTime() {
        return endTime;
    }

    @Override
    public Date getStartTimeInEventLocalTime() {
        return startTimeInEventLocalTime;
    }

    @Override
    public Date getEndTimeInEventLocalTime() {
        return endTimeInEventLocalTime;
    }

    @Override
    public boolean isDropIn() {
        return dropIn == null ? false : dropIn;
    }

    @Override
    public boolean isDateNight() {
        return dateNight == null ? false : dateNight;
    }

    public boolean isDayPass() {
        return false;
    }

    public boolean isTicketedByGalore() {
        return ticketedByGalore == null ? false : ticketedByGalore;
    }

    /**
     * Accepts this activity's location only when it has a venue, then the series location under
     * the same test, else null. For example, a venue-less location here with a venue on the series
     * returns the series location.
     */
    public EventLocation getEventLocation() {
        if (eventLocation != null && eventLocation.getVenue() != null) {
            return eventLocation;
        } else if (getSeries() != null && getSeries().getEventLocation() != null && getSeries().getEventLocation().getVenue() != null) {
            return getSeries().getEventLocation();
        }
        return null;
    }

    /**
     * Falls back from this activity's instructors to the series list when the first fails
     * BaseUtils.notEmpty; the result is null, not an empty list, when both fail.
     */
    public List<Instructor> getInstructors() {
        if (BaseUtils.notEmpty(instructors)) {
            return instructors;
        } else if (series != null && BaseUtils.notEmpty(series.getInstructors())) {
            return series.getInstructors();
        }
        return null;
    }

    @Override
    public Series getSeries() {
        return series;
    }

    /**
     * Unboxes sessionIndex, so a missing session_index throws NullPointerException here.
     */
    @Override
    public int getSessionIndex() {
        return sessionIndex;
    }

    /**
     * Only a LeanSeries is kept; a FullSeries, any other Series, or null is ignored, leaving the
     * current series in place.
     */
    @Override
    public void setSeries(Series series) {
        if (series instanceof LeanSeries) {
            this.series = (LeanSeries) series;
        }
    }

    private Trial trial;

    @Override
    public Trial getTrial() {
        return trial;
    }

    @Override
    public boolean isOnlyPurchasableAsTrial() {
        return false;
    }

    @SerializedName("user_eligible_for_trial")
    private Boolean userEligibleForTrial;

    /**
     * Defaults to true when user_eligible_for_trial is absent, unlike the other flags here.
     */
    @Override
    public boolean isUserEligibleForTrial() {
        return userEligibleForTrial == null ? true : userEligibleForTrial;
    }

    @Override
    public List<PackageCredit> getPackageCredits() {
        return null;
    }

    @SerializedName("package_eligible")
    private Boolean packageEligible;

    public boolean isPackageEligible() {
        return packageEligible == null ? false : packageEligible;
    }

    /**
     * Writes the title field declared in the superclass; this class has no separate name field.
     */
    public void setName(String title) {
        this.title = title;
    }

    @Override
    public Date getLastPhotoShare() {
        return null;
    }

    /**
     * Reads the has_memberships flag directly and gives false when it is absent.
     */
    @Override
    public boolean isPartOfAMembership() {
        if (hasMemberships != null) {
            return hasMemberships;
        }
        return false;
    }

    @Override
    public boolean isPartOfAnEventPackage() {
        if (hasEventPackages != null) {
            return hasEventPackages;
        }
        return false;
    }

    @Override
    public List<Membership> getMemberships() {
        return null;
    }

    @Override
    public boolean isDropOff() {
        if (dropOff != null) {
            return dropOff;
        }
        return false;
    }
}
