/*
 * Runs a self-service sign-in and sign-out kiosk flow for one venue as a state machine. mStatus
 * records the current step. Each ask... method sets that step and tells the view what to show, and
 * each user callback or API response moves the flow on. Configuration caches the venue's ongoing
 * events and the attendees of each event, which are loaded on demand; the cache counts as stale
 * after five minutes. SelfServiceSession holds one person's pass through the flow and is dropped
 * on completion, reset or idle timeout. Requests go through GaloreAPI with the in-flight one kept
 * in mRequest, results come back through EventBus subscribers, and a ten-second timer drives the
 * screen saver, session timeout and configuration refresh.
 */
package com.renlebex.ui.mvp.presenters;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.renlebex.R;
import com.renlebex.model.Activity;
import com.renlebex.model.Attendee;
import com.renlebex.model.Caregiver;
import com.renlebex.model.FullActivity;
import com.renlebex.model.KidReservation;
import com.renlebex.model.Reservation;
import com.renlebex.model.User;
import com.renlebex.model.Venue;
import com.renlebex.network.ApiError;
import com.renlebex.network.ApiRequest;
import com.renlebex.network.ApiResponse;
import com.renlebex.network.GaloreAPI;
import com.renlebex.network.requests.ActivitySignInOutDataRequest;
import com.renlebex.network.requests.CreateCaregiverRequest;
import com.renlebex.network.requests.LoadOngoingEventsRequest;
import com.renlebex.network.requests.LoadUserEnrollmentDataRequest;
import com.renlebex.network.requests.MakeReservationRequest;
import com.renlebex.network.requests.SignatureRequest;
import com.renlebex.network.responses.ActivitySignInOutDataResponse;
import com.renlebex.network.responses.CreateCaregiverResponse;
import com.renlebex.network.responses.LoadOngoingEventsResponse;
import com.renlebex.network.responses.LoadUserEnrollmentDataResponse;
import com.renlebex.network.responses.MakeReservationResponse;
import com.renlebex.network.responses.SignatureResponse;
import com.renlebex.ui.mvp.contracts.SelfServiceSignInContract;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.PhoneNumberHelper;
import com.renlebex.util.Key;
import com.renlebex.util.PrefsUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.Utils;
import com.renlebex.util.error.ErrorUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the self-service kiosk screen. The callbacks below are expected to run on the main
 * thread, because the EventBus subscribers use ThreadMode.MAIN and the timer posts its work to a
 * Handler.
 */
public class SelfServiceSignInPresenter extends SelfServiceSignInContract.Presenter
{
    /**
     * Current step of the flow. restore and retry switch on it to decide what to show or re-send,
     * so every path that changes the screen sets it first.
     */
    private Status mStatus = Status.NONE;

    /**
     * Cached events and attendees for the venue. Null means nothing has been loaded yet, or the
     * cache was thrown away and must be reloaded.
     */
    private Configuration mConfiguration;
    /**
     * The person currently using the kiosk. Null means the welcome screen or the screen saver is
     * showing, and the timer uses that to pick the longer screen-saver timeout over the session
     * timeout.
     */
    private SelfServiceSession mSession;

    /**
     * Taken from the launching intent in create and sent with every configuration load.
     */
    private Long mVenueId;

    /**
     * Wall-clock milliseconds of the last user action or screen change. The timer compares it with
     * the current time to time out idle sessions.
     */
    private long mLastInteractionTimestamp = 0;
    /**
     * Created in attach and cancelled in detach, so it only ticks while a view is attached.
     */
    private Timer mTimer;
    /**
     * The TimerTask runs on the Timer's own thread, and posting through this handler moves each
     * tick onto the looper of the thread that built the presenter.
     */
    private Handler mHandler = new Handler();

    /**
     * Nothing is re-sent here. restore instead re-shows the screen for the saved mStatus, and for
     * loading states it waits on the restored mRequest.
     */
    @Override
    protected void refireRequestsWeMadeButMissedResultsOf()
    {
    }

    @Override
    protected void create(Intent intent)
    {
        // The venue is required. Without an id no configuration request can be built, so a missing
        // venue or id stops creation with a RuntimeException.
        Venue venue = (Venue) intent.getSerializableExtra("KEY_VENUE");

        if (venue == null || venue.getId() == null)
            throw new RuntimeException("Venue must be supplied!");

        mVenueId = venue.getId();
    }

    @Override
    protected void init()
    {
        // The first screen comes from reset: either the configuration load or the welcome screen
        // if a fresh cache already exists.
        reset();
    }

    @Override
    public void save(Bundle state)
    {
        // The in-flight request is saved with the rest of the state so that, after restore, a
        // response or error for it can still be matched by of(mRequest).
        state.putSerializable("mRequest", mRequest);
        state.putSerializable("mSession", mSession);
        state.putSerializable("mStatus", mStatus);
        state.putSerializable("mConfiguration", mConfiguration);
    }

    @Override
    protected void restore(Bundle state)
    {
        mConfiguration = (Configuration) state.getSerializable("mConfiguration");
        mSession = (SelfServiceSession) state.getSerializable("mSession");
        mRequest = (ApiRequest) state.getSerializable("mRequest");

        // A bundle without a status falls back to NONE, which the switch below treats as a fresh
        // start.
        mStatus = (Status) state.getSerializable("mStatus");
        mStatus = mStatus == null ? Status.NONE : mStatus;

        // Re-shows the screen for the saved step. The ask... helpers re-check their session
        // preconditions and reset if they no longer hold. The loading states only show the wait
        // screen and rely on the restored request's result arriving.
        switch (mStatus)
        {
            case NONE:
            case APP_IS_LOADING_CONFIGURATION:
                reset();
                break;
            case ERROR_LOADING_CONFIGURATION:
                reset();
                break;
            case APP_IS_WELCOMING_USER:
                askUserToStartSession();
                break;
            case APP_IS_ASKING_USER_TO_SELECT_EVENT:
                askUserToSelectEvent();
                break;
            case APP_IS_LOADING_ATTENDEES:
                mView.askUserToWaitForAppToLoadAttendees();
                break;
            case APP_IS_ASKING_USER_TO_IDENTIFY_VIA_PHONE_NUMBER:
                askUserToConfirmIdentityViaPhoneNumber();
                break;
            case APP_IS_LOADING_USER_ENROLLMENT_DATA:
                mView.askUserToWaitForAppToLoadUserEnrollmentData();
                break;
            case APP_IS_ASKING_USER_TO_SELECT_ENROLLMENT_OPTIONS:
                askUserToSelectEnrollmentOptions();
                break;
            case APP_IS_MAKING_A_RESERVATION:
                mView.askUserToWaitForAppToMakeReservation();
                break;
            case APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION:
                askUserToSelectAttendeeAndAction();
                break;
            // A counter above zero means at least one failed attempt already happened, so the view
            // is told to show the retry message. For example, a counter of 1 gives true and a
            // counter of 0 gives false.
            case APP_IS_ASKING_ADULT_ATTENDEE_TO_CONFIRM_IDENTITY_VIA_EMAIL:
                //noinspection ConstantConditions
                askAdultAttendeeToConfirmIdentityViaEmail(mSession == null || mSession.identityCheckFailCounter == 0 ? false : true);
                break;
            case APP_IS_ASKING_ADULT_ATTENDEE_TO_CONFIRM_IDENTITY_VIA_PHONE_NUMBER:
                //noinspection ConstantConditions
                askAdultAttendeeToConfirmIdentityViaPhoneNumber(mSession == null || mSession.identityCheckFailCounter == 0 ? false : true);
                break;
            case APP_IS_ASKING_USER_TO_SELECT_CAREGIVER:
                askUserToSelectCaregiver();
                break;
            case APP_IS_ASKING_CAREGIVER_TO_CONFIRM_IDENTITY_VIA_EMAIL:
                //noinspection ConstantConditions
                askCaregiverToConfirmIdentityViaEmail(mSession == null || mSession.identityCheckFailCounter == 0 ? false : true);
                break;
            case APP_IS_ASKING_CAREGIVER_TO_CONFIRM_IDENTITY_VIA_PHONE_NUMBER:
                //noinspection ConstantConditions
                askCaregiverToConfirmIdentityViaPhoneNumber(mSession == null || mSession.identityCheckFailCounter == 0 ? false : true);
                break;
            case APP_IS_ASKING_USER_TO_CREATE_CAREGIVER:
                askUserToEnterNewCaregiverData();
                break;
            case APP_IS_SAVING_CAREGIVER_DATA:
                mView.askUserToWaitForAppToSaveNewCaregiverData();
                break;
            case APP_IS_ASKING_USER_ABOUT_OTHER_KIDS_IN_RESERVATION:
                askUserAboutOtherKidsInReservation();
                break;
            case APP_IS_ASKING_USER_FOR_SIGNATURE:
                askUserForSignature();
                break;
            case APP_IS_SAVING_SIGNATURE:
                mView.askUserToWaitForAppToSaveSignature();
                break;
            // The four error states are re-sent straight away through retry instead of showing the
            // failure message again.
            case ERROR_LOADING_ATTENDEES:
            case ERROR_SAVING_CAREGIVER_DATA:
            case ERROR_LOADING_USER_ENROLLMENT_DATA:
            case ERROR_MAKING_A_RESERVATION:
                retry();
                break;
            // saveSignature needs the signature bitmap, and that field is transient in
            // SelfServiceSession and may not survive saving, so the user is asked to sign again.
            case ERROR_SAVING_SIGNATURE:
                askUserForSignature();
                break;
        }
        // Counts the restore as an interaction so the idle timer does not end the restored session
        // at once.
        resetLastInteractionTimestamp();
    }

