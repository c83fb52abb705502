/*
 * Models a venue with its address, coordinates, photos, ratings, reviews, bookmark, and the
 * activities, series and organizations linked to it, read from JSON by Gson. It meets Bookmarkable
 * and Reviewable by exposing its own bookmark, review and rating fields. Three formatters build
 * display strings from whichever address parts are present, ranging from a vague
 * neighborhood-or-city form to street, neighborhood, city and postal code. None of them uses the
 * state field.
 */
package com.renlebex.model;

import com.renlebex.util.Reviewable;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Venue extends GaloreObject implements Bookmarkable, Reviewable {

    private String name;
    /**
     * Fields declared without private are package-visible, so other classes in this package can
     * read or write them directly without going through the accessors.
     */
    List<Photo> photos;
    private String line1;
    private String line2;
    private String city;
    private String state;
    private Double longitude;
    private Double latitude;
    private String postal;
    private String neighborhood;
    private String phone;

    @SerializedName("yelp_business_id")
    String yelpBusinessId;

    private String directions;

    private String about;

    private String link;

    @SerializedName("total_reviews")
    Integer totalRatings;

    @SerializedName("positive_reviews")
    Integer positiveRatings;
    List<Review> reviews;
    Review review;

    private List<LeanActivity> activities;
    private List<LeanSeries> series;

    private List<Organization> organizations;

    Bookmark bookmark;

    public String getLine1() {
        return line1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostal() {
        return postal;
    }

    public String getPhone() {
        return phone;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getYelpBusinessId() {
        return yelpBusinessId;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public String getLink() {
        return link;
    }

    public String getDirections() {
        return directions;
    }

    public String getAbout() {
        return about;
    }

    @Override
    public Bookmark getBookmark() {
        return bookmark;
    }

    @Override
    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public List<LeanActivity> getActivities() {
        return activities;
    }

    public List<LeanSeries> getSeries() {
        return series;
    }

    /**
     * Both coordinates must be present; a venue with only one of them is treated as having none.
     */
    public boolean hasCoordinates() {
        return (latitude != null && longitude != null);
    }

    /**
     * Joins the present parts in a fixed order and wraps the neighborhood in parentheses only when
     * a street line comes before it. Line1 "12 Main St", neighborhood "SoHo", city "Boston" and
     * postal "02118" give "12 Main St (SoHo), Boston, 02118"; without line1 the result is "SoHo,
     * Boston, 02118". With nothing set it returns an empty string, not null.
     */
    public String getExactAddress() {

        StringBuilder address = new StringBuilder();

        if (StringUtils.notEmpty(getLine1())) {
            address.append(getLine1());
        }

        if (StringUtils.notEmpty(getNeighborhood())) {
            if (address.length() != 0) {
                address.append(" (");
                address.append(getNeighborhood());
                address.append(")");
            } else {
                address.append(getNeighborhood());
            }
        }

        if (StringUtils.notEmpty(getCity())) {
            if (address.length() != 0) {
                address.append(", ");
            }
            address.append(getCity());
        }

        if (StringUtils.notEmpty(getPostal())) {
            if (address.length() != 0) {
                address.append(", ");
            }
            address.append(getPostal());
        }

        return address.toString();
    }

    /**
     * Shows only the neighborhood when one is known, which hides the street; otherwise it returns
     * the full getExactAddress string.
     */
    public String getNeighborhoodOrExactAddress() {
        if (StringUtils.notEmpty(neighborhood)) {
            return neighborhood;
        } else {
            return getExactAddress();
        }
    }

    /**
     * Never includes the street line. It returns the neighborhood alone, or else city and postal
     * passed to StringUtils.concatenate with a space separator.
     */
    public String getVagueAddress() {
        if (StringUtils.notEmpty(getNeighborhood())) {
            return getNeighborhood();
        } else {
            return StringUtils.concatenate(" ", getCity(), getPostal());
        }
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
     * Drops only the activity and series lists; organizations, photos and reviews stay in place.
     */
    public void clearEvents() {
        activities = null;
        series = null;
    }

    /**
     * Follows the same parenthesis rule as getExactAddress but starts from the name. "Gym", "12
     * Main St" and "SoHo" give "Gym, 12 Main St (SoHo)", and a name with only a neighborhood gives
     * "Gym (SoHo)".
     */
    public String getNameAddressNeighborhood() {

        StringBuilder nameLine = new StringBuilder();

        if (StringUtils.notEmpty(getName())) {
            nameLine.append(getName());
        }

        if (StringUtils.notEmpty(getLine1())) {
            if (nameLine.length() != 0) {
                nameLine.append(", ");
            }
            nameLine.append(getLine1());
        }

        if (StringUtils.notEmpty(getNeighborhood())) {
            if (nameLine.length() != 0) {
                nameLine.append(" (");
                nameLine.append(getNeighborhood());
                nameLine.append(")");
            } else {
                nameLine.append(getNeighborhood());
            }
        }

        return nameLine.toString();
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }
}
