// Stand-in for com.stripe.android.model.Card of the Stripe Android SDK 16.x (the real SDK is not
// used: its dependencies are not all served and its API server is out of reach).
package com.stripe.android.model;

import java.util.Calendar;

/**
 * A payment card as entered (number, expiry, CVC) or as Stripe describes it in a token (brand,
 * last 4 digits, expiry, fingerprint). The number is kept without spaces or hyphens; a two-digit
 * expiry year means the current century.
 */
public class Card {
    private final String number;
    private final Integer expMonth;
    private final Integer expYear;
    private final String cvc;
    private final CardBrand brand;
    private final String last4;
    private final String fingerprint;

    private Card(Builder builder) {
        this.number = normalizeNumber(builder.number);
        this.expMonth = builder.expMonth;
        this.expYear = builder.expYear;
        this.cvc = builder.cvc;
        this.brand = builder.brand != null ? builder.brand : CardBrand.fromCardNumber(number);
        if (builder.last4 != null) {
            this.last4 = builder.last4;
        } else {
            this.last4 = number != null && number.length() > 4 ? number.substring(number.length() - 4) : null;
        }
        this.fingerprint = builder.fingerprint;
    }

    public String getNumber() {
        return number;
    }

    public String getCvc() {
        return cvc;
    }

    public Integer getExpMonth() {
        return expMonth;
    }

    public Integer getExpYear() {
        return expYear;
    }

    public CardBrand getBrand() {
        return brand;
    }

    public String getLast4() {
        return last4;
    }

    /** Identifies the card number within the account; set on cards that come from a token. */
    public String getFingerprint() {
        return fingerprint;
    }

    /** A number is valid when it passes the Luhn check and has its brand's length. */
    public boolean validateNumber() {
        if (number == null || number.isEmpty() || !isDigits(number)) {
            return false;
        }
        return brand != CardBrand.Unknown
                && number.length() == brand.getMaxLengthForCardNumber(number)
                && passesLuhn(number);
    }

    /** Valid when the month is 1 to 12 and the expiry month has not passed. */
    public boolean validateExpiryDate() {
        if (!validateExpMonth() || !validateExpYear()) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int year = normalizeYear(expYear, now);
        int currentYear = now.get(Calendar.YEAR);
        return year > currentYear || (year == currentYear && expMonth >= now.get(Calendar.MONTH) + 1);
    }

    public boolean validateExpMonth() {
        return expMonth != null && expMonth >= 1 && expMonth <= 12;
    }

    /** Valid when there is a year and it has not passed. */
    public boolean validateExpYear() {
        if (expYear == null || expYear < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        return normalizeYear(expYear, now) >= now.get(Calendar.YEAR);
    }

    /** Digits only, as many as the brand's CVC has (3 or 4 when the brand is unknown). */
    public boolean validateCVC() {
        if (cvc == null || cvc.trim().isEmpty()) {
            return false;
        }
        String value = cvc.trim();
        return isDigits(value) && brand.isValidCvc(value);
    }

    /** A two-digit year is taken in the current century: 27 is 2027. */
    static int normalizeYear(int year, Calendar now) {
        if (year >= 0 && year < 100) {
            return now.get(Calendar.YEAR) / 100 * 100 + year;
        }
        return year;
    }

    private static String normalizeNumber(String number) {
        if (number == null) {
            return null;
        }
        String value = number.replace(" ", "").replace("-", "");
        return value.isEmpty() ? null : value;
    }

    private static boolean isDigits(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private static boolean passesLuhn(String number) {
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public static class Builder {
        private final String number;
        private final Integer expMonth;
        private final Integer expYear;
        private final String cvc;
        private CardBrand brand;
        private String last4;
        private String fingerprint;

        public Builder(String number, Integer expMonth, Integer expYear, String cvc) {
            this.number = number;
            this.expMonth = expMonth;
            this.expYear = expYear;
            this.cvc = cvc;
        }

        /** For a card without its number (as in a token): the brand Stripe reported. */
        public Builder brand(CardBrand brand) {
            this.brand = brand;
            return this;
        }

        /** For a card without its number (as in a token): its last 4 digits. */
        public Builder last4(String last4) {
            this.last4 = last4;
            return this;
        }

        public Builder fingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public Card build() {
            return new Card(this);
        }
    }
}
