/*
 * Maps a reduced server form of an event onto the full Event interface, so many interface methods
 * return null, false or 0 without reading any field. Subclasses supply only getEventLocation,
 * which getVenue, getNeighborhood, getYelpBusinessId and getPhone all read. The price getters turn
 * missing integers into fallbacks: each final price defaults to 0, and every other price of the
 * same kind falls back to that final price. Equality and hashing go by id alone, except that an
 * Activity and a Series are never equal.
 */
package com.renlebex.model;

import androidx.annotation.Nullable;

import com.renlebex.util.BaseEventUtils;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.EventUtils;
import com.renlebex.util.PhotoUtils;
import com.renlebex.util.StringUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

abstract public class LeanEvent extends GaloreObject implements Event {

   protected String title;

   @SerializedName("unique_product_id")
   private String uniqueProductId;

   @SerializedName("attendance_string")
   private String attendanceString;

   @SerializedName("price_integer")
   protected Integer perKidFinalPrice;

   @SerializedName("final_price_sibling_integer")
   protected Integer perKidFinalPriceWithSiblingDiscount;

   @SerializedName("top_line_price_integer")
   protected Integer perKidToplinePrice;

   @SerializedName("base_price_integer")
   protected Integer perKidBasePrice;

   @SerializedName("ticket_price_integer")
   protected Integer perTicketFinalPrice;

   @SerializedName("final_ticket_price_sibling_integer")
   protected Integer perTicketFinalPriceWithAdditionalAttendeeDiscount;

   @SerializedName("top_line_ticket_price_integer")
   protected Integer perTicketToplinePrice;

   @SerializedName("base_ticket_price_integer")
   protected Integer perTicketBasePrice;

   private boolean online;

   @SerializedName("spots")
   protected Integer spots;

   @SerializedName("available_spots")
   protected Integer availableSpots;

   @SerializedName("reserved_spots")
   protected Integer reservedSpots;

   protected Boolean camp;

   @SerializedName("for_kids")
   private Boolean forKids;

   @SerializedName("allows_waitlist")
   protected Boolean allowsWaitlist;

   @SerializedName("start_months_old")
   protected Integer startMonthsOld;

   @SerializedName("end_months_old")
   protected Integer endMonthsOld;

   protected Provider provider;

   protected List<Instructor> instructors;

   protected List<Organization> organizations;

   protected List<Photo> photos;

   @SerializedName("purchasable_start_time")
   private Date purchasableStartTime;

   @SerializedName("purchasable_end_time")
   private Date purchasableEndTime;

   private Float distanceToUserLocation;

   private Reservation reservation;

   private Waitlist waitlist;

   private List<Waitlist> waitlists;

   @SerializedName("show_ticket_picker")
   boolean showTicketPicker;

   @SerializedName("show_kid_picker")
   boolean showKidPicker;

   @Nullable
   @Override
   abstract public EventLocation getEventLocation();

   /**
    * This override and the others through getTicketPriceModifications return a fixed null, false
    * or 0, so callers must cope with those values for lean events.
    */
   @Override
   public String getAbout() {
      return null;
   }

   @Override
   public Link getAnyLink() {
      return null;
   }

   @Nullable
   @Override
   public List<FormField> getAssignedFormFields() {
      return null;
   }

   @Nullable
   @Override
   public List<Photo> getCustomerPhotos() {
      return null;
   }

   @Nullable
   @Override
   public List<Discount> getDiscounts() {
      return null;
   }

   @Nullable
   @Override
   public Bookmark getBookmark() {
      return null;
   }

   /**
    * Discards the argument, so getBookmark still returns null after this call.
    */
   @Override
   public void setBookmark(Bookmark bookmark) {
   }

   @Override
   public String getCaregiverInstructions() {
      return null;
   }

   @Nullable
   @Override
   public List<Extra> getExtras() {
      return null;
   }

   @Nullable
   @Override
   public String getInstructions() {
      return null;
   }

   @Nullable
   @Override
   public Integer getMaxSpotsPerReservation() {
      return null;
   }

   @Override
   public Integer getPositiveRatings() {
      return null;
   }

   @Nullable
   @Override
   public List<PriceDeduction> getPriceDeductions() {
      return null;
   }

