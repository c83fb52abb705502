/*
 * Runs device-side tasks that are posted as request events. execute() only posts the request, and
 * ASYNC subscribers pick up photo save and photo share requests on a background thread. Saving
 * hands the download to the system download manager, aimed at the public Downloads folder. Sharing
 * fetches the image with Picasso, writes it as a JPEG into a cache subfolder and opens a share
 * chooser through a file-provider URI. Both record failures with Crashlytics and show a toast.
 */
package com.renlebex.network;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.renlebex.network.requests.SavePhotoRequest;
import com.renlebex.network.requests.SharePhotoRequest;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseThirdPartyAPI {

    /**
     * Unlike the API execute(), this sets no auth token and no retry count.
     */
    public static void execute(ApiRequest request) {
        EventBus.getDefault().post(request);
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundDownloadAndSavePhoto(SavePhotoRequest request) {
        try {
            String externalPhotos = Environment.DIRECTORY_DOWNLOADS;
            // Millisecond timestamps keep names distinct unless two saves start in the same
            // millisecond.
            String fileName = "galore_" + String.valueOf(System.currentTimeMillis()) + ".jpg";

            DownloadManager.Request downloadRequest;
            try {
                downloadRequest = new DownloadManager.Request(Uri.parse(request.getPhotoUrl()));
            } catch (IllegalArgumentException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                return;
            }

            downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            downloadRequest.setTitle(fileName);
            downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            downloadRequest.setDestinationInExternalPublicDir(externalPhotos, fileName);
            // Lets the media scanner index the file so that it shows up in gallery apps.
            downloadRequest.allowScanningByMediaScanner();

            DownloadManager dm = (DownloadManager) BaseApp.CONTEXT.getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(downloadRequest);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AlertUtils.showShortToast(R.string.something_went_wrong_while_trying_to_save_the_photo);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundDownloadAndSharePhoto(SharePhotoRequest request) {
        try {
            Context context = BaseApp.CONTEXT;

            // Picasso's get() blocks until the bitmap loads, which is workable only because this
            // subscriber runs off the main thread.
            Bitmap bitmap = Picasso.get()
                    .load(request.getPhotoUrl())
                    .get();

            // Save to disk
            String cacheDir = StringUtils.get(R.string.file_provider_cache_dir);
            String fileName = "galore_" + String.valueOf(System.currentTimeMillis()) + ".jpg";
            File imagePath = new File(context.getCacheDir().getPath() + File.separator + cacheDir, fileName);
            // mkdir creates only the last folder, which is enough because the app cache directory
            // already exists.
            imagePath.getParentFile().mkdir();
            imagePath.createNewFile();

            FileOutputStream fos = new FileOutputStream(imagePath);
            // Quality runs from 0 to 100; 90 keeps most detail at a smaller size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();

            // Create path and URI to the saved image file
            File relativePath = new File(cacheDir, fileName);
            // The file provider takes the path relative to its configured root, so this passes the
            // cache subfolder and name rather than the absolute path.
            Uri uri = Utils.buildUriForFileViaFileProvider(relativePath.getPath());

            // Build the intent
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if(Utils.osAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                // On this older branch the URI also travels as ClipData so that the read grant
                // reaches the receiving app.
                ClipData cd = ClipData.newUri(context.getContentResolver(), "A photo", uri);
                shareIntent.setClipData(cd);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // Show an "intent chooser" dialog for the share intent
            Intent chooser = Intent.createChooser(shareIntent, StringUtils.get(R.string.share_photo_via));
            // NEW_TASK is needed because the chooser is started from the application context, not
            // from an activity.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AlertUtils.showShortToast(R.string.something_went_wrong_while_trying_to_share_the_photo);
        }
    }
}
