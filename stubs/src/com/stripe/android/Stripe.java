// Stand-in for com.stripe.android.Stripe of the Stripe Android SDK 16.x (the real SDK is not used:
// its dependencies are not all served and its API server is out of reach). Card tokens are made
// here, on the device, after the checks Stripe's API makes on a card.
package com.stripe.android;

import android.content.Context;

import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Calendar;

/**
 * Entry point of the payment SDK for one publishable key.
 */
public class Stripe {
    private static final String ALPHANUMERIC = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String publishableKey;

    /**
     * @throws IllegalArgumentException when the key is blank or is a secret key ("sk_...")
     */
    public Stripe(Context context, String publishableKey) {
        // The context is ignored here. The SDK keeps its application context for its API requests.
        if (publishableKey == null || publishableKey.trim().isEmpty()) {
            throw new IllegalArgumentException("Invalid Publishable Key: "
                    + "You must use a valid Stripe API key to make a Stripe API request.");
        }
        if (publishableKey.startsWith("sk_")) {
            throw new IllegalArgumentException("Invalid Publishable Key: "
                    + "You are using a secret key instead of a publishable one.");
        }
        this.publishableKey = publishableKey;
    }

    /**
     * Turns the card into a token, on the calling thread. The token's card carries the brand,
     * last 4 digits, expiry (four-digit year) and a fingerprint that is the same for the same
     * number under the same key.
     *
     * @throws CardException with Stripe's code ("invalid_number", "invalid_expiry_month",
     *         "invalid_expiry_year", "invalid_cvc") when the card is not valid
     */
    public Token createCardTokenSynchronous(Card card) throws CardException {
        if (!card.validateNumber()) {
            throw cardError("invalid_number", "Your card number is incorrect.");
        }
        if (!card.validateExpMonth()) {
            throw cardError("invalid_expiry_month", "Your card's expiration month is invalid.");
        }
        if (!card.validateExpYear() || !card.validateExpiryDate()) {
            throw cardError("invalid_expiry_year", "Your card's expiration year is invalid.");
        }
        if (!card.validateCVC()) {
            throw cardError("invalid_cvc", "Your card's security code is invalid.");
        }
        Card tokenCard = new Card.Builder(null, card.getExpMonth(), fourDigitYear(card.getExpYear()), null)
                .brand(card.getBrand())
                .last4(card.getLast4())
                .fingerprint(fingerprint(card.getNumber()))
                .build();
        return new Token("tok_" + randomAlphanumeric(24), tokenCard);
    }

    private static CardException cardError(String code, String message) {
        // No request is sent, so there is no request id.
        return new CardException(new StripeError(message, code), null);
    }

    private static int fourDigitYear(int year) {
        if (year >= 0 && year < 100) {
            return Calendar.getInstance().get(Calendar.YEAR) / 100 * 100 + year;
        }
        return year;
    }

    /** 16 alphanumerics derived from the key and the number. */
    private String fingerprint(String number) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((publishableKey + ":" + number).getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                result.append(ALPHANUMERIC.charAt((hash[i] & 0xff) % ALPHANUMERIC.length()));
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String randomAlphanumeric(int length) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < length; i++) {
            result.append(ALPHANUMERIC.charAt(RANDOM.nextInt(ALPHANUMERIC.length())));
        }
        return result.toString();
    }
}