   @Nullable
   @Override
   public List<PriceDeduction> getTicketPriceDeductions() {
      return null;
   }

   @Nullable
   @Override
   public List<Reservation> getReservations() {
      return null;
   }

   @Nullable
   @Override
   public List<Review> getReviews() {
      return null;
   }

   @Nullable
   @Override
   public List<FormField> getSeriesAssignedFormFields() {
      return null;
   }

   @Nullable
   @Override
   public Discount getSubsequentDiscount() {
      return null;
   }

   @Nullable
   @Override
   public List<Tag> getTags() {
      return null;
   }

   @Override
   public Integer getTotalRatings() {
      return null;
   }

   @Override
   public String getWebUrl() {
      return null;
   }

   @Override
   public boolean isAllowedEntry() {
      return false;
   }

   @Override
   public boolean isCanceled() {
      return false;
   }

   @Override
   public boolean isIndoor() {
      return false;
   }

   @Override
   public boolean isOutdoor() {
      return false;
   }

   @Override
   public int requiredNumberOfEmergencyContacts() {
      return 0;
   }

   @Nullable
   @Override
   public List<TopLinePriceModification> getPriceModifications() {
      return null;
   }

   @Nullable
   @Override
   public List<TopLinePriceModification> getTicketPriceModifications() {
      return null;
   }

   @Override
   public String getAttendanceString() {
      return attendanceString;
   }

   /**
    *
    * @return whether this Event takes kid attendees, ticketed attendees or both
    */
   @Override
   public KidOrTicketType getType() {
      // Both flags are checked first, so an event with both pickers is BOTH; with only
      // showKidPicker true the result is KID.
      if (showKidPicker && showTicketPicker) {
         return KidOrTicketType.BOTH;
      } else if (showKidPicker) {
         return KidOrTicketType.KID;
      } else if (showTicketPicker) {
         return KidOrTicketType.TICKET;
      } else {
         // When neither picker flag is set, a non-fatal exception naming the product id is sent to
         // Crashlytics and KID is returned instead of throwing.
         FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Could not determine type for " + getUniqueProductId()));
         return KidOrTicketType.KID;
      }
   }

   @Override
   public String getTitle() {
      return title;
   }

   @Override
   public void setTitle(String title) {
      this.title = title;
   }

   @Override
   public int getPerKidFinalPrice() {
      // A price missing from the JSON reads as 0, and the other per-kid getters build on this
      // value.
      return perKidFinalPrice == null ? 0 : perKidFinalPrice;
   }

   @Override
   public int getPerKidFinalPriceWithSiblingDiscount() {
      // Falls back to the final price, so with no sibling price and price_integer 1500 this
      // returns 1500; if both are null it returns 0.
      return perKidFinalPriceWithSiblingDiscount == null ? getPerKidFinalPrice() : perKidFinalPriceWithSiblingDiscount;
   }

   @Override
   public int getPerKidToplinePrice() {
      // A missing topline price equals the final price rather than 0, so no markdown appears when
      // the server sends none.
      return perKidToplinePrice == null ? getPerKidFinalPrice() : perKidToplinePrice;
   }

   @Override
   public int getPerKidBasePrice() {
      return perKidBasePrice == null ? getPerKidFinalPrice() : perKidBasePrice;
   }

   @Override
   public int getPerTicketFinalPrice() {
      // Per-ticket prices follow the same fallback chain as per-kid prices but never borrow from
      // them.
      return perTicketFinalPrice == null ? 0 : perTicketFinalPrice;
   }

   @Override
   public int getPerTicketFinalPriceWithAdditionalAttendeeDiscount() {
      return perTicketFinalPriceWithAdditionalAttendeeDiscount == null ? getPerTicketFinalPrice() : perTicketFinalPriceWithAdditionalAttendeeDiscount;
   }

   @Override
   public int getPerTicketToplinePrice() {
      return perTicketToplinePrice == null ? getPerTicketFinalPrice() : perTicketToplinePrice;
   }

   @Override
   public int getPerTicketBasePrice() {
      return perTicketBasePrice == null ? getPerTicketFinalPrice() : perTicketBasePrice;
   }

   @Override
   public boolean isOnline() {
      return online;
   }

