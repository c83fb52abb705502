/*
 * Shows one event photo full screen and lets the user caption, share, save or remove it. The event
 * and photo id arrive as intent extras set by ScreenBuilder. Each onResume reads them, looks up
 * the photo through EventDataRepositoryAndService, loads the image with Picasso and shows the
 * caption as the toolbar title. Caption editing first locks the screen to portrait; in landscape
 * it only sets a flag on the intent, and the dialog opens from onResume after the rotation.
 * Dismissing the dialog unlocks orientation again. Saving needs the write storage permission,
 * which is requested with code 3 and retried in onRequestPermissionsResult.
 */
package com.renlebex.ui;

import android.os.Build;
import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlebex.R;
import com.renlebex.R2;
import com.renlebex.model.Event;
import com.renlebex.network.ThirdPartyAPI;
import com.renlebex.network.requests.SavePhotoRequest;
import com.renlebex.network.requests.SharePhotoRequest;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.EventData;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.ProviderPhoto;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoActivity extends BaseActivity {

    /**
     * Intent extra that carries a pending caption request across the rotation to portrait. It is
     * set in lockOrientationInPortraitAndShowAddCaptionAlert and read and cleared in onResume.
     */
    private static final String KEY_SHOW_SET_CAPTION_ALERT = "KEY_SHOW_SET_CAPTION_ALERT";

    @BindView(R2.id.photoView)
    PhotoView mPhotoView;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    /**
     * This field and the next are reassigned from the intent extras on every onResume, and the
     * menu, caption and save code reads them afterwards.
     */
    Event mEvent;
    ProviderPhoto mProviderPhoto;

    public static class ScreenBuilder extends BaseScreenBuilder {
        /**
         * Stores the event and photo id under the same keys that onResume reads back. A photoId of
         * -1 is treated as missing.
         */
        public ScreenBuilder(final Activity activity, final Event event, final long photoId) {
            super(activity, PhotoActivity.class);

            intent.putExtra("KEY_EVENT", event);
            intent.putExtra("KEY_PHOTO_ID", photoId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);
        ButterKnife.bind(this);

        setSupportActionBar(mToolbar);
        // Clears the title so the toolbar shows only what showPhotoCaption sets later.
        setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Let the window extend beyond the screen bounds.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Extras are read here rather than in onCreate, so every return to the screen reloads the
        // photo and sees a KEY_SHOW_SET_CAPTION_ALERT flag set before the rotation.
        mEvent = (Event) getIntent().getSerializableExtra("KEY_EVENT");
        final long providerPhotoId = getIntent().getLongExtra("KEY_PHOTO_ID", -1);

        // -1 is the default given to getLongExtra, so it means the id extra was absent. Both
        // values are recorded to Crashlytics before the screen closes.
        if (mEvent == null || providerPhotoId == -1) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("Event is %1$s, photo id is %2$d", mEvent, providerPhotoId)));
            // PhotoActivity provides no meaningful functionality without the event and photo id.
            finish();
            return;
        }

        mProviderPhoto = EventDataRepositoryAndService.getProviderPhoto(mEvent, providerPhotoId);
        // A missing provider photo, or one without a Photo, also closes the screen, because
        // showPhotoCaption and the caption dialog call getPhoto() without checks.
        if (mProviderPhoto == null || mProviderPhoto.getPhoto() == null) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(String.format("Provider photo is null for id=%1$d and event=%2$s", providerPhotoId, mEvent)));
            finish();
            return;
        }

        // The request is built first so the rotation can be added before into() starts the load.
        final RequestCreator picassoRequestCreator = Picasso.get().load(mProviderPhoto.getImageUri());

        if (mProviderPhoto.getLocalImage() != null) {
            // Photos on the device could be rotated, Picasso doesn't do the
            // rotation, so do it ourselves using the LocalImage data.
            picassoRequestCreator.rotate(mProviderPhoto.getLocalImage().getOrientation());
        }

        picassoRequestCreator.into(mPhotoView);

        showPhotoCaption();

        // If user clicks to set photo caption, and that ultimately results in the
        // screen rotating, we don't want the caption alert to disappear when the
        // screen is rotated back. We have the screen lock the orientation, then
        // show the pop up once the screen is rotated.
        if (getIntent().getBooleanExtra(KEY_SHOW_SET_CAPTION_ALERT, false)) {
            // Reset before showing the dialog, so a later onResume does not open it a second time.
            getIntent().putExtra(KEY_SHOW_SET_CAPTION_ALERT, false);
            showAddCaptionAlert();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.event_photo, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch ends by returning the result of super.onOptionsItemSelected; items not
        // matched here are left to it.
        if (item.getItemId() == R.id.actionCaption) {
            lockOrientationInPortraitAndShowAddCaptionAlert();
        } else if (item.getItemId() == R.id.actionShare) {
            AlertUtils.showShortToast(R.string.sharing_photo);
            // Passes the URI that Picasso loaded, as a string, to a SharePhotoRequest run by
            // ThirdPartyAPI.
            ThirdPartyAPI.execute(new SharePhotoRequest(mProviderPhoto.getImageUri().toString()));
        } else if (item.getItemId() == R.id.actionSavePhoto) {
            savePhoto();
        } else if (item.getItemId() == R.id.actionDelete) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
            alertBuilder.setMessage(R.string.are_you_sure_you_want_to_remove_photo_from_album);
            alertBuilder.setPositiveButton(R.string.yes_i_am_sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Removal happens only after confirmation. The activity then finishes because
                    // it has no photo left to show.
                    EventDataRepositoryAndService.removePhoto(mProviderPhoto);
                    PhotoActivity.this.finish();
                }
            });
            alertBuilder.setNegativeButton(R.string.cancel, null);
            alertBuilder.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 3 is the request code that savePhoto uses. Only a grant of the first requested
        // permission retries the save; a denial or an empty result does nothing.
        if (requestCode == 3 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savePhoto();
        }
    }

    /**
     * An EventData.Update refreshes the title, so a caption changed elsewhere appears here. It
     * also rebinds the toolbar click listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventData.Update update) {
        showPhotoCaption();
    }

    private void unlockOrientationChange() {
        // SENSOR lets the sensor choose the orientation again, which undoes
        // lockOrientationInPortrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    private void lockOrientationInPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Uses a prompt as the title when the caption is empty and makes the whole toolbar open the
     * caption dialog. Calling this again only replaces the listener.
     */
    private void showPhotoCaption() {
        if (StringUtils.empty(mProviderPhoto.getPhoto().getCaption())) {
            getSupportActionBar().setTitle(R.string.tap_to_set_caption);
        } else {
            getSupportActionBar().setTitle(mProviderPhoto.getPhoto().getCaption());
        }

        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lockOrientationInPortraitAndShowAddCaptionAlert();
            }
        });
    }

    /**
     * The Set listener is attached to the button after show(), because getButton returns the
     * button only once the dialog is shown. Replacing the listener also stops the automatic
     * dismiss, so the handler dismisses the dialog itself after saving.
     */
    private void showAddCaptionAlert() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        final View customView = LayoutInflater.from(this).inflate(R.layout.view_edit_text_alert_dialog, null);
        final TextInputEditText textInputEditTextInAlert = customView.findViewById(R.id.textInputEditText);
        final String currentCaption = mProviderPhoto.getPhoto().getCaption();
        textInputEditTextInAlert.setText(currentCaption);

        if (StringUtils.notEmpty(currentCaption)) {
            // Places the cursor after the existing text. This is skipped for null or empty
            // captions.
            textInputEditTextInAlert.setSelection(currentCaption.length());
        }

        alertBuilder.setMessage(R.string.set_caption);
        alertBuilder.setView(customView);
        alertBuilder.setPositiveButton(R.string.set, null);
        alertBuilder.setNegativeButton(R.string.cancel, null);
        // Every way of closing the dialog, including Cancel, back and the Set handler's dismiss,
        // releases the portrait lock.
        alertBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                unlockOrientationChange();
            }
        });

        final AlertDialog alertDialog = alertBuilder.create();
        // Asks for the keyboard to open together with the dialog.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // Saves the text as typed, empty included, then refreshes the title before
                // closing.
                EventDataRepositoryAndService.setPhotoCaption(textInputEditTextInAlert.getText().toString(), mProviderPhoto);
                showPhotoCaption();
                alertDialog.dismiss();
            }
        });

        if (BaseUtils.osAtLeast(Build.VERSION_CODES.P)) {
            // Explicitly focus the input on API 28 and above.
            textInputEditTextInAlert.requestFocus();
        }
    }

    private void lockOrientationInPortraitAndShowAddCaptionAlert() {
        // In portrait the dialog opens at once; in landscape only the flag is set. In both cases
        // the lock follows, and in the landscape case it is what causes the rotation.
        if (BaseUtils.isDeviceInPortrait(this)) {
            showAddCaptionAlert();
        } else {
            // User clicked to set caption in landscape, now the orientation will switch
            // to portrait. Once the activity resumes in portrait, the caption alert
            // is shown from onResume.
            getIntent().putExtra(KEY_SHOW_SET_CAPTION_ALERT, true);
        }
        lockOrientationInPortrait();
    }

    private void savePhoto() {
        // Without the permission it requests it and stops; onRequestPermissionsResult calls back
        // here when the permission is granted.
        if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
        } else if (mProviderPhoto != null) {
            // A photo that has a local image is already on the device, so only photos without one
            // are saved, using the largest URL the Photo offers.
            if (mProviderPhoto.getLocalImage() != null) {
                AlertUtils.showShortToast(R.string.this_photo_is_already_on_the_device);
            } else if (mProviderPhoto.getPhoto() != null) {
                AlertUtils.showShortToast(R.string.saving_photo);
                ThirdPartyAPI.execute(new SavePhotoRequest(mProviderPhoto.getPhoto().getLargestPhotoUrl()));
            }
        }
    }
}
