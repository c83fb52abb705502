/*
 * Builds a nested reservation body holding one caregiver id and one activity entry, which carries
 * the activity id and kid ids, next to the customer id.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MakeReservationRequest extends ApiRequest {
	Long customer_id;
	Reservation reservation;

	public MakeReservationRequest(Long customer_id, Long caregiverId, Long activityId,
								  List<Long> kidIds) {
		super();
		this.customer_id = customer_id;
		reservation = new Reservation();
		reservation.caregiver_ids = new ArrayList<>();
		reservation.caregiver_ids.add(caregiverId);
		reservation.activities = new ArrayList<>();
		Activity activity = new Activity();
		activity.activity_id = activityId;
		// The kid id list is kept by reference, so later changes to it show up in the request.
		activity.kid_ids = kidIds;
		reservation.activities.add(activity);
	}

	static class Reservation implements Serializable {
		List<Long> caregiver_ids;
		List<Activity> activities;
	}

	static class Activity implements Serializable {
		Long activity_id;
		List<Long> kid_ids;
	}
}
