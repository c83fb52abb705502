/*
 * Gson-mapped full organization record extending LeanOrganization with contact details, reviews,
 * instructors, providers, social links and its activities and series. It implements Bookmarkable,
 * so its bookmark can be read and replaced, and the review and instructor fields can also be set
 * after parsing. clearEvents drops the activities and series lists.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Organization extends LeanOrganization implements Bookmarkable {
    /**
     * The JSON keys total_reviews and positive_reviews feed totalRatings and positiveRatings,
     * which the overridden rating getters return; both stay null when the keys are absent.
     */
    @SerializedName("total_reviews")
    Integer totalRatings;
    @SerializedName("positive_reviews")
    Integer positiveRatings;
    List<Instructor> instructors;
    /**
     * Protected, so subclasses can reach the bookmark directly.
     */
    protected Bookmark bookmark;
    Provider provider;
    List<Provider> providers;
    Review review;
    List<Review> reviews;
    private String phone;
    private String about;
    private String link;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("yelp_business_id")
    private String yelpBusinessId;
    private List<Social> socials;
    private List<LeanActivity> activities;
    private List<LeanSeries> series;

    public String getYelpBusinessId() {
        return yelpBusinessId;
    }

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

    public void setInstructors(List<Instructor> instructors) {
        this.instructors = instructors;
    }

    public List<Instructor> getInstructors() {
        return instructors;
    }

    @Override
    public Integer getTotalRatings() {
        return totalRatings;
    }

    @Override
    public Integer getPositiveRatings() {
        return positiveRatings;
    }

    @Override
    public List<Review> getReviews() {
        return reviews;
    }

    @Override
    public Review getReview() {
        return review;
    }

    @Override
    public void setReview(Review review) {
        this.review = review;
    }

    /**
     * Sets both event lists to null rather than empty, so getActivities and getSeries then return
     * null and callers must check for it.
     */
    public void clearEvents() {
        this.activities = null;
        this.series = null;
    }

    public Provider getProvider() {
        return provider;
    }

    public List<Provider> getProviders() {
        return providers;
    }
}
