/*
 * Gson-mapped sellable product with pricing, photos, its organization, required form fields, and
 * stock and purchase limits. Getters turn absent values into defaults: a missing base price falls
 * back to price, and a missing inventory or maximum purchase count becomes Integer.MAX_VALUE so
 * limit checks pass. Setters let callers adjust the price, top-line price, base price, price
 * modifications and display data after parsing.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product extends GaloreObject implements Salable {
    String title;
    String about;

    @SerializedName("price_integer")
    int price;

    int topLinePrice;

    @SerializedName("base_price_integer")
    protected Integer basePrice;

    List<Photo> photos;

    Organization organization;

    @SerializedName("assigned_form_fields")
    List<FormField> assignedFormFields;

    Bookmark bookmark;

    /**
     * Initialised to true, and this holds when the JSON omits credit_eligible, because Gson runs
     * the no-arg constructor.
     */
    @SerializedName("credit_eligible")
    boolean creditEligible = true;

    @SerializedName("purchased_inventory")
    int purchasedInventory;

    @SerializedName("purchasable_online")
    boolean purchasableOnline;
    boolean active;
    Integer inventory;

    @SerializedName("max_purchase_count")
    Integer maxPurchaseCount;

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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getTopLinePrice() {
        return topLinePrice;
    }

    public void setTopLinePrice(int price) {
        this.topLinePrice = price;
    }

    /**
     * Returns basePrice when present, else the current price; with basePrice null and price 2500,
     * the result is 2500.
     */
    public Integer getBasePrice() {
        if (basePrice != null) {
            return basePrice;
        }
        return price;
    }

    public void setBasePrice(Integer basePrice) {
        this.basePrice = basePrice;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public List<FormField> getAssignedFormFields() {
        return assignedFormFields;
    }

    public void setAssignedFormFields(List<FormField> fields) {
        this.assignedFormFields = fields;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    public void setBookmark(Bookmark b) {
        this.bookmark = b;
    }

    public boolean isPurchasableOnline() {
        return purchasableOnline;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * A null inventory means unlimited stock.
     */
    public boolean isInventoryLimited() {
        return inventory != null;
    }

    /**
     * Stock left is inventory minus purchasedInventory, for example 10 - 3 = 7; unlimited stock
     * reports Integer.MAX_VALUE.
     */
    public int getRemainingInventory() {
        if (inventory == null) return Integer.MAX_VALUE;
        return inventory - purchasedInventory;
    }

    public boolean isCreditEligible() {
        return creditEligible;
    }

    /**
     * A null maxPurchaseCount means no cap, reported as Integer.MAX_VALUE.
     */
    public int getMaxPurchaseCount() {
        if (maxPurchaseCount == null) return Integer.MAX_VALUE;
        return maxPurchaseCount;
    }

    public List<TopLinePriceModification> getPriceModifications() {
        return priceModifications;
    }

    public void setPriceModifications(List<TopLinePriceModification> priceModifications) {
        this.priceModifications = priceModifications;
    }
}
