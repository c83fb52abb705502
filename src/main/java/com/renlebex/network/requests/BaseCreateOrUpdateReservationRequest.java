/*
 * Builds the body for creating a reservation, or for updating one, from a reservation response
 * plus the user's new selections. When the response already holds a reservation, its kids, ticket
 * spots, extras and caregivers are combined with the new selections. The body therefore carries
 * the full resulting set, and the request is flagged as an update with that reservation's id. The
 * event decides the shape: a series puts kid ids and ticket spots on the reservation kernel
 * itself, and any other event wraps them in one activity kernel. The transient fields are kept for
 * the caller, and Java serialization (and Gson with default settings) skips them.
 */
package com.renlebex.network.requests;

import com.renlebex.model.BankAccount;
import com.renlebex.model.Caregiver;
import com.renlebex.model.CompletedFormField;
import com.renlebex.model.Event;
import com.renlebex.model.Kid;
import com.renlebex.model.PaymentCard;
import com.renlebex.model.PaymentMethod;
import com.renlebex.model.ReservationExtra;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.responses.ReservationResponse;
import com.renlebex.util.BaseEventUtils;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

public class BaseCreateOrUpdateReservationRequest  extends ApiRequest {
    /**
     * At most one of card_id and bank_account_id is set, depending on the payment method's class.
     * Both stay null when there is no payment method or it is of another type.
     */
    private Long card_id;
    private Long bank_account_id;
    private ReservationKernel reservation;
    /**
     * True only when the response already holds a reservation. Otherwise it stays false and
     * reservationId stays 0.
     */
    private transient boolean update;
    private transient long reservationId;
    private transient PaymentMethod paymentMethod;

