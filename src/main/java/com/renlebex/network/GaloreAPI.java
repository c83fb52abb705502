/*
 * Turns requests posted on EventBus into Galore backend calls, mostly by building the matching
 * GaloreService call and passing it with the request to the inherited executeCall; every handler
 * runs on an EventBus background thread (ThreadMode.ASYNC), so blocking calls are allowed. Some
 * handlers do more themselves: Facebook login queries the Graph API and then runs the normal
 * authentication call, photo and signature uploads compress bitmaps into multipart bodies, and
 * card creation gets a Stripe token before posting a second request back onto the bus. Reservation
 * loading chains two blocking calls and merges their results. EventsPageResponse and
 * LoadStoreItemsResponse messages are also picked up here and turned into card lists posted back
 * on the bus, and failures are posted as ApiError objects that carry the originating request so
 * subscribers can match them.
 */
package com.renlebex.network;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.renlebex.ConnectApp;
import com.renlebex.R;
import com.renlebex.model.Activity;
import com.renlebex.model.Event;
import com.renlebex.model.EventPackage;
import com.renlebex.model.FullActivity;
import com.renlebex.model.FullEvent;
import com.renlebex.model.Membership;
import com.renlebex.model.Product;
import com.renlebex.model.User;
import com.renlebex.network.requests.ActivitySignInOutDataRequest;
import com.renlebex.network.requests.AuthenticationRequest;
import com.renlebex.network.requests.BaseLoadEventsRequest;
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
import com.renlebex.network.requests.SelfCheckInMemberRequest;
import com.renlebex.network.requests.SetPhotoCaptionRequest;
import com.renlebex.network.requests.ShareAlbumRequest;
import com.renlebex.network.requests.SignatureRequest;
import com.renlebex.network.requests.UpdateCaregiverRequest;
import com.renlebex.network.requests.UpdateKidRequest;
import com.renlebex.network.requests.UploadEventPhotoRequest;
import com.renlebex.network.responses.ActivityResponse;
import com.renlebex.network.responses.EventsPageResponse;
import com.renlebex.network.responses.LoadOngoingEventsResponse;
import com.renlebex.network.responses.LoadStoreItemsResponse;
import com.renlebex.network.responses.ParsedEventsPageResponse;
import com.renlebex.network.responses.ParsedStoreItemsResponse;
import com.renlebex.network.responses.ReservationResponse;
import com.renlebex.network.responses.SeriesResponse;
import com.renlebex.util.BaseEventUtils;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.EventPackageCard;
import com.renlebex.util.EventUtils;
import com.renlebex.util.FeedEventCard;
import com.renlebex.util.MembershipCard;
import com.renlebex.util.PhotoUtils;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.ProductCard;
import com.renlebex.util.StoreItemCard;
import com.renlebex.util.StringUtils;
import com.renlebex.util.error.ErrorUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.stripe.android.Stripe;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Token;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class GaloreAPI extends BaseGaloreAPI {

    /* ******************************* EVENTS ********************************** */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadEvents(LoadEventsRequest request) {
        // Sends the feed filters held on the request (query params, months, dates, days of week,
        // venue ids) to loadEvents; the resulting EventsPageResponse is later routed by
        // backgroundParseEvents according to this request's type.
        super.executeCall(request, GaloreService.SERVICE.loadEvents(request.params(), request.getMonths(), request.getDates(), request.getDaysOfWeek(), request.getVenueIds()));
    }

    /**
     * The POS feed uses the same loadEvents endpoint and the same filter getters as the normal
     * feed; only the parsing differs, since parseFeedEvents adds series and a single display date
     * when the request is a LoadPosEventsRequest.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadEvents(LoadPosEventsRequest request) { // Feed for POS
        super.executeCall(request, GaloreService.SERVICE.loadEvents(request.params(), request.getMonths(), request.getDates(), request.getDaysOfWeek(), request.getVenueIds()));
    }

    /**
     * Routes an events page by the type of the request it carries: normal and POS feeds become
     * FeedEventCard pages, and ongoing-event requests become a sorted activity list. A response
     * whose request matches none of the three types is dropped without posting anything.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundParseEvents(EventsPageResponse response) {
        if (response.getRequest() instanceof LoadEventsRequest) { // Parse normal feed
            parseFeedEvents(response);
        }
        else if (response.getRequest() instanceof LoadOngoingEventsRequest) {
            parseOngoingEvents(response);
        }
        else if (response.getRequest() instanceof LoadPosEventsRequest) { // Parse POS feed
            parseFeedEvents(response);
        }
    }

    /* ****************************** SETTINGS ********************************* */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundChangePassword(ChangePasswordRequest request) {
        // Settings and authentication calls below pass the request object itself, or one field of
        // it, straight to the service, so the request doubles as the call's body or parameter
        // source.
        super.executeCall(request, GaloreService.SERVICE.changePassword(request));
    }

    /* ***************************** AUTHENTICATION **************************** */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundResetPassword(ResetPasswordRequest request) {
        super.executeCall(request, GaloreService.SERVICE.resetPassword(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundFirstLaunchEver(FreshInstallRequest request) {
        super.executeCall(request, GaloreService.SERVICE.freshInstall(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundAuthenticate(AuthenticationRequest request) {
        super.executeCall(request, GaloreService.SERVICE.authenticate(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLogout(LogoutRequest request) {
        // Only the authentication token is sent for logout, not the whole request object.
        super.executeCall(request,
                GaloreService.SERVICE.logout(request.getAuthenticationToken()));
    }

    /* ************************* FACEBOOK ****************************** */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundAuthenticateWithFacebook(FacebookAuthenticationRequest request) {
        // The token is reused below, both stored on the User and saved in preferences, so a later
        // authentication call can carry the Facebook identity.
        AccessToken accessToken = request.getAccessToken();

        // A "me" request with no callback, because the response is read synchronously through
        // executeAndWait below instead.
        GraphRequest fbRequest = GraphRequest.newMeRequest(accessToken, null);

        Bundle parameters = new Bundle();
        // Asks the Graph API only for these profile fields; only email and id are read from the
        // reply.
        parameters.putString("fields","id,first_name,last_name,email,location,gender");
        fbRequest.setParameters(parameters);
        // Blocks until the Graph API answers, which is acceptable only because this handler runs
        // on an ASYNC background thread.
        GraphResponse graphResponse = fbRequest.executeAndWait();

        if (graphResponse != null && graphResponse.getJSONObject() != null) {
            JSONObject object = graphResponse.getJSONObject();
            try {
                String facebookEmail = object.optString("email");
                // A Facebook account with no email gets a distinct error code, posted sticky so
                // that a screen subscribing after this point still receives it.
                if (StringUtils.empty(facebookEmail)) {
                    ApiError noEmailError = new ApiError();
                    noEmailError.setErrorCode("FACEBOOK_ERROR_NO_EMAIL");
                    noEmailError.setRequest(request);
                    EventBus.getDefault().postSticky(noEmailError);
                    return;
                }

                // getString throws JSONException when "id" is absent, which lands in the catch
                // block below and yields the generic sticky Facebook error.
                String facebookId = object.getString("id");
                boolean hasFacebookId = !StringUtils.empty(facebookId);

                if (StringUtils.empty(facebookEmail) || !StringUtils.isEmailValid(facebookEmail) || !hasFacebookId) {
                    // An invalid email or a missing id gives a plain, non-sticky ApiError, and the
                    // whole Graph JSON is sent to Crashlytics so the odd profile can be inspected.
                    EventBus.getDefault().post(new ApiError(request));
                    FirebaseCrashlytics.getInstance().recordException(new Exception(object.toString()));
                    return;
                }

                User user = new User();
                user.setEmail(facebookEmail);
                user.setFacebookAccessToken(accessToken.getToken());
                // 302 is the preference key for the Facebook access token
                PrefsUtils.setString(Key.FACEBOOK_ACCESS_TOKEN, accessToken.getToken());
                user.setFacebookId(facebookId);

                // The new request copies the original tag and holds the original Facebook request,
                // so whoever listens for the Facebook login can tie the authentication result back
                // to it.
                AuthenticationRequest authenticationRequest = new AuthenticationRequest();
                authenticationRequest.setUser(user);
                authenticationRequest.setTag(request.getTag());
                authenticationRequest.setFacebookAuthenticationRequest(request);

                // Calls the authentication handler directly instead of posting to the bus, so the
                // backend call runs on this same background thread right after the Graph lookup.
                backgroundAuthenticate(authenticationRequest);
            } catch (Exception e) {
                ErrorUtils.logNonFatalToCrashlytics(request, e);
                ApiError otherFacebookError = new ApiError();
                otherFacebookError.setRequest(request);
                // Marked as reported because the exception has just been logged to Crashlytics on
                // the line above.
                otherFacebookError.setReported(true);
                EventBus.getDefault().postSticky(otherFacebookError);
            }
        } else {
            // No Graph response or no JSON body, for example on a network failure, gives a
            // non-sticky generic error.
            EventBus.getDefault().post(new ApiError(request));
        }
    }

    /* *********************** ACTIVITIES / SERIES ************************** */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundRefreshUser(RefreshUserRequest request) {
        super.executeCall(request, GaloreService.SERVICE.refreshUser());
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadProviderEvent(LoadProviderEventRequest request) {
        // Only activities are loaded here. For any other event nothing is sent to the backend and
        // nothing is posted on the bus; the only trace is the log entry.
        if (EventUtils.isActivity(request.getEvent())) {
            super.executeCall(request, GaloreService.SERVICE.loadProviderActivity(request.getEvent().getId()));
        } else {
            ErrorUtils.logUnexpectedScenario("Call to load provider series");
        }

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundUploadPhoto(UploadEventPhotoRequest request) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The image is first prepared by PhotoUtils, then written as a JPEG at quality 100
            // into an in-memory buffer whose bytes become the upload body.
            Bitmap imageToUpload = PhotoUtils.prepareImageForUpload(request.getLocalImage());
            imageToUpload.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), baos.toByteArray());
            // The multipart field is named "photo[image]" and the file name is the local image's
            // composed name with ".jpg" added.
            MultipartBody.Part photoBody = MultipartBody.Part.createFormData("photo[image]", request.getLocalImage().getComposedFilename() + ".jpg", fileRequestBody);
            Long activityId = null;
            Long seriesId = null;
            // Exactly one of activityId and seriesId is set, chosen by whether the event is an
            // activity; the other is passed as null.
            if (EventUtils.isActivity(request.getEvent())) {
                activityId = request.getEvent().getId();
            } else {
                seriesId = request.getEvent().getId();
            }
            super.executeCall(request, GaloreService.SERVICE.uploadEventPhoto(photoBody, activityId, seriesId));
        } catch (Exception e) {
            ErrorUtils.logNonFatalToCrashlytics(request, e);
            ApiError error = new ApiError();
            error.setRequest(request);
            error.setReported(true);
            EventBus.getDefault().post(error);
        } finally {
            // Closing a ByteArrayOutputStream frees nothing, but the finally block keeps the
            // stream handling uniform; an IOException from close is ignored.
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundSetPhotoCaption(SetPhotoCaptionRequest request) {
        // Photo edits and removals send only the photo's id, plus the new caption when editing.
        super.executeCall(request, GaloreService.SERVICE.setPhotoCaption(request.getPhoto().getId(), request.getNewCaption()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundRemovePhoto(RemovePhotoRequest request) {
        super.executeCall(request, GaloreService.SERVICE.removePhoto(request.getPhoto().getId()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundShareAlbum(ShareAlbumRequest request) {
        super.executeCall(request, GaloreService.SERVICE.shareAlbum(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundMarkAttendace(MarkAttendanceRequest request) {
        // Attendance marking, sign-in/out data and caregiver creation follow the same pattern as
        // above: one service call, with executeCall handling the result.
        super.executeCall(request, GaloreService.SERVICE.markAttendance(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadActivitySignInOutData(ActivitySignInOutDataRequest request) {
        super.executeCall(request, GaloreService.SERVICE.loadActivitySignInOutData(request.getActivityId()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundCreateCaregiver(CreateCaregiverRequest request) {
        super.executeCall(request, GaloreService.SERVICE.createCaregiver(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundUpdateCaregiver(UpdateCaregiverRequest request) {
        // Updates address the caregiver by id in the call and also send the full request as the
        // body.
        super.executeCall(request, GaloreService.SERVICE.updateCaregiver(request.getCaregiver().getId(), request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundPostSignature(SignatureRequest request) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // The signature bitmap is sent as it is, without the PhotoUtils preparation step used
            // for event photos, as a quality-100 JPEG named "signature.jpg".
            request.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, baos);

            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), baos.toByteArray());
            MultipartBody.Part photoBody = MultipartBody.Part.createFormData("signature[image]", "signature.jpg", fileRequestBody);
            // The caregiver id part is built only when an id is present; otherwise null is passed
            // to postSignature in its place.
            MultipartBody.Part caregiverId = request.getCaregiverId() != null ? MultipartBody.Part.createFormData("signature[caregiver_id]", request.getCaregiverId().toString()) : null;
            MultipartBody.Part signatureType = MultipartBody.Part.createFormData("signature[signature_type]", request.getSignatureType());

            // Kid reservation ids and reservation activity ids are passed as they come from the
            // request, next to the three multipart parts.
            super.executeCall(request, GaloreService.SERVICE.postSignature(photoBody, caregiverId, signatureType, request.getKidReservationIds(), request.getReservationActivityIds()));
        } catch (Exception e) {
            ErrorUtils.logNonFatalToCrashlytics(request, e);
            ApiError error = new ApiError();
            error.setRequest(request);
            error.setReported(true);
            EventBus.getDefault().post(error);
        } finally {
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Ongoing events reuse the feed endpoint, filtered to the single venue in the request and
     * flagged with ongoing=true; months, dates and days of week are left null. The page that comes
     * back is handled by parseOngoingEvents.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadOngoingEvents(LoadOngoingEventsRequest request) {
        List<Long> venueIds = new ArrayList<>();
        venueIds.add(request.getVenueId());

        Map<String, String> params = new HashMap<>();
        params.put("ongoing", "true");

        super.executeCall(request, GaloreService.SERVICE.loadEvents(params, null, null, null, venueIds));
    }

    /* ************************* STORE / MEMBERSHIPS / EVENT PACKAGES *********************** */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadMemberships(LoadMembershipsRequest request) {
        // Memberships, members and customers are each searched with the same query, count and page
        // triple taken from the request.
        super.executeCall(request,
                GaloreService.SERVICE.loadMemberships(request.getQuery(), request.getCount(), request.getPage()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadMembership(LoadMembershipRequest request) {
        super.executeCall(request,
                GaloreService.SERVICE.loadMembership(request.getMembershipId()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundCheckInMember(CheckInMemberRequest request) {
        super.executeCall(request, GaloreService.SERVICE.checkInMember(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundSelfCheckInMember(SelfCheckInMemberRequest request) {
        // Self check-in goes to its own endpoint, separate from the staff check-in call above it.
        super.executeCall(request, GaloreService.SERVICE.selfCheckInMember(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadMembers(LoadMembersRequest request) {
        super.executeCall(request,
                GaloreService.SERVICE.loadMembers(request.getQuery(), request.getCount(), request.getPage()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadUserEnrollmentData(LoadUserEnrollmentDataRequest request) {
        // Enrollment data is looked up by the user's phone number together with the activity id.
        super.executeCall(request,
                GaloreService.SERVICE.loadUserEnrollmentData(request.getUserPhoneNumber(), request.getActivityId()));
    }

    /* ******************************* RESERVATIONS ****************************** */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundMakereservation(MakeReservationRequest request) {
        super.executeCall(request, GaloreService.SERVICE.makeReservation(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadCustomers(LoadCustomersRequest request) {
        super.executeCall(request,
                GaloreService.SERVICE.loadCustomers(request.getQuery(), request.getCount(), request.getPage()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundCreateCustomer(CreateCustomerRequest request) {
        super.executeCall(request, GaloreService.SERVICE.createCustomer(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadStoreItems(LoadStoreItemsRequest request) {
        // Store items are filtered by query text and category, one page at a time.
        super.executeCall(request,
                GaloreService.SERVICE.loadStoreItems(request.getQuery(), request.getCategory(), request.getPage()));
    }

    /**
     * Flattens one store page into a single list of cards in a fixed order: products, then event
     * packages, then memberships. For example, 2 products, 1 package and no memberships give 3
     * cards, with the products at positions 0 and 1. The page number and the original request are
     * copied over so the receiver can place and match the page.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundParseStoreItems(LoadStoreItemsResponse response) {
        try {
            ParsedStoreItemsResponse parsedResponse = new ParsedStoreItemsResponse();
            parsedResponse.setRequest(response.getRequest());
            parsedResponse.setPage(response.getPage());

            ArrayList<StoreItemCard> cardList = new ArrayList<StoreItemCard>();

            // Each of the three item lists may be null or empty, and each is skipped in that case,
            // so a page with no items still posts an empty card list.
            if (BaseUtils.notEmpty(response.getProducts())) {
                for (Product product : response.getProducts()) {
                    ProductCard card = new ProductCard();
                    card.parse(product);
                    cardList.add(card);
                }
            }

            if (BaseUtils.notEmpty(response.getEventPackages())) {
                for (EventPackage eventPackage : response.getEventPackages()) {
                    EventPackageCard card = new EventPackageCard();
                    card.parse(eventPackage);
                    cardList.add(card);
                }
            }

            if (BaseUtils.notEmpty(response.getMemberships())) {
                for (Membership membership : response.getMemberships()) {
                    MembershipCard card = new MembershipCard();
                    card.parse(membership);
                    cardList.add(card);
                }
            }

            parsedResponse.setStoreItemCards(cardList);
            // Posted sticky, so a store screen that subscribes after parsing ends still gets the
            // latest page.
            EventBus.getDefault().postSticky(parsedResponse);
        } catch (Exception e) {
            ApiError error = new ApiError(response.getRequest());
            EventBus.getDefault().postSticky(error);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadReservation(LoadReservationRequest request) {

        // A single error object is created up front with the request already attached and reused
        // by every failure path below, unless a parsed server error replaces it.
        ApiError error = new ApiError();
        error.setRequest(request);

        try {
            // Load the Activity/Series first
            FullEvent event;
            // Step one: load the full activity or series for the customer. An Activity instance
            // picks the activity endpoint; any other event type is treated as a series.
            if (request.getEvent() instanceof Activity) {
                Response<ActivityResponse> response = GaloreService.SERVICE.loadActivity(request.getEvent().getId(), request.getCustomerId()).execute();
                if (response.isSuccessful()) {
                    ActivityResponse eventResponse = response.body();
                    event = eventResponse.getActivity();
                } else {
                    // A failed first call ends the handler with a specific error code, so the
                    // reservation call is never made without the full event.
                    ErrorUtils.logNonFatalToCrashlytics(request, new Exception(response.errorBody().string()));
                    error.setErrorCode("LOAD_RESERVATION_COULD_NOT_LOAD_EVENT_ERROR");
                    EventBus.getDefault().post(error);
                    return;
                }
            } else {
                Response<SeriesResponse> response = GaloreService.SERVICE.loadSeries(request.getEvent().getId(), request.getCustomerId()).execute();
                if (response.isSuccessful()) {
                    SeriesResponse eventResponse = response.body();
                    event = eventResponse.getSeries();
                } else {
                    ErrorUtils.logNonFatalToCrashlytics(request, new Exception(response.errorBody().string()));
                    error.setErrorCode("LOAD_RESERVATION_COULD_NOT_LOAD_EVENT_ERROR");
                    EventBus.getDefault().post(error);
                    return;
                }
            }
            // Replaces the request's event with the full one, so the id checks below and any later
            // reader of the request see the loaded event.
            request.setEvent(event);

            Long requestActivityId = null;
            Long requestSeriesId = null;

            // Builds the ids for the reservation call. For example, a session activity with id 10
            // in series 4 sends activityId=10 and seriesId=4; a plain activity 10 sends only
            // activityId=10; a series 4 sends only seriesId=4.
            if (EventUtils.isActivity(request.getEvent())) {
                requestActivityId = request.getEvent().getId();
                // A session also sends the id of its series.
                if (BaseEventUtils.isSession(request.getEvent())) {
                    requestSeriesId = BaseEventUtils.asActivity(request.getEvent()).getSeries().getId();
                }
            } else {
                requestSeriesId = request.getEvent().getId();
            }

            // Step two: load the customer's reservation data for those ids; the reply may contain
            // a priced activity or a priced series.
            Response<ReservationResponse> response = GaloreService.SERVICE.loadReservation(requestActivityId, requestSeriesId, request.getCustomerId()).execute();
            if (response.isSuccessful()) {
                ReservationResponse reservationResponse = response.body();

                FullEvent fetchedEvent;
                // The activity is preferred whenever the reply has one; the series is used only
                // when the activity is null.
                if (reservationResponse.getActivity() != null) {
                    fetchedEvent = reservationResponse.getActivity();
                } else {
                    fetchedEvent = reservationResponse.getSeries();
                }

                if (fetchedEvent != null) {
                    // Copies pricing (per kid and per ticket), discounts, type, price deductions
                    // and modifications, and the emergency-contact count from the reservation
                    // reply onto the event from step one. That event keeps every other field it
                    // already had.
                    event.setPerKidFinalPrice(fetchedEvent.getPerKidFinalPrice());
                    event.setPerKidToplinePrice(fetchedEvent.getPerKidToplinePrice());
                    event.setPerKidBasePrice(fetchedEvent.getPerKidBasePrice());
                    event.setPerKidFinalPriceWithSiblingDiscount(fetchedEvent.getPerKidFinalPriceWithSiblingDiscount());

                    event.setPerTicketFinalPrice(fetchedEvent.getPerTicketFinalPrice());
                    event.setPerTicketToplinePrice(fetchedEvent.getPerTicketToplinePrice());
                    event.setPerTicketBasePrice(fetchedEvent.getPerTicketBasePrice());
                    event.setPerTicketFinalPriceWithAdditionalAttendeeDiscount(fetchedEvent.getPerTicketFinalPriceWithAdditionalAttendeeDiscount());

                    event.setDiscounts(fetchedEvent.getDiscounts());
                    event.setType(fetchedEvent.getType());
                    event.setPriceDeductions(fetchedEvent.getPriceDeductions());
                    event.setTicketPriceDeductions(fetchedEvent.getTicketPriceDeductions());
                    event.setPriceModifications(fetchedEvent.getPriceModifications());
                    event.setTicketPriceModifications(fetchedEvent.getTicketPriceModifications());

                    event.setRequiredNumberOfEmergencyContacts(fetchedEvent.requiredNumberOfEmergencyContacts());

                    // Trial-only status and package credits are copied only when both the loaded
                    // event and the fetched one are full activities; these values are read from
                    // the reply's activity.
                    if (event instanceof FullActivity
                            && fetchedEvent instanceof FullActivity) {
                        ((FullActivity) event).setOnlyPurchasableAsTrial(reservationResponse.getActivity().isOnlyPurchasableAsTrial());
                        ((FullActivity) event).setPackageCredits(reservationResponse.getActivity().getPackageCredits());
                    }

                } else {
                    // A successful reply with neither an activity nor a series is recorded in
                    // Crashlytics, but the reservation response is still posted with the unpriced
                    // event.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Did not get reservation activity/series for " + request.toString()));
                }

                // The receiver gets the merged event and the original request attached to the
                // reservation response.
                reservationResponse.setEvent(event);
                reservationResponse.setRequest(request);
                EventBus.getDefault().post(reservationResponse);
            } else {
                String errorString = response.errorBody().string();
                Gson gson = new Gson();
                // The error body is parsed as an ApiError JSON so the server's own error code and
                // message reach the UI.
                ApiError parsedError = gson.fromJson(errorString, ApiError.class);
                // An empty error body parses to null; keep the default error then
                if (parsedError != null) {
                    error = parsedError;
                }
                // The request is attached again because an error parsed from the body does not
                // carry it.
                error.setRequest(request);
                EventBus.getDefault().post(error);
            }
        } catch (Exception ex) {
            // Network or parsing exceptions in either step end up here and post the shared error
            // flagged as reported, without any server code.
            ErrorUtils.logNonFatalToCrashlytics(request, ex);
            error.setReported(true);
            EventBus.getDefault().post(error);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundCreateOrUpdateReservation(CreateOrUpdateReservationRequest request) {
        // isUpdate decides whether the reservation id is sent to the update endpoint or a new
        // reservation is created from the request.
        super.executeCall(request,
                request.isUpdate() ? GaloreService.SERVICE.updateReservation(request.getReservationId(), request)
                        : GaloreService.SERVICE.createReservation(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundCreateKid(CreateKidRequest request) {
        super.executeCall(request, GaloreService.SERVICE.createKid(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundUpdateKid(UpdateKidRequest request) {
        // Kid updates address the kid by id and send the full request as the body, like caregiver
        // updates.
        super.executeCall(request, GaloreService.SERVICE.updateKid(request.getKid().getId(), request));
    }

    /* ****************************** PAYMENTS ************************************ */

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void createPaymentCard(CreatePaymentCardRequest galoreRequest) {
        try {
            // Creates a card token synchronously with the Stripe key from string resources; this
            // blocking call is acceptable only because the handler runs on a background thread.
            Stripe stripe = new Stripe(ConnectApp.CONTEXT, StringUtils.get(R.string.stripe_api_key));
            Token stripeToken = stripe.createCardTokenSynchronous(galoreRequest.getStripeCard());

            // Instead of calling the backend here, the token, the card and the user id are wrapped
            // in an inner request and posted to the bus, where backgroundCreatePaymentCard picks
            // it up.
            InnerGaloreCreatePaymentCardRequest internalGaloreRequest = new InnerGaloreCreatePaymentCardRequest(stripeToken, galoreRequest.getStripeCard(), galoreRequest.getUserId());
            // Uuid and tag are copied so the backend result for the inner request can be matched
            // to the original card request.
            internalGaloreRequest.setUuid(galoreRequest.getUuid());
            internalGaloreRequest.setTag(galoreRequest.getTag());
            EventBus.getDefault().post(internalGaloreRequest);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ApiError error = new ApiError();
            error.setRequest(galoreRequest);
            error.setReported(true);

            // If it is a card exception, pass on the code and message sent back by Stripe.
            if (e instanceof CardException) {
                // Stripe card errors, such as a declined card, keep Stripe's code and message; any
                // other exception leaves the error's code and message unset.
                error.setErrorCode(((CardException) e).getCode());
                error.setErrorMessage(e.getMessage());
            }

            // Posted sticky, so the payment screen receives the failure even if it subscribes
            // after this point.
            EventBus.getDefault().postSticky(error);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundCreatePaymentCard(InnerGaloreCreatePaymentCardRequest request) {
        // This second step sends the Stripe token made in createPaymentCard to the backend; it is
        // reached through the bus, not by a direct call.
        super.executeCall(request, GaloreService.SERVICE.createPaymentCard(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadUserCredits(LoadUserCreditsRequest request) {
        super.executeCall(request, GaloreService.SERVICE.loadUserCredits(request.getUserId()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundRedeemPromoCode(RedeemPromoCodeRequest request) {
        super.executeCall(request, GaloreService.SERVICE.redeemPromoCode(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundLoadUserForPurchase(LoadUserForPurchaseRequest request) {
        // Only one of package, membership or product is normally relevant, but all three ids are
        // passed with the user id, and the service decides which ones apply.
        super.executeCall(request, GaloreService.SERVICE.loadUserForPurchase(request.getEventPackageId(), request.getMembershipId(), request.getProductId(), request.getUserId()));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundPurchaseMembership(PurchaseMembershipRequest request) {
        // Purchases of memberships, event packages and products are three separate endpoints, each
        // taking its request as the body.
        super.executeCall(request, GaloreService.SERVICE.purchaseMembership(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundPurchaseEventPackage(PurchaseEventPackageRequest request) {
        super.executeCall(request, GaloreService.SERVICE.purchaseEventPackage(request));
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void backgroundPurchaseProduct(PurchaseProductRequest request) {
        super.executeCall(request, GaloreService.SERVICE.purchaseProduct(request));
    }

    /**
     * The request must be a BaseLoadEventsRequest; any other type throws ClassCastException here,
     * which parseFeedEvents catches and turns into an ApiError. Sorting uses the request's dates
     * and past flag.
     */
    private void sortEvents(ApiRequest request, List<Event> events) {
        BaseLoadEventsRequest eventsRequest = (BaseLoadEventsRequest) request;
        BaseEventUtils.sortEventsByStartDate(events, eventsRequest.getDates(), eventsRequest.isPast());
    }

    /**
     * Builds a page of FeedEventCards from one events page. For the normal feed only activities
     * are used, and the POS feed adds series too. The events are sorted first, so the card order
     * matches the sorted order.
     */
    private void parseFeedEvents(EventsPageResponse response) {
        try {
            // Add activities
            List<Event> events = new ArrayList<>();
            // Activities may be null, and are then skipped instead of causing an error.
            if (response.getActivities() != null) {
                events.addAll(response.getActivities());
            }

            // Add series if doing POS request
            if (response.getRequest() instanceof LoadPosEventsRequest) {
                if (BaseUtils.notEmpty(response.getSeries())) {
                    events.addAll(response.getSeries());
                }
            }

            // Sort feed events by date
            sortEvents(response.getRequest(), events);

            List<FeedEventCard> cards = new ArrayList<>();
            for (Event event : events) {
                FeedEventCard card = new FeedEventCard();

                // Set event dates
                List<String> dates = null;
                boolean isPast = false;
                // The normal feed gives the card all of the request's dates and isPast=false. The
                // POS feed shows one day, so the card gets that single date in quotes and isPast
                // is worked out from that date.
                if (response.getRequest() instanceof LoadEventsRequest) {
                    dates = ((LoadEventsRequest) response.getRequest()).getDates();
                } else if (response.getRequest() instanceof LoadPosEventsRequest) { // POS displays 1 day at a time
                    dates = new ArrayList<>();
                    dates.add(StringUtils.addQuotes(((LoadPosEventsRequest) response.getRequest()).getDate()));
                    isPast = DateTimeUtils.isInPast(((LoadPosEventsRequest) response.getRequest()).getDate());
                }

                card.parse(event, dates, isPast);
                cards.add(card);
            }
            // The page index and last-page flag come from the raw response so the receiver can
            // tell whether more pages remain.
            ParsedEventsPageResponse feedResponse = new ParsedEventsPageResponse(response.getPageIndex(), response.isLastPage(), cards);
            feedResponse.setRequest(response.getRequest());
            // Posted sticky, like the store page, so a feed screen that subscribes late still gets
            // it.
            EventBus.getDefault().postSticky(feedResponse);

        } catch (Exception e) {
            // Any parsing or sorting failure replaces the page with a sticky ApiError for the same
            // request and is recorded in Crashlytics.
            ApiError error = new ApiError(response.getRequest());
            EventBus.getDefault().postSticky(error);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Only the activities on the page are used; series are ignored. The result is a plain activity
     * list rather than cards.
     */
    private void parseOngoingEvents(EventsPageResponse response) {
        try {
            List<Activity> events = new ArrayList<>();

            // Add activities
            if (BaseUtils.notEmpty(response.getActivities())) {
                // Null or empty activity lists are skipped, so an empty ongoing response is posted
                // with an empty list.
                events.addAll(response.getActivities());
            }

            // sort events by start time
            Collections.sort(events, (event1, event2) -> BaseEventUtils.compareEventsOnStartTime(event1, event2, null, false));

            // Unlike the feed and store results, the ongoing list and its error are posted
            // non-sticky, so only subscribers registered at this moment receive them.
            LoadOngoingEventsResponse ongoingResponse = new LoadOngoingEventsResponse(events);
            ongoingResponse.setRequest(response.getRequest());
            EventBus.getDefault().post(ongoingResponse);

        } catch (Exception e) {
            ApiError error = new ApiError(response.getRequest());
            EventBus.getDefault().post(error);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
