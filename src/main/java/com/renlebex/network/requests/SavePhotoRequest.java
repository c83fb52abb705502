/*
 * Carries the URL of a photo to save, set once in the constructor.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class SavePhotoRequest extends ApiRequest {
    String photoUrl;

    public SavePhotoRequest(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
