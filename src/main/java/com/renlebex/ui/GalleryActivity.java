/*
 * Lets the user pick images from the device in a two-column list and hands the picks back to the
 * caller. onCreate reads which image ids are already in the album and restores any picks from
 * saved state. onStart asks the network layer to load the device's images, and onApiResponse
 * stores them and calls redisplay, which shows a spinner, an empty message or the list. Each row
 * item marks and toggles images through the activity's shared selection list, and updateTitle
 * reflects that list in the title and the Done button.
 */
package com.renlebex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlebex.R;
import com.renlebex.network.ThirdPartyAPI;
import com.renlebex.network.requests.LoadImagesRequest;
import com.renlebex.network.responses.LoadImagesResponse;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.GalleryItem;
import com.renlebex.util.GalleryItemHolder;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.LocalImage;
import com.renlebex.util.ProviderPhoto;
import com.renlebex.util.ScreenAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picker over the images on the device, newest first, two per row. Images already in the album
 * (extra KEY_PREVIOUSLY_SELECTED_IMAGES, the album's provider photos) are marked and can't be
 * picked again. Done returns the picked images, in the order picked, as KEY_SELECTED_IMAGES.
 */
public class GalleryActivity extends BaseActivity {

    /**
     * Key for both the saved-state copy of the picks and the result extra that Done hands back.
     */
    private static final String KEY_SELECTED_IMAGES = "KEY_SELECTED_IMAGES";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.messageTextView)
    TextView mMessageTextView;
    @BindView(R.id.doneButton)
    Button mDoneButton;

    /**
     * The load request in flight, kept so onApiResponse can ignore answers to other requests; it
     * is cleared once its answer arrives.
     */
    LoadImagesRequest mRequest;
    /**
     * Null until the device's images are loaded.
     */
    ArrayList<LocalImage> mImages;
    /**
     * Picks in the order made. Restored copies from saved state can be objects other than those in
     * mImages, which is why lookups compare ids.
     */
    ArrayList<LocalImage> mSelectedImages = new ArrayList<>();
    /**
     * Ids of album images, which are shown marked and can't be toggled.
     */
    Set<Long> mPreviouslySelectedImageIds = new HashSet<>();
    /**
     * Set only by redisplay when the list is shown; row clicks use it to refresh their own row.
     */
    GalleryAdapter mScreenAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final ArrayList<ProviderPhoto> previouslySelected =
                (ArrayList<ProviderPhoto>) getIntent().getSerializableExtra("KEY_PREVIOUSLY_SELECTED_IMAGES");
        if (BaseUtils.notEmpty(previouslySelected)) {
            for (ProviderPhoto providerPhoto : previouslySelected) {
                // A photo removed from the album may be picked again.
                if (providerPhoto.getLocalImage() != null && providerPhoto.getRemovalState() != 2) {
                    mPreviouslySelectedImageIds.add(providerPhoto.getLocalImage().getId());
                }
            }
        }

        // Only the picks are saved; the image list is not, so after recreation mImages is null and
        // onStart loads it again.
        if (savedInstanceState != null && savedInstanceState.getSerializable(KEY_SELECTED_IMAGES) != null) {
            mSelectedImages = (ArrayList<LocalImage>) savedInstanceState.getSerializable(KEY_SELECTED_IMAGES);
        }

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Shows the spinner at first, since mImages is still null here.
        redisplay();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sent once registered on the bus, since the answer is not sticky. A request whose answer
        // was missed while stopped is simply sent again.
        if (mImages == null) {
            mRequest = new LoadImagesRequest();
            ThirdPartyAPI.execute(mRequest);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(KEY_SELECTED_IMAGES, mSelectedImages);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(final LoadImagesResponse response) {
        if (!response.of(mRequest)) {
            return;
        }
        mRequest = null;
        // A null image list is treated as empty, which redisplay shows as the no-photos message.
        mImages = response.getImages() != null ? response.getImages() : new ArrayList<LocalImage>();
        redisplay();
    }

    @OnClick(R.id.doneButton)
    public void doneButton_OnClick() {
        final Intent data = new Intent();
        data.putExtra(KEY_SELECTED_IMAGES, mSelectedImages);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Three states come from mImages: null means still loading (spinner), empty means the
     * no-photos message, and otherwise the list with a new adapter.
     */
    private void redisplay() {
        updateTitle();

        if (mImages == null) {
            mProgressBar.setVisibility(View.VISIBLE);
            mMessageTextView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (mImages.isEmpty()) {
            mProgressBar.setVisibility(View.GONE);
            mMessageTextView.setText(R.string.no_photos_on_this_device);
            mMessageTextView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mMessageTextView.setVisibility(View.GONE);
            mScreenAdapter = new GalleryAdapter(mImages);
            mRecyclerView.setAdapter(mScreenAdapter);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The title shows the count, so three picks format x_selected with 3. Done stays disabled
     * until there is at least one pick, so Done never returns an empty result.
     */
    private void updateTitle() {
        if (mSelectedImages.isEmpty()) {
            setTitle(R.string.select_photos);
        } else {
            setTitle(getString(R.string.x_selected, mSelectedImages.size()));
        }
        mDoneButton.setEnabled(!mSelectedImages.isEmpty());
    }

    private boolean isPreviouslySelected(final LocalImage image) {
        return mPreviouslySelectedImageIds.contains(image.getId());
    }

    /**
     * Linear search by id that returns the position in pick order, or -1. With picks of ids [7,
     * 3], image 3 gives 1.
     */
    private int indexOfSelected(final LocalImage image) {
        for (int i = 0; i < mSelectedImages.size(); i++) {
            if (mSelectedImages.get(i).getId() == image.getId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adding appends, so the result keeps pick order; removing by index shifts later picks down by
     * one.
     */
    private void toggleSelection(final LocalImage image) {
        final int index = indexOfSelected(image);
        if (index == -1) {
            mSelectedImages.add(image);
        } else {
            mSelectedImages.remove(index);
        }
        updateTitle();
    }

    /**
     * One row per two images; an odd last image leaves the second slot empty.
     */
    private class GalleryAdapter extends ScreenAdapter {

        GalleryAdapter(final List<LocalImage> images) {
            // Steps by two: with 5 images the rows are (0,1), (2,3) and (4, null), which makes 3
            // rows.
            for (int i = 0; i < images.size(); i += 2) {
                final LocalImage image2 = i + 1 < images.size() ? images.get(i + 1) : null;
                items.add(new ImageRowItem(images.get(i), image2));
            }
        }
    }

    @ItemConfig(layoutResId = R.layout.item_gallery)
    public class ImageRowItem extends GalleryItem<ImageRowHolder> {

        final LocalImage image1;
        final LocalImage image2;

        ImageRowItem(final LocalImage image1, final LocalImage image2) {
            // The second URI is null for the empty slot of an odd last row.
            super(image1.getUri(), image2 != null ? image2.getUri() : null);
            this.image1 = image1;
            this.image2 = image2;
        }

        @Override
        public void bind(int position, final ImageRowHolder holder) {
            // Both slots are bound every time, because the holder may be a recycled one that
            // showed another row's images.
            bindImage(image1, holder.image1View, holder.image1CheckImageView);
            bindImage(image2, holder.image2View, holder.image2CheckImageView);
        }

        @Override
        public boolean shouldDrawDivider() {
            return false;
        }

        /**
         * Binds one slot. The mark shows for album images and for current picks; album images are
         * also dimmed and not clickable.
         */
        private void bindImage(final LocalImage image, final ImageView imageView, final ImageView checkImageView) {
            setImage(imageView, image);
            // Null is the empty second slot of an odd last row. The listener is cleared because
            // the holder may have been bound to a full row before.
            if (image == null) {
                checkImageView.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
                return;
            }

            final boolean previouslySelected = isPreviouslySelected(image);
            // 0.4 dims album images; setting 1 undoes the dimming on a recycled view.
            imageView.setAlpha(previouslySelected ? 0.4f : 1f);
            checkImageView.setVisibility(previouslySelected || indexOfSelected(image) != -1 ? View.VISIBLE : View.GONE);

            if (previouslySelected) {
                // Already in the album.
                imageView.setOnClickListener(null);
            } else {
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleSelection(image);
                        // Rebinds only this row so its mark updates; toggleSelection has already
                        // updated the title and the Done button.
                        mScreenAdapter.notifyItemChanged(ImageRowItem.this);
                    }
                });
            }
        }
    }

    /**
     * Adds the two mark views to the image views that the base holder provides;
     * GalleryActivity$ImageRowHolder_ViewBinding fills them.
     */
    public static class ImageRowHolder extends GalleryItemHolder {
        @BindView(R.id.image1CheckImageView)
        public ImageView image1CheckImageView;
        @BindView(R.id.image2CheckImageView)
        public ImageView image2CheckImageView;

        public ImageRowHolder(View itemView) {
            super(itemView);
        }
    }
}
