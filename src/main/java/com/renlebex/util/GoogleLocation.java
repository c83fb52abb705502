/*
 * Gson model for a place that can arrive in two JSON shapes: a top-level name with
 * geometry.location coordinates, or structured_formatting main and secondary texts. Each getter
 * prefers the value held directly, parsed or set, then falls back to the nested object, and
 * returns null when neither has it. Fields without SerializedName, such as types, latitude and
 * longitude, map to JSON keys of the same name.
 */
package com.renlebex.util;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleLocation {

    static class Data {
        @SerializedName("secondary_text")
        String secondaryText;
        @SerializedName("main_text")
        String primaryText;
    }

    static class Geometry {
        @SerializedName("location")
        Location location;
    }

    static class Location {
        @SerializedName("lat")
        Double lat;
        @SerializedName("lng")
        Double lng;
    }

    @SerializedName("structured_formatting")
    Data data;

    @SerializedName("name")
    String primaryText;

    String secondaryText;

    @SerializedName("place_id")
    String placeId;

    List<String> types;

    Double latitude;

    Double longitude;

    @SerializedName("geometry")
    Geometry geometry;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * A non-empty name wins, then main_text; empty strings count as missing in both.
     */
    public String getPrimaryText() {
        if (StringUtils.notEmpty(primaryText)) {
            return primaryText;
        } else if (data != null && StringUtils.notEmpty(data.primaryText)) {
            return data.primaryText;
        } else {
            return null;
        }
    }

    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
    }

    public String getSecondaryText() {
        if (StringUtils.notEmpty(secondaryText)) {
            return secondaryText;
        } else if (data != null && StringUtils.notEmpty(data.secondaryText)) {
            return data.secondaryText;
        } else {
            return null;
        }
    }

    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    /**
     * A direct latitude is used even when geometry also has one. Each step of the nested path is
     * null-checked.
     */
    public Double getLatitude() {
        if (latitude != null) {
            return latitude;
        } else if (geometry != null && geometry.location != null && geometry.location.lat != null) {
            return geometry.location.lat;
        } else {
            return null;
        }
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        if (longitude != null) {
            return longitude;
        } else if (geometry != null && geometry.location != null && geometry.location.lng != null) {
            return geometry.location.lng;
        } else {
            return null;
        }
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * True only when both getters resolve, so either JSON shape qualifies.
     */
    public boolean hasCoordinates() {
        return getLatitude() != null && getLongitude() != null;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }

    /**
     * Gives false for null or empty types; otherwise gives true if either of the two listed type
     * values is present.
     */
    public boolean isPoint() {
        if (BaseUtils.empty(types)) {
            return false;
        }
        return types.contains("street_address") || types.contains("1021");
    }
}
