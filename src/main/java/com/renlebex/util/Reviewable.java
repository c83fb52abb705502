/*
 * Contract for serializable items that expose an id, a name, rating counts, a list of reviews and
 * one settable review.
 */
package com.renlebex.util;

import com.renlebex.model.Review;

import java.io.Serializable;
import java.util.List;

public interface Reviewable extends Serializable {
    Long getId();

    String getName();

    Integer getTotalRatings();

    Integer getPositiveRatings();

    List<Review> getReviews();

    Review getReview();

    void setReview(Review review);
}
