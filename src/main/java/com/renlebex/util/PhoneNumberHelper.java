/*
 * Cleans user-typed phone numbers down to digits, drops leading 1s, caps them at ten digits and
 * renders them progressively as (XXX) XXX-XXXX. An instance keeps the cleaned digits for isValid
 * and getPhoneNumber, and the static format runs a throwaway instance. mask hides all but the
 * edges of a stored number.
 */
package com.renlebex.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PhoneNumberHelper {

    private String phoneNumber = "";

    /**
     * Keeps the first character and the last two and stars the rest, so the output has the input's
     * length: "5551234567" gets 7 stars, giving "5*******67". Empty input or five characters or
     * fewer returns null.
     */
    public static String mask(String number) {
        if (StringUtils.empty(number)) {
            return null;
        }
        final int length = number.length();
        if (length <= 5) {
            return null;
        }
        final int stars = length - 3;
        StringBuilder builder = new StringBuilder();
        builder.append(number.charAt(0));
        for (int i = 0; i < stars; i++) {
            builder.append("*");
        }
        builder.append(number.charAt(length - 2));
        builder.append(number.charAt(length - 1));
        return builder.toString();
    }

    public String setAndFormat(String input) {
        String inputNormalized = normalize(input);
        if (StringUtils.empty(inputNormalized)) {
            phoneNumber = "";
            return "";
        }
        //1800 1234567
        while (inputNormalized.length() != 0 && inputNormalized.startsWith("1")) {
            // Removes one leading 1 per pass, so "18005551234" becomes "8005551234"; input made
            // only of 1s ends empty and takes the next early return.
            inputNormalized = inputNormalized.substring(1, inputNormalized.length());
        }

        if (StringUtils.empty(inputNormalized)) {
            phoneNumber = "";
            return "";
        }

        //555 5555551234567890
        if (inputNormalized.length() > 10) {
            // Digits past the tenth are cut off, so "5555555551234" keeps "5555555551".
            inputNormalized = inputNormalized.substring(0, 10);
        }

        // The digits are stored before display formatting, so isValid reflects them even while the
        // shown text is still partial.
        phoneNumber = inputNormalized;

        //display

        if (inputNormalized.length() <= 3) {
            // Formatting grows with length: "555" stays as is, "55512" becomes "(555) 12", and
            // "5551234567" becomes "(555) 123-4567".
            return inputNormalized;
        }
        StringBuilder builder = new StringBuilder("(");
        builder.append(inputNormalized.substring(0, 3));
        builder.append(") ");
        if (inputNormalized.length() <= 6) {
            builder.append(inputNormalized.substring(3, inputNormalized.length()));
            return builder.toString();
        }
        builder.append(inputNormalized.substring(3, 6));
        builder.append("-");
        builder.append(inputNormalized.substring(6, inputNormalized.length()));

        return builder.toString();
    }

    public static String normalize(String input) {

        if (StringUtils.empty(input)) {
            return "";
        }
        StringBuilder outputBuilder = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char inputChar = input.charAt(i);
            if (Character.isDigit(inputChar)) {
                outputBuilder.append(inputChar);
            }
        }
        return outputBuilder.toString();
    }

    public boolean isValid() {
        // True only when exactly ten digits survived setAndFormat; a fresh instance is invalid
        // because the field starts empty.
        return phoneNumber.length() == 10;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public static String format(String value) {
        try {
            // Any exception is reported to Crashlytics, and the raw input is returned unchanged.
            return new PhoneNumberHelper().setAndFormat(value);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return value;
        }
    }

}
