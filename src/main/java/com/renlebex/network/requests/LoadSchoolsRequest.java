/*
 * School search request holding a search term plus a latitude and longitude as floats, all fixed
 * at construction and exposed through getters only.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class LoadSchoolsRequest extends ApiRequest {
    private String searchTerm;
    private float latitude;
    private float longitude;

    public LoadSchoolsRequest(String searchTerm, float latitude, float longitude) {
        this.searchTerm = searchTerm;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }
}
