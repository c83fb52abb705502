/*
 * Represents one dated session of an event, filled by Gson from the JSON keys given in each
 * @SerializedName. Nullable Boolean flags are read through getters that turn a missing value into
 * false, except trial eligibility, which turns into true. Location and instructors come from the
 * session itself when usable and otherwise from the parent FullSeries. Those fallbacks only work
 * once the series is linked, either through deserialization or through setSeries.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class FullActivity extends FullEvent implements Activity {
    @SerializedName("date_night")
    Boolean dateNight;
    @SerializedName("drop_in")
    Boolean dropIn;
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
    FullSeries series;
    @SerializedName("has_memberships")
    private Boolean hasMemberships;
    @SerializedName("has_event_packages")
    private Boolean hasEventPackages;
    @SerializedName("drop_off")
    Boolean dropOff;
    @SerializedName("day_pass")
    Boolean dayPass;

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

    /**
     * Boolean getters here map a null wrapper to false, so a key absent from the JSON reads as not
     * set.
     */
    @Override
    public boolean isDropIn() {
        return dropIn == null ? false : dropIn;
    }

    @Override
    public boolean isDateNight() {
        return dateNight == null ? false : dateNight;
    }

    @Override
    public boolean isDayPass() {
        return dayPass == null ? false : dayPass;
    }

    public boolean isTicketedByGalore() {
        return ticketedByGalore == null ? false : ticketedByGalore;
    }

    /**
     * A location counts only if it has a venue. If this session's location has no venue but the
     * series location has one, the series location is returned. If neither has a venue, the result
     * is null even when this session's location object exists.
     */
    @Override
    public EventLocation getEventLocation() {
        if (eventLocation != null && eventLocation.getVenue() != null) {
            return eventLocation;
        } else if (getSeries() != null && getSeries().getEventLocation() != null && getSeries().getEventLocation().getVenue() != null) {
            return getSeries().getEventLocation();
        }
        return null;
    }

    @Override
    public Series getSeries() {
        return series;
    }

    /**
     * The Integer is unboxed, so this needs session_index to have been present; a null value
     * throws NullPointerException.
     */
    @Override
    public int getSessionIndex() {
        return sessionIndex;
    }

    /**
     * Uses this session's own instructors when BaseUtils.notEmpty accepts them, and otherwise the
     * series list under the same test. When neither passes, the result is null rather than an
     * empty list.
     */
    public List<Instructor> getInstructors() {
        if (BaseUtils.notEmpty(instructors)) {
            return instructors;
        } else if (series != null && BaseUtils.notEmpty(series.getInstructors())) {
            return series.getInstructors();
        }
        return null;
    }

    /**
     * Only a FullSeries is stored. Any other Series, and null, fail the instanceof test and are
     * ignored, so this call can neither clear the series nor replace it with a lean one.
     */
    public void setSeries(Series series) {
        if (series instanceof FullSeries) {
            this.series = (FullSeries) series;
        }
    }

    private Trial trial;

    @Override
    public Trial getTrial() {
        return trial;
    }

    public void setTrial(Trial trial) {
        this.trial = trial;
    }

    @SerializedName("only_purchasable_as_trial")
    private Boolean onlyPurchasableAsTrial;

    @Override
    public boolean isOnlyPurchasableAsTrial() {
        return onlyPurchasableAsTrial == null ? false : onlyPurchasableAsTrial;
    }

    public void setOnlyPurchasableAsTrial(Boolean onlyPurchasableAsTrial) {
        this.onlyPurchasableAsTrial = onlyPurchasableAsTrial;
    }

    @SerializedName("user_eligible_for_trial")
    private Boolean userEligibleForTrial;

    /**
     * Unlike the other flags, a missing user_eligible_for_trial reads as true, so a session is
     * treated as trial-eligible unless the JSON says otherwise.
     */
    @Override
    public boolean isUserEligibleForTrial() {
        return userEligibleForTrial == null ? true : userEligibleForTrial;
    }

    public void setUserEligibleForTrial(Boolean userEligibleForTrial) {
        this.userEligibleForTrial = userEligibleForTrial;
    }

    @SerializedName("package_credits")
    private List<PackageCredit> packageCredits;

    @Override
    public List<PackageCredit> getPackageCredits() {
        return packageCredits;
    }

    public void setPackageCredits(List<PackageCredit> packageCredits) {
        this.packageCredits = packageCredits;
    }

    @SerializedName("package_eligible")
    private Boolean packageEligible;

    public boolean isPackageEligible() {
        return packageEligible == null ? false : packageEligible;
    }

    @SerializedName("last_photo_share_at")
    private Date lastPhotoShare;

    public Date getLastPhotoShare() {
        return lastPhotoShare;
    }

    private List<Membership> memberships;

    /**
     * Decided from the memberships list, not from the has_memberships flag: true only when that
     * list passes BaseUtils.notEmpty.
     */
    @Override
    public boolean isPartOfAMembership() {
        if (BaseUtils.notEmpty(memberships)) {
            return true;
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
        return memberships;
    }

    @Override
    public boolean isDropOff() {
        if (dropOff != null) {
            return dropOff;
        }
        return false;
    }
}
