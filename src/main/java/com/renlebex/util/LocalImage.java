package com.renlebex.util;

import android.net.Uri;
import android.provider.MediaStore;

import java.io.Serializable;

/**
 * An image from the device's MediaStore, identified by its row id. Orientation is in degrees.
 */
public class LocalImage implements Serializable {

    private long id;

    private long dateTaken;

    private int width;

    private int height;

    private int orientation;

    public LocalImage() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The upload's file name (without extension): the image's id and the time it was taken.
     */
    public String getComposedFilename() {
        // e.g. id 42 taken at 123 gives "42_123".
        return id + "_" + dateTaken;
    }

    public Uri getUri() {
        // The row id is appended to the images content URI, e.g. ".../images/media/42".
        return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    }

    /**
     * Wider than tall once shown upright: a 90 or 270 degree rotation swaps width and height.
     */
    public boolean isLandscape() {
        // A 4000 x 3000 image at 90 degrees shows 3000 wide and 4000 tall, so it isn't landscape.
        // -90 also counts as rotated, and a square is never landscape.
        boolean rotated = orientation % 180 != 0;
        return rotated ? height > width : width > height;
    }
}
