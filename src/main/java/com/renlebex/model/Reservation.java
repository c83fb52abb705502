/*
 * Gson-mapped reservation for activities or a series, holding the booking user, the kids and
 * per-kid reservations, caregivers, extras, charge totals, form answers and status flags. Nullable
 * flags and counts are boxed, and their getters map null to false or 0, so callers get primitives.
 * It implements Reviewable, but its review and rating members carry no data of their own.
 */
package com.renlebex.model;

import com.renlebex.util.Reviewable;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Reservation extends GaloreObject implements Reviewable {
    @SerializedName("completed_form_fields")
    private List<CompletedFormField> completedFormFields;
    private List<FullActivity> activities;
    @SerializedName("kid_reservations")
    private List<KidReservation> kidReservations;
    @SerializedName("reservation_extras")
    private List<ReservationExtra> reservationExtras;
    /**
     * The keys charge_amount_integer and extras_amount_integer feed these two totals; both stay
     * null when absent and are returned unchanged.
     */
    @SerializedName("charge_amount_integer")
    private Integer chargeAmount;
    @SerializedName("extras_amount_integer")
    private Integer extrasAmount;
    private Date created;
    private Date updated;

    private List<Kid> kids;

    private User user;

    @SerializedName("signed_out")
    private boolean signedOut;
    private boolean attended;

    private List<Caregiver> caregivers;

    private String message;

    private String notes;

    private Boolean purchasable;

    private Boolean canceled;

    /**
     * userId comes from user_id and is stored beside the nested user object.
     */
    @SerializedName("user_id")
    private Long userId;

    private Integer spots;
    @SerializedName("ticket_spots")
    private Integer ticketSpots;

    private FullSeries series;

    String title;

    public List<Kid> getKids() {
        return kids;
    }

    public List<KidReservation> getKidReservations() {
        return kidReservations;
    }

    public List<Caregiver> getCaregivers() {
        return caregivers;
    }

    public List<ReservationExtra> getReservationExtras() {
        return reservationExtras;
    }

    public Integer getChargeAmount() {
        return chargeAmount;
    }

    public Integer getExtrasAmount() {
        return extrasAmount;
    }

    /**
     * A missing purchasable or canceled flag reads as false.
     */
    public boolean isPurchasable() {
        if (purchasable == null) return false;
        return purchasable;
    }

    public boolean isCanceled() {
        if (canceled == null) return false;
        return canceled;
    }

    public Date getCreated() {
        return created;
    }

    public Date getUpdated() {
        return updated;
    }

    /**
     * Returns the FullSeries field through the Series interface.
     */
    public Series getSeries() {
        return series;
    }

    /**
     * isAttending reports the attended field.
     */
    public boolean isAttending() {
        return attended;
    }

    public boolean isSignedOut() {
        return signedOut;
    }

    /**
     * A missing spots or ticket_spots value counts as 0.
     */
    public int getSpots() {
        if (spots == null) return 0;
        return spots;
    }

    public int getTicketSpots() {
        if (ticketSpots == null) return 0;
        return ticketSpots;
    }

    public User getUser() {
        return user;
    }

    public List<FullActivity> getActivities() {
        return activities;
    }

    public String getMessage() {
        return message;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Each Reviewable member returns null and setReview discards its argument, so callers that
     * review a reservation must expect null names, ratings and reviews.
     */
    @Override
    public String getName() {
        return null;
    }

    @Override
    public Integer getTotalRatings() {
        return null;
    }

    @Override
    public Integer getPositiveRatings() {
        return null;
    }

    @Override
    public List<Review> getReviews() {
        return null;
    }

    @Override
    public Review getReview() {
        return null;
    }

    @Override
    public void setReview(Review review) {

    }

    public String getTitle() {
        return title;
    }

    public List<CompletedFormField> getCompletedFormFields() {
        return completedFormFields;
    }
}
