/*
 * Robolectric tests of an event's photos tab, the gallery picker and the single-photo screen.
 * setUpDevice fakes the device: a MediaStore provider lists two pictures whose streams return a
 * small JPEG, the needed permissions are granted, and a second MockWebServer (mImages) answers
 * every request with that JPEG so album URLs load. Tests open activity 41 through the
 * EventActivityTest helpers and pick pictures in GalleryActivity. They start the upload service by
 * hand, then check the photo requests, notifications, dialogs and tile overlays. The repository's
 * statics are cleared before and after each test, as in EventActivityTest.
 */
package com.renlebex.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renlebex.R;
import com.renlebex.ui.fragments.EventPhotosFragment;
import com.renlebex.util.EventDataRepositoryAndService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static com.renlebex.ui.EventActivityTest.KID_RESERVATION;
import static com.renlebex.ui.EventActivityTest.fullActivity;
import static com.renlebex.ui.EventActivityTest.openLoaded;
import static com.renlebex.ui.EventActivityTest.reservations;
import static com.renlebex.ui.EventActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventPhotosTest extends FeedTestBase {

    /**
     * Made once for the class; both the device pictures and the image server return these same
     * bytes.
     */
    private static final byte[] JPEG = jpeg();
    /** Serves the album's pictures, as the backend's photo URLs do. */
    private MockWebServer mImages;

    @Before
    public void setUpDevice() throws Exception {
        // Reuses EventActivityTest's reset of the repository statics; that method doesn't depend
        // on instance state.
        new EventActivityTest().forgetEventData();
        // Registered under MediaStore's authority so the app's image queries reach DevicePictures.
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        // These ids match the first column of the rows DevicePictures returns. Each open gets a
        // fresh stream, so repeated reads start from the first byte.
        for (long id : new long[] {1001, 1002}) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), () -> new ByteArrayInputStream(JPEG));
        }
        // Granted up front so no permission prompt interrupts picking, notifying or saving.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mImages = new MockWebServer();
        // Answers every path the same way, so any photo id built by photo(...) loads.
        mImages.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(JPEG));
            }
        });
        mImages.start();
    }

    @After
    public void tearDownDevice() throws Exception {
        mImages.shutdown();
        // Clears the statics again so later tests start without this test's uploads.
        new EventActivityTest().forgetEventData();
    }

    /** The device's MediaStore: two pictures, newest first. */
    public static class DevicePictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Row values are positional. They line up only with a five-column projection in the
            // order the app requests, and selection and sort order are ignored.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The first value is the picture id used for the stream URIs above. The first two
            // values together form the uploaded filename, for example 1002_1700000002000.jpg.
            cursor.addRow(new Object[] {1002L, 1700000002000L, 40, 30, 0});
            cursor.addRow(new Object[] {1001L, 1700000001000L, 30, 40, 0});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates are no-ops; the tests only read pictures.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 40 × 30 matches the width and height that photo(...) reports and the first device row.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private String photo(long id, String caption) {
        // Both URLs point at mImages, so thumbnails and the saved download come from the local
        // server.
        String url = mImages.url("/photos/" + id + ".jpg").toString();
        // A null caption is written as JSON null, not the string "null".
        return "{\"id\":" + id + ",\"caption\":" + (caption == null ? "null" : "\"" + caption + "\"") + ",\"created\":1700000000,"
                + "\"small_url\":\"" + url + "\",\"large_url\":\"" + url + "\",\"width\":40,\"height\":30}";
    }

    /** The event opened from the feed on its photos tab. */
    private static EventActivity photosTab(String fullActivityJson) throws Exception {
        EventActivity event = openLoaded(fullActivityJson);
        ((ViewPager) event.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        return event;
    }

    private static RecyclerView album(EventActivity event) {
        RecyclerView list = EventActivityTest.tab(event, EventPhotosFragment.class).getView().findViewById(R.id.recyclerView);
        // Laid out so that view holders exist for the rows the tests tap.
        return EventActivityTest.layOut(list);
    }

    /** Adds photos: the tab opens the gallery, where these pictures of its first row are picked, then done. */
    private static void pickInGallery(EventActivity event, View addPhotos, int... rows) throws Exception {
        addPhotos.performClick();
        // The for-result record keeps the original intent, which is needed later to deliver the
        // gallery's result back.
        ShadowActivity.IntentForResult started = shadowOf(event).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().visible().get();
        RecyclerView pictures = gallery.findViewById(R.id.recyclerView);
        // Both device pictures share one row, shown as image1 and image2, so an item count of 1
        // means the gallery has loaded.
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        EventActivityTest.layOut(pictures);
        for (int row : rows) {
            // Each value in rows is a view id within that single row, such as R.id.image1, not a
            // row position.
            pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(row).performClick();
        }
        gallery.findViewById(R.id.doneButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // Robolectric doesn't return the gallery's result on its own, so it is handed to the event
        // screen here.
        shadowOf(event).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    }

    /** The start of the upload service (other libraries start services of their own). */
    private static Intent uploadService() {
        Intent service;
        // Skips services started by other libraries. The loop ends at our service or at null,
        // which the assertion then reports.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && (service.getComponent() == null
                || !service.getComponent().getClassName().equals(EventDataRepositoryAndService.class.getName())));
        assertTrue("the upload service was not started", service != null);
        return service;
    }

    private static AlertDialog dialog() throws Exception {
        // Waits until a dialog is actually showing, since dialogs may open after a network answer.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> notifications() {
        List<String> titles = new ArrayList<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Joins each notification's title and text with ": " to form the strings the tests look
        // for.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            titles.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        return titles;
    }

    @Test
    public void photosTabUploadsPickedPhotosAndSharesTheAlbum() throws Exception {
        EventActivity event = photosTab(fullActivity(reservations(KID_RESERVATION)));
        EventPhotosFragment photos = EventActivityTest.tab(event, EventPhotosFragment.class);
        // An empty album shows this prompt, and the add action sits in the state layout.
        assertEquals("Add photos to create an album for this activity.", text(photos.getView(), R.id.stateLayoutMessageTextView));

        answer("POST /providers/v1/photos", 200, "{\"photo\":" + photo(301, null) + "}");
        // image1 is the newest picture, 1002, as the upload's filename confirms below.
        pickInGallery(event, photos.getView().findViewById(R.id.stateLayoutActionButton), R.id.image1);
        // the upload runs in the foreground service, which tells how far it is
        Intent service = uploadService();
        // started by hand: the controller's lifecycle calls would run the looper and could let the upload finish first
        EventDataRepositoryAndService uploads = Robolectric.buildService(EventDataRepositoryAndService.class, service).get();
        // The start id of 1 is passed directly to onStartCommand, which begins the upload and
        // posts the foreground notification.
        uploads.onStartCommand(service, 0, 1);
        Notification uploading = shadowOf(uploads).getLastForegroundNotification();
        assertEquals("Uploading 1 of 1 photos of Art Class", uploading.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        RecordedRequest upload = request("POST /providers/v1/photos");
        // The activity id travels in the query string, and the file goes as the multipart part
        // photo[image].
        assertEquals("41", upload.getRequestUrl().queryParameter("activity_id"));
        String body = upload.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"photo[image]\"; filename=\"1002_1700000002000.jpg\""));
        waitFor(() -> notifications().contains("Finished uploading 1 photos of Art Class: Tap for details"));

        event.findViewById(R.id.panelButton).performClick();
        answer("POST /providers/v1/photos/share", 200, "{}");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The recipients are the reservation's user (81), not the caregiver.
        assertEquals("{\"recipient_ids\":[81],\"activity_id\":41}", request("POST /providers/v1/photos/share").getBody().readUtf8());
        waitFor(() -> "We sent an email to the parents with a link to the photo album of Art Class".equals(text(event.getWindow().getDecorView(), R.id.panelMessageTextView)));
    }

    @Test
    public void shareWaitsForUploadsAFailedUploadAbortsItAndTheFailedPhotoIsRetried() throws Exception {
        // An existing photo makes the album non-empty, so the add button moves to the album's
        // first row.
        EventActivity event = photosTab(fullActivity("\"customer_photos\":[" + photo(301, null) + "]," + reservations(KID_RESERVATION)));
        // Three answers are consumed in order: the first pick uploads, the second fails, and the
        // later retry succeeds.
        answer("POST /providers/v1/photos", 200, "{\"photo\":" + photo(302, null) + "}");
        answer("POST /providers/v1/photos", 500, "{\"error_code\":\"internal_server_error\",\"error_message\":\"Try later\"}");
        answer("POST /providers/v1/photos", 200, "{\"photo\":" + photo(303, null) + "}");
        pickInGallery(event, album(event).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button), R.id.image1, R.id.image2);

        // shared while the photos upload: the share waits for them
        EventActivityTest.debounceOver();
        // Sharing while uploads are pending asks for confirmation first.
        event.findViewById(R.id.panelButton).performClick();
        assertEquals(event.getString(R.string.some_photos_are_still_uploading), text(dialog().getWindow().getDecorView(), android.R.id.message));
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String panel = text(event.getWindow().getDecorView(), R.id.panelMessageTextView);
        // Either text is accepted because the failed upload may already have been reported when
        // the looper runs.
        assertTrue(panel, panel.equals(event.getString(R.string.the_album_will_be_shared_once_all_photos_are_uploaded))
                || panel.equals(event.getString(R.string.some_uploads_failed_so_the_share_was_aborted)));

        // the second upload fails, so nothing is shared
        request("POST /providers/v1/photos");
        // Both uploads must be taken before the failure notification can be expected.
        request("POST /providers/v1/photos");
        waitFor(() -> notifications().contains("Finished uploading 2 photos of Art Class: Some uploads failed. Tap for details"));
        assertEquals(event.getString(R.string.some_uploads_failed_so_the_share_was_aborted), text(event.getWindow().getDecorView(), R.id.panelMessageTextView));
        // Row 1 holds the album's photos below the row with the add button, and image2 is the tile
        // whose upload failed.
        View row = album(event).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Upload failed. Tap to try again.", text(row.findViewById(R.id.image2Overlay), R.id.textView));

        row.findViewById(R.id.image2).performClick();
        // The retry sends the failed picture again, identified by its filename.
        assertTrue(request("POST /providers/v1/photos").getBody().readUtf8().contains("filename=\"1002_1700000002000.jpg\""));
        waitFor(() -> notifications().contains("Finished uploading 2 photos of Art Class: Tap for details"));
        // After the retry succeeds, the failure text on the tile is hidden.
        assertEquals(View.GONE, album(event).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image2Overlay).findViewById(R.id.textView).getVisibility());

        // the gallery marks the album's pictures, which can't be picked again
        album(event).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, shadowOf(event).getNextStartedActivityForResult().intent).setup().visible().get();
        RecyclerView pictures = gallery.findViewById(R.id.recyclerView);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        View pictureRow = EventActivityTest.layOut(pictures).findViewHolderForAdapterPosition(0).itemView;
        // The check mark marks a picture that is already in the album. Tapping it selects nothing,
        // so Done stays disabled.
        assertEquals(View.VISIBLE, pictureRow.findViewById(R.id.image1CheckImageView).getVisibility());
        pictureRow.findViewById(R.id.image1).performClick();
        assertTrue(!gallery.findViewById(R.id.doneButton).isEnabled());
    }

    /** Taps the album's first photo and opens the photo screen it starts. */
    private static PhotoActivity openPhoto(EventActivity event) {
        // Row 0 holds the add button, so the first photo is image1 of row 1.
        album(event).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image1).performClick();
        Intent intent = shadowOf(event).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoActivity.class, intent).setup().visible().get();
    }

    private static String title(PhotoActivity photo) {
        // valueOf turns a missing title into the text "null" instead of throwing.
        return String.valueOf(((Toolbar) photo.findViewById(R.id.toolbar)).getTitle());
    }

    private static Intent nextStarted(String action) throws Exception {
        List<Intent> found = new ArrayList<>();
        waitFor(() -> {
            Intent intent;
            // Drains every started activity and keeps only those with the wanted action, so the
            // share toast or other starts don't get in the way.
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(intent.getAction())) {
                    found.add(intent);
                }
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }

    @Test
    public void photoScreenSetsTheCaptionSharesSavesAndDeletes() throws Exception {
        EventActivity event = photosTab(fullActivity("\"customer_photos\":[" + photo(301, null) + "]," + reservations(KID_RESERVATION)));
        PhotoActivity photo = openPhoto(event);
        assertEquals("Tap to set caption", title(photo));

        // Tapping the toolbar opens the caption dialog.
        photo.findViewById(R.id.toolbar).performClick();
        ((TextView) dialog().findViewById(R.id.textInputEditText)).setText("Painting day");
        answer("PATCH /providers/v1/photos/301", 200, "{\"photo\":" + photo(301, "Painting day") + "}");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The caption is sent as the photo[caption] query parameter, not in a body.
        assertEquals("Painting day", request("PATCH /providers/v1/photos/301").getRequestUrl().queryParameter("photo[caption]"));
        assertEquals("Painting day", title(photo));

        shadowOf(photo).clickMenuItem(R.id.actionShare);
        assertEquals("Sharing photo…", SignInTest.toastText());
        // Sharing goes through a chooser that wraps the ACTION_SEND intent.
        Intent send = nextStarted(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared image is exposed through the app's FileProvider authority.
        assertEquals("com.renlebex.provider.fileprovider", shared.getAuthority());

        shadowOf(photo).clickMenuItem(R.id.actionSavePhoto);
        assertEquals("Saving photo…", SignInTest.toastText());
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        DownloadManager.Request download = shadowOf(downloads).getRequest(0);
        // The download fetches the photo's large URL from mImages.
        assertEquals(mImages.url("/photos/301.jpg").toString(), shadowOf(download).getUri().toString());
        String saved = shadowOf(download).getDestination().getPath();
        // The file is saved under Download with a numeric name.
        assertTrue(saved, saved.matches(".*/Download/galore_\\d+\\.jpg"));

        shadowOf(photo).clickMenuItem(R.id.actionDelete);
        assertEquals(photo.getString(R.string.are_you_sure_you_want_to_remove_photo_from_album), text(dialog().getWindow().getDecorView(), android.R.id.message));
        answer("DELETE /providers/v1/photos/301", 200, "{\"success\":true}");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen closes at once, while the removal goes on in the repository.
        assertTrue(photo.isFinishing());
        request("DELETE /providers/v1/photos/301");
        // Removal state 2 follows a successful delete, and the album then shows a gray scrim on
        // the tile.
        waitFor(() -> EventDataRepositoryAndService.getProviderPhoto(photo.mEvent, 301).getRemovalState() == 2);
        assertEquals(View.VISIBLE, album(event).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image1Overlay)
                .findViewById(R.id.grayScrim).getVisibility());
    }

    @Test
    public void failedCaptionIsUndoneAndAFailedRemovalIsRetriedFromTheAlbum() throws Exception {
        EventActivity event = photosTab(fullActivity("\"customer_photos\":[" + photo(301, "Old caption") + "]," + reservations(KID_RESERVATION)));
        PhotoActivity photo = openPhoto(event);
        assertEquals("Old caption", title(photo));

        photo.findViewById(R.id.toolbar).performClick();
        ((TextView) dialog().findViewById(R.id.textInputEditText)).setText("New caption");
        answer("PATCH /providers/v1/photos/301", 500, "{\"error_code\":\"internal_server_error\",\"error_message\":\"Try later\"}");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new caption appears immediately and is put back once the PATCH fails.
        assertEquals("New caption", title(photo));
        waitFor(() -> "Failed to set the photo caption.".equals(SignInTest.toastText()));
        assertEquals("Old caption", title(photo));

        // Three failures followed by one success: the tap in the album below gets the 200.
        for (int i = 0; i < 3; i++) {
            answer("DELETE /providers/v1/photos/301", 500, "{\"error_code\":\"internal_server_error\",\"error_message\":\"Try later\"}");
        }
        answer("DELETE /providers/v1/photos/301", 200, "{\"success\":true}");
        shadowOf(photo).clickMenuItem(R.id.actionDelete);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // State 3 is reached after the three failed deletes, and the tile then offers a retry.
        waitFor(() -> EventDataRepositoryAndService.getProviderPhoto(photo.mEvent, 301).getRemovalState() == 3);
        View tile = album(event).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Remove failed. Tap to try again.", text(tile.findViewById(R.id.image1Overlay), R.id.textView));

        tile.findViewById(R.id.image1).performClick();
        waitFor(() -> EventDataRepositoryAndService.getProviderPhoto(photo.mEvent, 301).getRemovalState() == 2);
        for (int i = 0; i < 4; i++) {
            // Takes all four recorded deletes: three failures and the successful retry.
            request("DELETE /providers/v1/photos/301");
        }
    }
}
