/*
 * Formats card expiry input, typed one key at a time, into MM/YY. It keeps the last accepted text
 * in one field so each call can compare against it. The comparison tells a one-character edit from
 * a paste, and typing from deleting. Call setAndFormat with every new text and show what it
 * returns. getMonth and getYear read the stored value and return -1 while it is incomplete.
 */
package com.renlebex.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.regex.Pattern;

public class ExpirationDateHelper {
	
	private String expirationDate = "";
	
	public String setAndFormat(String text) {
		
		if (StringUtils.empty(text)) {
			expirationDate = "";
			return "";
		}
		
		// A length change other than one character, such as a paste or equal length, is kept only
		// when it is a full two digits, slash, two digits text. For example, "" followed by
		// "12/25" is accepted, and anything else resets to "".
		if (Math.abs(expirationDate.length() - text.length()) != 1) {
			if (text.length() == 5 && Character.isDigit(text.charAt(0)) && Character.isDigit(text.charAt(1)) && text.charAt(2) == '/' && Character.isDigit(text.charAt(3)) && Character.isDigit(text.charAt(4))) {
				expirationDate = text;
				return text;
			} else {
				expirationDate = "";
				return "";
			}
		} 
		
		// Only the length-two step uses this, so that backspacing from "12/" to "12" does not
		// re-add the slash.
		boolean deleting = text.length() < expirationDate.length();
		
		if (text.length() == 1) {
			char firstChar = text.charAt(0);
			if (!Character.isDigit(firstChar)) {
				expirationDate = "";
				return "";
			}
			// A first digit from 2 to 9 cannot begin a two-digit month, so "5" becomes "05/" at
			// once.
			if (firstChar == '0' || firstChar == '1') {
				expirationDate = text;
				return text;
			} else {
				expirationDate = "0" + firstChar + "/";
				return expirationDate;
			}
		}
		
		if (text.length() == 2) { 
			
			char firstChar = text.charAt(0);
			char secondChar = text.charAt(1);
			
			if (!Character.isDigit(secondChar)) {
				expirationDate = text.substring(0, text.length()-1);
				return expirationDate;
			}
			
			// A second key that would make month 00 or 13 to 19 is dropped. For example, "13"
			// returns "1".
			if (firstChar == '0' && secondChar == '0') {
				expirationDate = text.substring(0, text.length()-1);
				return expirationDate;
			} else if (firstChar == '1' && secondChar != '0' && secondChar != '1'&& secondChar != '2') {
				expirationDate = text.substring(0, text.length()-1);
				return expirationDate;
			} else {
				if (deleting) {
					expirationDate = text;
					return expirationDate;
				} else {
					expirationDate = text + "/";
					return expirationDate;
				}
			}
			
		}
		
		if (text.length() == 3) { 
			// A third character typed without the slash is treated as the first year digit, so
			// "123" becomes "12/3". A non-digit there clears everything.
			if (!text.endsWith("/")) {
				char thirdChar = text.charAt(2);
				
				if (Character.isDigit(thirdChar)) {
					expirationDate = text.substring(0, text.length()-1) + "/" + thirdChar;
					return expirationDate;
				} else {
					expirationDate = "";
					return expirationDate;
				}
			} else {
				expirationDate = text;
				return expirationDate;
			}
		}
		
		if (text.length() == 4) { 
			char lastChar = text.charAt(3);
			if (!Character.isDigit(lastChar)) {
				expirationDate = text.substring(0, text.length()-1);
				return expirationDate;
			} else {
				expirationDate = text;
				return expirationDate;
			}
		}
		
		if (text.length() == 5) { 
			char lastChar = text.charAt(4);
			if (!Character.isDigit(lastChar)) {
				expirationDate = text.substring(0, text.length()-1);
				return expirationDate;
			} else {
				expirationDate = text;
				return expirationDate;
			}
		}
		
		// A sixth character is cut off, capping the text at five.
		if (text.length() == 6) {
			expirationDate = text.substring(0, text.length()-1);
			return expirationDate;
		}
		
		expirationDate = "";
		return "";
		
	}
	
	public Integer getMonth() {
		if (StringUtils.empty(expirationDate)) {
			return -1;
		}
		if (!expirationDate.contains("/")) {
			return -1;
		}
		// The part before the slash is the month. Text like "1", with no slash yet, returned -1
		// above.
		String month = expirationDate.split(Pattern.quote("/"))[0];
		try {
			// On a parse failure the stored text is sent to Crashlytics and -1 is returned.
			return Integer.parseInt(month);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(new Exception(expirationDate, e));
			return -1;
		}
    }
	
	public Integer getYear() {
		if (StringUtils.empty(expirationDate)) {
			return -1;
		}
		if (!expirationDate.contains("/")) {
			return -1;
		}
		// Needed because split drops the trailing empty part of "12/", so index 1 would not exist.
		if (expirationDate.endsWith("/")) {
			return -1;
		}
		String year = expirationDate.split(Pattern.quote("/"))[1];
		try {
			return Integer.parseInt(year);
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(new Exception(expirationDate, e));
			return -1;
		}
    }

}