    @Override
    public void attach(SelfServiceSignInContract.View view, Intent intent)
    {
        super.attach(view, intent);

        mTimer = new Timer();
        // The first tick comes 10 s after attach and then every 10 s; each tick checks the idle
        // timeouts and the age of the configuration.
        mTimer.schedule(createTimerTask(), 10000, 10000);
    }

    @Override
    public void detach()
    {
        super.detach();
        // Stops the ticks; attach will create a new Timer the next time a view is attached.
        mTimer.cancel();
        mTimer = null;
    }

    @Override
    public void reset()
    {
        // Without a view no screen can be shown, so the call does nothing. The helpers that call
        // reset on failure depend on this when the view has gone.
        if (mView == null)
            return;

        // Both the session and the request are discarded, so any response still in flight for the
        // old request no longer matches and is ignored.
        mSession = null;
        mRequest = null;

        // The cache is reused only if it is younger than five minutes; otherwise it is dropped and
        // reloaded, and the welcome screen follows once the events arrive.
        if (mConfiguration == null || mConfiguration.needsRefresh())
        {
            mConfiguration = null;
            loadConfiguration();
        }
        else
        {
            askUserToStartSession();
        }
        resetLastInteractionTimestamp();
    }

    @Override
    public void forceRefreshConfiguration()
    {
        if (mView == null)
            return;

        mSession = null;
        mRequest = null;
        // Unlike reset, the configuration is reloaded even when the cache is still fresh.
        mConfiguration = null;
        loadConfiguration();
        resetLastInteractionTimestamp();
    }

    @Override
    public void userIsTyping()
    {
        // Keeps the session alive while text is being entered, since typing does not go through
        // any other callback that resets the timestamp.
        resetLastInteractionTimestamp();
    }

    @Override
    public void userWantsToStartASession()
    {
        // The welcome screen only appears after a configuration has loaded, so a null
        // configuration here is logged and the flow starts over.
        if (mConfiguration == null)
        {
            ErrorUtils.logUnexpectedScenario("User wants to sign in/out but configuration is null");
            reset();
            return;
        }

        // With no events there is nothing to sign into. The call is logged and ignored, leaving
        // the welcome screen as it is.
        if (BaseUtils.empty(mConfiguration.getEvents()))
        {
            ErrorUtils.logUnexpectedScenario("User wants to sign in/out but configuration holds no events");
            return;
        }
        mSession = new SelfServiceSession();

        ArrayList<Activity> events = mConfiguration.getEvents();
        // A single event skips the event picker. With two or more events the user must pick one
        // first, and userSelectedEvent continues from there.
        if (events.size() == 1)
        {
            Activity event = events.get(0);
            mSession.setEvent(event);

            // Null means this event's attendees were never loaded, which triggers a request. An
            // empty list means they were loaded and there are none, which still shows the picker.
            ArrayList<Attendee> attendees = mConfiguration.getAttendees(mSession, false);
            if (attendees == null)
            {
                mStatus = Status.APP_IS_LOADING_ATTENDEES;
                loadAttendees();
            }
            else
            {
                mStatus = Status.APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION;
                mView.askUserToSelectAttendeeAndAction(event.getTitle(), event.isPartOfAMembership(), event.isPartOfAnEventPackage(), event.isDropOff(), attendees);
            }
        }
        else
        {
            mStatus = Status.APP_IS_ASKING_USER_TO_SELECT_EVENT;
            mView.askUserToSelectEvent(events);
        }
        resetLastInteractionTimestamp();
    }

    @Override
    public boolean isSessionOngoing()
    {
        // True from the moment a person starts until the signature is saved, the flow is reset, or
        // the timer ends the session.
        return mSession != null;
    }

    @Override
    public boolean isSearchAvailable()
    {
        // Search is offered only on the attendee picker and only when the event has at least one
        // attendee. This uses the unfiltered list, so an active query that matches nobody still
        // leaves search available.
        return mSession != null && mStatus == Status.APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION && BaseUtils.notEmpty(mConfiguration.getAttendees(mSession, false));
    }

    @Override
    public String getQuery()
    {
        return mSession != null ? mSession.getQuery() : null;
    }

    @Override
    public void userWantsToSearch()
    {
        // Same condition as isSearchAvailable, so the search box only opens when the button would
        // have been offered.
        if (mSession != null && mStatus == Status.APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION && BaseUtils.notEmpty(mConfiguration.getAttendees(mSession, false)))
            mView.askUserToEnterSearchQueryForAttendees();
    }

    @Override
    public void userSelectedAttendeeAndAction(Attendee attendee, boolean signIn)
    {
        // The chosen attendee must still be in the cached, unfiltered list of the session's event;
        // anything else, including a lost session or a reloaded cache, restarts the flow.
        if (mSession == null || BaseUtils.empty(mConfiguration.getAttendees(mSession, false)) || mConfiguration.getAttendees(mSession, false).contains(attendee) == false)
        {
            reset();
            return;
        }

        // The query is cleared so a later return to the picker shows the full list.
        mSession.setQuery(null);

        // The first attendee added becomes the anchor of the session. Caregiver choice, the
        // identity check, and the search for other kids of the same user all read index 0.
        mSession.getAttendeesToSignIn().add(attendee);
        mSession.setSignIn(signIn);

        // A kid cannot sign in alone: an existing caregiver must be picked, or a new one created
        // when the reservation lists none. Adults confirm their own identity instead.
        if (attendee.getKid() != null)
        {
            if (BaseUtils.empty(attendee.getCaregivers()) == false)
                askUserToSelectCaregiver();
            else
                askUserToEnterNewCaregiverData();
        }
        else
        {
            askAdultAttendeeToConfirmIdentity();
        }
        resetLastInteractionTimestamp();
    }

    @Override
    public void adultAttendeeEnteredPhoneNumber(String phoneNumber)
    {
        // Only a non-empty entry is normalized; an empty entry is compared as it is.
        if (StringUtils.notEmpty(phoneNumber))
            phoneNumber = PhoneNumberHelper.normalize(phoneNumber);

        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        // The identity check always uses the user of the first attendee in the session.
        User user = mSession.getAttendeesToSignIn().get(0).getUser();
        if (isNullCheck(user))
            return;
        String phoneNumberOnFile = user.getPhone();
        if (isEmptyCheck(phoneNumberOnFile))
            return;

        // Both sides go through the same normalization before the exact comparison, so formatting
        // differences in the entry do not count as a mismatch.
        phoneNumberOnFile = PhoneNumberHelper.normalize(phoneNumberOnFile);

        if (phoneNumberOnFile.equals(phoneNumber))
        {
            askUserForSignature();
        }
        else
        {
            // The counter is per session and shared by every identity check in it, so failures add
            // up across retries until the session ends.
            mSession.identityCheckFailCounter++;
            ErrorUtils.logInterestingEvent("Phone number check failed: Strike: %1$d Phone number on file: %2$s Provided phone number: %3$s User id: %4$d", mSession.identityCheckFailCounter, phoneNumberOnFile, phoneNumber, user.getId());

            // The third failure ends the attempt. For example, counters 1 and 2 re-ask with the
            // retry message, and counter 3 shows the failure and resets to the welcome screen.
            if (mSession.identityCheckFailCounter == 3)
            {
                mView.letUserKnowIdentityCheckFailed(true);
                reset();
            }
            else
            {
                askAdultAttendeeToConfirmIdentityViaPhoneNumber(true);
            }
        }
    }

    @Override
    public void adultAttendeeEnteredEmail(String email)
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        User user = mSession.getAttendeesToSignIn().get(0).getUser();
        if (isNullCheck(user))
            return;
        String emailOnFile = user.getEmail();
        if (isEmptyCheck(emailOnFile))
            return;

        // Only the stored address is trimmed; the entered one is compared as given, ignoring case.
        emailOnFile = emailOnFile.trim();

