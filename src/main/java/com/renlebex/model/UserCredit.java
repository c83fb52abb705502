/*
 * Models a credit held by a user, either a fixed amount or a percentage, and decides which events
 * or purchases it may be spent on. Eligibility comes from the eligible_types strings. An empty
 * list allows everything, "product" allows purchases, a few fixed keywords map to kinds of event,
 * and any other string is matched against event tag titles. calculateCredit turns a percentage
 * into an amount capped at the sale price.
 */
package com.renlebex.model;

import com.renlebex.util.BaseEventUtils;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.EventUtils;
import com.renlebex.util.StringUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class UserCredit extends GaloreObject {

    @SerializedName("amount_integer")
    private Integer amount;

    @SerializedName("final_price_integer")
    private Integer finalPrice;

    @SerializedName("amount_used_integer")
    private Integer amountUsed;

    private String code;

    private String percent;

    private String name;

    private Provider provider;

    private User user;

    @SerializedName("eligible_types")
    private List<String> eligibleTypes;

    @SerializedName("percent_uses")
    private int percentUses;

    @SerializedName("percent_uses_redeemed")
    private int percentUsesRedeemed;

    private Date created;

    private Date updated;

    @SerializedName("expiration_date")
    private Date expirationDate;

    private Boolean used;

    public Integer getAmount() {
        return amount;
    }

    /**
     * A missing amount_used is reported as 0, unlike getAmount, which can return null.
     */
    public int getAmountUsed() {
        return amountUsed == null ? 0 : amountUsed;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getName() {
        return name;
    }

    public Date getCreated() {
        return created;
    }

    public Date getUpdated() {
        return updated;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public boolean isUsed() {
        return used == null ? false : used;
    }

    public User getUser() {
        return user;
    }

    public List<String> getEligibleTypes() {
        return eligibleTypes;
    }

    /**
     * Drops a trailing ".0" for display, so "15.0" becomes "15" while "12.5" is returned
     * unchanged.
     */
    public String getPercent() {
        if (StringUtils.notEmpty(percent) && percent.endsWith(".0")) {
            return percent.substring(0, percent.length() - 2);
        } else {
            return percent;
        }
    }

    /**
     * A percent that is not a number is recorded in Crashlytics with this credit's id and reported
     * as false instead of throwing; "0" and negative values also give false.
     */
    public boolean isPercentCredit() {
        try {
            return (StringUtils.notEmpty(percent) && Double.parseDouble(percent) > 0);
        } catch (NumberFormatException e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("User credit id: " + getId(), e));
        }

        return false;
    }

    public int getPercentUses() {
        return percentUses;
    }

    public int getPercentUsesRedeemed() {
        return percentUsesRedeemed;
    }

    /**
     * An empty eligibility list means the credit is unrestricted; otherwise a single matching
     * entry is enough.
     */
    public boolean appliesToTypeOfEvent(Event event) {

        if (BaseUtils.empty(eligibleTypes)) {
            return true;
        }

        for (String type : eligibleTypes) {
            if (match(type, event)) {
                return true;
            }
        }

        return false;
    }

    /**
     * "product" never matches an event. Any string that is not one of the fixed keywords is
     * treated as a tag title and must equal it exactly, including case.
     */
    private boolean match(String eligibilityType, Event event) {
        switch (eligibilityType) {
            case "camp":
                return event.isCamp();
            case "product":
                return false;
            case "day_pass":
                return isDayPass(event);
            case "date_night":
                return isDateNight(event);
            case "series":
                return EventUtils.isSeries(event);
            case "for_kids":
                return BaseEventUtils.isExclusivelyForKids(event);
            case "grown_ups":
                return BaseEventUtils.isExclusivelyForAdults(event);
            default:
                return checkEventTags(eligibilityType, event);
        }
    }

    private boolean checkEventTags(String tagName, Event event) {

        if (BaseUtils.notEmpty(event.getTags())) {
            for (Tag tag : event.getTags()) {
                if (StringUtils.notEmpty(tag.getTitle()) && tag.getTitle().equals(tagName)) {
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isDayPass(Event event) {
        return EventUtils.isActivity(event) && EventUtils.asActivity(event).isDayPass();
    }

    private boolean isDateNight(Event event) {
        return EventUtils.isActivity(event) && EventUtils.asActivity(event).isDateNight();
    }

    /**
     * Unlike appliesToTypeOfEvent, a non-empty list qualifies here only if it contains "product";
     * event keywords and tag names never make a credit usable for a product.
     */
    public boolean isForProduct() {
        if (BaseUtils.empty(eligibleTypes)) {
            return true;
        }

        for (String eligibleType : eligibleTypes) {
            switch (eligibleType) {
                case "product":
                    return true;
            }
        }

        return false;
    }

    /**
     * Multiplies the percent by salePrice/100, drops the fraction with the int cast, and caps the
     * result at the sale price. For example, "15" on 1999 is 299.85, giving 299, and "150" on 1000
     * is 1500, capped to 1000. An empty percent gives 0.
     */
    public int calculateCredit(int salePrice) {

        if (StringUtils.empty(percent)) {
            return 0;
        }

        double percentageAmount = (Double.parseDouble(percent) * (salePrice / 100.0));

        return Math.min((int) percentageAmount, salePrice);
    }

    public Integer getFinalPrice() {
        return finalPrice;
    }

}
