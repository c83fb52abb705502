/*
 * Helpers for deciding where event extras apply and whether a location may be shown.
 */
package com.renlebex.util;

import com.renlebex.model.Event;
import com.renlebex.model.Extra;

public class EventUtils extends BaseEventUtils {

    /**
     * Returns false for null input. A series-only extra matches any event. Otherwise the event
     * must be an activity equal to the extra's activity.
     */
    public static boolean isExtraForThisActivityOrTheWholeSeries(Event theEvent, Extra extra) {
        if (theEvent == null || extra == null) {
            return false;
        }
        if (extra.isSeriesOnly()) {
            return true;
        } else {
            if (EventUtils.isActivity(theEvent)) {
                return EventUtils.asActivity(theEvent).equals(extra.getActivity());
            } else {
                return false;
            }
        }
    }

    /**
     * Returns true for every event, including null.
     */
    public static boolean allowedToShowLocation(Event event) {
        return true;
    }
}
