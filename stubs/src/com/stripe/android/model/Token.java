// Stand-in for com.stripe.android.model.Token of the Stripe Android SDK 16.x (the real SDK is not
// used: its dependencies are not all served and its API server is out of reach).
package com.stripe.android.model;

/**
 * A card token: its id ("tok_...") and the card as Stripe describes it (brand, last 4 digits,
 * expiry, fingerprint; never the full number or the CVC).
 */
public class Token {
    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
