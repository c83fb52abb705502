/*
 * Carries the URL of a photo to share, set once in the constructor.
 */
package com.renlebex.network.requests;

import com.renlebex.network.ApiRequest;

public class SharePhotoRequest extends ApiRequest {
    String photoUrl;

    public SharePhotoRequest(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
