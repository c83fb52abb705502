/*
 * Extends LeanInstructor with profile details, linked organizations, related activities and
 * series, a bookmark and rating data, filled by Gson using the @SerializedName keys where given.
 * Getters return the stored references, so absent lists come back as null.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Instructor extends LeanInstructor implements Bookmarkable {
    private String about;
    private String link;
    private String phone;
    private List<Social> socials;
    private List<Organization> organizations;
    private List<LeanActivity> activities;
    private List<LeanSeries> series;
    private Bookmark bookmark;
    @SerializedName("web_url")
    private String webUrl;
    /**
     * Rating counts stay Integer, so a missing total_reviews or positive_reviews reads as null
     * rather than zero.
     */
    @SerializedName("total_reviews")
    Integer totalRatings;
    @SerializedName("positive_reviews")
    Integer positiveRatings;
    List<Review> reviews;
    /**
     * A single review held apart from the reviews list, read and replaced through getReview and
     * setReview.
     */
    Review review;

    public String getAbout() {
        return about;
    }

    public String getLink() {
        return link;
    }

    public String getPhone() {
        return phone;
    }

    public List<LeanActivity> getActivities() {
        return activities;
    }

    public List<LeanSeries> getSeries() {
        return series;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public List<Social> getSocials() {
        return socials;
    }

    @Override
    public Bookmark getBookmark() {
        return bookmark;
    }

    @Override
    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    @Override
    public Integer getTotalRatings() {
        return totalRatings;
    }

    @Override
    public Integer getPositiveRatings() {
        return positiveRatings;
    }

    public List<Review> getReviews() {
        return reviews;
    }

    @Override
    public Review getReview() {
        return review;
    }

    /**
     * Drops both event lists, after which getActivities and getSeries return null rather than
     * empty lists; other profile data is kept.
     */
    public void clearEvents() {
        this.activities = null;
        this.series = null;
    }

    public void setReview(Review review) {
        this.review = review;
    }
}
