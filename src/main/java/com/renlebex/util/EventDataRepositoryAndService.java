/*
 * Keeps each event's photos, share state and attendance in static memory, and runs photo uploads
 * one request at a time behind a foreground notification. Screens call the static methods, which
 * change local state at once, send GaloreAPI requests and post update events. EventBus then
 * delivers each response or ApiError to the handlers on the main thread, and these settle the
 * states, move the upload queue on and start a deferred share. fireNextUploadRequest starts the
 * service each time an upload begins so that onStartCommand can rebuild the progress notification,
 * and uploadRequestDone stops the service once the queue is empty. The notification's cancel
 * action comes back into onStartCommand carrying KEY_CANCEL.
 */
package com.renlebex.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.renlebex.ConnectApp;
import com.renlebex.R;
import com.renlebex.model.Attendee;
import com.renlebex.model.Event;
import com.renlebex.model.FullActivity;
import com.renlebex.model.KidOrTicketType;
import com.renlebex.network.ApiError;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.LoadProviderEventRequest;
import com.renlebex.network.requests.MarkAttendanceRequest;
import com.renlebex.network.requests.RemovePhotoRequest;
import com.renlebex.network.requests.SetPhotoCaptionRequest;
import com.renlebex.network.requests.ShareAlbumRequest;
import com.renlebex.network.requests.UploadEventPhotoRequest;
import com.renlebex.network.responses.LoadProviderActivityResponse;
import com.renlebex.network.responses.MarkAttendanceResponse;
import com.renlebex.network.responses.RemovePhotoResponse;
import com.renlebex.network.responses.ShareAlbumResponse;
import com.renlebex.network.responses.UploadEventPhotoResponse;
import com.renlebex.ui.EventActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDataRepositoryAndService extends Service {

    /**
     * Boolean extra that tells onStartCommand to drop every pending upload rather than show
     * progress.
     */
    public static final String KEY_CANCEL = "KEY_CANCEL";
    /**
     * Per-event cache. getEventData adds a placeholder, a load response replaces it, and the entry
     * is dropped when the screen leaves unless uploads are running. Every count helper below
     * dereferences get(event) directly, so they need an entry for the event.
     */
    private static HashMap<Event, EventData> sEventDataHashMap = new HashMap<>();
    /**
     * Upload queue. fireNextUploadRequest sends index 0, and the in-flight request stays in the
     * list until uploadRequestDone removes it.
     */
    private static List<UploadEventPhotoRequest> sUploadRequests = new ArrayList<>();
    /**
     * The request currently in flight, or null when the queue is idle. A null here is what lets
     * uploadImages and retryPhotoUpload start the queue.
     */
    private static UploadEventPhotoRequest sCurrentUploadRequest = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A cancel tap tears down the queue and stops the service. A plain start with nothing in
        // flight just stops again.
        boolean cancel = intent.getBooleanExtra(KEY_CANCEL, false);
        if (cancel) {
            cancelAllUploads();
            stopSelf();
            return Service.START_NOT_STICKY;
        } else if (sCurrentUploadRequest == null) {
            stopSelf();
            return Service.START_NOT_STICKY;
        }
        Event event = sCurrentUploadRequest.getEvent();
        int totalUploads = totalNumberOfUploads(event);
        // Finished and failed photos both count as done, so the next photo is done plus one. For
        // example, with 5 tracked photos of which 2 are done, the title reads "3 out of 5".
        String title = getString(R.string.uploading_x_out_of_y_photos_of_z, numberOfFinishedUploads(event) + 1, totalUploads, event.getTitle());
        // Screen 3 is the event's photos screen
        Intent photosIntent = new EventActivity.ScreenBuilder(this, event, 3).intent();
        // Android S and later require a mutability flag on every PendingIntent, so FLAG_IMMUTABLE
        // is added there.
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Utils.osAtLeast(Build.VERSION_CODES.S)) {
            pendingIntentFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this, 1, photosIntent, pendingIntentFlags);
        // When no preview bitmap can be made, the style stays null and the notification shows
        // without a big picture.
        Bitmap bigImage = PhotoUtils.prepareImageForNotification(sCurrentUploadRequest.getLocalImage());
        NotificationCompat.BigPictureStyle bigPictureStyle = null;
        if (bigImage != null) {
          bigPictureStyle = new NotificationCompat.BigPictureStyle();
          bigPictureStyle.bigPicture(bigImage);
        }
        Intent cancelServiceIntent = new Intent(this, EventDataRepositoryAndService.class);
        cancelServiceIntent.putExtra(KEY_CANCEL, true);
        // Tapping Cancel re-delivers this service with KEY_CANCEL=true, which reaches the cancel
        // branch at the top of this method.
        PendingIntent cancelIntent = PendingIntent.getService(this, 0, cancelServiceIntent, pendingIntentFlags);
        NotificationCompat.Action cancelAction = new NotificationCompat.Action.Builder(0, getString(R.string.cancel), cancelIntent).build();
        NotificationCompat.Action detailsAction = new NotificationCompat.Action.Builder(0, getString(R.string.details), contentIntent).build();
        Notification notification = new NotificationCompat.Builder(this, notificationChannelId())
                .setContentTitle(title)
                .setContentText(getString(R.string.tap_for_details))
                .setSmallIcon(R.drawable.ic_care_alpha_24dp)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setStyle(bigPictureStyle)
                .setProgress(0, 0, true)
                .addAction(cancelAction)
                .addAction(detailsAction)
                .setPriority(NotificationCompat.PRIORITY_LOW).build();
        // Uses the same id 1 on every call, so each upload that starts replaces the progress
        // notification instead of adding another.
        startForeground(1, notification);
        return Service.START_NOT_STICKY;
    }

    /**
     * Always returns a non-null entry. When the event is missing or its last load failed, this
     * sends a load request and installs an empty placeholder marked IN_PROCESS, which the load
     * response or onApiError later settles.
     */
    public static EventData getEventData(Event event) {
        EventData eventData = sEventDataHashMap.get(event);
        // Loading status 3: failed to load, 1: loading
        if (eventData == null || eventData.getLoadingStatus() == Status.FAILED) {
            GaloreAPI.execute(new LoadProviderEventRequest(event));
            eventData = new EventData();
            sEventDataHashMap.put(event, eventData);
            eventData.setLoadingStatus(Status.IN_PROCESS);
        }
        return eventData;
    }

    /**
     * Does nothing when the event has no cached data or the list is empty. Each image is inserted
     * at index 0, so images A, B, C end up as C, B, A both in the photo list and at the head of
     * the queue, ahead of any earlier queued requests.
     */
    public static void uploadImages(Event event, ArrayList<LocalImage> localImages) {
        EventData eventData = sEventDataHashMap.get(event);
        if (eventData != null && BaseUtils.notEmpty(localImages)) {
            for (LocalImage localImage: localImages) {
                ProviderPhoto providerPhoto = new ProviderPhoto(localImage);
                eventData.getProviderPhotos().add(0, providerPhoto);
                // Upload state 1: uploading
                providerPhoto.setUploadState(Status.IN_PROCESS);
                sUploadRequests.add(0, new UploadEventPhotoRequest(event, providerPhoto));
            }
            // Starts sending only when idle. Otherwise the running upload's completion handler
            // picks up these new requests.
            if (sCurrentUploadRequest == null) {
                fireNextUploadRequest();
            }
        }
    }

    /**
     * Scans every cached event for the photo and queues a request for each event whose list holds
     * it. Retries are appended to the end, behind new uploads, which go to the front.
     */
    public static void retryPhotoUpload(ProviderPhoto providerPhoto) {
        //Fire off a new request to reupload photo
        for (Event event: sEventDataHashMap.keySet()) {
            EventData eventData = sEventDataHashMap.get(event);
            if (eventData.getProviderPhotos().indexOf(providerPhoto) != -1) {
                //Found the right event data. Fire off a new upload request
                providerPhoto.setUploadState(Status.IN_PROCESS);
                sUploadRequests.add(new UploadEventPhotoRequest(event, providerPhoto));
                updateUi();
                if (sCurrentUploadRequest == null) {
                    fireNextUploadRequest();
                }
            }
        }
    }

    /**
     * The request is built before the caption changes locally, so when onApiError handles a
     * failure it can write the request's old caption back.
     */
    public static void setPhotoCaption(String newCaption, ProviderPhoto providerPhoto) {
        GaloreAPI.execute(new SetPhotoCaptionRequest(newCaption, providerPhoto));
        providerPhoto.getPhoto().setCaption(newCaption);
    }

    /**
     * Optimistic removal marker. The RemovePhotoResponse handler moves it to 2 and onApiError
     * moves it to 3.
     */
    public static void removePhoto(ProviderPhoto providerPhoto) {
        // Removal state 1: in progress
        providerPhoto.setRemovalState(1);
        GaloreAPI.execute(new RemovePhotoRequest(providerPhoto));
        updateUi();
    }

    public static void userIsLeavingUi(Event event) {
        clearEventDataUnlessPhotosAreStillSyncing(event);
    }

    /**
     * Keeps the entry while an upload is running, because the upload handlers and notifications
     * look the event up in the map.
     */
    public static void clearEventDataUnlessPhotosAreStillSyncing(Event event) {
        EventData eventData = sEventDataHashMap.get(event);
        if (eventData != null && !eventData.isUploadInProgress()) {
            sEventDataHashMap.remove(event);
        }
    }

    /**
     * Share statuses: 1 sending, 2 shared, 3 failed, 4 waiting for uploads, 5 upload failed. With
     * status 4, checkIfAllUploadRequestsDone sends the share once the last upload for this event
     * settles.
     */
    public static void share(Event event) {
        EventData eventData = sEventDataHashMap.get(event);
        if (eventData != null) {
            if (numberOfInProgressUploads(event) > 0) {
                //Defer share until uploads are done (share status 4)
                eventData.setShareStatus(4);
            } else {
                //Go forth and share!
                eventData.setShareStatus(1);
                ShareAlbumRequest shareRequest = new ShareAlbumRequest(eventData.getFullEvent());
                GaloreAPI.execute(shareRequest);
                //MIXPANEL Track
                MixpanelUtils.create().id(event)
                        .put("RECIPIENT IDS",  shareRequest.getRecipient_ids()).track("Provider Photos Share");
            }
            updateUi();
        }
    }

    /**
     * Goes through getEventData, so asking for a photo of an uncached or failed event also starts
     * a load. Photos without a server id, such as ones not yet uploaded, never match.
     */
    public static ProviderPhoto getProviderPhoto(Event event, long photoId) {
        EventData eventData = getEventData(event);
        if (eventData != null && BaseUtils.notEmpty(eventData.getProviderPhotos())) {
            for (ProviderPhoto providerPhoto: eventData.getProviderPhotos()) {
                if (providerPhoto.getPhoto() != null && providerPhoto.getPhoto().getId() != null
                        && providerPhoto.getPhoto().getId().equals(photoId)) {
                    return providerPhoto;
                }
            }
        }
        return null;
    }

    /**
     * Flips the attendee locally before the server answers. If the request fails, onApiError flips
     * it back and shows a toast, and either outcome resets the status to 0.
     */
    public static void markAttendance(AttendeeWrapper attendeeWrapper, boolean attending) {
        MarkAttendanceRequest request = new MarkAttendanceRequest(attendeeWrapper, attending);
        attendeeWrapper.getAttendee().setAttending(attending);
        // Attendance change status 1: in progress
        attendeeWrapper.setAttendanceChangeStatus(1);
        GaloreAPI.execute(request);
        updateUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(LoadProviderActivityResponse response) {
        // The entry is stored under the activity from the response. It replaces the getEventData
        // placeholder only where that activity is equal to the event key the placeholder was
        // stored under.
        FullActivity fullEvent = response.getActivity();
        EventData eventData = new EventData(fullEvent);
        sEventDataHashMap.put(fullEvent, eventData);
        EventBus.getDefault().post(eventData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(UploadEventPhotoResponse response) {
        // Stores the server photo so the item can later be matched by id in getProviderPhoto.
        ProviderPhoto providerPhoto = ((UploadEventPhotoRequest) response.getRequest()).getProviderPhoto();
        // Upload state 2: uploaded
        providerPhoto.setUploadState(Status.FINISHED);
        providerPhoto.setPhoto(response.getPhoto());
        updateUi();
        // Captured before uploadRequestDone, which clears sCurrentUploadRequest. A late response
        // for a request dropped by cancelAllUploads is not current, so it does not restart the
        // queue.
        boolean wasCurrent = response.getRequest().equals(sCurrentUploadRequest);
        uploadRequestDone((UploadEventPhotoRequest) response.getRequest());
        if (wasCurrent) {
            fireNextUploadRequest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(RemovePhotoResponse response) {
        RemovePhotoRequest request = (RemovePhotoRequest) response.getRequest();
        ProviderPhoto providerPhoto = request.getProviderPhoto();
        // Removal state 2: removed
        providerPhoto.setRemovalState(2);
        updateUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(ShareAlbumResponse response) {
        ShareAlbumRequest shareAlbumRequest = (ShareAlbumRequest) response.getRequest();
        EventData eventData = sEventDataHashMap.get(shareAlbumRequest.getEvent());
        if (eventData != null) {
            // Share status 2: shared
            eventData.setShareStatus(2);
            showShareSuccessNotification(shareAlbumRequest.getEvent());
            updateUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiResponse(MarkAttendanceResponse response) {
        // The request is checked with instanceof before the cast, so a response carrying some
        // other request type is ignored.
        if (response.getRequest() instanceof MarkAttendanceRequest) {
            ((MarkAttendanceRequest) response.getRequest()).getAttendeeWrapper()
                    .setAttendanceChangeStatus(0);
            updateUi();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(ApiError error){
        // Dispatches on the failed request's type. Each branch rolls back or marks the state that
        // the matching call set optimistically.
        if (error.getRequest() instanceof LoadProviderEventRequest) {
            Event event = ((LoadProviderEventRequest)error.getRequest()).getEvent();
            EventData eventData = sEventDataHashMap.get(event);
            if (eventData != null) {
                // Marking the load FAILED makes the next getEventData call send the load again.
                eventData.setLoadingStatus(Status.FAILED);
            }
            updateUi();
        } else if (error.getRequest() instanceof UploadEventPhotoRequest) {
            UploadEventPhotoRequest request = (UploadEventPhotoRequest) error.getRequest();
            // Upload state 3: error
            request.getProviderPhoto().setUploadState(Status.FAILED);
            // Status 5 overwrites a waiting status 4. When the last upload settles,
            // checkIfAllUploadRequestsDone then takes its all-done branch and does not send the
            // deferred share.
            EventData eventData = sEventDataHashMap.get(request.getEvent());
            if (eventData != null) {
                // Share status 5: failed because a photo upload failed
                eventData.setShareStatus(5);
            }
            updateUi();
            // Same order as the success handler: check whether this was current first, then clear
            // the request, then advance the queue.
            boolean wasCurrent = request.equals(sCurrentUploadRequest);
            uploadRequestDone(request);
            if (wasCurrent) {
                fireNextUploadRequest();
            }
        } else if (error.getRequest() instanceof SetPhotoCaptionRequest) {
            SetPhotoCaptionRequest request = (SetPhotoCaptionRequest) error.getRequest();
            AlertUtils.showLongToast(R.string.failed_to_set_photo_caption);
            request.getProviderPhoto().getPhoto().setCaption(request.getOldCaption());
            updateUi();
        } else if (error.getRequest() instanceof RemovePhotoRequest) {
            RemovePhotoRequest request = (RemovePhotoRequest) error.getRequest();
            // Removal state 3: failed
            request.getProviderPhoto().setRemovalState(3);
            updateUi();
        } else if (error.getRequest() instanceof ShareAlbumRequest) {
            //Share failed
            ShareAlbumRequest request = (ShareAlbumRequest) error.getRequest();
            EventData eventData = sEventDataHashMap.get(request.getEvent());
            if (eventData != null) {
                eventData.setShareStatus(3);
                updateUi();
                showShareFailedNotification(request.getEvent());
            }
        } else if (error.getRequest() instanceof MarkAttendanceRequest) {
            AttendeeWrapper attendeeWrapper = ((MarkAttendanceRequest) error.getRequest()).getAttendeeWrapper();
            Attendee attendee = attendeeWrapper.getAttendee();
            // markAttendance already flipped the flag, so negating it again restores the value
            // from before the tap.
            attendee.setAttending(!attendee.isAttending());
            attendeeWrapper.setAttendanceChangeStatus(0);
            AlertUtils.showLongToast(StringUtils.get(R.string.marking_attendace_for_x_failed,
                    attendeeWrapper.getAttendee().getName()));
            updateUi();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static String notificationChannelId() {
        // Notification channels exist only from Android O, so a channel id is passed only there.
        return Utils.osAtLeast(Build.VERSION_CODES.O) ? "NOTIFICATION_CHANNEL_ID_IMAGE_UPLOADING" : null;
    }

    private static void updateUi() {
        // Posts a fresh marker object that tells listeners to re-read state. The object itself
        // carries no data.
        EventBus.getDefault().post(new EventData.Update());
    }

    private void showShareFailedNotification(Event event) {
        String title = StringUtils.get(R.string.something_went_wrong_while_trying_to_share_photo_album_of_x, event.getTitle());
        String text = StringUtils.get(R.string.tap_for_details);
        showNotification(title, text, event);
    }

    private void showShareSuccessNotification(Event event) {
        String title;
        // Kid-type events get the text about parents, and all other types get the text about
        // attendees.
        if (event.getType() == KidOrTicketType.KID) {
            title = StringUtils.get(R.string.we_sent_email_to_the_parents_with_a_link_to_the_photo_album_of_x,
                    event.getTitle());
        } else {
            title = StringUtils.get(R.string.we_sent_email_to_the_attendees_with_a_link_to_the_photo_album_of_x,
                    event.getTitle());
        }
        showNotification(title, StringUtils.get(R.string.tap_for_details), event);
    }


    private void cancelAllUploads() {
        // Replacing the list drops every queued request at once. Clearing the current request
        // makes any late response not current, so the queue stays stopped.
        sUploadRequests = new ArrayList<>();
        Event event = null;
        if (sCurrentUploadRequest != null) {
            event = sCurrentUploadRequest.getEvent();
            sCurrentUploadRequest = null;
        }

        for (Event currentEvent: sEventDataHashMap.keySet()) {
            EventData eventData = sEventDataHashMap.get(currentEvent);
            // Photos are collected first and removed afterwards, because removing during the
            // for-each would throw a ConcurrentModificationException. Both uploading and failed
            // photos are dropped.
            List<ProviderPhoto> providerPhotosToKill = new ArrayList<>();
            for (ProviderPhoto providerPhoto: eventData.getProviderPhotos()) {
                if (providerPhoto.getUploadState() == Status.IN_PROCESS
                 || providerPhoto.getUploadState() == Status.FAILED) {
                    providerPhotosToKill.add(providerPhoto);
                }
            }
            if (BaseUtils.notEmpty(providerPhotosToKill)) {
                eventData.getProviderPhotos().removeAll(providerPhotosToKill);
                EventBus.getDefault().post(eventData);
            }
        }
        AlertUtils.showLongToast(R.string.all_pending_uploads_canceled);
        if (event != null) {
            Intent intent = new EventActivity.ScreenBuilder(this, event, 3).intent();
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Counts photos that are finished or failed, meaning done either way. onStartCommand uses this
     * for the "x out of y" position.
     */
    private static int numberOfFinishedUploads(Event event) {
        int count = 0;
        for (ProviderPhoto providerPhoto: sEventDataHashMap.get(event).getProviderPhotos()) {
            if (providerPhoto.getUploadState() == Status.FINISHED
            || providerPhoto.getUploadState() == Status.FAILED) {
               count++;
            }
        }
        return count;
    }

    private static int numberOfFailedUploads(Event event) {
        int count = 0;
        for (ProviderPhoto providerPhoto: sEventDataHashMap.get(event).getProviderPhotos()) {
            if (providerPhoto.getUploadState() == Status.FAILED) {
                count++;
            }
        }
        return count;
    }

    private static int numberOfInProgressUploads(Event event) {
        int count = 0;
        for (ProviderPhoto providerPhoto: sEventDataHashMap.get(event).getProviderPhotos()) {
            if (providerPhoto.getUploadState() == Status.IN_PROCESS) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts every photo whose state is not NONE, including photos from earlier batches that are
     * still in the list. For example, 3 earlier finished photos plus 2 new ones gives 5.
     */
    private static int totalNumberOfUploads(Event event) {
        int count = 0;
        for (ProviderPhoto providerPhoto: sEventDataHashMap.get(event).getProviderPhotos()) {
            // Upload state 0: not uploading
            if (providerPhoto.getUploadState() != Status.NONE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sends the head of the queue without removing it. Restarting the service each time makes
     * onStartCommand refresh the notification for the new current photo. Android O and later
     * require startForegroundService for this, and onStartCommand then calls startForeground.
     */
    private static void fireNextUploadRequest() {
        if (sUploadRequests.size() > 0) {
            UploadEventPhotoRequest request = sUploadRequests.get(0);
            sCurrentUploadRequest = request;
            GaloreAPI.execute(request);
            Intent intent = new Intent(ConnectApp.CONTEXT, EventDataRepositoryAndService.class);
            if (Utils.osAtLeast(Build.VERSION_CODES.O)) {
                ConnectApp.CONTEXT.startForegroundService(intent);
            } else {
                ConnectApp.CONTEXT.startService(intent);
            }
        }
    }

    /**
     * Removes the request from the queue and stops the service when nothing is left. It then
     * checks this request's event, which may end the batch for that event even while other events'
     * uploads remain queued.
     */
    private static void uploadRequestDone(UploadEventPhotoRequest request) {
        sUploadRequests.remove(request);
        if (request.equals(sCurrentUploadRequest)) {
            sCurrentUploadRequest = null;
        }
        if (sUploadRequests.size() == 0) {
            Intent intent = new Intent(ConnectApp.CONTEXT, EventDataRepositoryAndService.class);
            ConnectApp.CONTEXT.stopService(intent);
        }
        checkIfAllUploadRequestsDone(request);
    }
    
    private static void checkIfAllUploadRequestsDone(UploadEventPhotoRequest request) {
        Event event = request.getEvent();
        EventData eventData = sEventDataHashMap.get(event);
        // Runs only once no photo of the event is still uploading. Its result is one of three
        // notifications: a deferred share is aborted, a deferred share is sent, or all uploads are
        // done.
        if (eventData != null && numberOfInProgressUploads(event) == 0) {
            if (eventData.getShareStatus() == 4) {
                // For example, with a share waiting and 3 photos uploaded but 1 failed, the share
                // is aborted and the user is told to retry or share anyway.
                if (numberOfFailedUploads(event) > 0) {
                    showSomeUploadsFailedShareAbortedNotification(event);
                } else {
                    GaloreAPI.execute(new ShareAlbumRequest(event));
                    eventData.setShareStatus(1);
                    showShareInProgressNotification(event);
                }
            } else {
                showAllUploadsDoneNotification(event);
            }
            updateUi();
        }
    }

    private static void showShareInProgressNotification(Event event) {
        String title = StringUtils.get(R.string.sharing_photo_album_of_x, event.getTitle());
        showNotification(title, null, event);
    }

    private static void showSomeUploadsFailedShareAbortedNotification(Event event) {
        String title = StringUtils.get(R.string.some_uploads_failed_so_the_share_was_aborted);
        String text = StringUtils.get(R.string.tap_to_see_details_retry_failed_uploads_or_proceed_with_the_share);
        showNotification(title, text, event);
    }

    private static void showNotification(String title, String text, Event event) {
        Intent intent = new EventActivity.ScreenBuilder(ConnectApp.CONTEXT, event, 3).intent();
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Utils.osAtLeast(Build.VERSION_CODES.S)) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Uses the event id both as the request code and as the notification id. A newer
        // notification for the same event replaces the older one, and each event keeps its own tap
        // intent.
        PendingIntent contentIntent = PendingIntent.getActivity(ConnectApp.CONTEXT, event.getId().intValue(),
                intent, flags);
        Notification notification = new NotificationCompat.Builder(ConnectApp.CONTEXT, notificationChannelId())
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_care_alpha_24dp)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        NotificationManagerCompat.from(ConnectApp.CONTEXT).notify(event.getId().intValue(), notification);
    }

    private static void showAllUploadsDoneNotification(Event event) {
        int total = totalNumberOfUploads(event);
        int failed = numberOfFailedUploads(event);
        String title = StringUtils.get(R.string.finished_uploading_x_photos_of_y, total, event.getTitle());
        String text = StringUtils.get(R.string.tap_for_details);
        // When at least one upload failed, the "some uploads failed" text is put in front of the
        // tap hint, joined by a space.
        if (failed > 0) {
            text = StringUtils.concatenate(" ", StringUtils.get(R.string.some_uploads_failed), text);
        }
        showNotification(title, text, event);
    }
}
