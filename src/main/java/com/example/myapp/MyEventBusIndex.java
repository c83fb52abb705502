/*
 * Tells greenrobot EventBus, ahead of time, which methods of each subscriber class receive which
 * event types, so it needn't scan those classes by reflection. A static block fills one
 * class-keyed map through putIndex as soon as the class is initialised, and getSubscriberInfo
 * answers lookups from it by exact class. Each entry pairs a method name with its one event
 * parameter type, a ThreadMode and, for some entries, a priority and sticky flag. EventBus
 * resolves these into real methods when a listed class registers.
 */
package com.example.myapp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Holds only static data built once, so every instance answers lookups identically.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class; it is written only inside the static block, which the
     * JVM finishes before any caller can reach getSubscriberInfo.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Every entry below passes true as the second SimpleSubscriberInfo argument, so after
        // using an entry EventBus goes on to the class's superclass for more subscriber methods.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // A method name must match a declared method of that class taking exactly the listed
        // parameter type. EventBus looks methods up by that name and type when the class
        // registers, so renaming a method or changing its parameter means editing the string or
        // class here too.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.SignInActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.AuthenticationResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // MAIN entries are delivered on the Android main thread, whichever thread posted the
        // event.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.BaseResetPasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.AuthenticationResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // This entry gives no ThreadMode, so the library default POSTING applies, with priority 0
        // and no sticky flag. The same method name on BaseActivity is listed with MAIN.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.fragments.BaseGaloreFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("willNeverHappen", com.renlebex.util.WillNeverHappenEvent.class),
        }));

        // The two trailing arguments are priority 2 and sticky false. EventBus keeps each event
        // type's subscriptions sorted by descending priority, so this class is placed ahead of
        // priority-0 subscribers of the same type. onApiError here uses POSTING, so it runs on
        // whatever thread posted the ApiError.
        putIndex(new SimpleSubscriberInfo(com.renlebex.network.BaseGaloreAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiRequest", com.renlebex.network.ApiRequest.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.ApiResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.POSTING, 2, false),
        }));

        // One method name appears with five different parameter types. EventBus dispatches by
        // event type, so each response class reaches the overload declared for it.
        putIndex(new SimpleSubscriberInfo(com.renlebex.util.EventDataRepositoryAndService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.LoadProviderActivityResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.UploadEventPhotoResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.RemovePhotoResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.ShareAlbumResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.MarkAttendanceResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // Also receives only on the main thread; other classes list more response types under the
        // same method name.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.GalleryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.LoadImagesResponse.class, ThreadMode.MAIN),
        }));

        // ApiError and NoContent204Response deliveries here are independent: each event type has
        // its own subscription list.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.mvp.KotlinFeedPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.NoContent204Response.class, ThreadMode.MAIN),
        }));

        // Priority 2 orders this class ahead of the priority-0 AuthenticationResponse subscribers,
        // such as SignInActivity, within that event's subscription list.
        putIndex(new SimpleSubscriberInfo(com.renlebex.util.UserLocalData.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.AuthenticationResponse.class, ThreadMode.MAIN, 2, false),
        }));

        // The four response subscriptions carry priority 2, while onEvent takes a nested event
        // type of the same class at the default priority 0.
        putIndex(new SimpleSubscriberInfo(com.renlebex.util.MixpanelUtils.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.AuthenticationResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.ResetPasswordResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.SignatureResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.MarkAttendanceResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onEvent", com.renlebex.util.MixpanelUtils.ActivityFeedViewMixpanelEvent.class, ThreadMode.MAIN),
        }));

        // A single main-thread ApiError handler, at priority 0.
        putIndex(new SimpleSubscriberInfo(com.renlebex.util.error.ErrorUtils.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // ASYNC entries run on a thread from EventBus's executor, never on the posting thread or
        // the main thread. This keeps their work off the caller, but lets two deliveries run at
        // once.
        putIndex(new SimpleSubscriberInfo(com.renlebex.network.BaseThirdPartyAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("backgroundDownloadAndSavePhoto", com.renlebex.network.requests.SavePhotoRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundDownloadAndSharePhoto", com.renlebex.network.requests.SharePhotoRequest.class, ThreadMode.ASYNC),
        }));

        // EventData and its nested Update type are separate event types, so each is delivered to
        // its own onEvent overload.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.EventActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.renlebex.util.EventData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.renlebex.util.EventData.Update.class, ThreadMode.MAIN),
        }));

        // Sticky true means that on registration this class at once receives the most recent
        // ParsedEventsPageResponse posted with postSticky, if any, as well as later posts.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.fragments.FeedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.ParsedEventsPageResponse.class, ThreadMode.MAIN, 0, true),
        }));

        // Takes a request object, not a response, and handles it off the posting thread.
        putIndex(new SimpleSubscriberInfo(com.renlebex.network.ThirdPartyAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("backgroundLoadImagesFromMediaStore", com.renlebex.network.requests.LoadImagesRequest.class, ThreadMode.ASYNC),
        }));

        // Four main-thread handlers. Three response types share the onApiResponse name, with a
        // separate ApiError handler.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.mvp.presenters.MembershipsMembersPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.LoadMembershipsResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.LoadMembersResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.MarkAttendanceResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // All three entries share priority 2, so for each of these event types this class is
        // ordered ahead of priority-0 subscribers.
        putIndex(new SimpleSubscriberInfo(com.renlebex.util.BaseUserLocalData.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.AuthenticationResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.RefreshUserResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN, 2, false),
        }));

        // MarkAttendanceResponse is also subscribed by EventDataRepositoryAndService,
        // MixpanelUtils and MembershipsMembersPresenter. Each registered instance gets its own
        // delivery.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.mvp.presenters.KMembershipPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.LoadMembershipResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.MarkAttendanceResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // Same two event types and modes as EventActivity's entry.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.fragments.BaseEventFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.renlebex.util.EventData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", com.renlebex.util.EventData.Update.class, ThreadMode.MAIN),
        }));

        // The event type is a nested class of the subscriber itself.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.fragments.EventPhotosFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.renlebex.ui.fragments.EventPhotosFragment.PanelButtonOnClickEvent.class, ThreadMode.MAIN),
        }));

        // Sticky like FeedFragment's entry for the same type, while the ApiError handler is not
        // sticky.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.fragments.BaseFeedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.ParsedEventsPageResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // SubscriberExceptionEvent is the library's own type, which EventBus posts when a
        // subscriber method throws and exception events are enabled. Handling it here on the main
        // thread lets this class see those failures.
        putIndex(new SimpleSubscriberInfo(com.renlebex.BaseApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscriberExceptionEvent", org.greenrobot.eventbus.SubscriberExceptionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.ResetPasswordResponse.class, ThreadMode.MAIN),
        }));

        // ResetPasswordResponse is ordered at priority 2 here, but at priority 0 in BaseApp's
        // entry, so this class comes first for that event.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.BaseAuthenticationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.ResetPasswordResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
        }));

        // Same two event types and modes as KotlinFeedPresenter's entry.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.mvp.FeedPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.NoContent204Response.class, ThreadMode.MAIN),
        }));

        // Only the Update type, not EventData itself, reaches this class.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.PhotoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", com.renlebex.util.EventData.Update.class, ThreadMode.MAIN),
        }));

        // All seven entries, including ApiError, are sticky at priority 0. Registering replays the
        // latest sticky instance of each type posted so far before new events arrive.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.mvp.presenters.SelfServiceSignInPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.LoadOngoingEventsResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.LoadUserEnrollmentDataResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.ActivitySignInOutDataResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.CreateCaregiverResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.SignatureResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", com.renlebex.network.responses.MakeReservationResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", com.renlebex.network.ApiError.class, ThreadMode.MAIN, 0, true),
        }));

        // MAIN here, while BaseGaloreFragment's entry for the same method name uses the POSTING
        // default.
        putIndex(new SimpleSubscriberInfo(com.renlebex.ui.BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("willNeverHappen", com.renlebex.util.WillNeverHappenEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBaseActivityEvent", com.renlebex.util.BaseActivityEvent.class, ThreadMode.MAIN),
        }));

        // Each entry is ASYNC and, except backgroundParseEvents, which takes EventsPageResponse,
        // takes a request type. Posting one of these requests therefore hands the work to a
        // background thread. Method-name strings must match the declared spelling exactly.
        putIndex(new SimpleSubscriberInfo(com.renlebex.network.GaloreAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("backgroundLoadEvents", com.renlebex.network.requests.LoadEventsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundParseEvents", com.renlebex.network.responses.EventsPageResponse.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundChangePassword", com.renlebex.network.requests.ChangePasswordRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundResetPassword", com.renlebex.network.requests.ResetPasswordRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundFirstLaunchEver", com.renlebex.network.requests.FreshInstallRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundAuthenticate", com.renlebex.network.requests.AuthenticationRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLogout", com.renlebex.network.requests.LogoutRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundAuthenticateWithFacebook", com.renlebex.network.requests.FacebookAuthenticationRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundRefreshUser", com.renlebex.network.requests.RefreshUserRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadProviderEvent", com.renlebex.network.requests.LoadProviderEventRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundUploadPhoto", com.renlebex.network.requests.UploadEventPhotoRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundSetPhotoCaption", com.renlebex.network.requests.SetPhotoCaptionRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundRemovePhoto", com.renlebex.network.requests.RemovePhotoRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundShareAlbum", com.renlebex.network.requests.ShareAlbumRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundMarkAttendace", com.renlebex.network.requests.MarkAttendanceRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadActivitySignInOutData", com.renlebex.network.requests.ActivitySignInOutDataRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCreateCaregiver", com.renlebex.network.requests.CreateCaregiverRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundPostSignature", com.renlebex.network.requests.SignatureRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadOngoingEvents", com.renlebex.network.requests.LoadOngoingEventsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadMemberships", com.renlebex.network.requests.LoadMembershipsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadMembership", com.renlebex.network.requests.LoadMembershipRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCheckInMember", com.renlebex.network.requests.CheckInMemberRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundSelfCheckInMember", com.renlebex.network.requests.SelfCheckInMemberRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadMembers", com.renlebex.network.requests.LoadMembersRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadUserEnrollmentData", com.renlebex.network.requests.LoadUserEnrollmentDataRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundMakereservation", com.renlebex.network.requests.MakeReservationRequest.class, ThreadMode.ASYNC),
        }));

    }

    /**
     * Replaces any earlier entry for the same class. No class is listed twice above, so none is
     * overwritten.
     */
    private static void putIndex(SubscriberInfo info) {
        // The key comes from the info object itself, so the map key and getSubscriberClass always
        // agree.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for each class it examines while registering a subscriber.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class. A subclass of a listed class gets null unless it has its own
        // entry.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A non-null result gives the precomputed methods for this class.
        if (info != null) {
            return info;
        } else {
            // null tells EventBus this class has no entry here, so it falls back to reflection for
            // that class.
            return null;
        }
    }
}