   @Override
   public Integer getAvailableSpots() {
      return availableSpots;
   }

   @Override
   public Integer getSpots() {
      return spots;
   }

   @Override
   public Integer getReservedSpots() {
      return reservedSpots;
   }

   @Override
   public boolean isCamp() {
      // A null camp flag reads as false.
      return camp == null ? false : camp;
   }

   @Override
   public Boolean isForKids() {
      // Unlike camp and allowsWaitlist, this flag is returned as is and may be null.
      return forKids;
   }

   @Override
   public Boolean isAllowsWaitlist() {
      // Null becomes false even though the return type is Boolean.
      return allowsWaitlist == null ? false : allowsWaitlist;
   }

   @Override
   public int getStartMonthsOld() {
      // Missing age bounds read as 0, so an event with neither bound reports a range of 0 to 0.
      return startMonthsOld == null ? 0 : startMonthsOld;
   }

   @Override
   public int getEndMonthsOld() {
      return endMonthsOld == null ? 0 : endMonthsOld;
   }

   @Override
   public Provider getProvider() {
      return provider;
   }

   @Override
   public void setProvider(Provider provider) {
      this.provider = provider;
   }

   @Override
   public List<Instructor> getInstructors() {
      return instructors;
   }

   @Override
   public List<Organization> getOrganizations() {
      return organizations;
   }

   public void setOrganizations(List<Organization> organizations) {
      this.organizations = organizations;
   }

   public List<Photo> getPhotos() {
      return photos;
   }

   @Override
   public void setPhotos(List<Photo> photos) {
      this.photos = photos;
   }

   @Override
   public Venue getVenue() {
      // Returns null when the subclass has no location.
      EventLocation eventLocation = getEventLocation();
      if (eventLocation != null) {
         return eventLocation.getVenue();
      } else {
         return null;
      }
   }

   @Override
   public Float getDistanceToUserLocation() {
      return distanceToUserLocation;
   }

   @Override
   public void setDistanceToUserLocation(Float distanceToUserLocation) {
      this.distanceToUserLocation = distanceToUserLocation;
   }

   @Override
   public Waitlist getWaitlist() {
      return waitlist;
   }

   @Override
   public List<Waitlist> getWaitlists() {
      return waitlists;
   }

   @Override
   public String getCoverPhotoUrl() {
      // The cover is the first photo of the merged list sorted by position, so the lowest position
      // wins across own and series photos.
      List<Photo> allPhotos = getAllPhotos();
      if (BaseUtils.notEmpty(allPhotos)) {
         return PhotoUtils.url(allPhotos.get(0));
      } else {
         return null;
      }
   }

   @Override
   public List<Photo> getAllPhotos() {
      // A new list is built so that sorting never reorders the photos field itself.
      List<Photo> mergedPhotos = new ArrayList<>();
      if (photos != null) {
         mergedPhotos.addAll(photos);
      }

      // When EventUtils.isSession reports a session, this object is cast to Activity and its
      // series's photos are appended, so the series must be set.
      if (EventUtils.isSession(this)) {
         List<Photo> seriesPhotos = ((Activity) this)
            .getSeries()
            .getAllPhotos();
         if (seriesPhotos != null) {
            mergedPhotos.addAll(seriesPhotos);
         }
      }

      // Sorts ascending by getPosition using compareTo, so every photo needs a non-null position;
      // positions 2, 0, 1 come out as 0, 1, 2.
      Collections.sort(mergedPhotos, new Comparator<Photo>() {

         @Override
         public int compare(Photo photo1, Photo photo2) {
            return photo1.getPosition().compareTo(photo2.getPosition());
         }
      });

      return mergedPhotos;
   }

   @Override
   public String getNeighborhood() {
      EventLocation eventLocation = getEventLocation();
      // Null when either the location or its venue is missing.
      return (eventLocation != null && eventLocation.getVenue() != null)
              ? eventLocation.getVenue().getNeighborhood()
              : null;
   }

   @Override
   public String getUniqueProductId() {
      return uniqueProductId;
   }

