/*
 * The shared contract for anything that can be listed and sold as an event. It combines identity,
 * bookmarking and the Salable contract with venue, capacity, age-range, form, review, waitlist,
 * provider, discount and pricing queries. Pricing comes in two parallel families, one per kid and
 * one per ticket, each with base, top-line, final, and final-after-discount values. Only a few
 * members are setters: title, photos, provider and distance. This lets the surrounding code attach
 * those values after an event is loaded.
 */
package com.renlebex.model;

import java.util.Date;
import java.util.List;

public interface Event extends GaloreObjectInterface, Bookmarkable, Salable {

    /**
     * getId, setId, getBookmark and setBookmark are redeclared from the parent interfaces with no
     * change to their signatures.
     */
    @Override
    Long getId();

    @Override
    void setId(Long id);

    Phone getPhone();

    @Override
    Bookmark getBookmark();

    @Override
    void setBookmark(Bookmark bookmark);

    Link getAnyLink();

    List<Photo> getAllPhotos();

    /**
     * The capacity and spot counts are boxed Integers, so callers must handle null before doing
     * arithmetic on them.
     */
    Integer getMaxSpotsPerReservation();

    Venue getVenue();

    List<Organization> getOrganizations();

    boolean isCanceled();

    List<Reservation> getReservations();

    Reservation getReservation();

    String getTitle();

    boolean isPurchasable();

    Integer getReservedSpots();

    Integer getSpots();

    Integer getAvailableSpots();

    String getAttendanceString();

    void setTitle(String title);

    boolean isCamp();

    boolean isIndoor();

    boolean isOutdoor();

    boolean isOnline();

    /**
     * Unlike the other is-methods, this returns a Boolean, so null is possible as a third state.
     */
    Boolean isForKids();

    List<FormField> getAssignedFormFields();

    List<FormField> getSeriesAssignedFormFields();

    String getInstructions();

    String getCaregiverInstructions();

    String getAbout();

    String getNeighborhood();

    void setPhotos(List<Photo> photos);

    String getCoverPhotoUrl();

    List<Photo> getCustomerPhotos();

    int requiredNumberOfEmergencyContacts();

    KidOrTicketType getType();

    boolean isAllowedEntry();

    String getYelpBusinessId();

    String getWebUrl();

    List<Tag> getTags();

    Integer getPositiveRatings();

    Integer getTotalRatings();

    List<Review> getReviews();

    String getUniqueProductId();

    String getUniqueId();

    /** @return the minimum age, in months, suitable for the event. */
    int getStartMonthsOld();

    /** @return the maximum age, in months, suitable for the event. */
    int getEndMonthsOld();

    List<Waitlist> getWaitlists();

    Waitlist getWaitlist();

    Provider getProvider();

    void setProvider(Provider provider);

    String getOrganizationOrProviderName();

    Date getPurchasableStartTime();

    Date getPurchasableEndTime();

    Discount getSubsequentDiscount();

    List<Discount> getDiscounts();

    List<TopLinePriceModification> getPriceModifications();

    List<TopLinePriceModification> getTicketPriceModifications();

    List<PriceDeduction> getPriceDeductions();

    List<PriceDeduction> getTicketPriceDeductions();

    /**
     * The per-kid prices are ints in the same integer units as the other integer price fields in
     * the model.
     */
    int getPerKidBasePrice();

    int getPerKidToplinePrice();

    int getPerKidFinalPrice();

    int getPerKidFinalPriceWithSiblingDiscount();

    /**
     * The per-ticket family mirrors the per-kid family, with an additional-attendee discount in
     * place of the sibling discount.
     */
    int getPerTicketBasePrice();

    int getPerTicketToplinePrice();

    int getPerTicketFinalPrice();

    int getPerTicketFinalPriceWithAdditionalAttendeeDiscount();

    List<Extra> getExtras();

    EventLocation getEventLocation();

    /**
     * Returns a boxed Boolean, so null is possible.
     */
    Boolean isAllowsWaitlist();

    /**
     * Stores a distance that callers compute and push in through setDistanceToUserLocation; it is
     * null until that happens.
     */
    Float getDistanceToUserLocation();

    void setDistanceToUserLocation(Float distance);

    List<Instructor> getInstructors();
}
