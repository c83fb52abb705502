/*
 * Response wrapping the photo whose caption was set. Only parsing assigns it.
 */
package com.renlebex.network.responses;

import com.renlebex.model.Photo;
import com.renlebex.network.ApiResponse;

public class SetPhotoCaptionResponse extends ApiResponse {

    Photo photo;

    public Photo getPhoto() {
        return photo;
    }

}
