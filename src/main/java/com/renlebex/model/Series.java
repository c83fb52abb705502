/*
 * Event made of sessions, with lookup by id, current-or-next and last session, and a pro-rata
 * flag.
 */
package com.renlebex.model;

import java.util.List;

public interface Series extends Event {

    List<? extends Activity> getSessions();

    Activity getSession(Long sessionId);

    Activity getCurrentOrNextSession();

    Activity getLastSession();

    boolean isProRata();

}
