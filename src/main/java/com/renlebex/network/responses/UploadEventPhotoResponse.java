/*
 * Response wrapping the uploaded photo. Only parsing assigns the field.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Photo;
import com.renlebex.network.ApiResponse;

public class UploadEventPhotoResponse extends ApiResponse {

    Photo photo;

    public Photo getPhoto() {
        return photo;
    }

}
