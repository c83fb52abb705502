/*
 * Mixpanel tracking built on BaseMixpanelUtils: name constants for properties and events, EventBus
 * subscribers that turn API responses and screen events into tracked events, and a helper that
 * adds an event id. Each tracked event starts from a fresh instance from create, is filled with
 * put calls and is sent with track. The subscribers only run on an instance registered with an
 * EventBus, and they are delivered on the main thread. The last schedule-view event is kept in a
 * static field shared by all instances, so repeats can be dropped.
 */
package com.renlebex.util;

import com.renlebex.model.Event;
import com.renlebex.network.requests.ResetPasswordRequest;
import com.renlebex.network.requests.SelfCheckInMemberRequest;
import com.renlebex.network.requests.SignatureRequest;
import com.renlebex.network.responses.AuthenticationResponse;
import com.renlebex.network.responses.MarkAttendanceResponse;
import com.renlebex.network.responses.ResetPasswordResponse;
import com.renlebex.network.responses.SignatureResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MixpanelUtils extends BaseMixpanelUtils {
    /**
     * Posted value for a schedule view, made of a category, a page and a search term. equals and
     * hashCode cover all three, which is how onEvent spots repeats. category is dereferenced
     * there, so it must not be null.
     */
    public static class ActivityFeedViewMixpanelEvent {
        String category;
        int page;
        String searchTerm;

        public ActivityFeedViewMixpanelEvent(String category, int page, String searchTerm) {
            this.category = category;
            this.page = page;
            this.searchTerm = searchTerm;
        }

        public String getCategory() {
            return category;
        }

        public int getPage() {
            return page;
        }

        public String getSearchTerm() {
            return searchTerm;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ActivityFeedViewMixpanelEvent that = (ActivityFeedViewMixpanelEvent) o;

            if (page != that.page) return false;
            if (!category.equals(that.category)) return false;
            return searchTerm != null ? searchTerm.equals(that.searchTerm) : that.searchTerm == null;
        }

        @Override
        public int hashCode() {
            int result = category.hashCode();
            result = 31 * result + page;
            result = 31 * result + (searchTerm != null ? searchTerm.hashCode() : 0);
            return result;
        }
    }

    /**
     * Property keys used with put; the EVENT_ constants below are event names passed to track.
     */
    public static final String PROPERTY_TYPE = "TYPE";
    public static final String PROPERTY_CATEGORY = "CATEGORY";
    public static final String PROPERTY_PAGE = "PAGE";
    public static final String PROPERTY_EVENT_ACTIVITY_ID = "ACTIVITY ID";
    public static final String PROPERTY_EVENT_SERIES_ID = "SERIES ID";
    public static final String PROPERTY_MEMBERSHIP_ID = "PROPERTY_MEMBERSHIP_ID";
    public static final String PROPERTY_EMAIL = "EMAIL";
    public static final String PROPERTY_PREV_PROVIDER_ID = "PREV PROVIDER ID";
    public static final String PROPERTY_NEXT_PROVIDER_ID = "NEXT PROVIDER ID";
    public static final String PROPERTY_VARIANT = "VARIANT";
    public static final String PROPERTY_RECIPIENT_IDS = "RECIPIENT IDS";

    /**
     * Values for PROPERTY_VARIANT.
     */
    public static final String PROPERTY_VARIANT_EVENT = "Event";
    public static final String PROPERTY_VARIANT_LOCATION = "Location";

    public static final String EVENT_ACTIVITY_DETAIL_VIEW = "Provider Event View";
    public static final String EVENT_SEARCH = "Provider Search";
    public static final String EVENT_FILTER = "Provider Filter";
    public static final String EVENT_WEBSITE_VIEW = "Provider Website View";

    public static final String EVENT_PROVIDER_MEMBERSHIP_VIEW = "Provider Membership View";
    public static final String EVENT_PROVIDER_MEMBERSHIPS_VIEW = "Provider Memberships View";

    public static final String EVENT_PROVIDER_LOGIN = "Provider Login";
    public static final String EVENT_PROVIDER_PASSWORD_RESET = "Provider Password Reset";

    public static final String EVENT_PROVIDER_SCHEDULE_VIEW = "Provider Schedule View";
    public static final String EVENT_PROVIDER_SELF_SERVICE_SIGN_IN_VIEW = "Provider Self Service Sign In View";

    public static final String EVENT_PROVIDER_CUSTOMER_SIGNATURE = "Provider Customer Signature";
    public static final String EVENT_PROVIDER_CUSTOMER_CHECK_IN = "Provider Customer Check In";
    public static final String EVENT_SWITCH_PROVIDERS = "Provider Switch Providers";

    public static final String EVENT_PHOTOS_ADD = "Provider Photos Add";
    public static final String EVENT_PHOTOS_SHARE = "Provider Photos Share";

    public static MixpanelUtils create() {
        return new MixpanelUtils();
    }

    /**
     * Last schedule view tracked, compared by value in onEvent.
     */
    private static ActivityFeedViewMixpanelEvent sLastActivityFeedViewMixpanelEvent;

    /**
     * Priority 2 delivers these before lower-priority subscribers of the same response type. The
     * user id is identified first, so the people properties and the login event that follow are
     * tied to that user.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(AuthenticationResponse response) {
        sMixpanelApi.identify(response.getUser().getId().toString());
        MixpanelUtils.create().savePeopleProperties(response.getUser());
        create()
                .put(MixpanelUtils.PROPERTY_EMAIL, response.getUser().getEmail())
                .track(MixpanelUtils.EVENT_PROVIDER_LOGIN);
    }

    /**
     * Only successful resets are tracked. The email comes from the originating request, which must
     * be a ResetPasswordRequest.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(ResetPasswordResponse response) {
        if (response.isSuccess()) {
            ResetPasswordRequest request = (ResetPasswordRequest) response.getRequest();
            create()
                    .put(MixpanelUtils.PROPERTY_EMAIL, request.getEmail())
                    .track(MixpanelUtils.EVENT_PROVIDER_PASSWORD_RESET);
        }
    }

    /**
     * Tracked for every signature response, with type Sign in or Sign out taken from the request's
     * flag.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(SignatureResponse response) {
        String type = ((SignatureRequest) response.getRequest()).isSignIn() ? "Sign in" : "Sign out";
        create().put(MixpanelUtils.PROPERTY_TYPE, type)
                .track(MixpanelUtils.EVENT_PROVIDER_CUSTOMER_SIGNATURE);
    }

    /**
     * Only attendance marked through a self check-in request is tracked.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onApiResponse(MarkAttendanceResponse response) {
        if (response.getRequest() instanceof SelfCheckInMemberRequest) {
            create().track(MixpanelUtils.EVENT_PROVIDER_CUSTOMER_CHECK_IN);
        }
    }

    /**
     * An event equal to the previous one is dropped, so the same category, page and search term in
     * a row track once, while page 1 then page 2 track twice. The new event is stored before
     * tracking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityFeedViewMixpanelEvent event) {
        if (event.equals(sLastActivityFeedViewMixpanelEvent)) {
            return;
        }

        sLastActivityFeedViewMixpanelEvent = event;

        create().put(PROPERTY_CATEGORY, event.getCategory())
                .put(PROPERTY_PAGE, event.getPage())
                .put("SEARCH TERM", event.getSearchTerm())
                .track(EVENT_PROVIDER_SCHEDULE_VIEW);
    }

    /**
     * Adds the event id under the series key when BaseEventUtils.isSeries is true, else under the
     * activity key. A null event adds nothing, and this is returned for chaining.
     */
    public MixpanelUtils id(Event event) {
        if (event == null) {
            return this;
        }

        if (BaseEventUtils.isSeries(event)) {
            put(PROPERTY_EVENT_SERIES_ID, event.getId());
        } else {
            put(PROPERTY_EVENT_ACTIVITY_ID, event.getId());
        }

        return this;
    }
}
