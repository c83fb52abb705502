/*
 * Holds a membership for sale as read by Gson: its prices, expiry and minimum periods,
 * organization, discounts, form fields and purchases. The optional base and sibling-discount
 * prices fall back to price when absent, while price and topLinePrice are primitives that read 0
 * when missing from the JSON. Apart from those two fallbacks the class is plain getters and
 * setters.
 */
package com.renlebex.model;

import androidx.annotation.Nullable;

import com.renlebex.util.TimeUnit;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Membership extends GaloreObject implements Salable {

   String title;
   String about;

   /**
    * A primitive, so Gson leaves it at 0 when the field is absent.
    */
   @SerializedName("price_integer")
   int price;

   /**
    * Boxed so that absence can be told apart and replaced by price in getBasePrice.
    */
   @SerializedName("base_price_integer")
   protected Integer basePrice;

   /**
    * Boxed for the same reason; absent means the sibling price equals price.
    */
   @SerializedName("final_price_sibling_integer")
   protected Integer finalPriceWithAdditionalAttendeeDiscount;

   /**
    * A primitive with no fallback, so a missing topline price reads as 0 rather than as price.
    */
   @SerializedName("top_line_price_integer")
   int topLinePrice;

   @SerializedName("for_kids")
   boolean forKids;

   @SerializedName("assigned_form_fields")
   List<FormField> assignedFormFields;

   Bookmark bookmark;

   List<Photo> photos;
   Organization organization;
   List<Discount> discounts;

   @SerializedName("top_line_price_modifications")
   List<TopLinePriceModification> priceModifications;

   boolean visible;
   boolean active;

   int members;

   List<MembershipPurchase> purchases;

   /**
    * Read together with expirationPeriodInterval; either may be null since both are boxed or
    * object types.
    */
   @SerializedName("expiration_period_units")
   TimeUnit expirationPeriodUnits;

   @SerializedName("expiration_period_interval")
   Integer expirationPeriodInterval;

   /**
    * Read together with minimumPeriodInterval, in the same way as the expiration pair.
    */
   @SerializedName("minimum_period_units")
   TimeUnit minimumPeriodUnits;

   @SerializedName("minimum_period_interval")
   Integer minimumPeriodInterval;

   public String getTitle() {
      return title;
   }

   public String getAbout() {
      return about;
   }

   public void setAbout(String about) {
      this.about = about;
   }

   public int getPrice() {
      return price;
   }

   public void setPrice(int price) {
      this.price = price;
   }

   public int getBasePrice() {
      // With basePrice null and price 2000 this returns 2000.
      return basePrice != null ? basePrice : price;
   }

   /**
    * Passing null restores the fallback to price.
    */
   public void setBasePrice(@Nullable Integer basePrice) {
      this.basePrice = basePrice;
   }

   public int getFinalPriceWithAdditionalAttendeeDiscount() {
      // With no sibling price set, a price of 2000 yields 2000.
      return finalPriceWithAdditionalAttendeeDiscount == null
              ? price
              : finalPriceWithAdditionalAttendeeDiscount;
   }

   /**
    * Passing null restores the fallback to price.
    */
   public void setFinalPriceWithAdditionalAttendeeDiscount(@Nullable Integer finalPriceWithAdditionalAttendeeDiscount) {
      this.finalPriceWithAdditionalAttendeeDiscount = finalPriceWithAdditionalAttendeeDiscount;
   }

   public List<Photo> getPhotos() {
      return photos;
   }

   public void setPhotos(List<Photo> photos) {
      this.photos = photos;
   }

   public Organization getOrganization() {
      return organization;
   }

   public void setOrganization(Organization organization) {
      this.organization = organization;
   }

   public Bookmark getBookmark() {
      return bookmark;
   }

   public void setBookmark(Bookmark bookmark) {
      this.bookmark = bookmark;
   }

   public TimeUnit getExpirationPeriodUnits() {
      return expirationPeriodUnits;
   }

   public Integer getExpirationPeriodInterval() {
      return expirationPeriodInterval;
   }

   public TimeUnit getMinimumPeriodUnits() {
      return minimumPeriodUnits;
   }

   public Integer getMinimumPeriodInterval() {
      return minimumPeriodInterval;
   }

   public boolean isForKids() {
      return forKids;
   }

   public List<FormField> getAssignedFormFields() {
      return assignedFormFields;
   }

   public void setAssignedFormFields(List<FormField> assignedFormFields) {
      this.assignedFormFields = assignedFormFields;
   }

   public boolean isVisible() {
      return visible;
   }

   public boolean isActive() {
      return active;
   }

   public int getMembers() {
      return members;
   }

   public List<MembershipPurchase> getPurchases() {
      return purchases;
   }

   public void setPurchases(List<MembershipPurchase> purchases) {
      this.purchases = purchases;
   }

   public int getTopLinePrice() {
      return topLinePrice;
   }

   public void setTopLinePrice(int topLinePrice) {
      this.topLinePrice = topLinePrice;
   }

   public List<Discount> getDiscounts() {
      return discounts;
   }

   public void setDiscounts(List<Discount> discounts) {
      this.discounts = discounts;
   }

   public List<TopLinePriceModification> getPriceModifications() {
      return priceModifications;
   }

   public void setPriceModifications(List<TopLinePriceModification> priceModifications) {
      this.priceModifications = priceModifications;
   }
}
