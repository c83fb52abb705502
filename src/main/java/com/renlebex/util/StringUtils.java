/*
 * Static string helpers used across the app: null-tolerant emptiness and equality checks,
 * validators for emails and five-digit ZIP codes, name formatting and search matching, masking and
 * truncation, and resource lookups through the app-wide BaseApp.CONTEXT. Most helpers return null
 * or the input unchanged for null or empty text instead of throwing. format and
 * truncateToFirstXWords report exceptions to Crashlytics and fall back to their input.
 */
package com.renlebex.util;

import android.util.Patterns;

import com.renlebex.BaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.BreakIterator;
import java.util.Locale;

public class StringUtils {
    /**
     * Char 160 is the Unicode no-break space, which keeps text on one line at those spaces.
     */
    private final static int NON_BREAKING_SPACE = (char) 160;

    public static boolean isEmailValid(String email) {
        if (empty(email)) return false;

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean empty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean notEmpty(CharSequence cs) {
        return !empty(cs);
    }

    public static String setNonBreakingSpaces(String text) {
        // Returns null, not the input, for null or empty text.
        if (empty(text)) return null;

        return text.replace(' ', (char) NON_BREAKING_SPACE);
    }

    public static String formattedOrdinal(int value) {
        if (value < 1) return null;

        // 11th, 12th and 13th break the last-digit rule, so 10 to 20 take th directly; otherwise
        // 22 ends in 2 and gives 22nd, and values below 1 return null.
        if (value >= 10 && value <= 20) {
            return value + "th";
        } else {
            switch (value % 10) {
                case 1:
                    return value + "st";
                case 2:
                    return value + "nd";
                case 3:
                    return value + "rd";
                default:
                    return value + "th";
            }
        }
    }

    public static String get(int stringResId) {
        return BaseApp.CONTEXT.getString(stringResId);
    }

    public static String get(int stringResId, Object... formatArgs) {
        return BaseApp.CONTEXT.getString(stringResId, formatArgs);
    }

    public static boolean isZipValid(String zipToTest) {
        if (empty(zipToTest)) return false;
        if (zipToTest.length() != 5) return false;

        for (int i = 0; i < zipToTest.length(); i++) {
            if (Character.isDigit(zipToTest.charAt(i)) == false) {
                return false;
            }
        }

        return true;
    }

    public static boolean equals(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;

        return a.equals(b);
    }

    /**
     * Null and empty values are skipped, and the delimiter goes only between kept values, so (",
     * ", "a", null, "b") gives "a, b"; no values give an empty string.
     */
    public static String concatenate(String delimiter,
                                     String... values) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < values.length; i++) {
            if (notEmpty(values[i])) {
                if (sb.length() != 0) sb.append(delimiter);

                sb.append(values[i]);
            }
        }

        return sb.toString();
    }

    public static String[] handleBranchArray(String value) {
        // Strips quotes, brackets and whitespace from an array-formatted string and splits it on commas.
        if (empty(value)) return null;

        // For ["a", "b"] the cleanup gives a,b and the split yields {a, b}.
        value = value.replace("\"", "")
                .replace("[", "")
                .replace("]", "")
                .replaceAll("\\s", ""); // remove whitespace
        return value.split(",");
    }

    public static String initials(String firstName, String lastName) {
        StringBuilder initials = new StringBuilder();

        if (notEmpty(firstName)) {
            initials.append(firstName.charAt(0));
        }

        if (notEmpty(lastName)) {
            initials.append(lastName.charAt(0));
        }

        // Uses the first character of each non-empty name, so ann and lee give AL, and two empty
        // names give an empty string.
        return initials.toString().toUpperCase();
    }

    public static String getShortName(String firstName, String lastName) {
        if (notEmpty(firstName) && notEmpty(lastName)) {
            // Ann and Lee give Ann L.; with one name present it is returned alone, and with none
            // the result is null.
            return firstName + " " + lastName.charAt(0) + '.';

        } else if (notEmpty(firstName)) {
            return firstName;

        } else if (notEmpty(lastName)) {
            return lastName;

        } else {
            return null;
        }
    }

    public static boolean isNameSearchMatch(String filterString, String firstName, String lastName) {
        // An empty query matches everyone. Otherwise, ignoring case, it matches a prefix of either
        // name or any part of "first last" or "last first", so "lee an" matches Ann Lee through
        // the reversed form.
        if (empty(filterString)) return true;

        String lowerQueryText = filterString.toLowerCase();
        if (notEmpty(firstName)) {
            String firstNameLower = firstName.toLowerCase();
            if (firstNameLower.startsWith(lowerQueryText)) {
                return true;
            }
        }

        if (notEmpty(lastName)) {
            String lastNameLower = lastName.toLowerCase();
            if (lastNameLower.startsWith(lowerQueryText)) {
                return true;
            }
        }

        String fullName = StringUtils.concatenate(" ", firstName, lastName);
        String fullNameLower = fullName.toLowerCase();
        if (fullNameLower.contains(lowerQueryText)) {
            return true;
        }

        String reverseFullName = StringUtils.concatenate(" ", lastName, firstName);
        String reverseFullNameLower = reverseFullName.toLowerCase();
        if (reverseFullNameLower.contains(lowerQueryText)) {
            return true;
        }

        return false;
    }

    public static String format(String formatString,
                                Object... args) {
        try {
            // Locale.US keeps digits and separators the same whatever the device locale; on a bad
            // pattern or mismatched arguments the exception is recorded and the unformatted
            // pattern is returned.
            return String.format(Locale.US, formatString, args);
        } catch (IllegalArgumentException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return formatString;
    }

    public static String maskEmail(String email) {
        if (empty(email)) {
            return null;
        }

        int emailLength = email.length();
        // Inputs of six characters or fewer return null. Otherwise the first two and last two
        // characters stay and the rest become asterisks, so abcdefg (7) gives ab***fg with 3
        // stars.
        if (emailLength <= 6) {
            return null;
        }

        int emailMaskedLength = emailLength - 4;

        StringBuilder maskedEmailBuilder = new StringBuilder();
        maskedEmailBuilder.append(email.charAt(0));
        maskedEmailBuilder.append(email.charAt(1));
        for (int i = 0; i < emailMaskedLength; i++) {
            maskedEmailBuilder.append("*");
        }
        maskedEmailBuilder.append(email.charAt(emailLength - 2));
        maskedEmailBuilder.append(email.charAt(emailLength - 1));

        return maskedEmailBuilder.toString();
    }

    public static String truncateToFirstXWords(String string,
                                               int xWordCount) {
        if (empty(string) || xWordCount < 1) {
            return string;
        }

        try {
            BreakIterator wordBoundaryFinder = BreakIterator.getWordInstance();
            wordBoundaryFinder.setText(string);

            int start = wordBoundaryFinder.first();
            int wordCount = 0;
            StringBuilder trimmedStringBuilder = new StringBuilder();
            for (int end = wordBoundaryFinder.next();
                 end != BreakIterator.DONE;
                 start = end, end = wordBoundaryFinder.next()) {
                String word = string.substring(start, end);
                if (notEmpty(word) && word.length() > 2) {
                    wordCount++;
                }
                trimmedStringBuilder.append(word);
                if (wordCount == xWordCount) {
                    return trimmedStringBuilder.append("…").toString();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return string;
    }

    public static String addQuotes(String text) {
        return "\"" + text + "\"";
    }

    public static String valueOrEmptyString(String val) {
        return val == null ? "" : val;
    }
}
