/*
 * List item carrying up to two image URIs, with helpers that load them into image views through
 * Picasso; bind does nothing here, so subclasses do the binding. Both setImage overloads keep the
 * shown URI in the view's tag, so rebinding a recycled view to the same URI skips a reload.
 */
package com.renlebex.util;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class GalleryItem<IVH extends GalleryItemHolder> extends BaseScreenAdapter.Item<IVH> {
    protected Uri firstUri;
    protected Uri secondUri;

    public GalleryItem(Uri firstUri, Uri secondUri) {
        this.firstUri = firstUri;
        this.secondUri = secondUri;
    }

    @Override
    public void bind(int position, IVH viewHolder) {
    }

    /**
     * A null URI clears and hides the view. A new URI first clears the old bitmap so a recycled
     * view never flashes the previous picture, then loads fit and center-cropped. A URI equal to
     * the tag leaves the view as it is.
     */
    protected void setImage(ImageView imageView, Uri uri) {
        if (uri == null) {
            imageView.setImageBitmap(null);
            imageView.setTag(null);
            imageView.setVisibility(View.GONE);
        } else if (!uri.equals(imageView.getTag())) {
            imageView.setImageBitmap(null);
            Picasso.get()
                    .load(uri)
                    .fit()
                    .centerCrop()
                    .into(imageView);
            imageView.setTag(uri);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Works like the URI overload, but also rotates the picture by the image's orientation.
     */
    protected void setImage(ImageView imageView, LocalImage image) {
        if (image == null || image.getUri() == null) {
            imageView.setImageBitmap(null);
            imageView.setTag(null);
            imageView.setVisibility(View.GONE);
        } else {
            Uri uri = image.getUri();
            if (!uri.equals(imageView.getTag())) {
                imageView.setImageBitmap(null);
                RequestCreator requestCreator = Picasso.get()
                        .load(uri);
                requestCreator.rotate(image.getOrientation());
                requestCreator
                        .fit()
                        .centerCrop()
                        .into(imageView);
                imageView.setTag(uri);
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

}
