/*
 * Body for recording one member's attendance, with the purchase ids, notes and day nested in an
 * Attendance object. The date is kept both as the raw Date for getDate and as a yyyy-MM-dd string
 * inside the nested object.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;
import com.renlebex.util.DateTimeUtils;

import java.io.Serializable;
import java.util.Date;

public class CheckInMemberRequest extends ApiRequest {
    Attendance attendance;
    Date date;
    /**
     * Starts as true and has no setter here.
     */
    boolean attended = true;

    public CheckInMemberRequest(Long kidPurchaseId, Long purchaseId, Date date, String notes) {
        this.date = date;
        this.attendance = new Attendance();
        this.attendance.kid_purchase_id = kidPurchaseId;
        this.attendance.purchase_id = purchaseId;
        // With a null date, attendance_date stays null, and the raw date field is null too.
        if (date != null) {
            this.attendance.attendance_date = DateTimeUtils.format("yyyy-MM-dd", date);
        }
        this.attendance.notes = notes;
    }

    public Date getDate() {
        return date;
    }

    static class Attendance implements Serializable {
        Long kid_purchase_id;
        Long purchase_id;
        String attendance_date;
        String notes;
    }
}
