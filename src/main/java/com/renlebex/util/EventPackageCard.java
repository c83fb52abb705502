/*
 * Fills a store card from an event package: its title, a subtitle with allowed uses and activity
 * count, and a formatted price. It then strips bulky fields from that same package object and
 * keeps it as the salable. Two cards are equal when their package ids are equal.
 */
package com.renlebex.util;

import com.renlebex.R;
import com.renlebex.model.EventPackage;

public class EventPackageCard extends StoreItemCard {

    private Long eventPackageId;

    public void parse(EventPackage eventPackage) {
        eventPackageId = eventPackage.getId();
        title = eventPackage.getTitle();
        // The activity list's size takes precedence over the stored count whenever the list is
        // non-empty.
        int activitiesCount = eventPackage.getActivityCount();
        if (Utils.notEmpty(eventPackage.getActivities())) {
            activitiesCount = eventPackage.getActivities().size();
        }
        subtitle = StringUtils.get(R.string.x_spots_y_eligible_activities,
                eventPackage.getAllowedUses(), activitiesCount);
        price = FormattingUtils.formatPrice(Integer.valueOf(eventPackage.getTopLinePrice()));
        // Must run after the activity count is read, because it sets the activities to null. It
        // changes the caller's object itself.
        trim(eventPackage);
        salable = eventPackage;
    }

    private void trim(EventPackage eventPackage) {
        eventPackage.setAbout(null);
        eventPackage.setActivities(null);
        eventPackage.setAssignedFormFields(null);
        eventPackage.setBookmark(null);
        eventPackage.setOrganization(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        EventPackageCard that = (EventPackageCard) o;

        // Two cards that both have a null id count as equal.
        return eventPackageId != null ? eventPackageId.equals(that.eventPackageId) : that.eventPackageId == null;

    }

    @Override
    public int hashCode() {
        return eventPackageId != null ? eventPackageId.hashCode() : 0;
    }
}
