/*
 * Adds a saved card's display and matching data to PaymentMethod, with each field mapped to its
 * server name through Gson. Expiry month, expiry year and card token have setters but no getters
 * here, so they matter only for what gets serialized.
 */
package com.renlebex.model;

import com.google.gson.annotations.SerializedName;

/**
 * A saved credit card. The card token is the card's fingerprint from the payment service.
 */
public class PaymentCard extends PaymentMethod {

    @SerializedName("brand")
    private String brand;

    @SerializedName("exp_month")
    private String expiryMonth;

    @SerializedName("exp_year")
    private String expiryYear;

    @SerializedName("card_token")
    private String cardToken;

    public PaymentCard() {
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
}