   @Override
   public String getYelpBusinessId() {
      // Lookup order is provider, then the first organization with a non-empty id, then the venue;
      // null if none has one.
      if (provider != null && StringUtils.notEmpty(provider.getYelpBusinessId())) {
         return provider.getYelpBusinessId();
      }

      if (organizations != null) {
         for (Organization organization : organizations) {
            if (StringUtils.notEmpty(organization.getYelpBusinessId())) {
               return organization.getYelpBusinessId();
            }
         }
      }

      EventLocation eventLocation = getEventLocation();
      if (eventLocation != null && eventLocation.getVenue() != null && StringUtils.notEmpty(eventLocation.getVenue().getYelpBusinessId())) {
         return eventLocation.getVenue().getYelpBusinessId();
      }

      return null;
   }

   @Override
   public Date getPurchasableStartTime() {
      return purchasableStartTime;
   }

   @Override
   public Date getPurchasableEndTime() {
      return purchasableEndTime;
   }

   @Override
   public Phone getPhone() {
      // Organizations come first, and the first with a non-empty phone is paired with its own
      // name; the provider is not consulted.
      if (BaseUtils.notEmpty(getOrganizations())) {
         for (Organization organization : getOrganizations()) {
            if (StringUtils.notEmpty(organization.getPhone())) {
               return new Phone(organization.getName(), organization.getPhone());
            }
         }
      }

      EventLocation eventLocation = getEventLocation();
      // The venue phone is used only when no organization has one, and is labelled with the venue
      // name.
      if (eventLocation != null && eventLocation.getVenue() != null && StringUtils.notEmpty(eventLocation.getVenue().getPhone())) {
         return new Phone(eventLocation.getVenue().getName(), eventLocation.getVenue().getPhone());
      }

      return null;
   }

   /**
    * @return the first organization name OR the provider name
    */
   @Override
   public String getOrganizationOrProviderName() {
      // Returns the first organization's name even if that name is null; the provider is used only
      // when there are no organizations.
      if (BaseUtils.notEmpty(organizations)) {
         return organizations.get(0).getName();
      } else if (provider != null) {
         return provider.getName();
      } else {
         return null;
      }
   }

   @Override
   public boolean isPurchasable() {
      // A null spot count does not block purchase; zero or fewer available spots does.
      if (this.availableSpots != null && this.availableSpots < 1) {
         return false;
      } else if (this.purchasableStartTime != null && DateTimeUtils.isInFuture(this.purchasableStartTime)) {
         return false;
      } else if (this.purchasableEndTime != null && DateTimeUtils.isInPast(this.purchasableEndTime)) {
         return false;
      }
      return true;
   }

   @Override
   public Reservation getReservation() {
      return reservation;
   }

   @Override
   public String getUniqueId() {
      // The prefix keeps a series and an activity with the same numeric id apart, e.g. id 42 gives
      // SERIES_42 or ACTIVITY_42.
      if (BaseEventUtils.isSeries(this)) {
         return "SERIES_" + this.getId();
      } else {
         return "ACTIVITY_" + this.getId();
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }

      if (obj == null) {
         return false;
      }

      // Any GaloreObject with the same id can match, apart from the Activity and Series pairings
      // rejected below.
      if (!(obj instanceof GaloreObject)) {
         return false;
      }

      /*
       * Instances of an Activity should never be compared to a Series.
       */
      if (this instanceof Activity && obj instanceof Series) {
         return false;
      }
      // The reverse pairing is checked too, so the rule holds whichever side calls equals.
      if(this instanceof Series && obj instanceof  Activity) {
         return false;
      }

      GaloreObject that = (GaloreObject) obj;
      boolean result = true;
      // Ids are compared by value; two null ids count as equal, and a null id never equals a
      // non-null one.
      if (this.getId() != null) {
         result = this.getId().equals(that.getId());
      } else {
         if (that.getId() != null) {
            result = false;
         }
      }

      return result;
   }


   @Override
   public int hashCode() {
      // Matches equals: objects with the same id share a hash, and a null id hashes to 0.
      return getId() != null ? getId().hashCode() : 0;
   }

   @Override
   public String toString() {
      // Uses the same BaseEventUtils.isSeries test as getUniqueId to choose the label.
      if (BaseEventUtils.isSeries(this)) {
         return "Series id = " + this.getId();
      } else {
         return "Activity id = " + this.getId();
      }
   }
}
