/*
 * Declares the Retrofit endpoints of the provider API as one interface, with a single shared
 * implementation built in the SERVICE constant. Each method returns an unexecuted Call whose body
 * the Gson converter maps into a response type; callers run it, for instance through executeCall
 * in the base API class. Several paths are declared more than once with different response types,
 * so the same request is read as whichever model the caller needs. Boxed parameters may be null,
 * and Retrofit then drops that query value.
 */
package com.renlebex.network;

import com.renlebex.network.requests.AuthenticationRequest;
import com.renlebex.network.requests.ChangePasswordRequest;
import com.renlebex.network.requests.CheckInMemberRequest;
import com.renlebex.network.requests.CreateCaregiverRequest;
import com.renlebex.network.requests.CreateCustomerRequest;
import com.renlebex.network.requests.CreateKidRequest;
import com.renlebex.network.requests.CreateOrUpdateReservationRequest;
import com.renlebex.network.requests.FreshInstallRequest;
import com.renlebex.network.requests.InnerGaloreCreatePaymentCardRequest;
import com.renlebex.network.requests.MakeReservationRequest;
import com.renlebex.network.requests.MarkAttendanceRequest;
import com.renlebex.network.requests.PurchaseEventPackageRequest;
import com.renlebex.network.requests.PurchaseMembershipRequest;
import com.renlebex.network.requests.PurchaseProductRequest;
import com.renlebex.network.requests.RedeemPromoCodeRequest;
import com.renlebex.network.requests.ResetPasswordRequest;
import com.renlebex.network.requests.SelfCheckInMemberRequest;
import com.renlebex.network.requests.ShareAlbumRequest;
import com.renlebex.network.requests.UpdateCaregiverRequest;
import com.renlebex.network.requests.UpdateKidRequest;
import com.renlebex.network.responses.ActivityResponse;
import com.renlebex.network.responses.ActivitySignInOutDataResponse;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.network.responses.CreateCaregiverResponse;
import com.renlebex.network.responses.CreateCustomerResponse;
import com.renlebex.network.responses.CreateKidResponse;
import com.renlebex.network.responses.CreatePaymentCardResponse;
import com.renlebex.network.responses.EventsPageResponse;
import com.renlebex.network.responses.FreshInstallResponse;
import com.renlebex.network.responses.LoadCustomersResponse;
import com.renlebex.network.responses.LoadMembersResponse;
import com.renlebex.network.responses.LoadMembershipResponse;
import com.renlebex.network.responses.LoadMembershipsResponse;
import com.renlebex.network.responses.LoadProviderActivityResponse;
import com.renlebex.network.responses.LoadStoreItemsResponse;
import com.renlebex.network.responses.LoadUserCreditsResponse;
import com.renlebex.network.responses.LoadUserEnrollmentDataResponse;
import com.renlebex.network.responses.LoadUserForPurchaseResponse;
import com.renlebex.network.responses.MakeReservationResponse;
import com.renlebex.network.responses.MarkAttendanceResponse;
import com.renlebex.network.responses.PurchaseEventPackageResponse;
import com.renlebex.network.responses.PurchaseMembershipResponse;
import com.renlebex.network.responses.PurchaseProductResponse;
import com.renlebex.network.responses.RedeemPromoCodeResponse;
import com.renlebex.network.responses.RefreshUserResponse;
import com.renlebex.network.responses.RemovePhotoResponse;
import com.renlebex.network.responses.ReservationResponse;
import com.renlebex.network.responses.ResetPasswordResponse;
import com.renlebex.network.responses.SeriesResponse;
import com.renlebex.network.responses.SetPhotoCaptionResponse;
import com.renlebex.network.responses.ShareAlbumResponse;
import com.renlebex.network.responses.SignatureResponse;
import com.renlebex.network.responses.StripeTerminalConnectionTokenResponse;
import com.renlebex.network.responses.UpdateCaregiverResponse;
import com.renlebex.network.responses.UpdateKidResponse;
import com.renlebex.network.responses.UploadEventPhotoResponse;
import com.renlebex.util.Utils;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GaloreService {
    /**
     * The base URL comes from the api.base.url system property, with a built-in default. The HTTP
     * client and Gson converter come from Utils. The instance is created when the interface is
     * first initialised.
     */
    GaloreService SERVICE =
            new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://api.provider.example"))
                    .client(Utils.okHttpClient())
                    .addConverterFactory(Utils.gsonConverter())
                    .build()
                    .create(GaloreService.class);

    /**
     * When userId is null, Retrofit leaves user_id out of the query.
     */
    @GET("/providers/v1/activities/{id}")
    Call<ActivityResponse> loadActivity(@Path("id") long activityId,
                                        @Query("user_id") Long userId);

    /**
     * Same path as loadActivity but with no user_id, parsed into a different model.
     */
    @GET("/providers/v1/activities/{id}")
    Call<LoadProviderActivityResponse> loadProviderActivity(@Path("id") long activityId);

    /**
     * A third reading of the same activity path, for sign-in and sign-out data.
     */
    @GET("/providers/v1/activities/{id}")
    Call<ActivitySignInOutDataResponse> loadActivitySignInOutData(@Path("id") long activityId);

    /**
     * The options map adds free-form query pairs. Each list repeats its bracketed key once per
     * element, so months [1, 2] becomes months[]=1&months[]=2, and a null list adds nothing.
     */
    @GET("/providers/v1/events")
    Call<EventsPageResponse> loadEvents(
            @QueryMap Map<String, String> options,
            @Query("months[]") List<String> months /* e.g. ?months[]=1&months[]=2
                                                | day[]=Sunday */,
            @Query("dates[]") List<String> dates,
            @Query("day[]") List<String> days,
            @Query("location_ids[]") List<Long> locationIds);


    /**
     * userId is optional in the same way as in loadActivity.
     */
    @GET("/providers/v1/series/{id}")
    Call<SeriesResponse> loadSeries(@Path("id") long seriesId,
                                          @Query("user_id") Long userId);


    /**
     * The customer is looked up by phone number together with the activity id.
     */
    @GET("/providers/v1/customers/enrollment")
    Call<LoadUserEnrollmentDataResponse> loadUserEnrollmentData(@Query("phone") String phone,
                                                                @Query("activity_id") long activityId);

    /**
     * Only the ids that are set are sent; the same booking path also serves loadReservation with
     * other parameters and a different model.
     */
    @GET("/providers/v1/users/booking")
    Call<LoadUserForPurchaseResponse> loadUserForPurchase(@Query("event_package_id") Long eventPackageId,
                                                          @Query("membership_id") Long membershipId,
                                                          @Query("product_id") Long productId,
                                                          @Query("user_id") Long userId);

    @GET("/providers/v1/users/booking")
    Call<ReservationResponse> loadReservation(@Query("activity_id") Long activityId,
                                              @Query("series_id") Long seriesId,
                                              @Query("user_id") Long userId);

    /**
     * A null userId leaves user_id out of the query.
     */
    @GET("/providers/v1/users/credits")
    Call<LoadUserCreditsResponse> loadUserCredits(@Query("user_id") Long userId);

    /**
     * Search text, page size and page number; any of them may be null and is then omitted.
     */
    @GET("/providers/v1/members")
    Call<LoadMembersResponse> loadMembers(
            @Query("search") String search,
            @Query("count") Integer count,
            @Query("page") Integer page);

    /**
     * Same search, count and page scheme as loadMembers.
     */
    @GET("/providers/v1/customers")
    Call<LoadCustomersResponse> loadCustomers(
            @Query("search") String search,
            @Query("count") Integer count,
            @Query("page") Integer page);


    /**
     * Same search, count and page scheme as loadMembers.
     */
    @GET("/providers/v1/memberships")
    Call<LoadMembershipsResponse> loadMemberships(
            @Query("search") String search,
            @Query("count") Integer count,
            @Query("page") Integer page);

    @GET("/providers/v1/memberships/{id}")
    Call<LoadMembershipResponse> loadMembership(@Path("id") long membershipId);


    /**
     * Three purchase methods share one endpoint. The body type sets what is bought, and each
     * method maps the reply to its own response type.
     */
    @POST("/providers/v1/purchases")
    Call<PurchaseMembershipResponse> purchaseMembership(@Body PurchaseMembershipRequest request);

    @POST("/providers/v1/purchases")
    Call<PurchaseProductResponse> purchaseProduct(@Body PurchaseProductRequest request);

    @POST("/providers/v1/purchases")
    Call<PurchaseEventPackageResponse> purchaseEventPackage(@Body PurchaseEventPackageRequest request);

    /**
     * markAttendance, selfCheckInMember and checkInMember all post to attendances and all read a
     * MarkAttendanceResponse; only the body differs.
     */
    @POST("/providers/v1/attendances")
    Call<MarkAttendanceResponse> markAttendance(@Body MarkAttendanceRequest request);

    /**
     * PATCH sends the body as a partial update of the kid named in the path.
     */
    @PATCH("/providers/v1/kids/{id}")
    Call<UpdateKidResponse> updateKid(@Path("id") long kidId,
                                            @Body UpdateKidRequest request);

    @POST("/providers/v1/caregivers")
    Call<CreateCaregiverResponse> createCaregiver(@Body CreateCaregiverRequest request);

    /**
     * Partial update of the caregiver named in the path.
     */
    @PATCH("/providers/v1/caregivers/{id}")
    Call<UpdateCaregiverResponse> updateCaregiver(@Path("id") long caregiverId,
                                            @Body UpdateCaregiverRequest request);

    @POST("/providers/v1/kids")
    Call<CreateKidResponse> createKid(@Body CreateKidRequest request);

    /**
     * Pages by category and page number; unlike the other list calls, it has no count.
     */
    @GET("/providers/v1/store")
    Call<LoadStoreItemsResponse> loadStoreItems(
            @Query("search") String search,
            @Query("category") String category,
            @Query("page") Integer page);

    @POST("/providers/v1/attendances")
    Call<MarkAttendanceResponse> selfCheckInMember(@Body SelfCheckInMemberRequest request);

    @POST("/providers/v1/attendances")
    Call<MarkAttendanceResponse> checkInMember(@Body CheckInMemberRequest request);

    /**
     * makeReservation and createReservation both post to reservations but differ in body and
     * response types.
     */
    @POST("/providers/v1/reservations")
    Call<MakeReservationResponse> makeReservation(@Body MakeReservationRequest request);

    @POST("/providers/v1/reservations")
    Call<ReservationResponse> createReservation(@Body CreateOrUpdateReservationRequest request);

    /**
     * Reuses the create body type for a partial update of the reservation named in the path.
     */
    @PATCH("/providers/v1/reservations/{id}")
    Call<ReservationResponse> updateReservation(@Path("id") long reservationId,
                                                      @Body CreateOrUpdateReservationRequest request);

    /**
     * authenticate and refreshUser share the sessions path and read different models.
     */
    @POST("/providers/v1/sessions")
    Call<AuthenticationResponse> authenticate(@Body AuthenticationRequest request);

    /**
     * Sends no body.
     */
    @POST("/providers/v1/sessions")
    Call<RefreshUserResponse> refreshUser();

    @POST("/providers/v1/cards")
    Call<CreatePaymentCardResponse> createPaymentCard(@Body InnerGaloreCreatePaymentCardRequest request);

    /**
     * The token goes in the Authentication-Token header of this call, and the reply is read as a
     * String.
     */
    @DELETE("/providers/v1/sessions/logout")
    Call<String> logout(@Header("Authentication-Token") String token);

    @POST("/providers/v1/sessions/change_password")
    Call<AuthenticationResponse> changePassword(
            @Body ChangePasswordRequest request);

    @POST("/providers/v1/sessions/reset_password")
    Call<ResetPasswordResponse> resetPassword(
            @Body ResetPasswordRequest request);

    @POST("/providers/v1/customers")
    Call<CreateCustomerResponse> createCustomer(
            @Body CreateCustomerRequest request);


    /**
     * Sits outside the /providers prefix and fetches a connection token for a card terminal.
     */
    @GET("/v1/checkout/terminal")
    Call<StripeTerminalConnectionTokenResponse> getStripeTerminalConnectionToken();


    /**
     * Multipart form fields carry the image, caregiver id and signature type, while the reservation id lists go in the
     * query string.
     */
    @Multipart
    @POST("/providers/v1/signatures")
    Call<SignatureResponse> postSignature(
            @Part MultipartBody.Part signatureImage,
            @Part MultipartBody.Part caregiverId,
            @Part MultipartBody.Part signatureType,
            @Query("kid_reservation_ids[]") List<Long> kid_reservation_ids,
            @Query("reservation_activity_ids[]") List<Long> reservation_activity_ids
    );


    /**
     * The photo goes as a multipart part and its activity or series as query values, where a null
     * one is omitted.
     */
    @Multipart
    @POST("/providers/v1/photos")
    Call<UploadEventPhotoResponse> uploadEventPhoto(@Part MultipartBody.Part photo,
                                                    @Query("activity_id") Long activityId,
                                                    @Query("series_id") Long seriesId);

    @DELETE("/providers/v1/photos/{id}")
    Call<RemovePhotoResponse> removePhoto(@Path("id") Long photoId);

    /**
     * The caption is sent as the photo[caption] query value of the PATCH rather than in a body.
     */
    @PATCH("/providers/v1/photos/{id}")
    Call<SetPhotoCaptionResponse> setPhotoCaption(@Path("id") Long photoId,
                                                  @Query("photo[caption]") String caption);

    @POST("/providers/v1/photos/share")
    Call<ShareAlbumResponse> shareAlbum(
            @Body ShareAlbumRequest request);

    /**
     * Like the terminal token call, this sits outside the /providers prefix.
     */
    @POST("/v1/sessions/install")
    Call<FreshInstallResponse> freshInstall(
            @Body FreshInstallRequest request);

    /**
     * A promo code is redeemed by posting it to the user credits path.
     */
    @POST("/providers/v1/user_credits")
    Call<RedeemPromoCodeResponse> redeemPromoCode(
            @Body RedeemPromoCodeRequest request);
}
