/*
 * Wraps either a server Photo or a LocalImage from the device media store, together with upload
 * and removal state counters, and resolves a displayable Uri from whichever is present. The local
 * image always takes precedence over the server photo.
 */
package com.renlebex.util;

import android.net.Uri;
import android.provider.MediaStore;

import com.renlebex.model.Photo;

import java.io.Serializable;

public class ProviderPhoto implements Serializable {

    /**
     * Set by one constructor or by setPhoto; a local entry can also gain a server photo, but the
     * URI and orientation methods still prefer the local image.
     */
    Photo photo;
    LocalImage localImage;
    /**
     * Plain ints that start at 0; their meaning is defined by the callers that set them.
     */
    int uploadState;
    int removalState;
    // The basic Photo object has a small and large image in it.
    // When set to true, getImageUri() uses the small image instead of the regular one.
    boolean usingSmallServerImage = false;

    public ProviderPhoto(Photo photo) {
        this.photo = photo;
    }

    public ProviderPhoto(LocalImage localImage) {
        this.localImage = localImage;
    }

    public LocalImage getLocalImage() {
        return localImage;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getRemovalState() {
        return removalState;
    }

    public void setRemovalState(int removalState) {
        this.removalState = removalState;
    }

    public Photo getPhoto() {
        return photo;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
    }

    /**
     * A local image gives a media-store content URI built from its id. Otherwise the server
     * photo's small or regular URL is used depending on the flag, and null is returned when
     * neither source yields a non-empty string.
     */
    public Uri getImageUri() {
        if (localImage != null) {
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(localImage.getId()));
        }
        if (photo != null) {
            String uri = null;
            if (usingSmallServerImage) {
                uri = photo.getSmallUrl();
            } else {
                uri = PhotoUtils.url(photo);
            }
            if (StringUtils.notEmpty(uri)) {
                return Uri.parse(uri);
            }
        }
        return null;
    }

    /**
     * Same lookup as getImageUri, but a server photo always uses its small URL; a local image
     * yields the same content URI in both methods.
     */
    public Uri getSmallImageUri() {
        if (localImage != null) {
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                String.valueOf(localImage.getId()));
        }
        if (photo != null) {
            String uri = photo.getSmallUrl();
            if (StringUtils.notEmpty(uri)) {
                return Uri.parse(uri);
            }
        }
        return null;
    }

    /**
     * Defaults to portrait (false) when neither source is set.
     */
    public boolean isLandscape() {
        if (localImage != null) {
            return localImage.isLandscape();
        }
        if (photo != null) {
            return photo.isLandscape();
        }
        return false;
    }

    /**
     * One-way switch: no method turns it back off.
     */
    public void useSmallServerImage() {
        usingSmallServerImage = true;
    }

    public boolean isUsingSmallServerImage() {
        return usingSmallServerImage;
    }
}
