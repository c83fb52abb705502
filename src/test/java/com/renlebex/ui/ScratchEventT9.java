package com.renlebex.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.internal.FacebookInitProvider;
import com.renlebex.EntryActivity;
import com.renlebex.R;
import com.renlebex.ui.fragments.EventAttendeesFragment;
import com.renlebex.ui.fragments.EventInfoFragment;
import com.renlebex.ui.fragments.EventPhotosFragment;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.ProviderPhoto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Scratch: the event jobs against the stand-in backend (deleted afterwards). */
@RunWith(RobolectricTestRunner.class)
public class ScratchEventT9 {

    static void waitFor(BooleanSupplier c) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void p(String s) { System.out.println("T9 " + s); }

    @Test
    public void run() throws Exception {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.renlebex.provider.FacebookInitProvider");
        Robolectric.setupContentProvider(EventPhotosTest.DevicePictures.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] jpeg = out.toByteArray();
        for (long id : new long[] {1001, 1002}) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)), () -> new ByteArrayInputStream(jpeg));
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);

        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class).setup().get();
        ((TextView) entry.findViewById(R.id.emailTextInputEditText)).setText("staff1@example.com");
        ((TextView) entry.findViewById(R.id.passwordTextInputEditText)).setText("password1");
        entry.findViewById(R.id.button).performClick();
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, shadowOf(entry).getNextStartedActivity()).setup().visible().get();
        RecyclerView cards = FeedTestBase.list(feed, 0);
        waitFor(() -> cards.getAdapter().getItemCount() > 2);
        java.util.List<String> titles = FeedTestBase.texts(cards, R.id.titleTextView);
        p("past titles " + titles);
        int index = titles.indexOf("Toddler Music Circle");
        cards.findViewHolderForAdapterPosition(index).itemView.performClick();
        Intent intent = shadowOf(feed).getNextStartedActivity();
        EventActivity event = Robolectric.buildActivity(EventActivity.class, intent).setup().visible().get();
        waitFor(() -> event.mEventData != null && event.mEventData.getLoadingStatus() != 1);
        p("loading " + event.mEventData.getLoadingStatus() + " title " + ((TextView) event.findViewById(R.id.toolbarTitleTextView)).getText()
                + " / " + ((TextView) event.findViewById(R.id.dateAndTimeTextView)).getText() + " / " + ((TextView) event.findViewById(R.id.addressTextView)).getText());

        RecyclerView info = EventActivityTest.list(EventActivityTest.tab(event, EventInfoFragment.class));
        p("info sections " + FeedTestBase.texts(info, R.id.textView) + " msg " + EventActivityTest.message(EventActivityTest.tab(event, EventInfoFragment.class)));
        for (int i = FeedTestBase.texts(info, R.id.textView).size() - 1; i >= 0; i--) {
            EventActivityTest.layOut(info);
            info.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        p("info texts " + FeedTestBase.texts(info, R.id.infoTextView));

        ((ViewPager) event.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView attendees = EventActivityTest.list(EventActivityTest.tab(event, EventAttendeesFragment.class));
        p("attendees " + FeedTestBase.texts(attendees, R.id.nameTextView) + " " + FeedTestBase.texts(attendees, R.id.secondLineTextView));
        attendees.findViewHolderForAdapterPosition(0).itemView.performClick();
        p("expanded " + FeedTestBase.texts(attendees, R.id.infoTextView));
        boolean before = event.mEventData.getAttendees().get(0).getAttendee().isAttending();
        attendees.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attendingCheckBoxFramelayoutParent).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        waitFor(() -> event.mEventData.getAttendees().get(0).getAttendanceChangeStatus() == 0);
        p("attendance " + before + " -> " + event.mEventData.getAttendees().get(0).getAttendee().isAttending() + " toast " + toast());

        ((ViewPager) event.findViewById(R.id.viewPager)).setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        p("photos " + event.mEventData.getProviderPhotos().size() + " panel " + event.findViewById(R.id.panel).getVisibility());
        RecyclerView album = EventActivityTest.layOut(EventActivityTest.list(EventActivityTest.tab(event, EventPhotosFragment.class)));
        album.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image1).performClick();
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, shadowOf(event).getNextStartedActivity()).setup().visible().get();
        ProviderPhoto shown = photo.mProviderPhoto;
        p("photo " + shown.getPhoto().getId() + " caption " + shown.getPhoto().getCaption());
        photo.findViewById(R.id.toolbar).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textInputEditText)).setText("Set from T9");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        p("caption now " + shown.getPhoto().getCaption() + " toast " + toast());
        shadowOf(photo).clickMenuItem(R.id.actionDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> shown.getRemovalState() != 1);
        p("removal " + shown.getRemovalState());

        EventActivityTest.debounceOver();
        album = EventActivityTest.layOut(EventActivityTest.list(EventActivityTest.tab(event, EventPhotosFragment.class)));
        album.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(event).getNextStartedActivityForResult();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, started.intent).setup().visible().get();
        RecyclerView pictures = gallery.findViewById(R.id.recyclerView);
        waitFor(() -> pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
        EventActivityTest.layOut(pictures).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image1).performClick();
        gallery.findViewById(R.id.doneButton).performClick();
        shadowOf(event).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        ProviderPhoto uploading = event.mEventData.getProviderPhotos().get(0);
        waitFor(() -> uploading.getUploadState() != 1);
        p("upload " + uploading.getUploadState() + " photo " + (uploading.getPhoto() == null ? null : uploading.getPhoto().getId() + " " + uploading.getPhoto().getLargeUrl()));

        EventActivityTest.debounceOver();
        event.findViewById(R.id.panelButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> event.mEventData.getShareStatus() != 1);
        p("share " + event.mEventData.getShareStatus() + " panel " + ((TextView) event.findViewById(R.id.panelMessageTextView)).getText());
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.renlebex.provider.R.id.messageTextView)).getText().toString();
    }
}
