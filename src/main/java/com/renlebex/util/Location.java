package com.renlebex.util;

/**
 * A point given by latitude and longitude in degrees.
 */
public class Location {

    private double latitude;

    private double longitude;

    /**
     * Values are stored as given, with no range check or wrapping of latitude or longitude.
     */
    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
