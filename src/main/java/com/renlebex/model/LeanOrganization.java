/*
 * Holds an organization's name, business start and photos as read by Gson, with Reviewable methods
 * stubbed to report no ratings or reviews.
 */
package com.renlebex.model;

import androidx.annotation.Nullable;

import com.renlebex.util.BaseUtils;
import com.renlebex.util.Reviewable;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeanOrganization extends GaloreObject implements Reviewable {

   private String name;

   @SerializedName("in_business_since")
   private String inBusinessSince;

   private List<Photo> photos;

   @Override
   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public String getInBusinessSince() {
      return inBusinessSince;
   }

   public void setInBusinessSince(String inBusinessSince) {
      this.inBusinessSince = inBusinessSince;
   }

   public List<Photo> getPhotos() {
      return photos;
   }

   public void setPhotos(List<Photo> photos) {
      this.photos = photos;
   }

   /**
    * The cover is the first photo in stored order, using its medium URL; a null or empty list
    * gives null.
    */
   public String getCoverPhotoUrl() {
      if (BaseUtils.notEmpty(photos)) {
         Photo photo = photos.get(0);
         return photo.getMediumUrl();
      } else {
         return null;
      }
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
