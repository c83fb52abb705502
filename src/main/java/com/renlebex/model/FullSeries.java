/*
 * Represents a full series that owns its FullActivity sessions, exposes them through the Activity
 * interface, and locates a session by time, id or position.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FullSeries extends FullEvent implements Series {
    List<FullActivity> sessions;
    @SerializedName("pro_rata")
    Boolean proRata;
    @SerializedName("location_series")
    EventLocation eventLocation;

    public List<? extends Activity> getSessions() {
        return sessions;
    }

    public void setSessions(List<FullActivity> sessions) {
        this.sessions = sessions;
    }

    @Override
    public EventLocation getEventLocation() {
        return eventLocation;
    }

    public boolean isProRata() {
        return proRata == null ? false : proRata;
    }

    /**
     * Returns the first session whose end time DateTimeUtils.isInPast rejects, so it yields the
     * current or next session only when sessions are in start order. Returns null when none remain
     * or the list is empty.
     */
    public Activity getCurrentOrNextSession() {
        if (BaseUtils.empty(sessions)) {
            return null;
        }

        for (Activity session : sessions) {
            if (!DateTimeUtils.isInPast(session.getEndTime())) {
                return session;
            }
        }
        return null;
    }

    /**
     * id must not be null when sessions exist, since equals is called on it.
     */
    public Activity getSession(Long id) {
        if (BaseUtils.notEmpty(sessions)) {
            for (Activity session : sessions) {
                if (id.equals(session.getId())) {
                    return session;
                }
            }
        }
        return null;
    }

    @Override
    public Activity getLastSession() {
        if (BaseUtils.notEmpty(sessions)) {
            return sessions.get(sessions.size() - 1);
        }
        return null;
    }
}
