/*
 * Tells the EventBus which handler methods each registering class has, so the bus can build
 * subscriptions from a table instead of scanning each class for annotated methods. Each entry
 * names a method and its one parameter type, which is the event type, and nearly all entries also
 * set the delivery thread, a priority and a sticky flag. Request events go to GaloreAPI,
 * ThirdPartyAPI and BaseThirdPartyAPI on ASYNC threads. Screens, presenters and local-data classes
 * take response and ApiError events on the main thread. The static block fills one map once, and
 * getSubscriberInfo only reads it afterwards.
 */
package com.renlebex.util;

import com.renlebex.BaseApp;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.ApiResponse;
import com.renlebex.network.BaseGaloreAPI;
import com.renlebex.network.BaseThirdPartyAPI;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.NoContent204Response;
import com.renlebex.network.ThirdPartyAPI;
import com.renlebex.network.requests.ActivitySignInOutDataRequest;
import com.renlebex.network.requests.AuthenticationRequest;
import com.renlebex.network.requests.ChangePasswordRequest;
import com.renlebex.network.requests.CheckInMemberRequest;
import com.renlebex.network.requests.CreateCaregiverRequest;
import com.renlebex.network.requests.CreateCustomerRequest;
import com.renlebex.network.requests.CreateKidRequest;
import com.renlebex.network.requests.CreateOrUpdateReservationRequest;
import com.renlebex.network.requests.CreatePaymentCardRequest;
import com.renlebex.network.requests.FacebookAuthenticationRequest;
import com.renlebex.network.requests.FreshInstallRequest;
import com.renlebex.network.requests.InnerGaloreCreatePaymentCardRequest;
import com.renlebex.network.requests.LoadCustomersRequest;
import com.renlebex.network.requests.LoadEventsRequest;
import com.renlebex.network.requests.LoadImagesRequest;
import com.renlebex.network.requests.LoadMembersRequest;
import com.renlebex.network.requests.LoadMembershipRequest;
import com.renlebex.network.requests.LoadMembershipsRequest;
import com.renlebex.network.requests.LoadOngoingEventsRequest;
import com.renlebex.network.requests.LoadPosEventsRequest;
import com.renlebex.network.requests.LoadProviderEventRequest;
import com.renlebex.network.requests.LoadReservationRequest;
import com.renlebex.network.requests.LoadStoreItemsRequest;
import com.renlebex.network.requests.LoadUserCreditsRequest;
import com.renlebex.network.requests.LoadUserEnrollmentDataRequest;
import com.renlebex.network.requests.LoadUserForPurchaseRequest;
import com.renlebex.network.requests.LogoutRequest;
import com.renlebex.network.requests.MakeReservationRequest;
import com.renlebex.network.requests.MarkAttendanceRequest;
import com.renlebex.network.requests.PurchaseEventPackageRequest;
import com.renlebex.network.requests.PurchaseMembershipRequest;
import com.renlebex.network.requests.PurchaseProductRequest;
import com.renlebex.network.requests.RedeemPromoCodeRequest;
import com.renlebex.network.requests.RefreshUserRequest;
import com.renlebex.network.requests.RemovePhotoRequest;
import com.renlebex.network.requests.ResetPasswordRequest;
import com.renlebex.network.requests.SavePhotoRequest;
import com.renlebex.network.requests.SelfCheckInMemberRequest;
import com.renlebex.network.requests.SetPhotoCaptionRequest;
import com.renlebex.network.requests.ShareAlbumRequest;
import com.renlebex.network.requests.SharePhotoRequest;
import com.renlebex.network.requests.SignatureRequest;
import com.renlebex.network.requests.UpdateCaregiverRequest;
import com.renlebex.network.requests.UpdateKidRequest;
import com.renlebex.network.requests.UploadEventPhotoRequest;
import com.renlebex.network.responses.ActivitySignInOutDataResponse;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.network.responses.CreateCaregiverResponse;
import com.renlebex.network.responses.CreateCustomerResponse;
import com.renlebex.network.responses.CreateKidResponse;
import com.renlebex.network.responses.CreatePaymentCardResponse;
import com.renlebex.network.responses.EventsPageResponse;
import com.renlebex.network.responses.LoadCustomersResponse;
import com.renlebex.network.responses.LoadImagesResponse;
import com.renlebex.network.responses.LoadMembersResponse;
import com.renlebex.network.responses.LoadMembershipResponse;
import com.renlebex.network.responses.LoadMembershipsResponse;
import com.renlebex.network.responses.LoadOngoingEventsResponse;
import com.renlebex.network.responses.LoadProviderActivityResponse;
import com.renlebex.network.responses.LoadStoreItemsResponse;
import com.renlebex.network.responses.LoadUserCreditsResponse;
import com.renlebex.network.responses.LoadUserEnrollmentDataResponse;
import com.renlebex.network.responses.LoadUserForPurchaseResponse;
import com.renlebex.network.responses.MakeReservationResponse;
import com.renlebex.network.responses.MarkAttendanceResponse;
import com.renlebex.network.responses.ParsedEventsPageResponse;
import com.renlebex.network.responses.ParsedStoreItemsResponse;
import com.renlebex.network.responses.PurchaseEventPackageResponse;
import com.renlebex.network.responses.PurchaseMembershipResponse;
import com.renlebex.network.responses.PurchaseProductResponse;
import com.renlebex.network.responses.RedeemPromoCodeResponse;
import com.renlebex.network.responses.RefreshUserResponse;
import com.renlebex.network.responses.RemovePhotoResponse;
import com.renlebex.network.responses.ReservationResponse;
import com.renlebex.network.responses.ResetPasswordResponse;
import com.renlebex.network.responses.SchoolsResponse;
import com.renlebex.network.responses.ShareAlbumResponse;
import com.renlebex.network.responses.SignatureResponse;
import com.renlebex.network.responses.UpdateCaregiverResponse;
import com.renlebex.network.responses.UpdateKidResponse;
import com.renlebex.network.responses.UploadEventPhotoResponse;
import com.renlebex.ui.AddOrEditCustomerActivity;
import com.renlebex.ui.AddOrEditPersonDataActivity;
import com.renlebex.ui.BaseActivity;
import com.renlebex.ui.BaseAddAPaymentCardActivity;
import com.renlebex.ui.BaseAddOrEditCaregiverActivity;
import com.renlebex.ui.BaseAddOrEditKidActivity;
import com.renlebex.ui.BaseAuthenticationActivity;
import com.renlebex.ui.BaseEventPackagePurchaseActivity;
import com.renlebex.ui.BaseMembershipPurchaseActivity;
import com.renlebex.ui.BaseProductPurchaseActivity;
import com.renlebex.ui.BaseReservationActivity;
import com.renlebex.ui.BaseResetPasswordActivity;
import com.renlebex.ui.CreditsActivity;
import com.renlebex.ui.EventActivity;
import com.renlebex.ui.GalleryActivity;
import com.renlebex.ui.PhotoActivity;
import com.renlebex.ui.ReservationActivity;
import com.renlebex.ui.SignInActivity;
import com.renlebex.ui.fragments.BaseEventFragment;
import com.renlebex.ui.fragments.BaseFeedFragment;
import com.renlebex.ui.fragments.BaseGaloreFragment;
import com.renlebex.ui.fragments.EventPhotosFragment;
import com.renlebex.ui.fragments.FeedFragment;
import com.renlebex.ui.mvp.FeedPresenter;
import com.renlebex.ui.mvp.KotlinFeedPresenter;
import com.renlebex.ui.mvp.presenters.CustomersPresenter;
import com.renlebex.ui.mvp.presenters.KMembershipPresenter;
import com.renlebex.ui.mvp.presenters.MembershipsMembersPresenter;
import com.renlebex.ui.mvp.presenters.SelectEventPresenter;
import com.renlebex.ui.mvp.presenters.SelfServiceSignInPresenter;
import com.renlebex.ui.mvp.presenters.StorePresenterImpl;
import com.renlebex.util.error.ErrorUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * The bus asks this index about a registering class and then about each of its superclasses in
 * turn. Handler methods are found by name plus parameter type when the bus builds subscriptions,
 * so renaming a handler or changing its parameter breaks registration until the matching entry
 * here changes too.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class. Only the static block writes to it, so after class
     * initialization every thread reads the same content.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // Each class appears once below, and putIndex replaces any earlier value for the same key.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Both handlers are sticky: on register, each receives the latest event of its type that
        // was posted with postSticky, if the bus still holds one. The bus keeps one sticky event
        // per type until it is removed, so an older ApiError can arrive here too.
        putIndex(new SimpleSubscriberInfo(BaseAddAPaymentCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", CreatePaymentCardResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN, 0, true),
        }));

        // For a MarkAttendanceResponse, priority 2 puts this handler ahead of
        // MembershipsMembersPresenter, KMembershipPresenter and EventDataRepositoryAndService,
        // which all use priority 0. The three-argument form on the last entry means priority 0 and
        // not sticky.
        putIndex(new SimpleSubscriberInfo(MixpanelUtils.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", AuthenticationResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", ResetPasswordResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", SignatureResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", MarkAttendanceResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onEvent", MixpanelUtils.ActivityFeedViewMixpanelEvent.class, ThreadMode.MAIN),
        }));

        // ASYNC runs the handler on a thread from the bus's executor, never on the posting thread
        // or the main thread. The only entry for LoadImagesResponse is GalleryActivity's, on MAIN.
        putIndex(new SimpleSubscriberInfo(ThirdPartyAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("backgroundLoadImagesFromMediaStore", LoadImagesRequest.class, ThreadMode.ASYNC),
        }));

        // SchoolsResponse uses the three-argument form, so it is not sticky. The create, update
        // and error handlers are sticky and get any retained event on register.
        putIndex(new SimpleSubscriberInfo(BaseAddOrEditKidActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", SchoolsResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", CreateKidResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", UpdateKidResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN, 0, true),
        }));

        // Every entry is ASYNC with priority 0 and not sticky, so several of these handlers can
        // run at the same time on pool threads, and any state GaloreAPI shares between them must
        // allow that. The two backgroundLoadEvents overloads are told apart only by their
        // parameter type. EventsPageResponse and LoadStoreItemsResponse are subscribed only here;
        // the UI entries take only ParsedEventsPageResponse and ParsedStoreItemsResponse.
        putIndex(new SimpleSubscriberInfo(GaloreAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("backgroundLoadEvents", LoadEventsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadEvents", LoadPosEventsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundParseEvents", EventsPageResponse.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundChangePassword", ChangePasswordRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundResetPassword", ResetPasswordRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundFirstLaunchEver", FreshInstallRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundAuthenticate", AuthenticationRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLogout", LogoutRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundAuthenticateWithFacebook", FacebookAuthenticationRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundRefreshUser", RefreshUserRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadProviderEvent", LoadProviderEventRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundUploadPhoto", UploadEventPhotoRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundSetPhotoCaption", SetPhotoCaptionRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundRemovePhoto", RemovePhotoRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundShareAlbum", ShareAlbumRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundMarkAttendace", MarkAttendanceRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadActivitySignInOutData", ActivitySignInOutDataRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCreateCaregiver", CreateCaregiverRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundUpdateCaregiver", UpdateCaregiverRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundPostSignature", SignatureRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadOngoingEvents", LoadOngoingEventsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadMemberships", LoadMembershipsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadMembership", LoadMembershipRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCheckInMember", CheckInMemberRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundSelfCheckInMember", SelfCheckInMemberRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadMembers", LoadMembersRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadUserEnrollmentData", LoadUserEnrollmentDataRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundMakereservation", MakeReservationRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadCustomers", LoadCustomersRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCreateCustomer", CreateCustomerRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadStoreItems", LoadStoreItemsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundParseStoreItems", LoadStoreItemsResponse.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadReservation", LoadReservationRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCreateOrUpdateReservation", CreateOrUpdateReservationRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCreateKid", CreateKidRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundUpdateKid", UpdateKidRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("createPaymentCard", CreatePaymentCardRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundCreatePaymentCard", InnerGaloreCreatePaymentCardRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadUserCredits", LoadUserCreditsRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundRedeemPromoCode", RedeemPromoCodeRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundLoadUserForPurchase", LoadUserForPurchaseRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundPurchaseMembership", PurchaseMembershipRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundPurchaseEventPackage", PurchaseEventPackageRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundPurchaseProduct", PurchaseProductRequest.class, ThreadMode.ASYNC),
        }));

        // BaseProductPurchaseActivity and BaseEventPackagePurchaseActivity also subscribe to
        // LoadUserForPurchaseResponse. The bus delivers by event type, so every registered one of
        // them receives each such response. Only the purchase result is sticky.
        putIndex(new SimpleSubscriberInfo(BaseMembershipPurchaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadUserForPurchaseResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", PurchaseMembershipResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // EventData.Update is a separate event type from EventData, with its own handler.
        // BaseEventFragment lists the same pair.
        putIndex(new SimpleSubscriberInfo(EventActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventData.Update.class, ThreadMode.MAIN),
        }));

        // All four entries are MAIN, priority 0 and not sticky, so this presenter gets
        // MarkAttendanceResponse after MixpanelUtils, which uses priority 2.
        putIndex(new SimpleSubscriberInfo(MembershipsMembersPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadMembershipsResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", LoadMembersResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", MarkAttendanceResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // The ReservationResponse handler is listed under BaseReservationActivity. The bus
        // collects it for this class only when that class is in the registering object's
        // superclass chain.
        putIndex(new SimpleSubscriberInfo(ReservationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // Taking ApiRequest and ApiResponse as parameters means, under the bus's default event
        // inheritance, receiving any posted event whose class extends them. Only this entry and
        // BaseUserLocalData use priority 2 for ApiError; all other ApiError subscribers use 0.
        // POSTING runs onApiError at once on whatever thread posts the error, while MAIN handlers
        // are queued to the main thread when the post comes from elsewhere.
        putIndex(new SimpleSubscriberInfo(BaseGaloreAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiRequest", ApiRequest.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", ApiResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.POSTING, 2, false),
        }));

        // Both handlers are sticky. No ApiError handler is listed for this class.
        putIndex(new SimpleSubscriberInfo(BaseAddOrEditCaregiverActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", CreateCaregiverResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", UpdateCaregiverResponse.class, ThreadMode.MAIN, 0, true),
        }));

        // The two-argument form means POSTING, priority 0 and not sticky. The entry gives the
        // class a subscriber method; without one, register throws for a class whose superclasses
        // have none either.
        putIndex(new SimpleSubscriberInfo(BaseGaloreFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("willNeverHappen", WillNeverHappenEvent.class),
        }));

        // Priority 0 means this handler comes after MixpanelUtils, UserLocalData and
        // BaseUserLocalData, which all take AuthenticationResponse at priority 2.
        putIndex(new SimpleSubscriberInfo(SignInActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", AuthenticationResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // This presenter is the only subscriber listed for LoadCustomersResponse, and it has no
        // ApiError entry.
        putIndex(new SimpleSubscriberInfo(CustomersPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadCustomersResponse.class, ThreadMode.MAIN),
        }));

        // Both photo handlers are ASYNC, so they run off the main thread and may overlap each
        // other.
        putIndex(new SimpleSubscriberInfo(BaseThirdPartyAPI.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("backgroundDownloadAndSavePhoto", SavePhotoRequest.class, ThreadMode.ASYNC),
            new SubscriberMethodInfo("backgroundDownloadAndSharePhoto", SharePhotoRequest.class, ThreadMode.ASYNC),
        }));

        // PanelButtonOnClickEvent is nested in this fragment and has no other subscriber listed.
        putIndex(new SimpleSubscriberInfo(EventPhotosFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventPhotosFragment.PanelButtonOnClickEvent.class, ThreadMode.MAIN),
        }));

        // The ParsedEventsPageResponse handler is sticky, so a fragment that registers after the
        // page was posted with postSticky still receives it. FeedFragment lists the same method
        // name and type.
        putIndex(new SimpleSubscriberInfo(BaseFeedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", ParsedEventsPageResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // Only the Update type is listed here, not plain EventData.
        putIndex(new SimpleSubscriberInfo(PhotoActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventData.Update.class, ThreadMode.MAIN),
        }));

        // The error handler is sticky, so on register it can receive an ApiError that was retained
        // earlier.
        putIndex(new SimpleSubscriberInfo(AddOrEditPersonDataActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN, 0, true),
        }));

        // MarkAttendanceResponse is shared with three other priority-0 subscribers and reaches
        // each of them.
        putIndex(new SimpleSubscriberInfo(KMembershipPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadMembershipResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", MarkAttendanceResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // BaseUserLocalData lists the same method name and event type. When both classes are in
        // one hierarchy, the bus keeps one subscription per name and type, and it checks the
        // subclass first.
        putIndex(new SimpleSubscriberInfo(UserLocalData.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", AuthenticationResponse.class, ThreadMode.MAIN, 2, false),
        }));

        // Same shape as FeedPresenter's entry. NoContent204Response has no other subscriber
        // listed.
        putIndex(new SimpleSubscriberInfo(KotlinFeedPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", NoContent204Response.class, ThreadMode.MAIN),
        }));

        // willNeverHappen is MAIN here but POSTING under BaseGaloreFragment, because each class's
        // listing sets its own thread mode.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("willNeverHappen", WillNeverHappenEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBaseActivityEvent", BaseActivityEvent.class, ThreadMode.MAIN),
        }));

        // All seven handlers are sticky with priority 0. One register call can therefore deliver
        // up to seven retained events at once, in the bus's own order.
        putIndex(new SimpleSubscriberInfo(SelfServiceSignInPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadOngoingEventsResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", LoadUserEnrollmentDataResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", ActivitySignInOutDataResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", CreateCaregiverResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", SignatureResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiResponse", MakeReservationResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN, 0, true),
        }));

        // Six MAIN handlers, none sticky, so this class only sees events posted while it is
        // registered.
        putIndex(new SimpleSubscriberInfo(EventDataRepositoryAndService.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadProviderActivityResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", UploadEventPhotoResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", RemovePhotoResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", ShareAlbumResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", MarkAttendanceResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // Priority 2 on all three places this class ahead of every priority-0 subscriber to
        // AuthenticationResponse and ApiError, such as SignInActivity and ErrorUtils.
        putIndex(new SimpleSubscriberInfo(BaseUserLocalData.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", AuthenticationResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiResponse", RefreshUserResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN, 2, false),
        }));

        // The sticky flag lets a CreateCustomerResponse that is still retained reach an instance
        // that registers later.
        putIndex(new SimpleSubscriberInfo(AddOrEditCustomerActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", CreateCustomerResponse.class, ThreadMode.MAIN, 0, true),
        }));

        // Priority 0, so for a given ApiError this runs after BaseGaloreAPI and BaseUserLocalData,
        // which use priority 2.
        putIndex(new SimpleSubscriberInfo(ErrorUtils.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // This is the only subscriber listed for ParsedStoreItemsResponse.
        putIndex(new SimpleSubscriberInfo(StorePresenterImpl.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", ParsedStoreItemsResponse.class, ThreadMode.MAIN),
        }));

        // Same shape as the membership and event-package purchase entries: the user load is not
        // sticky, the purchase result is sticky.
        putIndex(new SimpleSubscriberInfo(BaseProductPurchaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadUserForPurchaseResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", PurchaseProductResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // Unlike BaseFeedFragment and FeedFragment, this ParsedEventsPageResponse handler is not
        // sticky.
        putIndex(new SimpleSubscriberInfo(SelectEventPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", ParsedEventsPageResponse.class, ThreadMode.MAIN),
        }));

        // This sticky ReservationResponse handler is the only one listed for that type.
        putIndex(new SimpleSubscriberInfo(BaseReservationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", ReservationResponse.class, ThreadMode.MAIN, 0, true),
        }));

        // Sticky, like BaseFeedFragment's handler for the same type.
        putIndex(new SimpleSubscriberInfo(FeedFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", ParsedEventsPageResponse.class, ThreadMode.MAIN, 0, true),
        }));

        // Receives LoadImagesResponse on MAIN. The matching request, LoadImagesRequest, is handled
        // on ASYNC by ThirdPartyAPI.
        putIndex(new SimpleSubscriberInfo(GalleryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadImagesResponse.class, ThreadMode.MAIN),
        }));

        // The purchase result is sticky, and the user load and the error are not.
        putIndex(new SimpleSubscriberInfo(BaseEventPackagePurchaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadUserForPurchaseResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", PurchaseEventPackageResponse.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // The bus posts SubscriberExceptionEvent when another handler throws.
        // ResetPasswordResponse reaches this handler at priority 0, after MixpanelUtils and
        // BaseAuthenticationActivity, which both use priority 2.
        putIndex(new SimpleSubscriberInfo(BaseApp.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSubscriberExceptionEvent", SubscriberExceptionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", ResetPasswordResponse.class, ThreadMode.MAIN),
        }));

        // The ResetPasswordResponse handler has priority 2, so it runs before BaseApp's. The error
        // handler is at 0.
        putIndex(new SimpleSubscriberInfo(BaseAuthenticationActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", ResetPasswordResponse.class, ThreadMode.MAIN, 2, false),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // The RedeemPromoCodeResponse handler is the only priority-1 entry in the table. It is
        // sticky, as is the error handler.
        putIndex(new SimpleSubscriberInfo(CreditsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", LoadUserCreditsResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", RedeemPromoCodeResponse.class, ThreadMode.MAIN, 1, true),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN, 0, true),
        }));

        // Same entries as KotlinFeedPresenter; both receive every ApiError and
        // NoContent204Response while registered.
        putIndex(new SimpleSubscriberInfo(FeedPresenter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiResponse", NoContent204Response.class, ThreadMode.MAIN),
        }));

        // Priority 0, so it receives AuthenticationResponse after all three priority-2 subscribers
        // to that type.
        putIndex(new SimpleSubscriberInfo(BaseResetPasswordActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onApiResponse", AuthenticationResponse.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onApiError", ApiError.class, ThreadMode.MAIN),
        }));

        // Same pair as EventActivity. Each registered instance gets its own delivery of every
        // EventData and EventData.Update.
        putIndex(new SimpleSubscriberInfo(BaseEventFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventData.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventData.Update.class, ThreadMode.MAIN),
        }));
    }

    /**
     * Used only by the static block, before any lookup can happen.
     */
    private static void putIndex(SubscriberInfo info) {
        // The key is the class that was given to the SimpleSubscriberInfo constructor. A second
        // entry for the same class would replace the first rather than merge with it.
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * Returns null for any class not in the map, and the bus reads null as "not listed here."
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Matches the exact class only, so a subclass that is not in the map gets null even when
        // its superclass has an entry.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // Both branches return what the map lookup produced.
        if (info != null) {
            return info;
        } else {
            // On null, the bus tries any other index it has, then falls back to scanning that
            // class's annotated methods by reflection.
            return null;
        }
    }
}
