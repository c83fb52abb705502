/*
 * Turns a Unicode code point into a string, optionally wrapped in leading and trailing text, and
 * returns an empty string on platform versions below Lollipop.
 */
package com.renlebex.util;

import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EmojiUtils {

	public static class Emoji {
		public static final int SMILING_FACE_WITH_SMILING_EYES = 128522; // :blush:
		public static final int WINKING_FACE = 128521; // :wink:
		public static final int THUMBS_UP = 128077; // :+1:
		public static final int CRYING_FACE = 128546; // :cry:
		public static final int DISAPPOINTED_FACE = 128542; // :disappointed:

		/**
		 * Source-only marker for int parameters meant to take the Emoji constants; it has no
		 * runtime effect.
		 */
		@Retention(RetentionPolicy.SOURCE)
		public @interface EmojiInt {}
	}

	public static String get(String leading, @Emoji.EmojiInt int emojiCode, String trailing) {
		String emoji = get(emojiCode);
		// When no emoji is available the padding is dropped too, so callers get an empty string
		// rather than bare leading or trailing text.
		if ("".equals(emoji)) {
			return emoji;
		} else {
			return leading + emoji + trailing;
		}
	}

	public static String get(String leading, @Emoji.EmojiInt int emojiCode) {
		return get(leading, emojiCode, "");
	}

	public static String get(@Emoji.EmojiInt int emojiCode, String trailing) {
		return get("", emojiCode, trailing);
	}

	public static String get(@Emoji.EmojiInt int emojiCode) {
		if (BaseUtils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
			return new String(Character.toChars(emojiCode));
		} else {
			return "";
		}
	}

}
