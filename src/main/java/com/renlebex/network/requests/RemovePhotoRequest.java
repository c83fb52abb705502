/*
 * Wraps a ProviderPhoto for removal and turns on the inherited autoRetry flag; getPhoto reads the
 * inner Photo from the wrapper on each call.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Photo;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.ProviderPhoto;

public class RemovePhotoRequest extends ApiRequest {
    ProviderPhoto photo;

    public RemovePhotoRequest(ProviderPhoto photo) {
        this.photo = photo;
        autoRetry = true;
    }

    public Photo getPhoto() {
        return photo.getPhoto();
    }

    public ProviderPhoto getProviderPhoto() {
        return photo;
    }
}
