// Stand-in for com.stripe.android.model.CardBrand of the Stripe Android SDK 16.x (the real SDK is
// not used: its dependencies are not all served and its API server is out of reach).
package com.stripe.android.model;

import java.util.Arrays;
import java.util.List;

/**
 * Card networks, recognised from the leading digits of the number, with the number length and
 * CVC lengths each one uses.
 */
public enum CardBrand {
    AmericanExpress("American Express", 15, Arrays.asList(3, 4), "34", "37"),
    Discover("Discover", 16, Arrays.asList(3), "60", "64", "65"),
    JCB("JCB", 16, Arrays.asList(3), "35"),
    DinersClub("Diners Club", 16, Arrays.asList(3), "300", "301", "302", "303", "304", "305", "309", "36", "38", "39"),
    Visa("Visa", 16, Arrays.asList(3), "4"),
    MasterCard("Mastercard", 16, Arrays.asList(3), "51", "52", "53", "54", "55"),
    UnionPay("UnionPay", 16, Arrays.asList(3), "62"),
    Unknown("Unknown", 16, Arrays.asList(3, 4));

    private final String displayName;
    private final int defaultMaxLength;
    private final List<Integer> cvcLengths;
    private final String[] prefixes;

    CardBrand(String displayName, int defaultMaxLength, List<Integer> cvcLengths, String... prefixes) {
        this.displayName = displayName;
        this.defaultMaxLength = defaultMaxLength;
        this.cvcLengths = cvcLengths;
        this.prefixes = prefixes;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** The brand of a number (digits only), Unknown when no prefix matches. */
    static CardBrand fromCardNumber(String number) {
        if (number == null || number.isEmpty()) {
            return Unknown;
        }
        // Mastercard's 2-series: 2221 to 2720.
        if (number.length() >= 4 && number.startsWith("2")) {
            try {
                int start = Integer.parseInt(number.substring(0, 4));
                if (start >= 2221 && start <= 2720) {
                    return MasterCard;
                }
            } catch (NumberFormatException e) {
                return Unknown;
            }
        }
        for (CardBrand brand : values()) {
            for (String prefix : brand.prefixes) {
                if (number.startsWith(prefix)) {
                    return brand;
                }
            }
        }
        return Unknown;
    }

    /** The length a full number of this brand has; Diners Club numbers starting 36 have 14. */
    int getMaxLengthForCardNumber(String number) {
        if (this == DinersClub && number.startsWith("36")) {
            return 14;
        }
        return defaultMaxLength;
    }

    boolean isValidCvc(String cvc) {
        return cvcLengths.contains(cvc.length());
    }
}