    public BaseCreateOrUpdateReservationRequest(
            ReservationResponse reservationResponse,
            ArrayList<Kid> selectedKids,
            int selectedAdults,
            ArrayList<ReservationExtra> selectedReservationExtras,
            ArrayList<Caregiver> pickups, ArrayList<Caregiver> removedPickups, PaymentMethod paymentMethod, String reservationNotes, String message,
            ArrayList<CompletedFormField> completedFormFields, Date untilDate) {
        if (reservationResponse.getReservation() != null) {
            this.update = true;
            this.reservationId = reservationResponse.getReservation().getId();
        }
        if (reservationResponse.getReservation() != null) {
            // Existing ticket spots are added to the new count, so 2 existing spots plus 1 newly
            // selected adult sends 3.
            selectedAdults += reservationResponse.getReservation().getTicketSpots();
        }
        ArrayList<Long> selectedKidIds = new ArrayList<>();
        if (reservationResponse.getReservation() != null) {
            // Kids already on the reservation come first, followed by the newly selected kids.
            for (Kid kid : reservationResponse.getReservation().getKids()) {
                selectedKidIds.add(kid.getId());
            }
        }
        for (Kid kid : selectedKids) {
            selectedKidIds.add(kid.getId());
        }

        // Copies each existing extra into a kernel. kid_id stays null when the extra is not tied
        // to a kid.
        ArrayList<ExtraKernel> selectedExtras = new ArrayList<>();
        if (reservationResponse.getReservation() != null) {
            for (ReservationExtra sme : reservationResponse.getReservation().getReservationExtras()) {
                ExtraKernel e = new ExtraKernel();
                e.extra_id = sme.getExtra().getId();
                if (sme.getKid() != null) {
                    e.kid_id = sme.getKid().getId();
                }
                e.purchase_count = sme.getPurchaseCount();
                selectedExtras.add(e);
            }
        }
        // Merge new extras into existing ones with the same extra and kid; only the first match is updated
        for (ReservationExtra sme : selectedReservationExtras) {
            boolean merged = false;
            for (ExtraKernel e : selectedExtras) {
                if (e.extra_id == sme.getExtra().getId()) {
                    // An entry tied to a kid and one without a kid never merge. A merge needs the
                    // same extra and the same kid id, or the same extra with no kid on either
                    // side. For example, an existing extra 5 for kid 7 with count 1, plus a new
                    // extra 5 for kid 7 with count 2, gives one kernel with count 3.
                    if (sme.getKid() != null || e.kid_id != null) {
                        if (sme.getKid() != null && e.kid_id != null && e.kid_id.equals(sme.getKid().getId())) {
                            merged = true;
                            e.purchase_count += sme.getPurchaseCount();
                            break;
                        }
                    } else {
                        merged = true;
                        e.purchase_count += sme.getPurchaseCount();
                        break;
                    }
                }
            }
            // No match was found, so the new extra becomes its own kernel with its own count.
            if (!merged) {
                ExtraKernel e = new ExtraKernel();
                e.extra_id = sme.getExtra().getId();
                if (sme.getKid() != null) {
                    e.kid_id = sme.getKid().getId();
                }
                e.purchase_count = sme.getPurchaseCount();
                selectedExtras.add(e);
            }
        }

        // Caregiver ids are the existing ones plus the new pickups, minus the removed pickups.
        ArrayList<Long> selectedPickupIds = new ArrayList<>();
        if (reservationResponse.getReservation() != null) {
            for (Caregiver caregiver : reservationResponse.getReservation().getCaregivers()) {
                selectedPickupIds.add(caregiver.getId());
            }
        }
        for (Caregiver pickup : pickups) {
            selectedPickupIds.add(pickup.getId());
        }
        for (Caregiver pickup : removedPickups) {
            // Removes only the first equal id. An id that is not in the list is ignored.
            selectedPickupIds.remove(pickup.getId());
        }

        this.reservation = new ReservationKernel();
        // An empty caregiver list leaves caregiver_ids null instead of sending an empty list.
        if (BaseUtils.notEmpty(selectedPickupIds)) {
            this.reservation.caregiver_ids = selectedPickupIds;
        }
        this.reservation.reservation_extras = selectedExtras;
        // Series events carry the id as series_id. Other events get a single ActivityKernel inside
        // activities, and series_id stays null.
        if (BaseEventUtils.isSeries(reservationResponse.getEvent())) {
            this.reservation.series_id = reservationResponse.getEvent().getId();
            if (BaseEventUtils.isForKids(reservationResponse.getEvent())) {
                this.reservation.kid_ids = selectedKidIds;
            }
            if (BaseEventUtils.isForAdults(reservationResponse.getEvent())) {
                // ticket_spots stays null for events that are not for adults, and kid_ids stays
                // null for events that are not for kids.
                this.reservation.ticket_spots = selectedAdults;
            }
        } else {
            this.reservation.activities = new ArrayList<>();
            ActivityKernel ar = new ActivityKernel();
            ar.activity_id = reservationResponse.getEvent().getId();
            if (BaseEventUtils.isForKids(reservationResponse.getEvent())) {
                ar.kid_ids = selectedKidIds;
            }
            if (BaseEventUtils.isForAdults(reservationResponse.getEvent())) {
                ar.ticket_spots = selectedAdults;
            }
            if (untilDate != null) {
                // Only the day is sent, as yyyy-MM-dd, so the time of untilDate is dropped. A null
                // untilDate leaves until null.
                ar.until = DateTimeUtils.format("yyyy-MM-dd", untilDate);
            }
            this.reservation.activities.add(ar);
        }

        if (paymentMethod != null) {
            if (paymentMethod instanceof PaymentCard) {
                this.card_id = paymentMethod.getId();
            } else if (paymentMethod instanceof BankAccount) {
                this.bank_account_id = paymentMethod.getId();
            }
        }

        this.reservation.message = message;
        this.reservation.notes = reservationNotes;
        this.reservation.completed_form_fields = completedFormFields;
        // The payment method is also kept whole on the transient field so the caller can read it
        // after building the request.
        this.paymentMethod = paymentMethod;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public boolean isUpdate() {
        return update;
    }

    public long getReservationId() {
        return reservationId;
    }


    /**
     * Holder for an event, a view name and a credit flag, each set once in the constructor and
     * read through getters. The request itself does not hold one.
     */
    public static class TrackingProperties implements Serializable {
        Event event;
        String view;
        boolean credit;

        public TrackingProperties(Event event, String view, boolean credit) {
            this.event = event;
            this.view = view;
            this.credit = credit;
        }


        public Event getEvent() {
            return event;
        }

        public String getView() {
            return view;
        }

        public boolean isCredit() {
            return credit;
        }
    }

    /**
     * purchase_count grows as matching new extras are merged in. kid_id is null for extras that
     * are not tied to a kid.
     */
    public static class ExtraKernel implements Serializable {
        long extra_id;
        Long kid_id;
        int purchase_count;
    }

    /**
     * until is null when no end date was given. kid_ids and ticket_spots are null when the event
     * is not for kids or not for adults.
     */
    public static class ActivityKernel implements Serializable {
        long activity_id;
        ArrayList<Long> kid_ids;
        Integer ticket_spots;
        String until;
    }

    /**
     * Either series_id with kid_ids and ticket_spots is filled, or activities with one entry is
     * filled, and the other part stays null. reservation_extras is always set, even when it is
     * empty.
     */
    public static class ReservationKernel implements Serializable {
        Long series_id;
        ArrayList<Long> caregiver_ids;
        String message;
        String notes;
        ArrayList<Long> kid_ids;
        Integer ticket_spots;
        ArrayList<ActivityKernel> activities;
        ArrayList<ExtraKernel> reservation_extras;
        ArrayList<CompletedFormField> completed_form_fields;
    }
}
