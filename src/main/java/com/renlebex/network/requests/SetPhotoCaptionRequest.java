/*
 * Caption change request for a provider photo that keeps both the new caption and the caption the
 * photo had at construction, with autoRetry turned on.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Photo;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.ProviderPhoto;

public class SetPhotoCaptionRequest extends ApiRequest {
    String newCaption;
    String oldCaption;
    ProviderPhoto providerPhoto;

    public SetPhotoCaptionRequest(String newCaption, ProviderPhoto providerPhoto) {
        this.newCaption = newCaption;
        this.providerPhoto = providerPhoto;
        // Read now, so getOldCaption keeps the earlier caption even after the photo's caption
        // changes.
        oldCaption = providerPhoto.getPhoto().getCaption();
        autoRetry = true;
    }

    public String getNewCaption() {
        return newCaption;
    }

    public Photo getPhoto() {
        return providerPhoto.getPhoto();
    }

    public ProviderPhoto getProviderPhoto() {
        return providerPhoto;
    }

    public String getOldCaption() {
        return oldCaption;
    }
}
