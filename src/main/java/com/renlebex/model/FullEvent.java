/*
 * Abstract base for the detailed form of an event, adding descriptive text, pricing adjustments,
 * form fields, reviews and bookmark state on top of LeanEvent, filled by Gson from the keys in
 * each @SerializedName. Subclasses supply getEventLocation, which getAnyLink consults as its last
 * fallback. Nullable Boolean and Integer fields are read through getters that substitute false or
 * zero for a missing value. The setters at the end write price figures and adjustment lists,
 * including per-kid and per-ticket prices held in fields declared by the superclass, so callers
 * can replace what came from the JSON.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class FullEvent extends LeanEvent {
    protected String about;
    protected Boolean indoor;
    protected Boolean outdoor;
    protected String instructions;
    protected String link;
    protected Boolean canceled;
    @SerializedName("web_url")
    protected String webUrl;
    protected List<Discount> discounts;
    protected List<Tag> tags;
    protected List<Extra> extras;
    @SerializedName("max_spots_per_reservation")
    protected Integer maxSpotsPerReservation;
    @SerializedName("customer_photos")
    protected List<Photo> customerPhotos;
    @SerializedName("caregiver_string")
    protected String caregiverInstructions;
    @SerializedName("reservation_activities")
    List<Reservation> reservations;
    /**
     * A primitive boolean, so an absent allowed_entry key leaves it false without a null check.
     */
    @SerializedName("allowed_entry")
    private boolean allowedEntry;
    @SerializedName("total_reviews")
    Integer totalRatings;
    @SerializedName("positive_reviews")
    Integer positiveRatings;
    @SerializedName("top_line_deductions")
    List<PriceDeduction> deductions;
    @SerializedName("top_line_price_modifications")
    List<TopLinePriceModification> priceModifications;
    @SerializedName("series_assigned_form_fields")
    List<FormField> seriesAssignedFormFields;
    @SerializedName("assigned_form_fields")
    List<FormField> assignedFormFields;
    @SerializedName("top_line_ticket_deductions")
    List<PriceDeduction> ticketDeductions;
    @SerializedName("ticket_price_modifications")
    List<TopLinePriceModification> ticketPriceModifications;
    /**
     * Filled from the caregiver_count key and read through requiredNumberOfEmergencyContacts,
     * which turns null into 0.
     */
    @SerializedName("caregiver_count")
    Integer requiredNumberOfEmergencyContacts;
    List<Review> reviews;
    private Bookmark bookmark;
    private KidOrTicketType type;

    /**
     * Each subclass decides where its location comes from; FullActivity may fall back to its
     * series, so getAnyLink can end up with a series venue.
     */
    @Override
    public abstract EventLocation getEventLocation();

    public List<PriceDeduction> getPriceDeductions() {
        return deductions;
    }

    @Override
    public List<PriceDeduction> getTicketPriceDeductions() {
        return ticketDeductions;
    }

    public List<TopLinePriceModification> getPriceModifications() {
        return priceModifications;
    }

    @Override
    public List<TopLinePriceModification> getTicketPriceModifications() {
        return ticketPriceModifications;
    }

    /**
     * Like the other Boolean getters here, a missing value reads as false.
     */
    public boolean isIndoor() {
        return indoor == null ? false : indoor;
    }

    public boolean isOutdoor() {
        return outdoor == null ? false : outdoor;
    }

    public String getAbout() {
        return about;
    }

    public Integer getMaxSpotsPerReservation() {
        return maxSpotsPerReservation;
    }

    public boolean isCanceled() {
        return canceled == null ? false : canceled;
    }

    /**
     * Scans discounts in list order and returns the first whose type is "additional_attendee". It
     * returns null when none matches or when the list fails BaseUtils.notEmpty. Calling equals on
     * the literal keeps a discount with a null type from throwing. Example: types [other,
     * additional_attendee, additional_attendee] yield the second element.
     */
    public Discount getSubsequentDiscount() {
        if (BaseUtils.notEmpty(discounts)) {
            for (Discount discount : discounts) {
                if ("additional_attendee".equals(discount.getType())) {
                    return discount;
                }
            }
        }
        return null;
    }

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getCaregiverInstructions() {
        return caregiverInstructions;
    }

    public String getInstructions() {
        return instructions;
    }

    public List<Extra> getExtras() {
        return extras;
    }

    public List<Tag> getTags() {
        return tags;
    }

    @Override
    public Bookmark getBookmark() {
        return bookmark;
    }

    @Override
    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public List<Photo> getCustomerPhotos() {
        return customerPhotos;
    }

    @Override
    public boolean isAllowedEntry() {
        return allowedEntry;
    }

    public List<Reservation> getReservations() {
        return reservations;
    }

    /**
     * Tries three sources in order and returns the first with a non-empty URL. First comes this
     * event's own link paired with its title, then the first organization with a link paired with
     * that organization's name, then the venue of getEventLocation paired with the venue name.
     * Example: an empty link and organizations [A without link, B with link] give Link(B's name,
     * B's link). Returns null when no source has a link.
     */
    public Link getAnyLink() {
        if (StringUtils.notEmpty(link)) {
            return new Link(title, link);
        }
        // Checked inline for null and empty, so a null organizations list skips this step instead
        // of failing.
        if (organizations != null && !organizations.isEmpty()) {
            for (Organization organization : organizations) {
                if (StringUtils.notEmpty(organization.getLink())) {
                    return new Link(organization.getName(), organization.getLink());
                }
            }
        }
        // A location without a venue, or a venue without a link, falls through to null.
        EventLocation eventLocation = getEventLocation();
        if (eventLocation != null && eventLocation.getVenue() != null && StringUtils.notEmpty(eventLocation.getVenue().getLink())) {
            return new Link(eventLocation.getVenue().getName(), eventLocation.getVenue().getLink());
        }
        return null;
    }

    public Integer getTotalRatings() {
        return totalRatings;
    }

    public Integer getPositiveRatings() {
        return positiveRatings;
    }

    @Override
    public List<FormField> getSeriesAssignedFormFields() {
        return seriesAssignedFormFields;
    }

    @Override
    public List<Review> getReviews() {
        return reviews;
    }

    @Override
    public List<FormField> getAssignedFormFields() {
        return assignedFormFields;
    }

    /**
     * A missing caregiver_count gives 0, so callers get a plain int to compare against.
     */
    @Override
    public int requiredNumberOfEmergencyContacts() {
        return requiredNumberOfEmergencyContacts == null ? 0 : requiredNumberOfEmergencyContacts;
    }

    public void setRequiredNumberOfEmergencyContacts(Integer requiredNumberOfEmergencyContacts) {
        this.requiredNumberOfEmergencyContacts = requiredNumberOfEmergencyContacts;
    }

    public void setType(KidOrTicketType type) {
        this.type = type;
    }

    /**
     * The four adjustment-list setters replace the whole list reference; passing null makes the
     * matching getter return null.
     */
    public void setPriceDeductions(List<PriceDeduction> deductions) {
        this.deductions = deductions;
    }

    public void setTicketPriceDeductions(List<PriceDeduction> ticketDeductions) {
        this.ticketDeductions = ticketDeductions;
    }

    public void setPriceModifications(List<TopLinePriceModification> priceModifications) {
        this.priceModifications = priceModifications;
    }

    public void setTicketPriceModifications(List<TopLinePriceModification> ticketPriceModifications) {
        this.ticketPriceModifications = ticketPriceModifications;
    }

    /**
     * These per-kid and per-ticket setters assign fields declared in the superclass, overwriting
     * any values Gson read for them.
     */
    public void setPerKidFinalPrice(Integer perKidFinalPrice) {
        this.perKidFinalPrice = perKidFinalPrice;
    }

    public void setPerKidToplinePrice(Integer perKidToplinePrice) {
        this.perKidToplinePrice = perKidToplinePrice;
    }

    public void setPerKidBasePrice(Integer perKidBasePrice) {
        this.perKidBasePrice = perKidBasePrice;
    }

    public void setPerKidFinalPriceWithSiblingDiscount(Integer perKidFinalPriceWithSiblingDiscount) {
        this.perKidFinalPriceWithSiblingDiscount = perKidFinalPriceWithSiblingDiscount;
    }

    public void setPerTicketFinalPrice(Integer perTicketFinalPrice) {
        this.perTicketFinalPrice = perTicketFinalPrice;
    }

    public void setPerTicketToplinePrice(Integer perTicketToplinePrice) {
        this.perTicketToplinePrice = perTicketToplinePrice;
    }

    public void setPerTicketBasePrice(Integer perTicketBasePrice) {
        this.perTicketBasePrice = perTicketBasePrice;
    }

    public void setPerTicketFinalPriceWithAdditionalAttendeeDiscount(Integer perTicketFinalPriceWithAdditionalAttendeeDiscount) {
        this.perTicketFinalPriceWithAdditionalAttendeeDiscount = perTicketFinalPriceWithAdditionalAttendeeDiscount;
    }
}
