/*
 * Collects one member's display data: names, purchase id, kid purchase, purchase-level text, and a
 * list of attendance dates. The list is kept sorted in ascending order whenever it is set or added
 * to, so the latest check-in is always the last element.
 */
package com.renlebex.model;

import com.renlebex.util.BaseUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class DerivedMember implements Serializable {

    String firstName;
    String lastName;
    Long purchaseId;
    MembershipKidPurchase kidPurchase;
    List<Date> sortedAttendanceDates;
    String purchaseLevelMessage;
    String purchaseLevelNotes;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPurchaseId(Long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setKidPurchase(MembershipKidPurchase kidPurchase) {
        this.kidPurchase = kidPurchase;
    }

    /**
     * Joins firstName and lastName with a single space using StringUtils.concatenate.
     */
    public String getName() {
        return StringUtils.concatenate(" ", firstName, lastName);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Long getPurchaseId() {
        return purchaseId;
    }

    public MembershipKidPurchase getKidPurchase() {
        return kidPurchase;
    }

    /**
     * Returns the last element of the sorted list, which is the latest check-in. It returns null
     * when the list is null or empty.
     */
    public Date getLastCheckInTime() {
        if (Utils.empty(sortedAttendanceDates)) {
            return null;
        }
        return sortedAttendanceDates.get(sortedAttendanceDates.size() - 1);
    }

    /**
     * Sorts the passed list in place and keeps that same reference, so the caller's list is
     * reordered too. A null or empty list is stored without sorting.
     */
    public void setAttendanceDates(List<Date> dates) {
        sortedAttendanceDates = dates;
        if (BaseUtils.notEmpty(sortedAttendanceDates)) {
            Collections.sort(sortedAttendanceDates);
        }
    }

    public List<Date> getSortedAttendanceDates() {
        return sortedAttendanceDates;
    }

    /**
     * Creates the list on first use, then re-sorts after each append. For example, adding time t2
     * and then an earlier time t1 leaves the list as [t1, t2], and getLastCheckInTime returns t2.
     */
    public void addAttendanceDate(Date date) {
        if (sortedAttendanceDates == null) {
            sortedAttendanceDates = new ArrayList<>();
        }
        sortedAttendanceDates.add(date);
        Collections.sort(sortedAttendanceDates);
    }

    public void setPurchaseLevelMessage(String purchaseLevelMessage) {
        this.purchaseLevelMessage = purchaseLevelMessage;
    }

    public String getPurchaseLevelMessage() {
        return purchaseLevelMessage;
    }

    public void setPurchaseLevelNotes(String purchaseLevelNotes) {
        this.purchaseLevelNotes = purchaseLevelNotes;
    }

    public String getPurchaseLevelNotes() {
        return purchaseLevelNotes;
    }
}
