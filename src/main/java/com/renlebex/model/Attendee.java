/*
 * Describes one attendee of a reservation in one of two shapes: a kid with caregivers and a kid
 * reservation id, or a ticket holder, meaning a user with a spot count and a reservation activity
 * id. Each constructor fills only its own shape's fields and leaves the other shape's fields null,
 * zero or false. Both shapes share the attendance, sign-out, extras, answers and reservation-level
 * text fields. The name getters check the kid first and then the user, so callers need not know
 * which shape they hold.
 */
package com.renlebex.model;

import java.io.Serializable;
import java.util.List;

public class Attendee implements Serializable {

    boolean attending;
    boolean signedOut;
    List<ReservationExtra> purchasedExtras;
    List<QuestionAnswerPair> answers;
    Kid kid;
    List<Caregiver> caregivers;
    /**
     * Filled only by the kid constructor; null for ticket attendees.
     */
    Long kidReservationId;
    /**
     * Filled only by the kid constructor; ticket attendees keep false.
     */
    boolean activeMembership;
    String reservationLevelMessage;
    String reservationLevelNotes;


// ticket reservations
    User user;
    /**
     * Filled only by the ticket constructor; kid attendees keep 0 unless setSpots is called.
     */
    int spots;
    Long reservationActivityId;


    /**
     * Kid shape: user, spots and reservationActivityId are left at null, 0 and null. The list
     * arguments are stored as the references passed in.
     */
    public Attendee(Kid kid, List<Caregiver> caregivers, Long kidReservationId, boolean attending, boolean signedOut, List<ReservationExtra> purchasedExtras, List<QuestionAnswerPair> answers, boolean activeMembership, String reservationLevelMessage, String reservationLevelNotes) {
        this.attending = attending;
        this.signedOut = signedOut;
        this.purchasedExtras = purchasedExtras;
        this.answers = answers;
        this.kid = kid;
        this.caregivers = caregivers;
        this.kidReservationId = kidReservationId;
        this.activeMembership = activeMembership;
        this.reservationLevelMessage = reservationLevelMessage;
        this.reservationLevelNotes = reservationLevelNotes;
    }

    /**
     * Ticket shape: kid, caregivers and kidReservationId stay null, and activeMembership stays
     * false, because this constructor takes no membership flag.
     */
    public Attendee(User user, int spots, Long reservationActivityId, boolean attending, boolean signedOut, List<ReservationExtra> purchasedExtras, List<QuestionAnswerPair> answers, String reservationLevelMessage, String reservationLevelNotes) {
        this.attending = attending;
        this.signedOut = signedOut;
        this.purchasedExtras = purchasedExtras;
        this.answers = answers;
        this.user = user;
        this.spots = spots;
        this.reservationActivityId = reservationActivityId;
        this.reservationLevelMessage = reservationLevelMessage;
        this.reservationLevelNotes = reservationLevelNotes;
    }

    public void setKid(Kid kid) {
        this.kid = kid;
    }

    public void setCaregivers(List<Caregiver> caregivers) {
        this.caregivers = caregivers;
    }

    public List<Caregiver> getCaregivers() {
        return caregivers;
    }

    /**
     * setUser and setKid can leave both a kid and a user on one instance; in that case the name
     * getters report the kid.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public void setSpots(int spots) {
        this.spots = spots;
    }

    public int getSpots() {
        return spots;
    }

    public Kid getKid() {
        return kid;
    }

    public User getUser() {
        return user;
    }

    public boolean isAttending() {
        return attending;
    }

    public void setAttending(boolean attending) {
        this.attending = attending;
    }

    public boolean isSignedOut() {
        return signedOut;
    }

    public void setSignedOut(boolean signedOut) {
        this.signedOut = signedOut;
    }

    public Long getKidReservationId() {
        return kidReservationId;
    }

    public Long getReservationActivityId() {
        return reservationActivityId;
    }

    public List<ReservationExtra> getPurchasedExtras() {
        return purchasedExtras;
    }

    public List<QuestionAnswerPair> getAnswers() {
        return answers;
    }

    public boolean isActiveMembership() {
        return activeMembership;
    }

    /**
     * Returns the kid's name if a kid is set, otherwise the user's name, otherwise null. For
     * example, a ticket attendee with no user set yields null.
     */
    public String getName() {
        if (kid != null) {
            return kid.getName();
        }
        if (user != null) {
            return user.getName();
        }
        return null;
    }

    /**
     * Uses the same kid-then-user order as getName, so the first and last names always come from
     * the same person.
     */
    public String getFirstName() {
        if (kid != null) {
            return kid.getFirstName();
        }
        if (user != null) {
            return user.getFirstName();
        }
        return null;
    }

    /**
     * Uses the same kid-then-user order as getName and getFirstName.
     */
    public String getLastName() {
        if (kid != null) {
            return kid.getLastName();
        }
        if (user != null) {
            return user.getLastName();
        }
        return null;
    }

    public String getReservationLevelMessage() {
        return reservationLevelMessage;
    }

    public String getReservationLevelNotes() {
        return reservationLevelNotes;
    }
}
