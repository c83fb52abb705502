/*
 * Extends Event with the queries an individual scheduled session adds: start and end times in two
 * forms, the series it belongs to and its index there, trial and package eligibility, memberships,
 * and a set of category flags. setSeries is the only mutator, so the series link can be attached
 * after the activity is built.
 */
package com.renlebex.model;

import java.util.Date;
import java.util.List;

public interface Activity extends Event {

    /**
     * Each time has an event-local form and a plain form, so callers must pick the one that fits
     * their display or comparison.
     */
    Date getEndTimeInEventLocalTime();

    Date getStartTimeInEventLocalTime();

    Date getStartTime();

    Date getEndTime();

    List<Membership> getMemberships();

    Series getSeries();

    void setSeries(Series series);

    int getSessionIndex();

    boolean isOnlyPurchasableAsTrial();

    Trial getTrial();

    boolean isUserEligibleForTrial();

    Date getLastPhotoShare();

    List<PackageCredit> getPackageCredits();

    boolean isPackageEligible();

    boolean isPartOfAMembership();

    boolean isPartOfAnEventPackage();

    boolean isDropIn();

    boolean isDayPass();

    boolean isDropOff();

    boolean isDateNight();

    boolean isTicketedByGalore();
}
