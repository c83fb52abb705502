package com.renlebex.model;

import com.renlebex.util.StringUtils;
import com.google.gson.annotations.SerializedName;

/**
 * A server photo in up to three sizes. created is the upload time in epoch milliseconds.
 */
public class Photo extends GaloreObject {

    @SerializedName("small_url")
    private String smallUrl;

    @SerializedName("medium_url")
    private String mediumUrl;

    @SerializedName("large_url")
    private String largeUrl;

    @SerializedName("caption")
    private String caption;

    /**
     * Null when the server sends no position, so unboxing it without a check throws.
     */
    @SerializedName("position")
    private Integer position;

    /**
     * A primitive, so a missing or null "created" reads as 0 rather than null.
     */
    @SerializedName("created")
    private long created;

    @SerializedName("width")
    private Integer width;

    @SerializedName("height")
    private Integer height;

    public Photo() {
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public String getMediumUrl() {
        return mediumUrl;
    }

    public String getLargeUrl() {
        return largeUrl;
    }

    /**
     * The large URL, else the medium one, else the small one.
     */
    public String getLargestPhotoUrl() {
        if (StringUtils.notEmpty(largeUrl)) {
            return largeUrl;
        }
        if (StringUtils.notEmpty(mediumUrl)) {
            return mediumUrl;
        }
        // Returned even when it is empty or null, so the result can be empty when no size has a
        // URL.
        return smallUrl;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public Integer getPosition() {
        return position;
    }

    public long getCreated() {
        return created;
    }

    /**
     * Wider than tall; false when the size is unknown.
     */
    public boolean isLandscape() {
        // A square photo (width == height) is not landscape. A missing width or height also gives
        // false, without unboxing null.
        return width != null && height != null && width > height;
    }
}
