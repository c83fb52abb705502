/*
 * Gson-mapped review with a title, subtitle, rating and body, its author and creation date, and
 * references to what it concerns: provider, organization, instructor, venue (from the location
 * key) and reservation, plus a cover photo from cover_photo. Only the rating and body can change
 * after parsing, through their setters.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Review extends GaloreObject {
    String title;
    String subtitle;
    /**
     * Primitive int, so a missing rating reads as 0.
     */
    int rating;
    String body;

    Provider provider;

    User user;

    Date created;

    Reservation reservation;

    Organization organization;

    Instructor instructor;

    @SerializedName("location")
    Venue venue;

    @SerializedName("cover_photo")
    Photo coverPhoto;

    public Date getCreated() {
        return created;
    }

    public Reservation getReservation() {
        return reservation;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Instructor getInstructor() {
        return instructor;
    }

    public Venue getVenue() {
        return venue;
    }

    public Photo getCoverPhoto() {
        return coverPhoto;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int r) {
        this.rating = r;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Provider getProvider() {
        return provider;
    }

    public User getUser() {
        return user;
    }
}