        // A match skips straight to the signature. Adults have no caregiver step and no other-kids
        // question.
        if (emailOnFile.equalsIgnoreCase(email))
        {
            askUserForSignature();
        }
        else
        {
            mSession.identityCheckFailCounter++;
            ErrorUtils.logInterestingEvent("Email address check failed: Strike: %1$d Email address on file: %2$s Provided email address: %3$s User id: %4$d", mSession.identityCheckFailCounter, emailOnFile, email, user.getId());

            if (mSession.identityCheckFailCounter == 3)
            {
                mView.letUserKnowIdentityCheckFailed(false);
                reset();
            }
            else
            {
                askAdultAttendeeToConfirmIdentityViaEmail(true);
            }
        }
    }

    @Override
    public void caregiverEnteredPhoneNumber(String phoneNumber)
    {
        if (StringUtils.notEmpty(phoneNumber))
            phoneNumber = PhoneNumberHelper.normalize(phoneNumber);

        if (isNullCheck(mSession))
            return;
        Caregiver caregiver = mSession.getCaregiver();
        if (isNullCheck(caregiver))
            return;
        String phoneNumberOnFile = caregiver.getPhone();
        if (isEmptyCheck(phoneNumberOnFile))
            return;

        phoneNumberOnFile = PhoneNumberHelper.normalize(phoneNumberOnFile);
        // A match moves on through caregiverConfirmedIdentity, which may still ask about other
        // kids on the same reservation before the signature.
        if (phoneNumberOnFile.equals(phoneNumber))
        {
            caregiverConfirmedIdentity();
        }
        else
        {
            mSession.identityCheckFailCounter++;
            ErrorUtils.logInterestingEvent("Phone number check failed: Strike: %1$d Phone number on file: %2$s Provided phone number: %3$s Caregiver id: %4$d", mSession.identityCheckFailCounter, phoneNumberOnFile, phoneNumber, caregiver.getId());

            // Same three-strike rule as the adult check: the view is told the check failed and the
            // flow restarts.
            if (mSession.identityCheckFailCounter == 3)
            {
                mView.letUserKnowIdentityCheckFailed(true);
                reset();
            }
            else
            {
                askCaregiverToConfirmIdentityViaPhoneNumber(true);
            }
        }

    }

    @Override
    public void userEnteredPhoneNumber(String phoneNumber)
    {
        if (StringUtils.notEmpty(phoneNumber))
            phoneNumber = PhoneNumberHelper.normalize(phoneNumber);

        if (isNullCheck(mSession))
            return;
        if (isNullCheck(mSession.getEvent()))
            return;
        // The number is kept in the session so that retry after ERROR_LOADING_USER_ENROLLMENT_DATA
        // can send the same lookup again.
        mSession.setUserPhoneNumber(phoneNumber);
        loadUserEnrollmentData();
    }

    @Override
    public void userWantsToJoinEvent()
    {
        // Joining starts with a phone-number lookup of the user's enrollment; the reservation
        // itself is made in userSelectedEnrollmentOptions.
        askUserToConfirmIdentityViaPhoneNumber();
    }

    /**
     * Looks up the enrollment data of the user with the stored phone number for the session's
     * event. The result arrives in onApiResponse(LoadUserEnrollmentDataResponse) or in onApiError.
     */
    private void loadUserEnrollmentData()
    {
        if (isNullCheck(mSession))
            return;

        Activity event = mSession.getEvent();
        if (isNullCheck(event))
            return;

        String phoneNumber = mSession.getUserPhoneNumber();
        if (isNullCheck(phoneNumber))
            return;

        // The wait screen is shown before the request is sent, and mStatus records the step so
        // restore can show the same wait screen.
        mStatus = Status.APP_IS_LOADING_USER_ENROLLMENT_DATA;
        mView.askUserToWaitForAppToLoadUserEnrollmentData();
        mRequest = new LoadUserEnrollmentDataRequest(phoneNumber, event.getId());
        GaloreAPI.execute(mRequest);
    }

    @Override
    public void caregiverEnteredEmail(String email)
    {
        if (isNullCheck(mSession))
            return;
        Caregiver caregiver = mSession.getCaregiver();
        if (isNullCheck(caregiver))
            return;
        String emailOnFile = caregiver.getEmail();
        if (isEmptyCheck(emailOnFile))
            return;

        // Trimmed on the stored side only and compared ignoring case, as in
        // adultAttendeeEnteredEmail.
        emailOnFile = emailOnFile.trim();
        if (emailOnFile.equalsIgnoreCase(email))
        {
            caregiverConfirmedIdentity();
        }
        else
        {
            mSession.identityCheckFailCounter++;
            ErrorUtils.logInterestingEvent("Email address check failed: Strike: %1$d Email address on file: %2$s Provided email address: %3$s Caregiver id: %4$d", mSession.identityCheckFailCounter, emailOnFile, email, caregiver.getId());

            if (mSession.identityCheckFailCounter == 3)
            {
                mView.letUserKnowIdentityCheckFailed(false);
                reset();
            }
            else
            {
                askCaregiverToConfirmIdentityViaEmail(true);
            }
        }
    }

    @Override
    public void userSelectedCaregiver(Caregiver caregiver)
    {
        if (isNullCheck(mSession))
            return;
        // A caregiver picked from the list must still pass the identity check unless the skip
        // preference is set.
        mSession.setCaregiver(caregiver);
        askCaregiverToConfirmIdentity();
    }

    @Override
    public void userWantsToAddNewCaregiver()
    {
        // Without a session there is no kid to attach a caregiver to, so the flow starts over.
        if (mSession != null)
            askUserToEnterNewCaregiverData();
        else
            reset();
    }

    @Override
    public void userAddedCaregiver(Caregiver caregiver)
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        // The caregiver from the form is kept in the session so that retry after
        // ERROR_SAVING_CAREGIVER_DATA can send it again.
        mSession.setCaregiver(caregiver);
        saveCaregiverData();
    }

    @Override
    public void userAddedKidsToSession(List<Attendee> attendees)
    {
        if (isNullCheck(mSession))
            return;
        // The extra kids are added after the anchor attendee, so index 0 still names the first
        // kid; a null or empty list goes straight to the signature.
        if (Utils.notEmpty(attendees))
            mSession.getAttendeesToSignIn().addAll(attendees);
        askUserForSignature();
    }

    @Override
    public void retry()
    {
        // Re-sends the operation that matches the current error state. For any other state it
        // restarts the flow, for example when retry is called from restore with a state that has
        // no request to repeat.
        switch (mStatus)
        {
            case ERROR_LOADING_CONFIGURATION:
                // The configuration is set to null before the reload, so no partly filled cache
                // can be used while the request runs.
                mConfiguration = null;
                loadConfiguration();
                break;
            case ERROR_LOADING_ATTENDEES:
                loadAttendees();
                break;
            case ERROR_SAVING_CAREGIVER_DATA:
                saveCaregiverData();
                break;
            case ERROR_SAVING_SIGNATURE:
                saveSignature();
                break;
            case ERROR_LOADING_USER_ENROLLMENT_DATA:
                loadUserEnrollmentData();
                break;
            case ERROR_MAKING_A_RESERVATION:
                // Re-running the whole step is possible because it clears attendeesToSignIn first,
                // so repeated retries do not add the same kids twice.
                userSelectedEnrollmentOptions();
                break;
            default:
                reset();
                break;
        }
    }

    @Override
    public void userSigned(Bitmap signature)
    {
        if (isNullCheck(mSession))
            return;
        // The bitmap is kept in the session so that retry after ERROR_SAVING_SIGNATURE can send it
        // again without a new signature.
        mSession.setSignature(signature);
        saveSignature();
    }

    @Override
    public void userSelectedEvent(int position)
    {
        if (mConfiguration == null)
        {
            ErrorUtils.logUnexpectedScenario("User selected event but configuration is null");
            reset();
            return;
        }

        if (mSession == null)
        {
            ErrorUtils.logUnexpectedScenario("User selected event but session is null");
            reset();
            return;
        }

        ArrayList<Activity> events = mConfiguration.getEvents();

        if (BaseUtils.empty(events))
        {
            ErrorUtils.logUnexpectedScenario("User selected activity but configuration holds no activities");
            reset();
            return;
        }

        // position indexes the list that was passed to askUserToSelectEvent; the cache may have
        // changed since then, so an index past the end restarts the flow.
        if (position >= events.size())
        {
            ErrorUtils.logUnexpectedScenario("User selected activity but index is out of bounds");
            reset();
            return;
        }

        Activity event = mConfiguration.getEvents().get(position);
        mSession.setEvent(event);

        // As in userWantsToStartASession, null means not loaded yet and an empty list is a valid
        // result.
        ArrayList<Attendee> attendees = mConfiguration.getAttendees(mSession, false);
        if (attendees != null)
        {
            mStatus = Status.APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION;
            mView.askUserToSelectAttendeeAndAction(event.getTitle(), event.isPartOfAMembership(), event.isPartOfAnEventPackage(), event.isDropOff(), attendees);
        }
        else
        {
            // loadAttendees sets the loading status and the wait screen itself.
            loadAttendees();
        }
    }

    @Override
    public void search(String query)
    {
        // The list is only refreshed while the user is selecting an attendee

        if (mSession != null)
        {
            // The query is stored even while another step is showing, so the next time the picker
            // appears it is already filtered.
            mSession.setQuery(query);

            if (mStatus == Status.APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION)
                askUserToSelectAttendeeAndAction();
        }
    }

    @Override
    public void userAwokeScreen()
    {
        if (mView != null)
        {
            // A fresh cache goes straight to the welcome screen and drops any half-finished
            // session; an expired or missing cache goes through reset, which reloads it.
            if (mConfiguration != null && mConfiguration.needsRefresh() == false)
            {
                mSession = null;
                askUserToStartSession();
            }
            else
            {
                reset();
            }
        }
    }

    @Override
    public void userSelectedEnrollmentOptions()
    {
        // Each required value is checked in turn. A missing one logs the problem and resets
        // through isNullCheck, so the returns below leave the flow on the welcome or loading
        // screen.
        if (isNullCheck(mConfiguration))
            return;

        if (isNullCheck(mSession))
            return;
        if (isNullCheck(mSession.getEvent()))
            return;
        if (isNullCheck(mSession.getEvent().getId()))
            return;
        Long eventId = mSession.getEvent().getId();
        if (isNullCheck(mSession.getUserEnrollmentData()))
            return;
        SelfServiceSignInContract.UserEnrollmentData userEnrollmentData = mSession.getUserEnrollmentData();
        if (isNullCheck(userEnrollmentData.getUserId()))
            return;
        Long userId = userEnrollmentData.getUserId();
        if (isNullCheck(mSession.getUserEnrollmentData().getKidEnrollmentData()))
            return;
        List<SelfServiceSignInContract.KidEnrollmentData> kidEnrollmentData = mSession.getUserEnrollmentData().getKidEnrollmentData();
        if (isNullCheck(userEnrollmentData.getUserAsCaregiver()))
            return;
        // The user is signed in as the caregiver of their own kids, so no caregiver identity check
        // follows.
        Caregiver caregiver = userEnrollmentData.getUserAsCaregiver();
        if (isNullCheck(caregiver.getId()))
            return;
        Long caregiverId = caregiver.getId();

        // If we got this far, user has selected what enrollment option he wants to perform

        mSession.setSignIn(true);
        mSession.setCaregiver(caregiver);
        // The list is cleared first because this method also runs again on retry after a failed
        // reservation.
        mSession.getAttendeesToSignIn().clear();


        // For each enrolled kid selected, look up their attendee in the attendees map
        // and add to attendees to sign in in session

        List<SelfServiceSignInContract.KidEnrollmentData> selectedAndEnrolledKidEnrollmentData = new ArrayList<>();

        // Kids that already have a reservation for the event only need their cached attendee added
        // to the session.
        for (SelfServiceSignInContract.KidEnrollmentData kidEnrollmentDatum : kidEnrollmentData)
            if (kidEnrollmentDatum.isSelected() && kidEnrollmentDatum.isEnrolled())
                selectedAndEnrolledKidEnrollmentData.add(kidEnrollmentDatum);


        for (SelfServiceSignInContract.KidEnrollmentData kidEnrollmentDatum : selectedAndEnrolledKidEnrollmentData)
        {
            Long kidId = kidEnrollmentDatum.getId();
            Attendee attendee = mConfiguration.getAttendee(mSession, kidId);

            if (attendee == null)
            {
                ErrorUtils.logUnexpectedScenario("Kid with id %1$d is enrolled but could not be found in the attendees data", kidId);
                // An enrolled kid missing from the cached attendees means the cache is out of
                // date, so the cache is dropped and everything is loaded again.
                excuseUsAndReloadData();
                return;
            }
            mSession.getAttendeesToSignIn().add(attendee);
        }

        // For each new kid selected, if any, make the actual reservation

        List<SelfServiceSignInContract.KidEnrollmentData> selectedAndNotEnrolledKidEnrollmentData = new ArrayList<>();

        // Kids not yet enrolled are reserved only when eligible. For example, with kid A selected
        // and enrolled, B selected, not enrolled and eligible, and C selected but not eligible: A
        // is added from the cache, a reservation is made for B, and C is left out.
        for (SelfServiceSignInContract.KidEnrollmentData kidEnrollmentDatum : kidEnrollmentData)
            if (kidEnrollmentDatum.isSelected() && kidEnrollmentDatum.isEnrolled() == false && kidEnrollmentDatum.isEligible())
                selectedAndNotEnrolledKidEnrollmentData.add(kidEnrollmentDatum);


        // When no new reservation is needed, the already enrolled kids go straight to the
        // signature.
        if (BaseUtils.empty(selectedAndNotEnrolledKidEnrollmentData))
        {
            mStatus = Status.APP_IS_ASKING_USER_FOR_SIGNATURE;
            mView.askUserForSignature();
            return;
        }

        List<Long> kidIds = new ArrayList<>();
        for (SelfServiceSignInContract.KidEnrollmentData kidEnrollmentDatum : selectedAndNotEnrolledKidEnrollmentData)
        {
            Long kidId = kidEnrollmentDatum.getId();

            // A kid without an id cannot be reserved; it is logged and left out of the request
            // instead of failing the whole reservation.
            if (kidId == null)
            {
                ErrorUtils.logUnexpectedScenario("Kid id is null in a kid enrollment data");
                continue;
            }
            kidIds.add(kidId);
        }

        // The response is handled in parseReservation, which adds the new kids to both the cache
        // and the session before the signature.
        mRequest = new MakeReservationRequest(userId, caregiverId, eventId, kidIds);
        GaloreAPI.execute(mRequest);
        mStatus = Status.APP_IS_MAKING_A_RESERVATION;
        mView.askUserToWaitForAppToMakeReservation();
    }

    private void askUserToSelectEnrollmentOptions()
    {
        if (isNullCheck(mSession))
            return;

        if (isNullCheck(mSession.getUserEnrollmentData()))
            return;

        // Shows the enrolled and eligible kids from the loaded data; userSelectedEnrollmentOptions
        // reads the user's choices back from that same object.
        mStatus = Status.APP_IS_ASKING_USER_TO_SELECT_ENROLLMENT_OPTIONS;
        mView.askUserAboutEnrollmentOptions(mSession.getUserEnrollmentData());
        resetLastInteractionTimestamp();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApiResponse(LoadOngoingEventsResponse response)
    {
        // Sticky delivery can hand over a response again or after the request changed; only an
        // unconsumed response to the current mRequest is handled.
        if (isActive(response) == false)
            return;

        // The request is cleared and the response marked consumed before any work, so a later
        // sticky redelivery is ignored.
        mRequest = null;
        response.consumed();


        // The events are used only while the configuration load is still the current step.
        if (mStatus == Status.APP_IS_LOADING_CONFIGURATION)
        {
            parseEventsForConfiguration(response.getEvents());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApiResponse(LoadUserEnrollmentDataResponse response)
    {
        if (isActive(response) == false)
            return;

        // A missing session means the flow was reset while the lookup ran, and isNullCheck resets
        // again before the response is consumed.
        if (isNullCheck(mSession))
            return;

        mRequest = null;
        response.consumed();

        // A successful response without enrollment data is treated like a failed load, so retry
        // can send the lookup again.
        if (response.getUserEnrollmentData() != null)
        {
            SelfServiceSignInContract.UserEnrollmentData userEnrollmentData = response.getUserEnrollmentData();
            mSession.setUserEnrollmentData(userEnrollmentData);
            askUserToSelectEnrollmentOptions();
        }
        else
        {
            ErrorUtils.logUnexpectedScenario("LoadUserEnrollmentDataResponse object without user enrollment data");
            mStatus = Status.ERROR_LOADING_USER_ENROLLMENT_DATA;
            mView.letUserKnowEnrollmentDataLoadingFailed();
            resetLastInteractionTimestamp();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApiResponse(ActivitySignInOutDataResponse response)
    {
        if (isActive(response) == false)
            return;

        mRequest = null;
        response.consumed();
        // Builds and caches the attendee list for the session's event and then shows the picker.
        parseAttendees(response.getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApiResponse(CreateCaregiverResponse response)
    {
        if (isActive(response) == false)
            return;

        mRequest = null;
        response.consumed();
        // The new caregiver is linked to every kid of the same user in all cached events, so later
        // sessions for those kids can pick it without creating it again.
        addCaregiverToAttendeesInCache(response.getCaregiver());
        if (mSession != null)
            mSession.setCaregiver(response.getCaregiver());
        // A caregiver the user just created skips the identity check and goes on to the other-kids
        // question or the signature.
        caregiverConfirmedIdentity();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApiResponse(SignatureResponse response)
    {
        if (isActive(response) == false)
            return;

        mRequest = null;
        response.consumed();

        // The success path runs only while the signature save is the current step and a session
        // exists; otherwise the flow restarts.
        if (mStatus == Status.APP_IS_SAVING_SIGNATURE && mSession != null)
        {
            // The thank-you message names the caregiver when one signed; otherwise it names the
            // first attendee, which is the adult in the adult flow.
            String attendeeName = mSession.getCaregiver() != null ? mSession.getCaregiver().getFirstName() : mSession.getAttendeesToSignIn().get(0).getName();
            // The cache is updated before the session is dropped, because the update reads the
            // session's attendees and sign-in flag.
            addSignInDataToAttendeesInCache();
            mSession = null;
            mView.letUserKnowSavingSignatureSucceeded(attendeeName);
            askUserToStartSession();
            return;
        }
        reset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApiResponse(MakeReservationResponse response)
    {
        if (isActive(response) == false)
            return;

        mRequest = null;
        response.consumed();
        // parseReservation adds the new kids to the cache and the session and then asks for the
        // signature.
        parseReservation(response.getReservation());
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onApiError(ApiError error)
    {
        // Errors for any request other than mRequest, or errors already handled, are ignored,
        // matching the isActive rule for responses.
        if (error.of(mRequest) == false || error.isConsumed())
            return;

        error.consumed();

        // The type of mRequest decides which error state and message apply; each error state is
        // one that retry knows how to re-send.
        if (mRequest instanceof LoadOngoingEventsRequest)
        {
            if (mStatus == Status.APP_IS_LOADING_CONFIGURATION)
            {
                mConfiguration = null;
                mStatus = Status.ERROR_LOADING_CONFIGURATION;
                mView.letUserKnowConfigurationLoadingFailed();
            }
        }
        else if (mRequest instanceof ActivitySignInOutDataRequest)
        {
            mStatus = Status.ERROR_LOADING_ATTENDEES;
            mView.letUserKnowAttendeesLoadingFailed();
        }
        else if (mRequest instanceof CreateCaregiverRequest)
        {
            mStatus = Status.ERROR_SAVING_CAREGIVER_DATA;
            mView.letUserKnowSavingNewCaregiverDataFailed();
        }
        else if (mRequest instanceof SignatureRequest)
        {
            mStatus = Status.ERROR_SAVING_SIGNATURE;
            mView.letUserKnowSavingSignatureFailed();
        }
        else if (mRequest instanceof LoadUserEnrollmentDataRequest)
        {
            // A "no_enrollment" error shows a not-found message with the entered number and leaves
            // mStatus unchanged, so no ERROR state is recorded for retry.
            if ("no_enrollment".equals(error.getErrorCode()))
                mView.letUserKnowEnrollmentDataCouldNotBeFound(mSession.getUserPhoneNumber());
            else
            {
                mStatus = Status.ERROR_LOADING_USER_ENROLLMENT_DATA;
                mView.letUserKnowEnrollmentDataLoadingFailed();
            }
        }
        else if (mRequest instanceof MakeReservationRequest)
        {
            mStatus = Status.ERROR_MAKING_A_RESERVATION;
            mView.letUserKnowMakingAReservationFailed(error.getErrorMessage());
        }
        // The request is cleared for every error type, so a late response to it no longer matches.
        mRequest = null;
        resetLastInteractionTimestamp();
    }

    private boolean isActive(ApiResponse response)
    {
        // A response is acted on only if it belongs to the request in flight and no subscriber has
        // consumed it yet.
        return response.of(mRequest) && response.isConsumed() == false;
    }

    /**
     * First step of joining an event: asks for the phone number that userEnteredPhoneNumber uses
     * to look up enrollment data.
     */
    private void askUserToConfirmIdentityViaPhoneNumber()
    {
        if (isNullCheck(mSession))
            return;
        if (isNullCheck(mSession.getEvent()))
            return;

        mStatus = Status.APP_IS_ASKING_USER_TO_IDENTIFY_VIA_PHONE_NUMBER;
        mView.askUserToIdentifyViaPhoneNumber();
        resetLastInteractionTimestamp();
    }

    /**
     * Turns a newly made reservation into kid attendees, merges them into the cached list of the
     * session's event, adds them to the session, and asks for the signature.
     */
    private void parseReservation(Reservation reservation)
    {
        if (isNullCheck(mConfiguration))
            return;
        if (isNullCheck(mSession))
            return;
        if (isNullCheck(reservation))
            return;

        List<Attendee> newAttendees = new ArrayList<>();

        // Only kid reservations become attendees here; a reservation without kid reservations adds
        // none, and the flow still goes on to the signature.
        if (BaseUtils.notEmpty(reservation.getKidReservations()))
        {
            for (KidReservation newKidResrvation : reservation.getKidReservations())
            {
                // Each attendee gets the caregivers of the whole reservation and the user who
                // booked it; the user link is what otherKidsInReservation and
                // addCaregiverToAttendeesInCache match on.
                Attendee attendee = new Attendee(newKidResrvation.getKid(), reservation.getCaregivers(), newKidResrvation.getId(), newKidResrvation.isAttending(), newKidResrvation.isSignedOut(), null, null, newKidResrvation.isActiveMembership(), null, null);
                attendee.setUser(reservation.getUser());
                newAttendees.add(attendee);
            }
        }

        // Add new kids to attendees map

        ArrayList<Attendee> attendees = mConfiguration.getAttendees(mSession, false);
        // A list that was never loaded starts empty, so the new kids alone become this event's
        // cached attendees.
        if (attendees == null)
            attendees = new ArrayList<>();

        attendees.addAll(newAttendees);
        sortAttendees(attendees);
        // Stored again because the list may have been created just above; for an existing list,
        // the addAll above already changed it in place.
        mConfiguration.setAttendees(mSession, attendees);

        // Add these new kids to session as well, so that they can get signed in

        mSession.getAttendeesToSignIn().addAll(newAttendees);

        // Ask for the signature and we're done

        mStatus = Status.APP_IS_ASKING_USER_FOR_SIGNATURE;
        mView.askUserForSignature();
    }

    private void excuseUsAndReloadData()
    {
        // The toast explains the sudden return to the start.
        AlertUtils.showLongToast(StringUtils.get(R.string.something_went_wrong_please_try_again));
        // Dropping the configuration makes reset reload events and attendees from the server
        // instead of reusing the stale cache.
        mConfiguration = null;
        reset();
    }

    private void askCaregiverToConfirmIdentity()
    {
        if (isNullCheck(mSession))
            return;
        Caregiver caregiver = mSession.getCaregiver();
        if (isNullCheck(caregiver))
            return;

        // With the skip preference set, every caregiver is treated as confirmed.
        if (shouldSkipCustomerIdentityCheck())
        {
            caregiverConfirmedIdentity();
            return;
        }

        // Non-zero means this is a return after a failed attempt, and the view then shows the
        // retry wording.
        boolean cameBackBecauseIdentityCheckFailed = mSession.identityCheckFailCounter != 0 ? true : false;

        // A phone number is used when one is on file; email is the fallback.
        if (StringUtils.notEmpty(caregiver.getPhone()))
            askCaregiverToConfirmIdentityViaPhoneNumber(cameBackBecauseIdentityCheckFailed);
        else if (StringUtils.notEmpty(caregiver.getEmail()))
            askCaregiverToConfirmIdentityViaEmail(cameBackBecauseIdentityCheckFailed);
        else
        {
            // A caregiver with neither phone nor email cannot be checked, so the problem is logged
            // and the flow continues as if the check passed.
            ErrorUtils.logUnexpectedScenario(StringUtils.format("Looks like this caregiver has no phone nor email on record. Caregiver id = %1$d", caregiver.getId()));
            caregiverConfirmedIdentity();
        }
    }

    private boolean shouldSkipCustomerIdentityCheck()
    {
        // Read from preferences only on first use and cached for the presenter's lifetime, so
        // later changes to the preference are seen only by a new presenter.
        if (mSkipCustomerIdentityCheck == null)
            mSkipCustomerIdentityCheck = PrefsUtils.getBoolean(Key.SKIP_CUSTOMER_IDENTITY_CHECK, false);

        return mSkipCustomerIdentityCheck;
    }

    /**
     * Null until shouldSkipCustomerIdentityCheck first reads the preference.
     */
    private Boolean mSkipCustomerIdentityCheck;

    private void askAdultAttendeeToConfirmIdentityViaEmail(boolean cameBackBecauseIdentityCheckFailed)
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        User user = mSession.getAttendeesToSignIn().get(0).getUser();
        if (isNullCheck(user))
            return;
        String email = user.getEmail();
        if (isEmptyCheck(email))
            return;

        // The stored address is passed to the view, which shows it in the email identity prompt.
        mStatus = Status.APP_IS_ASKING_ADULT_ATTENDEE_TO_CONFIRM_IDENTITY_VIA_EMAIL;
        mView.askAdultAttendeeToConfirmIdentityViaEmail(email, cameBackBecauseIdentityCheckFailed);
        resetLastInteractionTimestamp();
    }

    private void askAdultAttendeeToConfirmIdentity()
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        User user = mSession.getAttendeesToSignIn().get(0).getUser();
        if (isNullCheck(user))
            return;

        // With the skip preference set, adults go straight to the signature.
        if (shouldSkipCustomerIdentityCheck())
        {
            askUserForSignature();
            return;
        }

        boolean cameBackBecauseIdentityCheckFailed = mSession.identityCheckFailCounter != 0 ? true : false;

        // Phone is preferred and email is the fallback; an adult with neither is logged and
        // allowed through to the signature.
        if (StringUtils.notEmpty(user.getPhone()))
            askAdultAttendeeToConfirmIdentityViaPhoneNumber(cameBackBecauseIdentityCheckFailed);
        else if (StringUtils.notEmpty(user.getEmail()))
            askAdultAttendeeToConfirmIdentityViaEmail(cameBackBecauseIdentityCheckFailed);
        else
        {
            ErrorUtils.logUnexpectedScenario(StringUtils.format("Looks like this user has no phone nor email on record. User id = %1$d", user.getId()));
            askUserForSignature();
        }
    }

    private void caregiverConfirmedIdentity()
    {
        if (isNullCheck(mSession))
            return;
        Caregiver caregiver = mSession.getCaregiver();
        if (isNullCheck(caregiver))
            return;

        // Other kids of the same user who are not yet in the session are offered before the
        // signature, so one signature can cover them all.
        if (BaseUtils.notEmpty(otherKidsInReservation()))
            askUserAboutOtherKidsInReservation();
        else
            askUserForSignature();
    }

    /**
     * Guard used throughout the flow: a null value logs the optional message, or a default one,
     * resets to the start and returns true, and the caller is expected to return at once.
     */
    private boolean isNullCheck(Object nullCheckValue, String... options)
    {
        if (nullCheckValue == null)
        {
            String message = options.length > 0 ? options[0] : "Null check failed";
            ErrorUtils.logUnexpectedScenario(message);
            reset();
            return true;
        }
        return false;
    }

    /**
     * Same as isNullCheck, but for null or empty strings.
     */
    private boolean isEmptyCheck(String emptyCheckValue, String... options)
    {
        if (StringUtils.empty(emptyCheckValue))
        {
            String message = options.length > 0 ? options[0] : "Empty string check failed";
            ErrorUtils.logUnexpectedScenario(message);
            reset();
            return true;
        }
        return false;
    }

    /**
     * Same as isNullCheck, but for null or empty lists.
     */
    private boolean isEmptyCheck(List emptyCheckValue, String... options)
    {
        if (Utils.empty(emptyCheckValue))
        {
            String message = options.length > 0 ? options[0] : "Empty list check failed";
            ErrorUtils.logUnexpectedScenario(message);
            reset();
            return true;
        }
        return false;
    }


    private void askAdultAttendeeToConfirmIdentityViaPhoneNumber(boolean cameBackBecauseIdentityCheckFailed)
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        User user = mSession.getAttendeesToSignIn().get(0).getUser();
        if (isNullCheck(user))
            return;
        String phoneNumber = user.getPhone();
        if (isEmptyCheck(phoneNumber))
            return;

        // The number on file is normalized before it goes to the view, in the same form the
        // entered number is compared against.
        phoneNumber = PhoneNumberHelper.normalize(phoneNumber);

        mStatus = Status.APP_IS_ASKING_ADULT_ATTENDEE_TO_CONFIRM_IDENTITY_VIA_PHONE_NUMBER;
        mView.askAdultAttendeeToConfirmIdentityViaPhoneNumber(phoneNumber, cameBackBecauseIdentityCheckFailed);
        resetLastInteractionTimestamp();
    }

    private void askCaregiverToConfirmIdentityViaPhoneNumber(boolean cameBackBecauseIdentityCheckFailed)
    {
        if (isNullCheck(mSession))
            return;
        Caregiver caregiver = mSession.getCaregiver();
        if (isNullCheck(caregiver))
            return;
        String phoneNumber = caregiver.getPhone();
        if (isEmptyCheck(phoneNumber))
            return;

        // Normalized as in the adult phone prompt.
        phoneNumber = PhoneNumberHelper.normalize(phoneNumber);

        mStatus = Status.APP_IS_ASKING_CAREGIVER_TO_CONFIRM_IDENTITY_VIA_PHONE_NUMBER;
        mView.askCaregiverToConfirmIdentityViaPhoneNumber(phoneNumber, cameBackBecauseIdentityCheckFailed);
        resetLastInteractionTimestamp();
    }

    private void askCaregiverToConfirmIdentityViaEmail(boolean cameBackBecauseIdentityCheckFailed)
    {
        if (isNullCheck(mSession))
            return;
        Caregiver caregiver = mSession.getCaregiver();
        if (isNullCheck(caregiver))
            return;
        String email = caregiver.getEmail();
        if (isEmptyCheck(email))
            return;

        mStatus = Status.APP_IS_ASKING_CAREGIVER_TO_CONFIRM_IDENTITY_VIA_EMAIL;
        mView.askCaregiverToConfirmIdentityViaEmail(email, cameBackBecauseIdentityCheckFailed);
        resetLastInteractionTimestamp();
    }

    private void addSignInDataToAttendeesInCache()
    {
        if (isNullCheck(mConfiguration))
            return;
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;

        // The flag is set on the attendee objects held by the session; where those are the same
        // objects as in the cache, the cached list shows the new state at once.
        for (Attendee attendee : mSession.getAttendeesToSignIn())
        {
            if (mSession.signIn)
            {
                attendee.setAttending(true);
            }
            else
            {
                attendee.setSignedOut(true);
            }
        }
        // Re-sorting moves the just signed-in or signed-out attendees below those still waiting.
        // Only the unfiltered list of the current event is sorted.
        ArrayList<Attendee> attendees = mConfiguration.getAttendees(mSession, false);
        sortAttendees(attendees);
    }

    /**
     * Links a newly created caregiver to every cached kid attendee whose user equals the user of
     * the session's first attendee, across all events. Caregivers already present, by equals, are
     * not added twice.
     */
    private void addCaregiverToAttendeesInCache(Caregiver newCaregiver)
    {
        if (isNullCheck(mConfiguration))
            return;

        if (isNullCheck(mSession))
            return;

        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;

        // Our newly created caregiver is associated with all kids that share the same user with our kid attendee

        Attendee kidAttendee = mSession.getAttendeesToSignIn().get(0);

        if (isNullCheck(kidAttendee.getUser()))
            return;

        User sharedUser = kidAttendee.getUser();

        // Loop all attendees in all events we got back from the server earlier while building the configuration

        for (Long eventId : mConfiguration.attendeesMap.keySet())
        {
            // Events with no loaded or empty attendee lists are skipped.
            ArrayList<Attendee> attendees = mConfiguration.attendeesMap.get(eventId);
            if (BaseUtils.empty(attendees))
                continue;

            // For all kid attendees sharing the same user with our kid attendee in question, just add this newly created caregiver

            for (Attendee attendee : attendees)
            {
                if (attendee.getKid() == null)
                    continue;

                if (sharedUser.equals(attendee.getUser()))
                {
                    // A kid whose reservation listed no caregivers gets a new list so the new
                    // caregiver can be added.
                    if (attendee.getCaregivers() == null)
                        attendee.setCaregivers(new ArrayList<>());
                    if (attendee.getCaregivers().contains(newCaregiver) == false)
                        attendee.getCaregivers().add(newCaregiver);
                }
            }
        }
    }

    private void askUserToEnterNewCaregiverData()
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;

        // The view collects the caregiver's details and hands them back through
        // userAddedCaregiver.
        mStatus = Status.APP_IS_ASKING_USER_TO_CREATE_CAREGIVER;
        mView.askUserToEnterNewCaregiverData();
        resetLastInteractionTimestamp();
    }

    /**
     * Returns the kid attendees of the session's event who share the first attendee's user and are
     * not yet in the session. It returns null when there is no session, no attendee, no cached
     * list, or the first attendee is not a kid or has no user; otherwise it returns a list, which
     * may be empty.
     */
    private List<Attendee> otherKidsInReservation()
    {
        if (mSession == null || BaseUtils.empty(mSession.getAttendeesToSignIn()))
            return null;

        Attendee attendee = mSession.getAttendeesToSignIn().get(0);
        List<Attendee> otherAttendeesFromReservation = new ArrayList<>();
        List<Attendee> allAttendees = mConfiguration.getAttendees(mSession, false);

        if (BaseUtils.empty(allAttendees))
            return null;

        // Adults have no related kids to offer, and without a user no match is possible.
        if (attendee.getKid() == null || attendee.getUser() == null)
            return null;

        // Kid attendees sharing the first attendee's user that aren't in the session yet

        for (Attendee otherAttendee : allAttendees)
        {
            if (otherAttendee.getKid() == null || otherAttendee.getUser() == null)
                continue;

            // For example, with cached kids A, B and C of one user and A in the session, B and C
            // are returned; after B is added, only C is.
            if (attendee.getUser().equals(otherAttendee.getUser()) && mSession.getAttendeesToSignIn().contains(otherAttendee) == false)
                otherAttendeesFromReservation.add(otherAttendee);
        }
        return otherAttendeesFromReservation;
    }

    private void askUserAboutOtherKidsInReservation()
    {
        if (isNullCheck(mSession))
            return;

        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;

        // Callers only come here when the list is non-empty, so an empty list means the state
        // changed and the flow restarts.
        if (isEmptyCheck(otherKidsInReservation()))
            return;

        mStatus = Status.APP_IS_ASKING_USER_ABOUT_OTHER_KIDS_IN_RESERVATION;
        // The list is computed again rather than reused; the sign-in flag lets the view word the
        // question for signing in or signing out.
        mView.askUserAboutOtherKidsInReservation(otherKidsInReservation(), mSession.isSignIn());
        resetLastInteractionTimestamp();
    }

    private void askUserForSignature()
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;

        // Signing needs at least one attendee in the session; the signed bitmap comes back through
        // userSigned.
        mStatus = Status.APP_IS_ASKING_USER_FOR_SIGNATURE;
        mView.askUserForSignature();
        resetLastInteractionTimestamp();
    }

    private void askUserToSelectCaregiver()
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        // The caregivers listed are those of the first attendee only, and an empty list restarts
        // the flow; userSelectedAttendeeAndAction sends kids without caregivers to
        // askUserToEnterNewCaregiverData instead.
        Attendee attendee = mSession.getAttendeesToSignIn().get(0);
        if (isEmptyCheck(attendee.getCaregivers()))
            return;

        mStatus = Status.APP_IS_ASKING_USER_TO_SELECT_CAREGIVER;
        mView.askUserToSelectCaregiver(attendee.getCaregivers(), attendee.getName(), mSession.isSignIn());
        resetLastInteractionTimestamp();
    }

    private void askUserToSelectAttendeeAndAction()
    {
        // Unlike the selection check in userSelectedAttendeeAndAction, the list shown here is
        // filtered by the session's search query.
        if (mSession == null || mConfiguration.getAttendees(mSession, true) == null)
        {
            reset();
            return;
        }

        mStatus = Status.APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION;
        Activity event = mSession.getEvent();
        // The event's flags go to the view with the list so it can adapt the picker for
        // memberships, event packages and drop-off events.
        mView.askUserToSelectAttendeeAndAction(event.getTitle(), event.isPartOfAMembership(), event.isPartOfAnEventPackage(), event.isDropOff(), mConfiguration.getAttendees(mSession, true));
        resetLastInteractionTimestamp();
    }

    private void askUserToSelectEvent()
    {
        // Without a session the picker would have nowhere to store the chosen event, so the flow
        // restarts.
        if (mSession == null || mConfiguration.getEvents() == null)
        {
            reset();
            return;
        }

        mStatus = Status.APP_IS_ASKING_USER_TO_SELECT_EVENT;
        mView.askUserToSelectEvent(mConfiguration.getEvents());
        resetLastInteractionTimestamp();
    }

    private void askUserToStartSession()
    {
        // The welcome screen needs the configuration for its two flags, so without one reset
        // starts a load.
        if (mConfiguration == null)
        {
            reset();
            return;
        }

        mStatus = Status.APP_IS_WELCOMING_USER;
        // Sign-out is offered only when at least one ongoing event is a drop-off event.
        mView.askUserToStartSession(mConfiguration.hasOngoingEvents(), mConfiguration.isSignOutAvailable());
        resetLastInteractionTimestamp();
    }

    private void saveSignature()
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        if (isNullCheck(mSession.getSignature()))
            return;

        // The wait screen is shown before the request is built, and the status lets restore show
        // the same screen.
        mStatus = Status.APP_IS_SAVING_SIGNATURE;
        mView.askUserToWaitForAppToSaveSignature();

        List<Long> kidReservationIds = null;
        List<Long> reservationActivityIds = null;

        // Kids are identified by their kid reservation id and adults by their reservation activity
        // id. For example, two kids with kid reservation ids k1 and k2 give kidReservationIds =
        // [k1, k2] and leave reservationActivityIds null; an empty group is always sent as null,
        // never as an empty list.
        for (Attendee attendee : mSession.getAttendeesToSignIn())
        {
            if (attendee.getKid() != null)
            {
                if (kidReservationIds == null)
                    kidReservationIds = new ArrayList<>();
                kidReservationIds.add(attendee.getKidReservationId());
            }
            else
            {
                if (reservationActivityIds == null)
                    reservationActivityIds = new ArrayList<>();
                reservationActivityIds.add(attendee.getReservationActivityId());
            }
        }

        // In the adult flow no caregiver is set, so the caregiver id is null.
        Long caregiverId = mSession.getCaregiver() != null ? mSession.getCaregiver().getId() : null;
        mRequest = new SignatureRequest(mSession.getSignature(), kidReservationIds, reservationActivityIds, caregiverId, mSession.signIn);
        GaloreAPI.execute(mRequest);
    }

    private void saveCaregiverData()
    {
        if (isNullCheck(mSession))
            return;
        if (isEmptyCheck(mSession.getAttendeesToSignIn()))
            return;
        // The new caregiver is created under the user of the first attendee, the same user whose
        // kids it is later linked to in addCaregiverToAttendeesInCache.
        Attendee attendee = mSession.getAttendeesToSignIn().get(0);
        if (isNullCheck(attendee.getUser()))
            return;
        User user = attendee.getUser();
        if (isNullCheck(mSession.getCaregiver()))
            return;
        Caregiver caregiver = mSession.getCaregiver();

        mStatus = Status.APP_IS_SAVING_CAREGIVER_DATA;
        mRequest = new CreateCaregiverRequest(user.getId(), caregiver);
        GaloreAPI.execute(mRequest);
        mView.askUserToWaitForAppToSaveNewCaregiverData();
    }

    private void resetLastInteractionTimestamp()
    {
        // Wall-clock time in milliseconds; the timer subtracts it from the current time.
        mLastInteractionTimestamp = new Date().getTime();
    }

    private void parseEventsForConfiguration(List<Activity> events)
    {
        // basically we're just populating our configuration with our response's events
        // and the map of attendees that we can use to store attendees for each event once our app calls for them
        mConfiguration = new Configuration();
        // A null or empty event list still produces a configuration with an empty list, so the
        // welcome screen shows no ongoing events instead of the load failing.
        ArrayList<Activity> eventsForConfiguration = new ArrayList<>();
        if (BaseUtils.notEmpty(events))
            eventsForConfiguration.addAll(events);
        mConfiguration.setEvents(eventsForConfiguration);
        askUserToStartSession();
        resetLastInteractionTimestamp();
    }

    private void loadConfiguration()
    {
        // The status must be set before the response can arrive, because
        // onApiResponse(LoadOngoingEventsResponse) only uses the events while it is
        // APP_IS_LOADING_CONFIGURATION.
        mStatus = Status.APP_IS_LOADING_CONFIGURATION;
        mRequest = new LoadOngoingEventsRequest(mVenueId);
        GaloreAPI.execute(mRequest);
        showLoadingConfigurationUI();
    }

    private void showLoadingConfigurationUI()
    {
        mView.askUserToWaitForAppToLoadConfiguration();
    }

    private void loadAttendees()
    {
        // Attendees are loaded per event, so without a chosen event the flow restarts.
        if (mSession == null || mSession.getEvent() == null)
        {
            reset();
            return;
        }
        mStatus = Status.APP_IS_LOADING_ATTENDEES;
        mRequest = new ActivitySignInOutDataRequest(mSession.getEvent().getId());
        GaloreAPI.execute(mRequest);
        mView.askUserToWaitForAppToLoadAttendees();
    }

    private void parseAttendees(FullActivity event)
    {
        // A response that arrives after the session ended is dropped without touching the cache.
        if (mSession == null)
            return;

        ArrayList<Attendee> attendees = new ArrayList<>();
        // A null event stores an empty list, so the picker opens empty and the event is not loaded
        // again.
        if (event != null)
        {
            if (BaseUtils.notEmpty(event.getReservations()))
            {
                for (Reservation reservation : event.getReservations())
                {
                    // A reservation with kid reservations becomes one attendee per kid; a
                    // reservation without any becomes a single adult attendee built from the user
                    // and the number of spots.
                    if (BaseUtils.notEmpty(reservation.getKidReservations()))
                        for (KidReservation kidReservation : reservation.getKidReservations())
                        {
                            Attendee attendee = new Attendee(kidReservation.getKid(), reservation.getCaregivers(), kidReservation.getId(), kidReservation.isAttending(), kidReservation.isSignedOut(), null, null, kidReservation.isActiveMembership(), null, null);
                            attendee.setUser(reservation.getUser());
                            attendees.add(attendee);
                        }
                    else
                        attendees.add(new Attendee(reservation.getUser(), reservation.getSpots(), reservation.getId(), reservation.isAttending(), reservation.isSignedOut(), null, null, null, null));
                }
            }
            // The list is sorted once here, so the picker first shows attendees still waiting to
            // sign in.
            sortAttendees(attendees);
        }
        // Cached under the session event's id, so later sessions for the same event reuse it until
        // the configuration expires.
        mConfiguration.setAttendees(mSession, attendees);
        askUserToSelectAttendeeAndAction();
        resetLastInteractionTimestamp();
    }

    /**
     * Sorts in place by state and then by name, so the cached list keeps this order for every
     * screen that shows it.
     */
    private void sortAttendees(List<Attendee> attendees)
    {
        // Sort first by those that are not signed in yet, then by those that are already signed in but not signed out yet
        // Then sort by name
        Collections.sort(attendees, new Comparator<Attendee>()
        {
            @Override
            public int compare(Attendee first, Attendee second)
            {
                // With the same attending and signed-out state, names decide, using case-sensitive
                // String order, with a missing name counted as "".
                if (first.isAttending() == second.isAttending() && first.isSignedOut() == second.isSignedOut())
                {
                    String firstName = getAttendeeName(first);
                    String secondName = getAttendeeName(second);
                    return firstName.compareTo(secondName);
                }

                // Both attending or both not: the one not yet signed out comes first.
                if (first.isAttending() == second.isAttending())
                    return first.isSignedOut() == false ? -1 : 1;

                // Otherwise the one not yet attending comes first. For example, A not attending
                // sorts before B attending, and among attending attendees, C not signed out sorts
                // before D signed out.
                return first.isAttending() == false ? -1 : 1;
            }

            private String getAttendeeName(Attendee attendee)
            {
                // An empty name stands in for a null one so compareTo never receives null.
                return StringUtils.notEmpty(attendee.getName()) ? attendee.getName() : "";
            }
        });
    }

    /**
     * Each tick posts its checks to the main thread, where mView, mSession and the other fields
     * are used by all the other callbacks.
     */
    private TimerTask createTimerTask()
    {
        return new TimerTask()
        {
            @Override
            public void run()
            {
                // this is not being ran in the ui thread
                // its only purpose is to execute code that must run in the ui thread
                mHandler.post(() ->
                {
                    // A tick that arrives after detach finds no view and does nothing.
                    if (mView == null)
                        return;

                    // Elapsed time in milliseconds since the last interaction, compared below with
                    // 180000 ms (3 min) and 30000 ms (30 s).
                    long elapsedSinceLastInteraction = new Date().getTime() - mLastInteractionTimestamp;
                    if (mSession == null)
                    {
                        // With no session, three idle minutes bring up the screen saver; otherwise
                        // an expired configuration is reloaded in the background of the welcome
                        // screen.
                        if (elapsedSinceLastInteraction >= 1000 * 60 * 3)
                            mView.showScreenSaver();
                        else if (mConfiguration != null && mConfiguration.needsRefresh())
                            reset();
                        return;
                    }

                    // A session ends after 30 idle seconds. With 10-second ticks it actually ends
                    // between 30 and 40 seconds after the last interaction.
                    if (elapsedSinceLastInteraction < 1000 * 30)
                        return;

                    // A session is never ended while its request is still running, so a slow save
                    // or load cannot be cut off halfway.
                    if (mRequest != null && GaloreAPI.isRequestOngoing(mRequest))
                        return;

                    // Ending the session reloads the configuration if it has expired; otherwise
                    // the welcome screen returns at once with the cached data.
                    if (mConfiguration != null && mConfiguration.needsRefresh())
                        reset();
                    else
                    {
                        mSession = null;
                        askUserToStartSession();
                    }
                });
            }
        };
    }

    /**
     * Every step the flow can be in. restore and retry both switch on it, and each ERROR state has
     * a matching branch in retry that re-sends the failed operation.
     */
    public enum Status
    {
        NONE,
        APP_IS_LOADING_CONFIGURATION,
        ERROR_LOADING_CONFIGURATION,
        APP_IS_WELCOMING_USER,
        APP_IS_ASKING_USER_TO_SELECT_EVENT,
        APP_IS_LOADING_ATTENDEES,
        ERROR_LOADING_ATTENDEES,
        APP_IS_ASKING_USER_TO_SELECT_ATTENDEE_AND_ACTION,
        APP_IS_ASKING_USER_TO_IDENTIFY_VIA_PHONE_NUMBER,
        APP_IS_LOADING_USER_ENROLLMENT_DATA,
        ERROR_LOADING_USER_ENROLLMENT_DATA,
        APP_IS_ASKING_USER_TO_SELECT_ENROLLMENT_OPTIONS,
        APP_IS_MAKING_A_RESERVATION,
        ERROR_MAKING_A_RESERVATION,
        APP_IS_ASKING_ADULT_ATTENDEE_TO_CONFIRM_IDENTITY_VIA_EMAIL,
        APP_IS_ASKING_ADULT_ATTENDEE_TO_CONFIRM_IDENTITY_VIA_PHONE_NUMBER,
        APP_IS_ASKING_USER_TO_SELECT_CAREGIVER,
        APP_IS_ASKING_CAREGIVER_TO_CONFIRM_IDENTITY_VIA_EMAIL,
        APP_IS_ASKING_CAREGIVER_TO_CONFIRM_IDENTITY_VIA_PHONE_NUMBER,
        APP_IS_ASKING_USER_TO_CREATE_CAREGIVER,
        APP_IS_SAVING_CAREGIVER_DATA,
        ERROR_SAVING_CAREGIVER_DATA,
        APP_IS_ASKING_USER_ABOUT_OTHER_KIDS_IN_RESERVATION,
        APP_IS_ASKING_USER_FOR_SIGNATURE,
        APP_IS_SAVING_SIGNATURE,
        ERROR_SAVING_SIGNATURE
    }

    /**
     * Serializable so it can be saved in the Bundle in save. It holds the venue's ongoing events
     * and the attendees of each event, keyed by event id; attendees are added one event at a time
     * as each event is first opened.
     */
    public static class Configuration implements Serializable
    {
        // Attendees of each event, keyed by event id

        private ArrayList<Activity> events;
        /**
         * Absence of a key means that event's attendees were never loaded, which getAttendees
         * reports as null.
         */
        private HashMap<Long, ArrayList<Attendee>> attendeesMap = new HashMap<>();

        /**
         * Set when the configuration is built; since it is serialized with the object, a restored
         * configuration keeps its original age.
         */
        private long createdTimestamp = new Date().getTime();

        Configuration()
        {
        }

        public boolean needsRefresh()
        {
            // Stale after more than 300000 ms (5 min). For example, a configuration built 301
            // seconds ago needs a refresh, and one built 299 seconds ago does not.
            long elapsed = new Date().getTime() - createdTimestamp;
            return elapsed > 1000 * 60 * 5;
        }

        boolean hasOngoingEvents()
        {
            return BaseUtils.notEmpty(events);
        }

        /**
         * True if at least one ongoing event is a drop-off event; an empty or null list gives
         * false.
         */
        boolean isSignOutAvailable()
        {
            if (BaseUtils.empty(events))
                return false;

            for (Activity event : events)
            {
                if (event.isDropOff())
                    return true;
            }
            return false;
        }

        public void setEvents(ArrayList<Activity> events)
        {
            this.events = events;
        }

        ArrayList<Activity> getEvents()
        {
            return events;
        }

        /**
         * Returns null when there is no session, no event, or nothing cached for the event, and
         * returns the stored list itself when it is empty, when filters are off, or when no query
         * is set. Only a non-empty query builds a new, filtered list, so changes to the returned
         * list reach the cache except in that case.
         */
        ArrayList<Attendee> getAttendees(SelfServiceSession session, boolean applyBySessionFilters)
        {
            if (session == null || session.getEvent() == null)
                return null;
            // Keyed by the event id of the session's event, so each event keeps its own list.
            ArrayList<Attendee> attendees = attendeesMap.get(session.getEvent().getId());
            if (BaseUtils.empty(attendees))
                return attendees;

            if (applyBySessionFilters == false)
                return attendees;

            if (StringUtils.empty(session.mQuery))
                return attendees;

            // Filtered by first and last name; the new list keeps the sorted order of the cache.
            ArrayList<Attendee> filteredAttendees = new ArrayList<>();
            for (Attendee attendee : attendees)
            {
                if (StringUtils.isNameSearchMatch(session.mQuery, attendee.getFirstName(), attendee.getLastName()))
                    filteredAttendees.add(attendee);
            }
            return filteredAttendees;
        }

        /**
         * Does nothing without a session event; a null list is stored as an empty one, marking the
         * event as loaded.
         */
        void setAttendees(SelfServiceSession session, ArrayList<Attendee> attendees)
        {
            if (session == null || session.getEvent() == null)
                return;
            if (attendees == null)
                attendees = new ArrayList<>();
            attendeesMap.put(session.getEvent().getId(), attendees);
        }

        /**
         * Looks up the cached kid attendee whose kid id equals kidId within the session's event.
         * It returns null for a null id, a missing event, nothing cached, or no match.
         */
        public Attendee getAttendee(SelfServiceSession session, Long kidId)
        {
            if (kidId == null)
                return null;
            if (session == null || session.getEvent() == null)
                return null;
            ArrayList<Attendee> attendees = attendeesMap.get(session.getEvent().getId());
            if (BaseUtils.empty(attendees))
                return null;

            for (Attendee attendee : attendees)
            {
                if (attendee.getKid() != null && kidId.equals(attendee.getKid().getId()))
                    return attendee;
            }
            return null;
        }
    }

    /**
     * State of one person's pass through the kiosk. It is serializable so it can be saved in the
     * Bundle, and it is replaced with a new instance each time a session starts.
     */
    public static class SelfServiceSession implements Serializable
    {
        private boolean signIn;
        private Activity event;
        private Caregiver caregiver;
        /**
         * Transient, so the bitmap is not part of the serialized session and may have to be signed
         * again after the session is restored.
         */
        private transient Bitmap signature;
        /**
         * Starts empty and is filled in order; index 0 is the attendee who started the session and
         * anchors the caregiver, identity and other-kids steps.
         */
        private List<Attendee> attendeesToSignIn = new ArrayList<>();
        private String mQuery;
        /**
         * Failed identity attempts in this session, shared by the adult and caregiver checks; the
         * third failure resets the flow, and a new session starts again at zero.
         */
        private int identityCheckFailCounter;
        private String userPhoneNumber;
        private SelfServiceSignInContract.UserEnrollmentData userEnrollmentData;

        Activity getEvent()
        {
            return event;
        }

        void setEvent(Activity event)
        {
            this.event = event;
        }

        boolean isSignIn()
        {
            return signIn;
        }

        void setSignIn(boolean signIn)
        {
            this.signIn = signIn;
        }

        Caregiver getCaregiver()
        {
            return caregiver;
        }

        void setCaregiver(Caregiver caregiver)
        {
            this.caregiver = caregiver;
        }

        void setSignature(Bitmap signature)
        {
            this.signature = signature;
        }

        Bitmap getSignature()
        {
            return signature;
        }

        public String getQuery()
        {
            return mQuery;
        }

        public void setQuery(String query)
        {
            mQuery = query;
        }

        public void setUserPhoneNumber(String userPhoneNumber)
        {
            this.userPhoneNumber = userPhoneNumber;
        }

        public String getUserPhoneNumber()
        {
            return userPhoneNumber;
        }

        public List<Attendee> getAttendeesToSignIn()
        {
            return attendeesToSignIn;
        }

        public void setUserEnrollmentData(SelfServiceSignInContract.UserEnrollmentData userEnrollmentData)
        {
            this.userEnrollmentData = userEnrollmentData;
        }

        public SelfServiceSignInContract.UserEnrollmentData getUserEnrollmentData()
        {
            return userEnrollmentData;
        }
    }
}
