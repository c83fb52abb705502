/*
 * View holder with two image views bound by ButterKnife, filled by GalleryItem subclasses.
 */
package com.renlebex.util;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.renlebex.R;

public class GalleryItemHolder extends BaseScreenAdapter.ItemViewHolder {
    @BindView(R.id.image1)
    public ImageView image1View;
    @BindView(R.id.image2)
    public ImageView image2View;

    public GalleryItemHolder(View itemView) {
        super(itemView);
    }
}
