/*
 * Shows an event's provider photos as a two-column album and drives adding, retrying, removing and
 * sharing them. redisplay builds a PhotoAlbumAdapter from mEventData, which lays the photos out in
 * pairs between a subheader row and a footer row sized to mPanelHeight; each pair row picks one of
 * four layouts by the orientation of its photos. Adding photos runs through startGalleryActivity,
 * which first secures read access to images and may prompt once for notifications, then opens
 * GalleryActivity with request code 1 so onActivityResult can upload the chosen images. The panel
 * button, reached through a bus event delivered on the main thread, warns about empty, in-progress
 * or failed states before sharing, and its cancel buttons scroll to the first row in that state.
 */
package com.renlebex.ui.fragments;

import android.os.Build;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.renlebex.R;
import com.renlebex.ui.GalleryActivity;
import com.renlebex.ui.PhotoActivity;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseFormattingUtils;
import com.renlebex.util.BaseScreenAdapter;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.EventData;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.GalleryItem;
import com.renlebex.util.GalleryItemHolder;
import com.renlebex.util.ItemConfig;
import com.renlebex.util.LocalImage;
import com.renlebex.util.MixpanelUtils;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.ProviderPhoto;
import com.renlebex.util.ScreenAdapter;
import com.renlebex.util.Utils;
import com.renlebex.util.ViewUtils;
import com.renlebex.util.Status;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventPhotosFragment extends BaseEventFragment {

    /**
     * Carries no data; its arrival at onEvent on the main thread is what runs the panel button
     * handler.
     */
    public static class PanelButtonOnClickEvent {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PanelButtonOnClickEvent event) {
        panelButton_OnClick();
    }

    /**
     * Replaced on each redisplay that reaches the content state, so it stays null while the album
     * is empty or loading; the image error callback and the scroll helpers read it.
     */
    PhotoAlbumAdapter mScreenAdapter;

    /**
     * Both permission requests lead back into startGalleryActivity, which re-checks every
     * condition, so a grant resumes the add-photos flow where it stopped.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 is the image read request made by
        // askForReadExternalStorageOrReadMediaImagesPermission; a refusal ends the flow with a
        // toast.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGalleryActivity();
            } else {
                AlertUtils.showShortToast(R.string.photos_permission_rationale);
            }
        } else if (requestCode == 20) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startGalleryActivity();
            } else {
                postNotificationsPermissionDenied();
            }
        }
    }

    /**
     * Only the gallery launch (request code 1) ending with RESULT_OK is handled; the chosen images
     * come back as a serialized ArrayList under KEY_SELECTED_IMAGES.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || requestCode != 1) {
            return;
        }
        ArrayList<LocalImage> pickedLocalImages
                = (ArrayList<LocalImage>)data.getSerializableExtra("KEY_SELECTED_IMAGES");
        // Uploading starts only when the gallery returned at least one image.
        if (BaseUtils.notEmpty(pickedLocalImages)) {
            EventDataRepositoryAndService.uploadImages(getEvent(), pickedLocalImages);
        }
    }

    /**
     * Handles only the finished-loading state; every other loading status is left to the base
     * fragment, and nothing happens before mEventData is set.
     */
    @Override
    protected void redisplay() {
        if (mEventData == null) {
            return;
        }
        if (mEventData.getLoadingStatus() == Status.FINISHED) {
            // Finished with no photos: an empty-state message naming the event type in lower case,
            // whose action button starts the same add-photos flow as the subheader button.
            if (BaseUtils.empty(mEventData.getProviderPhotos())) {
                mStateLayout.setMessage(getString(R.string.add_photos_to_create_an_album_for_this_x,
                        BaseFormattingUtils.getEventType(mEventData.getFullEvent()).toLowerCase()));
                mStateLayout.setActionButtonText(getString(R.string.add_photos));
                mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        startGalleryActivity();
                    }
                });
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
                return;
            }
            // The adapter is recreated from the current mEventData on every call, so each
            // redisplay reflects the latest photo list.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mScreenAdapter = new PhotoAlbumAdapter();
            mRecyclerView.setAdapter(mScreenAdapter);
            // Change animations are turned off so notifyItemChanged calls, such as the reload
            // after an image error, redraw a row in place instead of cross-fading it.
            RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
            // Called after the adapter is attached, so any scroll it applies has rows to act on.
            scrollToWhereUserLeftOffIfApplicable();
            mStateLayout.setState(StateLayout.STATE_CONTENT);
        } else {
            super.redisplay();
        }
    }

    /**
     * Row for a portrait photo followed by a landscape one; like the three classes below, it adds
     * nothing to EventGalleryItem except the layout named in its ItemConfig.
     */
    @ItemConfig(layoutResId = R.layout.item_event_gallery_portrait_landscape)
    public class PortraitLandscapeEventGalleryItem extends EventGalleryItem {
        public PortraitLandscapeEventGalleryItem(ProviderPhoto providerPhoto1, ProviderPhoto providerPhoto2) {
            super(providerPhoto1, providerPhoto2);
        }
    }

    /**
     * Used for a landscape photo followed by a portrait one, and also for a lone landscape photo
     * in the last row, whose second slot is null.
     */
    @ItemConfig(layoutResId = R.layout.item_event_gallery_landscape_portrait)
    public class LandscapePortraitEventGalleryItem extends EventGalleryItem {
        public LandscapePortraitEventGalleryItem(ProviderPhoto providerPhoto1, ProviderPhoto providerPhoto2) {
            super(providerPhoto1, providerPhoto2);
        }
    }

    /**
     * Used for two portrait photos, and also for a lone portrait photo in the last row.
     */
    @ItemConfig(layoutResId = R.layout.item_event_gallery_double_portrait)
    public class DoublePortraitEventGalleryItem extends EventGalleryItem {
        public DoublePortraitEventGalleryItem(ProviderPhoto providerPhoto1, ProviderPhoto providerPhoto2) {
            super(providerPhoto1, providerPhoto2);
        }
    }

    /**
     * Used when both photos of the pair are landscape.
     */
    @ItemConfig(layoutResId = R.layout.item_event_gallery_double_landscape)
    public class DoubleLandscapeEventGalleryItem extends EventGalleryItem {
        public DoubleLandscapeEventGalleryItem(ProviderPhoto providerPhoto1, ProviderPhoto providerPhoto2) {
            super(providerPhoto1, providerPhoto2);
        }
    }

    /**
     * One album row holding up to two photos; providerPhoto2 is null when an odd count leaves the
     * last photo alone, and every per-slot helper below accepts a null photo.
     */
    class EventGalleryItem extends GalleryItem<EventGalleryItemHolder> {

        ProviderPhoto providerPhoto1;
        ProviderPhoto providerPhoto2;

        public EventGalleryItem(ProviderPhoto providerPhoto1, ProviderPhoto providerPhoto2) {
            // The base item is given nulls; this row keeps its photos in its own two fields
            // instead.
            super(null, null);
            this.providerPhoto1 = providerPhoto1;
            this.providerPhoto2 = providerPhoto2;
        }

        /**
         * Each call sets image, overlay and click handler for both slots, since the holder may
         * have shown a different row before.
         */
        @Override
        public void bind(int position, final EventGalleryItemHolder holder) {
            setImage(providerPhoto1, holder.image1View);
            setImage(providerPhoto2, holder.image2View);
            setOverlay(providerPhoto1, holder.image1Overlay);
            setOverlay(providerPhoto2, holder.image2Overlay);
            setOnClickListener(providerPhoto1, holder.image1View);
            setOnClickListener(providerPhoto2, holder.image2View);
        }

        /**
         * The photo's local image is preferred; the server image URI is used only when there is no
         * local image but a server photo exists.
         */
        private void setImage(final ProviderPhoto providerPhoto, final ImageView imageView) {
            Uri imageUri = null;
            LocalImage localImageToDisplay = null;
            if (providerPhoto != null) {
                if (providerPhoto.getLocalImage() != null) {
                    imageUri = providerPhoto.getLocalImage().getUri();
                    localImageToDisplay = providerPhoto.getLocalImage();
                } else if (providerPhoto.getPhoto() != null) {
                    imageUri = providerPhoto.getImageUri();
                }
            }
            // No photo or no source: the slot is emptied and hidden, and the tag is cleared so a
            // later bind with a URI loads again.
            if (imageUri == null) {
                imageView.setImageBitmap(null);
                imageView.setTag(null);
                imageView.setVisibility(View.GONE);
                return;
            }
            // The tag holds the URI last loaded into this view, so rebinding the same photo skips
            // a reload; a notifyItemChanged on a row whose URIs did not change leaves both images
            // as they are.
            if (imageUri.equals(imageView.getTag())) {
                return;
            }
            // Local images are drawn by the setImage(ImageView, LocalImage) overload rather than
            // by Picasso.
            if (localImageToDisplay != null) {
                setImage(imageView, localImageToDisplay);
            } else {
                // The old bitmap is cleared first so a recycled view does not show the previous
                // row's photo while Picasso loads.
                imageView.setImageBitmap(null);
                Picasso.get().load(imageUri).fit().centerCrop().into(imageView, new Callback() {
                    @Override public void onSuccess() {
                    }
                    @Override public void onError(Exception e) {
                        // fall back to the small server image once
                        if (!providerPhoto.isUsingSmallServerImage()) {
                            // Clearing the tag is what lets the rebind from notifyItemChanged get
                            // past the same-URI check and request the small image's URI.
                            providerPhoto.useSmallServerImage();
                            imageView.setTag(null);
                            mScreenAdapter.notifyItemChanged(EventGalleryItem.this);
                        }
                    }
                });
                // The tag is set right after the request, not on success, so binds during loading
                // do not start the same request again.
                imageView.setTag(imageUri);
                imageView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Taps follow the same precedence as setOverlay: a failed removal is retried before any
         * upload state is looked at, and only a photo in no pending or failed state with a server
         * id opens PhotoActivity.
         */
        private void setOnClickListener(final ProviderPhoto providerPhoto, ImageView imageView) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (providerPhoto == null) {
                        return;
                    } else if (providerPhoto.getRemovalState() == 3) {
                        EventDataRepositoryAndService.removePhoto(providerPhoto);
                    } else if (providerPhoto.getUploadState() == Status.FAILED) {
                        EventDataRepositoryAndService.retryPhotoUpload(providerPhoto);
                    } else if (providerPhoto.getUploadState() == Status.IN_PROCESS) {
                        // ignore taps while uploading
                    } else if (providerPhoto.getRemovalState() == 1
                            || providerPhoto.getRemovalState() == 2
                            || providerPhoto.getPhoto() == null
                            || providerPhoto.getPhoto().getId() == null) {
                        // do nothing
                    } else {
                        // Opens the photo viewer for this event at the tapped photo's server id.
                        new PhotoActivity.ScreenBuilder(getActivity(),
                                getEvent(), providerPhoto.getPhoto().getId()).start();
                    }
                }
            });
        }

        /**
         * All four overlay children are hidden first because the view is recycled; then at most
         * one state adds its scrim and text or spinner, and a photo in no special state keeps a
         * visible but empty overlay.
         */
        private void setOverlay(ProviderPhoto providerPhoto, ViewGroup overlay) {
            if (providerPhoto == null) {
                overlay.setVisibility(View.GONE);
                return;
            }
            overlay.setVisibility(View.VISIBLE);
            overlay.findViewById(R.id.darkScrim).setVisibility(View.GONE);
            overlay.findViewById(R.id.grayScrim).setVisibility(View.GONE);
            overlay.findViewById(R.id.progressBar).setVisibility(View.GONE);
            overlay.findViewById(R.id.textView).setVisibility(View.GONE);
            // Removal states 1 and 2 get only the gray scrim with no text, and the click handler
            // ignores taps in those states.
            if (providerPhoto.getRemovalState() == 1
                    || providerPhoto.getRemovalState() == 2) {
                overlay.findViewById(R.id.grayScrim).setVisibility(View.VISIBLE);
            } else if (providerPhoto.getRemovalState() == 3) {
                overlay.findViewById(R.id.grayScrim).setVisibility(View.VISIBLE);
                overlay.findViewById(R.id.textView).setVisibility(View.VISIBLE);
                ((TextView)overlay.findViewById(R.id.textView)).setText(R.string.remove_failed_tap_to_try_again);
            } else if (providerPhoto.getUploadState() == Status.IN_PROCESS) {
                overlay.findViewById(R.id.darkScrim).setVisibility(View.VISIBLE);
                ProgressBar progressBar = (ProgressBar)overlay.findViewById(R.id.progressBar);
                ViewUtils.tint(progressBar);
                progressBar.setVisibility(View.VISIBLE);
            } else if (providerPhoto.getUploadState() == Status.FAILED) {
                overlay.findViewById(R.id.darkScrim).setVisibility(View.VISIBLE);
                overlay.findViewById(R.id.textView).setVisibility(View.VISIBLE);
                ((TextView)overlay.findViewById(R.id.textView)).setText(R.string.upload_failed_tap_to_try_again);
            }
        }

        /**
         * This and the two checks below return true when either slot matches; null slots are
         * skipped, so a lone last photo is judged on its own. PhotoAlbumAdapter uses them to find
         * rows to scroll to.
         */
        boolean isUploadInProcess() {
            if (providerPhoto1 != null && providerPhoto1.getUploadState() == Status.IN_PROCESS) {
                return true;
            } else if (providerPhoto2 != null && providerPhoto2.getUploadState() == Status.IN_PROCESS) {
                return true;
            }
            return false;
        }

        boolean hasUploadFailed() {
            if (providerPhoto1 != null && providerPhoto1.getUploadState() == Status.FAILED) {
                return true;
            } else if (providerPhoto2 != null && providerPhoto2.getUploadState() == Status.FAILED) {
                return true;
            }
            return false;
        }

        boolean hasRemovalFailed() {
            if (providerPhoto1 != null && providerPhoto1.getRemovalState() == 3) {
                return true;
            } else if (providerPhoto2 != null && providerPhoto2.getRemovalState() == 3) {
                return true;
            }
            return false;
        }
    }

    /**
     * Header row at the top of the album with an add-photos button; it hides the button's progress
     * bar and the hint and draws no divider.
     */
    public class PhotosSubheaderItem extends BaseScreenAdapter.SubheaderItem {

        EventData mEventData;

        public PhotosSubheaderItem(EventData eventData) {
            mEventData = eventData;
        }

        @Override
        public void bind(int position, BaseScreenAdapter.SubheaderItemHolder holder) {
            holder.subHeaderTextView.setText(R.string.photos);
            holder.button.setText(R.string.add_photos);
            holder.buttonProgressBar.setVisibility(View.GONE);
            holder.hintTextView.setVisibility(View.GONE);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    startGalleryActivity();
                }
            });
        }

        @Override
        public boolean shouldDrawDivider() {
            return false;
        }
    }

    /**
     * The row list is filled once in the constructor: the subheader at position 0, one
     * EventGalleryItem per pair of photos, then a footer.
     */
    private class PhotoAlbumAdapter extends ScreenAdapter {

        public PhotoAlbumAdapter() {
            items.add(new PhotosSubheaderItem(mEventData));
            List<ProviderPhoto> photos = mEventData.getProviderPhotos();
            // numRows counts full pairs; the loop runs one row past it so an odd last photo still
            // gets a row, and the break drops that extra row when the count is even. For 5 photos
            // numRows is 2 and the rows cover indices 0-1, 2-3 and 4 alone; for 4 photos row 2
            // starts at index 4 and breaks.
            int numRows = photos.size() / 2;
            for (int row = 0; row <= numRows; row++) {
                int index1 = row * 2;
                int index2 = index1 + 1;
                if (index1 >= photos.size()) {
                    break;
                }
                ProviderPhoto providerPhoto1 = photos.get(index1);
                ProviderPhoto providerPhoto2 = null;
                if (index2 < photos.size()) {
                    providerPhoto2 = photos.get(index2);
                }
                // The orientations of the first and second photo choose the layout; a lone photo
                // gets a layout that starts with its own orientation.
                if (providerPhoto1.isLandscape()) {
                    if (providerPhoto2 == null) {
                        items.add(new LandscapePortraitEventGalleryItem(providerPhoto1, null));
                    } else if (providerPhoto2.isLandscape()) {
                        items.add(new DoubleLandscapeEventGalleryItem(providerPhoto1, providerPhoto2));
                    } else {
                        items.add(new LandscapePortraitEventGalleryItem(providerPhoto1, providerPhoto2));
                    }
                } else {
                    if (providerPhoto2 == null) {
                        items.add(new DoublePortraitEventGalleryItem(providerPhoto1, null));
                    } else if (providerPhoto2.isLandscape()) {
                        items.add(new PortraitLandscapeEventGalleryItem(providerPhoto1, providerPhoto2));
                    } else {
                        items.add(new DoublePortraitEventGalleryItem(providerPhoto1, providerPhoto2));
                    }
                }
            }
            // The footer is given mPanelHeight, the same amount scrollToMakeVisible scrolls by
            // after reaching a row.
            items.add(new BaseScreenAdapter.FooterItem(mPanelHeight));
        }

        /**
         * This and the two scans below return the adapter position of the first row in that state,
         * or -1 when there is none; positions count the subheader, so the first photo row is 1.
         */
        private int indexOfFirstItemWithRemovalFailed() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof EventGalleryItem) {
                    EventGalleryItem item = (EventGalleryItem) items.get(i);
                    if (item.hasRemovalFailed()) {
                        return i;
                    }
                }
            }
            return -1;
        }

        private int indexOfFirstItemWithUploadFailed() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof EventGalleryItem) {
                    EventGalleryItem item = (EventGalleryItem)items.get(i);
                    if (item.hasUploadFailed()) {
                        return i;
                    }
                }
            }
            return -1;
        }

        private int indexOfFirstItemWithUploadInProcess() {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof EventGalleryItem) {
                    EventGalleryItem item = (EventGalleryItem)items.get(i);
                    if (item.isUploadInProcess()) {
                        return i;
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Adds the two overlay containers to the base holder, whose image1View and image2View bind
     * uses; the ViewBinding class fills and clears them.
     */
    public static class EventGalleryItemHolder extends GalleryItemHolder {
        @BindView(R.id.image1Overlay) public ViewGroup image1Overlay;
        @BindView(R.id.image2Overlay) public ViewGroup image2Overlay;
        public EventGalleryItemHolder(View view) { super(view); }
    }

    /**
     * Checks run in a fixed order and only the first match shows a dialog, so an event with both
     * uploading and failed photos gets the uploading prompt. Every branch that reaches share does
     * so only through a positive button.
     */
    private void panelButton_OnClick() {
        // No reservations ends here with a plain OK alert and no way to share.
        if (BaseUtils.empty(mEventData.getFullEvent().getReservations())) {
            AlertUtils.showOkAlert(getActivity(),
                    getString(R.string.there_were_no_reservations_for_this_event,
                    EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
        } else if (mEventData.areAllPhotosRemoved()) {
            // Every photo removed: offers to add photos instead of sharing.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
            builder.setMessage(getString(R.string.nothing_to_share_would_you_like_to_add_some_photos,
                    EmojiUtils.get(" ", EmojiUtils.Emoji.DISAPPOINTED_FACE)));
            builder.setPositiveButton(R.string.add_photos,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startGalleryActivity();
                        }
                    });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        } else if (mEventData.isUploadInProgress()) {
            // Uploads still running: the positive button shares anyway, and Cancel scrolls to the
            // first row with an upload in process.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
            builder.setMessage(R.string.some_photos_are_still_uploading);
            builder.setPositiveButton(R.string.yes_please,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            share();
                        }
                    });
            builder.setNegativeButton(R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    scrollToFirstItemWithUploadInProcess();
                                }
                            });
            builder.show();
        } else if (mEventData.hasSomeUploadsFailed()) {
            // Failed uploads: share anyway, or cancel and scroll to the first row holding a failed
            // upload.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
            builder.setMessage(R.string.looks_like_some_of_the_photos_failed_to_upload);
            builder.setPositiveButton(R.string.yes_continue,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            share();
                        }
                    });
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            scrollToFirstItemWithUploadFailed();
                        }
                    });
            builder.show();
        } else if (mEventData.hasSomeRemovalsFailed()) {
            // Failed removals: share anyway, or cancel and scroll to the first row whose removal
            // failed.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
            builder.setMessage(R.string.some_removals_failed);
            builder.setPositiveButton(R.string.yes_continue,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            share();
                        }
                    });
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            scrollToFirstItemWithRemovalFailed();
                        }
                    });
            builder.show();
        } else {
            // Nothing pending: a last confirmation before share, with a plain cancel.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
            builder.setMessage(
                    R.string.this_will_send_an_email_sharing_these_photos_to_everyone_on_your_attendance_list);
            builder.setPositiveButton(R.string.just_continue,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            share();
                        }
                    });
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    /**
     * Entry point for adding photos, re-entered after each permission step: without image read
     * access it requests it under code 2; with it, it may first show the one-time notifications
     * prompt; otherwise it opens GalleryActivity with code 1.
     */
    private void startGalleryActivity() {
        if (weHaveAReadExternalStorageOrReadMediaImagesPermission()) {
            if (shouldWeAskForPostNotificationsPermission()) {
                askForPostNotificationsPermission();
            } else {
                Intent intent = new Intent(getActivity(), GalleryActivity.class);
                // The whole current photo list is sent to the picker; its result returns through
                // onActivityResult with request code 1.
                intent.putExtra("KEY_PREVIOUSLY_SELECTED_IMAGES", mEventData.getProviderPhotos());
                startActivityForResult(intent, 1);
                // Tracked each time the picker is opened, not when images are chosen.
                MixpanelUtils.create().track("Provider Photos Add");
            }
        } else {
            askForReadExternalStorageOrReadMediaImagesPermission();
        }
    }

    private boolean shouldWeAskForPostNotificationsPermission() {
        // The prompt is only for OS level 33 and up, while the permission is not granted.
        // Its preference limits it to one prompt.
        return !Utils.osAtMost(Build.VERSION_CODES.S_V2) && !BaseUtils.checkPermission("android.permission.POST_NOTIFICATIONS")
                && !PrefsUtils.getBoolean(Key.HAVE_WE_SHOWN_POST_NOTIFICATIONS_PERMISSION_RATIONALE, false);
    }

    /**
     * Yes requests the permission under code 20, whose result comes back to
     * onRequestPermissionsResult; No goes straight to the denial notice.
     */
    private void askForPostNotificationsPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        builder.setMessage(getString(R.string.post_notifications_permission_rationale));
        builder.setPositiveButton(R.string.yes_please,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 20);
                    }
                });
        builder.setNegativeButton(R.string.no_thanks,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postNotificationsPermissionDenied();
                    }
                });
        builder.show();
        // The flag is written when the dialog appears, before either button runs, so the
        // startGalleryActivity call that follows any answer finds the prompt already used and
        // opens the gallery instead of looping.
        PrefsUtils.setBoolean(Key.HAVE_WE_SHOWN_POST_NOTIFICATIONS_PERMISSION_RATIONALE, true);
    }

    /**
     * Its only button resumes the flow into the gallery, so refusing notifications does not stop
     * the user from adding photos.
     */
    private void postNotificationsPermissionDenied() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);
        builder.setMessage(getString(R.string.post_notifications_permission_denied));
        builder.setPositiveButton(R.string.okay,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startGalleryActivity();
                    }
                });
        builder.show();
    }

    /**
     * Either permission counts, since which one is requested depends on the OS level checked
     * below.
     */
    private boolean weHaveAReadExternalStorageOrReadMediaImagesPermission() {
        return BaseUtils.checkPermission("android.permission.READ_EXTERNAL_STORAGE")
                || BaseUtils.checkPermission("android.permission.READ_MEDIA_IMAGES");
    }

    private void askForReadExternalStorageOrReadMediaImagesPermission() {
        // From API level 33 images are requested through READ_MEDIA_IMAGES, before that through
        // READ_EXTERNAL_STORAGE; both use code 2.
        if (BaseUtils.osAtLeast(Build.VERSION_CODES.TIRAMISU)) {
            requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES"}, 2);
        } else {
            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
        }
    }

    private void scrollToFirstItemWithRemovalFailed() {
        scrollToMakeVisible(mScreenAdapter.indexOfFirstItemWithRemovalFailed());
    }

    private void scrollToFirstItemWithUploadFailed() {
        scrollToMakeVisible(mScreenAdapter.indexOfFirstItemWithUploadFailed());
    }

    private void scrollToFirstItemWithUploadInProcess() {
        scrollToMakeVisible(mScreenAdapter.indexOfFirstItemWithUploadInProcess());
    }

    /**
     * An index of -1 from the adapter scans means no matching row, so nothing scrolls. Otherwise
     * the row is brought into view, and the extra scroll by mPanelHeight is posted so it runs
     * after the RecyclerView has laid out the new position.
     */
    private void scrollToMakeVisible(int index) {
        if (index == -1) {
            return;
        }
        mRecyclerView.scrollToPosition(index);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollBy(0, mPanelHeight);
            }
        });
    }

    /**
     * Reached only from a positive dialog button in panelButton_OnClick.
     */
    private void share() {
        EventDataRepositoryAndService.share(getEvent());
    }
}
