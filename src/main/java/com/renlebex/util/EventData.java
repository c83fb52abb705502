/*
 * Builds the view state for one fully loaded event: its customer photos wrapped for upload and
 * removal tracking, and one attendee entry per kid reservation or per reservation without kids,
 * each with extras and custom question answers. The event-taking constructor parses photos, then
 * attendees, then marks loading finished; the no-argument constructor leaves both lists empty so
 * only the status fields are used. The query methods scan the photo wrappers' upload and removal
 * states to summarize progress across all photos.
 */
package com.renlebex.util;

import com.renlebex.model.Attendee;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Event;
import com.renlebex.model.FormField;
import com.renlebex.model.Kid;
import com.renlebex.model.KidReservation;
import com.renlebex.model.Photo;
import com.renlebex.model.QuestionAnswerPair;
import com.renlebex.model.Reservation;
import com.renlebex.model.ReservationExtra;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EventData {

	/**
	 * Both status fields stay 0 until set; the event constructor sets loadingStatus to
	 * Status.FINISHED.
	 */
	int loadingStatus = 0;
	int shareStatus = 0;

	/**
	 * The getters return these lists themselves, so changes made by callers show up here.
	 */
	ArrayList<ProviderPhoto> providerPhotos = new ArrayList<>();
	ArrayList<AttendeeWrapper> attendees = new ArrayList<>();

	Event fullEvent;

	public ArrayList<ProviderPhoto> getProviderPhotos() {
		return providerPhotos;
	}

	public ArrayList<AttendeeWrapper> getAttendees() {
		return attendees;
	}

	public Event getFullEvent() {
		return fullEvent;
	}

	public void setShareStatus(int shareStatus) {
		this.shareStatus = shareStatus;
	}

	public int getShareStatus() {
		return shareStatus;
	}

	public void setLoadingStatus(int loadingStatus) {
		this.loadingStatus = loadingStatus;
	}

	public int getLoadingStatus() {
		return loadingStatus;
	}

	public EventData() {
		/* build an empty structure to set status properties */
	}

	public EventData(Event fullEvent) {
		this.fullEvent = fullEvent;
		parsePhotos();
		parseAttendees();
		setLoadingStatus(Status.FINISHED);
	}

	/**
	 * True when each photo's removal state is 1 or 2, and also when there are no photos.
	 */
	public boolean areAllPhotosRemoved() {
		for (ProviderPhoto providerPhoto : providerPhotos) {
			int removalState = providerPhoto.getRemovalState();
			if (removalState != 2 && removalState != 1) {
				return false;
			}
		}
		return true;
	}

	public boolean isUploadInProgress() {
		for (ProviderPhoto providerPhoto : providerPhotos) {
			if (providerPhoto.getUploadState() == Status.IN_PROCESS) {
				return true;
			}
		}
		return false;
	}

	public boolean hasSomeUploadsFailed() {
		for (ProviderPhoto providerPhoto : providerPhotos) {
			if (providerPhoto.getUploadState() == Status.FAILED) {
				return true;
			}
		}
		return false;
	}

	public boolean hasSomeRemovalsFailed() {
		for (ProviderPhoto providerPhoto : providerPhotos) {
			// A single photo with removal state 3 is enough to report failure.
			if (providerPhoto.getRemovalState() == 3) {
				return true;
			}
		}
		return false;
	}

	private void parsePhotos() {
		if (BaseUtils.notEmpty(fullEvent.getCustomerPhotos())) {
			// Sorts the event's own photo list in place before wrapping, so the wrappers come out
			// in the same order.
			sortPhotos(fullEvent.getCustomerPhotos());
			for (Photo photo : fullEvent.getCustomerPhotos()) {
				providerPhotos.add(new ProviderPhoto(photo));
			}
		}
	}

	private void sortPhotos(List<Photo> photos) {
		try {
			if (BaseUtils.empty(photos)) return;
			Collections.sort(photos, new Comparator<Photo>() {
				public int compare(Photo photo1, Photo photo2) {
					// Newest first: photo2 is compared to photo1, so created values 5 and 9 order
					// as 9 then 5.
					return Long.valueOf(photo2.getCreated()).compareTo(photo1.getCreated());
				}
			});
		} catch (Exception e) {
			// A failure while sorting is only logged, and the photos are still wrapped in whatever
			// order the list holds.
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	private void parseAttendees() {
		if (BaseUtils.notEmpty(fullEvent.getReservations())) {
			for (Reservation reservation : fullEvent.getReservations()) {
				// Reservations with kid reservations yield one attendee per kid; others yield a
				// single attendee for the booking user.
				if (BaseUtils.notEmpty(reservation.getKidReservations())) {
					for (KidReservation kidReservation : reservation.getKidReservations()) {
						// Get attendee's extras.
						List<ReservationExtra> attendeeExtras = new ArrayList<>();
						if (BaseUtils.notEmpty(reservation.getReservationExtras())) {
							for (ReservationExtra reservationExtra : reservation.getReservationExtras()) {
								// An extra goes to this kid only when it applies to this activity
								// or its whole series and names the same kid.
								if (EventUtils.isExtraForThisActivityOrTheWholeSeries(fullEvent, reservationExtra.getExtra())
										&& kidReservation.getKid().equals(reservationExtra.getKid())) {
									attendeeExtras.add(reservationExtra);
								}
							}
						}

						List<QuestionAnswerPair> customQuestions;
						customQuestions = parseCustomQuestions(fullEvent.getAssignedFormFields(), reservation.getCompletedFormFields(), kidReservation.getKid());
						// A null or empty list, or one with no non-empty answer, counts as
						// unanswered and triggers the series lookup; without series fields the
						// activity result, possibly null, is kept.
						if (allAnswersAreNull(customQuestions) && BaseUtils.notEmpty(fullEvent.getSeriesAssignedFormFields())) {
							// If we didn't find any answers for activity custom questions, search series custom questions.
							customQuestions = parseCustomQuestions(fullEvent.getSeriesAssignedFormFields(), reservation.getCompletedFormFields(), kidReservation.getKid());
						}

						Attendee attendee = new Attendee(kidReservation.getKid(), reservation.getCaregivers(), kidReservation.getId(),
								kidReservation.isAttending(), false, attendeeExtras, customQuestions, kidReservation.isActiveMembership(), reservation.getMessage(), reservation.getNotes());
						attendees.add(new AttendeeWrapper(attendee));
					}
				} else {
					List<QuestionAnswerPair> customQuestions;
					customQuestions = parseCustomQuestions(fullEvent, reservation.getCompletedFormFields());

					// This attendee takes every extra on the reservation, without the per-kid
					// filtering above.
					Attendee attendee = new Attendee(reservation.getUser(), reservation.getSpots(), reservation.getId(),
							reservation.isAttending(), false, reservation.getReservationExtras(), customQuestions, reservation.getMessage(), reservation.getNotes());
					attendees.add(new AttendeeWrapper(attendee));

				}
			}
		}

		// Runs once after all reservations are processed, also when the list is empty.
		sortAttendees(attendees);
	}

	private List<QuestionAnswerPair> parseCustomQuestions(Event fullEvent, List<CompletedFormField> allCompletedFormFields) {
		// Returns null rather than an empty list when the event has no assigned fields.
		if (fullEvent == null || BaseUtils.empty(fullEvent.getAssignedFormFields())) {
			return null;
		}

		List<QuestionAnswerPair> pairs = new ArrayList<>();
		for (FormField assignedFormField : fullEvent.getAssignedFormFields()) {
			// Only answers not tied to a kid are matched; the first one found is taken.
			String answer = null;
			if (BaseUtils.notEmpty(allCompletedFormFields)) {
				for (CompletedFormField completedFormField : allCompletedFormFields) {
					// Matches by assigned field id and skips answers tied to a kid.
					if (completedFormField.getAssignedFormFieldId() == assignedFormField.getId().longValue()
							&& completedFormField.getKidId() == null) {
						answer = FormattingUtils.textAnswer(assignedFormField, completedFormField);
						break;
					}
				}
			}
			pairs.add(new QuestionAnswerPair(assignedFormField.getId(), assignedFormField.getPrompt(), answer));
		}
		// Question order follows ascending question id, not the order of the assigned fields.
		Collections.sort(pairs, new Comparator<QuestionAnswerPair>() {
			@Override
			public int compare(QuestionAnswerPair q1, QuestionAnswerPair q2) {
				return q1.getQuestionId().compareTo(q2.getQuestionId());
			}
		});
		return pairs;
	}

	/**
	 * Null, empty, or a list with no non-empty answer all return true; a single non-empty answer
	 * returns false.
	 */
	private boolean allAnswersAreNull(List<QuestionAnswerPair> answers) {
		if (BaseUtils.empty(answers)) {
			return true;
		}
		for (QuestionAnswerPair qa : answers) {
			if (StringUtils.notEmpty(qa.getAnswer())) {
				return false;
			}
		}
		return true;
	}

	private List<QuestionAnswerPair> parseCustomQuestions(List<FormField> allFormFields, List<CompletedFormField> allCompletedFormFields, Kid kid) {
		// A missing kid returns null, which the caller's allAnswersAreNull check treats as
		// unanswered.
		if (BaseUtils.empty(allFormFields) || kid == null) {
			return null;
		}

		List<QuestionAnswerPair> pairs = new ArrayList<>();
		for (FormField ff : allFormFields) {
			// If the completed form field is per attendee, only match it with the right attendee.
			// Otherwise, for activity wide custom questions, and for any matching assigned form field,
			// all reservations share the same answer. (So just take the first one found.)
			String answer = null;
			if (BaseUtils.notEmpty(allCompletedFormFields)) {
				for (CompletedFormField cff : allCompletedFormFields) {
					if (cff.getAssignedFormFieldId() == ff.getId().longValue()) {
						if (!ff.isPerAttendee()) {
							answer = FormattingUtils.textAnswer(ff, cff);
							break;
						} else if (cff.getKidId() != null && cff.getKidId().equals(kid.getId())) {
							answer = FormattingUtils.textAnswer(ff, cff);
							break;
						}
					}
				}
			}
			pairs.add(new QuestionAnswerPair(ff.getId(), ff.getPrompt(), answer));
		}
		Collections.sort(pairs, new Comparator<QuestionAnswerPair>() {
			@Override
			public int compare(QuestionAnswerPair q1, QuestionAnswerPair q2) {
				return q1.getQuestionId().compareTo(q2.getQuestionId());
			}
		});

		return pairs;
	}


	private void sortAttendees(List<AttendeeWrapper> attendees) {
		Collections.sort(attendees, new Comparator<AttendeeWrapper>() {
			@Override
			public int compare(AttendeeWrapper a1, AttendeeWrapper a2) {
				// Names compare case-insensitively through lowercasing; a missing name sorts as an
				// empty string, ahead of named attendees.
				return getAttendeeName(a1).toLowerCase().compareTo(getAttendeeName(a2).toLowerCase());
			}

			private String getAttendeeName(AttendeeWrapper attendeeWrapper) {
				return StringUtils.notEmpty(attendeeWrapper.getAttendee().getName()) ? attendeeWrapper.getAttendee().getName() : "";
			}
		});
	}

	public static class Update {
	}

}
