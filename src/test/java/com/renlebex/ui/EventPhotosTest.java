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
import org.robolectric.android.controller.ServiceController;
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

    private static final byte[] JPEG = jpeg();
    /** Serves the album's pictures, as the backend's photo URLs do. */
    private MockWebServer mImages;

    @Before
    public void setUpDevice() throws Exception {
        new EventActivityTest().forgetEventData();
        Robolectric.setupContentProvider(DevicePictures.class, MediaStore.AUTHORITY);
        for (long id : new long[] {1001, 1002}) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), () -> new ByteArrayInputStream(JPEG));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mImages = new MockWebServer();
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
            MatrixCursor cursor = new MatrixCursor(projection);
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
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private String photo(long id, String caption) {
        String url = mImages.url("/photos/" + id + ".jpg").toString();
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
        return EventActivityTest.layOut(list);
    }

    /** Adds photos: the tab opens the gallery, where these rows' first pictures are picked and done. */
    private static void pickInGallery(EventActivity event, View addPhotos, int... rows) throws Exception {
        addPhotos.performClick();
        ShadowActivity.IntentForResult started = shadowOf(event).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().visible().get();
        RecyclerView pictures = gallery.findViewById(R.id.recyclerView);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        EventActivityTest.layOut(pictures);
        for (int row : rows) {
            pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(row).performClick();
        }
        gallery.findViewById(R.id.doneButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        shadowOf(event).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
    }

    private static AlertDialog dialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static List<String> notifications() {
        List<String> titles = new ArrayList<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            titles.add(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        }
        return titles;
    }

    @Test
    public void photosTabUploadsPickedPhotosAndSharesTheAlbum() throws Exception {
        EventActivity event = photosTab(fullActivity(reservations(KID_RESERVATION)));
        EventPhotosFragment photos = EventActivityTest.tab(event, EventPhotosFragment.class);
        assertEquals("Add photos to create an album for this activity.", text(photos.getView(), R.id.stateLayoutMessageTextView));

        answer("POST /providers/v1/photos", 200, "{\"photo\":" + photo(301, null) + "}");
        pickInGallery(event, photos.getView().findViewById(R.id.stateLayoutActionButton), R.id.image1);
        // the upload runs in the foreground service, which tells how far it is
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        java.lang.reflect.Field f = EventDataRepositoryAndService.class.getDeclaredField("sCurrentUploadRequest"); f.setAccessible(true);
        System.out.println("DBG service=" + service + " current=" + f.get(null) + " photos=" + EventActivityTest.tab(event, EventPhotosFragment.class).getView());
        System.out.println("DBG states=" + ((com.renlebex.util.EventData) event.mEventData).getProviderPhotos().get(0).getUploadState());
        ServiceController<EventDataRepositoryAndService> controller = Robolectric.buildService(EventDataRepositoryAndService.class, service).create().startCommand(0, 1);
        Notification uploading = shadowOf(controller.get()).getLastForegroundNotification();
        assertEquals("Uploading 1 of 1 photos of Art Class", uploading.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        RecordedRequest upload = request("POST /providers/v1/photos");
        assertEquals("41", upload.getRequestUrl().queryParameter("activity_id"));
        String body = upload.getBody().readUtf8();
        assertTrue(body, body.contains("name=\"photo[image]\"; filename=\"1002_1700000002000.jpg\""));
        waitFor(() -> notifications().contains("Finished uploading 1 photos of Art Class"));

        event.findViewById(R.id.panelButton).performClick();
        answer("POST /providers/v1/photos/share", 200, "{}");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("{\"recipient_ids\":[81],\"activity_id\":41}", request("POST /providers/v1/photos/share").getBody().readUtf8());
        waitFor(() -> "We sent an email to the parents with a link to the photo album of Art Class".equals(text(event.getWindow().getDecorView(), R.id.panelMessageTextView)));
    }
}
