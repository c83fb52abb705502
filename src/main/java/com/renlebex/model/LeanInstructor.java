/*
 * Holds an instructor's name, business start and photos as read by Gson, and implements Reviewable
 * with stubs that carry no ratings or reviews.
 */
package com.renlebex.model;

import androidx.annotation.Nullable;

import com.renlebex.util.BaseUtils;
import com.renlebex.util.Reviewable;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeanInstructor extends GaloreObject implements Reviewable {

   @SerializedName("first_name")
   private String firstName;

   @SerializedName("last_name")
   private String lastName;

   @SerializedName("in_business_since")
   private String inBusinessSince;

   private List<Photo> photos;

   private Provider provider;

   public void setFirstName(String firstName) {
      this.firstName = firstName;
   }

   public String getFirstName() {
      return firstName;
   }

   public String getLastName() {
      return lastName;
   }

   @Override
   public String getName() {
      // Joins first and last name with a single space through StringUtils.concatenate, e.g. Ana
      // and Ruiz give Ana Ruiz.
      return StringUtils.concatenate(" ", firstName, lastName);
   }

   public void setInBusinessSince(String inBusinessSince) {
      this.inBusinessSince = inBusinessSince;
   }

   public String getInBusinessSince() {
      return inBusinessSince;
   }

   public void setPhotos(List<Photo> photos) {
      this.photos = photos;
   }

   public List<Photo> getPhotos() {
      return photos;
   }

   /**
    * Takes the first photo in list order and uses its medium URL; null when the list is null or
    * empty.
    */
   public String getCoverPhotoUrl() {
      if (BaseUtils.notEmpty(photos)) {
         Photo photo = photos.get(0);
         return photo.getMediumUrl();
      } else {
         return null;
      }
   }

   public Provider getProvider() {
      return provider;
   }

   /**
    * This and the other Reviewable methods return null without reading any field.
    */
   @Nullable
   @Override
   public Integer getPositiveRatings() {
      return null;
   }

   @Nullable
   @Override
   public Review getReview() {
      return null;
   }

   /**
    * Discards the review, so getReview stays null.
    */
   @Override
   public void setReview(Review review) {
   }

   @Nullable
   @Override
   public List<Review> getReviews() {
      return null;
   }

   @Nullable
   @Override
   public Integer getTotalRatings() {
      return null;
   }
}
