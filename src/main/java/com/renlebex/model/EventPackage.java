/*
 * A sellable bundle of activities from one organization, with integer prices, an allowed-use
 * count, form fields, and expiry expressed either as a fixed date or as an interval after
 * purchase. The base price falls back to the plain price integer when the base value is absent. So
 * setPriceInteger and setBasePrice both affect what getBasePrice returns. Several setters let
 * callers replace the about text, prices, form fields, organization, activities, bookmark and
 * price modifications after loading.
 */
package com.renlebex.model;

import com.renlebex.util.TimeUnit;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class EventPackage extends GaloreObject implements Salable {

    String about;

    Organization organization;
    List<LeanActivity> activities;
    Bookmark bookmark;

    String title;

    @SerializedName("price_integer")
    int priceInteger;

    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("allowed_uses")
    int allowedUses;

    @SerializedName("assigned_form_fields")
    List<FormField> assignedFormFields;

    /**
     * Read straight from JSON. It is not derived from the activities list and can differ from that
     * list's size.
     */
    @SerializedName("activity_count")
    int activityCount;

    /**
     * A fixed expiry; the interval and unit fields below describe expiry relative to purchase
     * instead.
     */
    @SerializedName("expiration_date")
    Date expirationDate;

    @SerializedName("expiration_period_interval") // E.g. == 4 when expiration_period_units == WEEKS and the package should expire 4 weeks after purchase
    int expirationPeriodInterval;
    /**
     * Pairs with expirationPeriodInterval; it stays null when the key is absent.
     */
    @SerializedName("expiration_period_units")
    TimeUnit expirationPeriodUnit;

    /**
     * Boxed so that a missing "base_price_integer" can be told apart from zero.
     */
    @SerializedName("base_price_integer")
    protected Integer basePrice;

    /**
     * A primitive int with no fallback, unlike basePrice, so a missing key gives 0.
     */
    @SerializedName("top_line_price_integer")
    int topLinePrice;

    @SerializedName("top_line_price_modifications")
    List<TopLinePriceModification> priceModifications;

    public String getTitle() {
        return title;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public int getAllowedUses() {
        return allowedUses;
    }

    public int getPriceInteger() {
        return priceInteger;
    }

    /**
     * When basePrice is null, this also changes what getBasePrice returns.
     */
    public void setPriceInteger(int priceInteger) {
        this.priceInteger = priceInteger;
    }

    /**
     * With base_price_integer absent and price_integer 1500, this returns 1500. With base 2000
     * present, it returns 2000 whatever priceInteger holds.
     */
    public Integer getBasePrice() {
        return (basePrice != null) ? basePrice : priceInteger;
    }

    /**
     * Passing null restores the fallback to priceInteger.
     */
    public void setBasePrice(Integer basePrice) {
        this.basePrice = basePrice;
    }

    public int getTopLinePrice() {
        return topLinePrice;
    }

    public void setTopLinePrice(int topLinePrice) {
        this.topLinePrice = topLinePrice;
    }

    public List<FormField> getAssignedFormFields() {
        return assignedFormFields;
    }

    public void setAssignedFormFields(List<FormField> assignedFormFields) {
        this.assignedFormFields = assignedFormFields;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public int getExpirationPeriodInterval() {
        return expirationPeriodInterval;
    }

    public TimeUnit getExpirationPeriodUnit() {
        return expirationPeriodUnit;
    }

     public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public List<LeanActivity> getActivities() {
        return activities;
    }

    public void setActivities(List<LeanActivity> activities) {
        this.activities = activities;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public List<TopLinePriceModification> getPriceModifications() {
        return priceModifications;
    }

    public void setPriceModifications(List<TopLinePriceModification> priceModifications) {
        this.priceModifications = priceModifications;
    }
}
