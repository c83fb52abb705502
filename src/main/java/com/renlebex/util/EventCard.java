/*
 * Keeps a small serializable summary of an event: its title, cover image URL and the activity,
 * series and provider ids. parseEvent fills it from a full event, and getEvent rebuilds a
 * placeholder event from those fields, using DummyActivity when an activity id exists and
 * DummySeries otherwise. Equality looks only at the activity and series ids.
 */
package com.renlebex.util;

import com.renlebex.model.DummyActivity;
import com.renlebex.model.DummySeries;
import com.renlebex.model.Event;
import com.renlebex.model.LeanSeries;
import com.renlebex.model.Photo;
import com.renlebex.model.Provider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventCard implements Serializable, DataCard {

	private String eventTitle;
	private String imageUrl;
	private Long activityId;
	private Long seriesId;
	private Long providerId;

	public String getEventTitle() {
		return eventTitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Event getEvent() {
		Event event;
		if (activityId != null) {
			event = new DummyActivity();
			event.setId(activityId);
			if (seriesId != null) {
				LeanSeries leanSeries = new DummySeries();
				leanSeries.setId(seriesId);
				// A session keeps its series id, so the rebuilt activity is linked to a series
				// placeholder.
				EventUtils.asActivity(event).setSeries(leanSeries);
			}
		} else {
			event = new DummySeries();
			event.setId(seriesId);
		}

		event.setTitle(eventTitle);

		// A provider is attached even when providerId is null.
		Provider provider = new Provider();
		provider.setId(providerId);
		event.setProvider(provider);

		if (StringUtils.notEmpty(imageUrl)) {
			Photo photo = new Photo();
			// The cover URL comes back as the single photo's small URL.
			photo.setSmallUrl(imageUrl);
			List<Photo> photos = new ArrayList<>();
			photos.add(photo);
			event.setPhotos(photos);
		}

		return event;
	}

	/** Creates the minimal event card. */
	protected void parseEvent(Event event) {
		if (event == null) {
			return;
		}

		eventTitle = event.getTitle();
		parseIds(event);
		imageUrl = event.getCoverPhotoUrl();
	}

	private void parseIds(Event event) {
		if (EventUtils.isActivity(event)) {
			activityId = event.getId();
			// Only sessions store a series id next to the activity id; a plain activity leaves
			// seriesId null.
			if (EventUtils.isSession(event)) {
				seriesId = EventUtils.asActivity(event).getSeries().getId();
			}
		} else {
			seriesId = event.getId();
		}

		if (event.getProvider() != null) {
			providerId = event.getProvider().getId();
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		EventCard eventCard = (EventCard) o;

		// Title, image and provider are ignored, so two cards with the same activity and series
		// ids are equal; hashCode mixes the same two ids to stay consistent.
		if (activityId != null ? !activityId.equals(eventCard.activityId) : eventCard.activityId != null)
			return false;
		return seriesId != null ? seriesId.equals(eventCard.seriesId) : eventCard.seriesId == null;

	}

	@Override
	public int hashCode() {
		int result = activityId != null ? activityId.hashCode() : 0;
		result = 31 * result + (seriesId != null ? seriesId.hashCode() : 0);
		return result;
	}

}
