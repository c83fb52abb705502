/*
 * Pairs an event with the provider photo to upload for it. The local image is not stored here; it
 * is read from the provider photo when asked for.
 */
package com.renlebex.network.requests;

import com.renlebex.model.Event;
import com.renlebex.network.ApiRequest;
import com.renlebex.util.LocalImage;
import com.renlebex.util.ProviderPhoto;

public class UploadEventPhotoRequest extends ApiRequest {
    Event event;
    ProviderPhoto providerPhoto;

    public UploadEventPhotoRequest(Event event, ProviderPhoto providerPhoto) {
        this.event = event;
        this.providerPhoto = providerPhoto;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Delegates to the provider photo on every call, so a null providerPhoto throws here.
     */
    public LocalImage getLocalImage() {
        return providerPhoto.getLocalImage();
    }

    public ProviderPhoto getProviderPhoto() {
        return providerPhoto;
    }
}
