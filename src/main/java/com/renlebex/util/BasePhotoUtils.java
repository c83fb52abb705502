/*
 * Picks, once from the screen width, which of three photo renditions suits the device, then
 * returns a URL for that rendition or a smaller one. url returns null for every photo until init
 * has run.
 */
package com.renlebex.util;

import com.renlebex.model.Photo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BasePhotoUtils {
    public final static int SMALL_IMAGE_WIDTH_IN_PX = 750;
    public final static int MEDIUM_IMAGE_WIDTH_IN_PX = 1080;
    public final static int LARGE_IMAGE_WIDTH_IN_PX = 1440;
    public final static int LARGE_PROFILE_IMAGE_SIZE_IN_PX = 828;

    /**
     * The constants rise with size so url can compare them with >=.
     */
    public static class Size {
        public static final int SMALL = 1;
        public static final int MEDIUM = 2;
        public static final int LARGE = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface SizeInt {
        }
    }

    static int sScreenWidth;
    static int sAppropriateSize;

    /**
     * Chooses the reference width nearest the screen; ties go to the smaller size because it is
     * checked first. 900 px gives diffs 150, 180 and 540, so SMALL; 1260 px ties MEDIUM and LARGE
     * at 180 and gets MEDIUM.
     */
    public static void init(int screenWidthPx) {
        sScreenWidth = screenWidthPx;

        int diffS =Math.abs(screenWidthPx - SMALL_IMAGE_WIDTH_IN_PX);
        int diffM =Math.abs(screenWidthPx - MEDIUM_IMAGE_WIDTH_IN_PX);
        int diffL =Math.abs(screenWidthPx - LARGE_IMAGE_WIDTH_IN_PX);

        int mpd = Math.min(diffS, diffM);
        mpd = Math.min(mpd, diffL);

        if (mpd == diffS) {
            sAppropriateSize = Size.SMALL;
        }
        else if (mpd == diffM) {
            sAppropriateSize = Size.MEDIUM;
        }
        else {
            sAppropriateSize = Size.LARGE;
        }
    }

    /**
     * Falls back to smaller renditions when a URL is empty, never larger: MEDIUM tries medium,
     * then small.
     */
    public static String url(final Photo photo) {
        if (photo == null) {
            return null;
        }

        if ((sAppropriateSize == Size.LARGE) && StringUtils.notEmpty(photo.getLargeUrl())) {
            return photo.getLargeUrl();
        }

        if ((sAppropriateSize >= Size.MEDIUM) && StringUtils.notEmpty(photo.getMediumUrl())) {
            return photo.getMediumUrl();
        }

        if ((sAppropriateSize >= Size.SMALL) && StringUtils.notEmpty(photo.getSmallUrl())) {
            return photo.getSmallUrl();
        }

        return null;
    }
}
