/*
 * Shares an event's album with the users on its reservations, keyed by activity id or series id
 * depending on the event kind.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Event;
import com.renlebex.model.Reservation;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.BaseEventUtils;
import com.renlebex.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareAlbumRequest extends ApiRequest {
	List<Long> recipient_ids = new ArrayList<>();
	Long activity_id;
	Long series_id;
	transient Event event;

	public ShareAlbumRequest(Event event) {
		this.event = event;
		// Exactly one of activity_id and series_id is assigned; the other stays null.
		if (BaseEventUtils.isActivity(event))
			activity_id = event.getId();
		else
			series_id = event.getId();
		// Reservations without a user or user id are skipped, and repeated users are not merged.
		if (BaseUtils.notEmpty(event.getReservations())) {
			for (Reservation reservation : event.getReservations())
				if (reservation.getUser() != null && reservation.getUser().getId() != null)
					recipient_ids.add(reservation.getUser().getId());
		}
		autoRetry = true;
	}

	public List<Long> getRecipient_ids() {
		return recipient_ids;
	}

	public Event getEvent() {
		return event;
	}
}
