/*
 * Gson-mapped membership purchase holding the buyer, the kids and per-kid purchase records,
 * attendance entries, form answers and the canceled and paused flags. The static
 * parseAttendanceDates works on any attendance list, such as the one from getAttendances, to pick
 * out one kid's dates.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MembershipPurchase extends GaloreObject {
    User user;

    @SerializedName("completed_form_fields")
    private List<CompletedFormField> completedFormFields;

    @SerializedName("kid_purchases")
    List<MembershipKidPurchase> kidPurchases;
    List<Kid> kids;
    List<MembershipAttendance> attendances;
    private String notes;
    private String message;
    @SerializedName("purchase_count")
    int purchaseCount;
    boolean canceled;
    boolean paused;

    public int getPurchaseCount() {
        return purchaseCount;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isPaused() {
        return paused;
    }

    public User getUser() {
        return user;
    }

    public List<MembershipKidPurchase> getKidPurchases() {
        return kidPurchases;
    }

    public List<Kid> getKids() {
        return kids;
    }

    public List<MembershipAttendance> getAttendances() {
        return attendances;
    }

    /**
     * Returns a new list, never null, of the non-null attendance dates whose kid id matches kidId,
     * kept in input order; equalOrBothNull lets a null kidId select entries whose kid id is null.
     * For example, entries (kid 5, Mar 1), (kid 7, Mar 2) and (kid 5, no date) with kidId 5 yield
     * just Mar 1.
     */
    public static List<Date> parseAttendanceDates(Long kidId, List<MembershipAttendance> attendances) {
        List<Date> attendanceDates = new ArrayList<>();

        if (BaseUtils.notEmpty(attendances)) {

            for (MembershipAttendance ma : attendances) {
                if (ma.getAttandanceDate() != null) {
                    if (BaseUtils.equalOrBothNull(ma.getKidId(), kidId)) {
                        attendanceDates.add(ma.getAttandanceDate());
                    }
                }
            }
        }
        return attendanceDates;
    }

    public String getMessage() {
        return message;
    }

    public String getNotes() {
        return notes;
    }

    public List<CompletedFormField> getCompletedFormFields() {
        return completedFormFields;
    }
}
