/*
 * Wraps the list of local images given to its only constructor. The getter returns that same list
 * object, so any change to it is seen by every holder.
 */
package com.renlebex.network.responses;

import com.renlebex.network.ApiResponse;
import com.renlebex.util.LocalImage;

import java.util.ArrayList;

public class LoadImagesResponse extends ApiResponse {


    ArrayList<LocalImage> images;

    public LoadImagesResponse(ArrayList<LocalImage> images) {
        this.images = images;
    }

    public ArrayList<LocalImage> getImages() {
        return images;
    }

}
