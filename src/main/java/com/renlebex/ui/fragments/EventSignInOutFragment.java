/*
 * Shows an event screen that offers self-service sign-in and out, and for a current activity
 * starts the device's screen pinning and then opens the self-service sign-in screen. redisplay
 * picks a message and an action button from the loaded event. The button either opens setup or,
 * after a confirmation dialog, calls startLockTask and creates a PinnedModeListener. That listener
 * checks every 100 ms until lock task mode is reported active, then launches the sign-in screen
 * for the event's venue and tells the repository the user is leaving this UI.
 */
package com.renlebex.ui.fragments;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.renlebex.R;
import com.renlebex.model.Activity;
import com.renlebex.model.KidOrTicketType;
import com.renlebex.ui.SelfServiceSignInActivity;
import com.renlebex.ui.SetUpSelfServiceSignInModeActivity;
import com.renlebex.ui.views.StateLayout;
import com.renlebex.util.BaseUtils;
import com.renlebex.util.DateTimeUtils;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.EventDataRepositoryAndService;
import com.renlebex.util.Utils;
import com.renlebex.util.Status;

import java.util.Date;

public class EventSignInOutFragment
    extends BaseEventFragment
{
    /**
     * Holds the polling loop from the latest confirmed start; a new start turns the old one off,
     * so only one loop can launch the sign-in screen.
     */
    private PinnedModeListener mPinModeListener;

    /**
     * Takes over the display only once loading has finished; any other status goes to the base
     * class. The checks run in order: OS too old, no reservations, no venue, then the activity's
     * time window.
     */
    protected void redisplay()
    {
        // Nothing is drawn until the full event exists.
        if (mEventData == null || mEventData.getFullEvent() == null)
        {
            return;
        }

        if (mEventData.getLoadingStatus() == Status.FINISHED)
        {
            mStateLayout.setState(StateLayout.STATE_MESSAGE);
            // Clearing the button text first means every message-only branch below shows no
            // button.
            mStateLayout.setActionButtonText(null);

            // startLockTask needs Lollipop (API 21), so KitKat and older only get a notice.
            if (BaseUtils.osAtMost(Build.VERSION_CODES.KITKAT))
            {
                mStateLayout.setMessage(getString(R.string.this_feature_is_not_available_on_this_version_of_android));
            }
            else if (BaseUtils.empty(mEventData.getFullEvent().getReservations()))
            {
                mStateLayout.setMessage(getString(R.string.there_were_no_reservations_for_this_event, EmojiUtils.get(" ", EmojiUtils.Emoji.CRYING_FACE)));
            }
            else if (mEventData.getFullEvent().getVenue() == null)
            {
                mStateLayout.setMessage(getString(R.string.you_can_access_self_service_sign_in_and_out_feature_from_the_application_side_menu));
            }
            else
            {
                if (mEventData.getFullEvent() instanceof Activity)
                {
                    final Activity activity = (Activity) mEventData.getFullEvent();

                    // The window opens two hours before the start and closes five hours after the
                    // end; 2*60*60*1000 is 7,200,000 ms. For example, a start of 10:00 and an end
                    // of 12:00 allow sign-in from 08:00 to 17:00.
                    final Date startTimeMinusTwoHours = new Date(activity.getStartTime().getTime() - (2 * 60 * 60 * 1000));
                    final Date endTimePlusFiveHours = new Date(activity.getEndTime().getTime() + (5 * 60 * 60 * 1000));

                    if (DateTimeUtils.isInFuture(startTimeMinusTwoHours) || DateTimeUtils.isInPast(endTimePlusFiveHours))
                    {
                        mStateLayout.setMessage(getString(R.string.activity_not_going_on));
                    }
                    else
                    {
                        // Kid events get the wording meant for parents; every other type gets the
                        // attendee wording.
                        if (mEventData.getFullEvent().getType() == KidOrTicketType.KID)
                        {
                            mStateLayout.setMessage(getString(R.string.self_service_sign_in_out_message_parents));
                        }
                        else
                        {
                            mStateLayout.setMessage(getString(R.string.self_service_sign_in_out_message_attendees));
                        }

                        // The button's label and action depend on whether self-service mode has
                        // already been set up on this device.
                        if (Utils.isSelfServiceModeSetUp(getContext()))
                        {
                            mStateLayout.setActionButtonText(getString(R.string.start_sign_in_mode));
                            mStateLayout.setActionButtonOnClickListener(new View.OnClickListener()
                            {
                                public void onClick(View v)
                                {
                                    startSignInMode();
                                }
                            });
                        }
                        else
                        {
                            mStateLayout.setActionButtonText(getString(R.string.set_up_sign_in_mode));
                            mStateLayout.setActionButtonOnClickListener(new View.OnClickListener()
                            {
                                public void onClick(View v)
                                {
                                    startSignInModeSetup();
                                }
                            });
                        }
                    }
                }
            }
        }
        else
        {
            super.redisplay();
        }
    }

    /**
     * Needs an attached activity; when the fragment is detached, the tap does nothing.
     */
    private void startSignInModeSetup()
    {
        final FragmentActivity activity = getActivity();

        if (activity != null)
        {
            new SetUpSelfServiceSignInModeActivity.ScreenBuilder(activity)
                .start();
        }
    }

    /**
     * Asks the user to accept pinning before anything happens; dismissing the dialog leaves the
     * screen unchanged.
     */
    private void startSignInMode()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle);

        builder.setMessage(getString(R.string.please_accept_pin_mode));
        builder.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which)
            {
                if (getActivity() != null)
                {
                    // startLockTask exists from API 21, so on older devices OK does nothing.
                    if (BaseUtils.osAtLeast(Build.VERSION_CODES.LOLLIPOP))
                    {
                        getActivity().startLockTask();

                        // Stops the previous loop before replacing it, so two loops cannot both
                        // open the sign-in screen.
                        if (mPinModeListener != null)
                        {
                            mPinModeListener.turnOff();
                        }

                        // The constructor runs its first check at once, before this assignment
                        // completes.
                        mPinModeListener = new PinnedModeListener();
                    }
                }
            }
        });

        builder.show();
    }

    /**
     * Polls until lock task mode is reported active, giving up after MAX_COUNTER retries; turnOff
     * makes the next check return without doing anything.
     */
    private class PinnedModeListener
    {
        public PinnedModeListener()
        {
            scheduleCheck();
        }

        public void turnOff()
        {
            off = true;
        }

        /**
         * Setting off ends the loop at its next check; counter counts the failed checks so far.
         */
        boolean off;
        int counter = 0;
        int delay = 100;
        /**
         * 150 retries spaced 100 ms apart give about 15 seconds of polling.
         */
        final int MAX_COUNTER = 150; // 15 seconds (just a safety measure - so we don't leave this running our for all time)

        private void scheduleCheck()
        {
            if (off)
            {
                return;
            }

            // When counter has already reached 150, this check stops the loop without querying
            // lock task mode.
            if (counter == MAX_COUNTER)
            {
                off = true;
            }
            else
            {
                final boolean active = Utils.isLockTaskModeActive(getContext());

                // Once pinning is active, the loop ends and the sign-in screen for the event's
                // venue opens.
                if (active)
                {
                    off = true;

                    new SelfServiceSignInActivity.ScreenBuilder(getActivity(), mEventData.getFullEvent().getVenue())
                        .start();

                    EventDataRepositoryAndService.userIsLeavingUi(getEvent());
                }
                else
                {
                    counter++;

                    // Posting on the state layout runs the next check on the UI thread after delay
                    // milliseconds.
                    mStateLayout.postDelayed(new Runnable()
                    {
                        public void run()
                        {
                            scheduleCheck();
                        }
                    }, delay);
                }
            }
        }
    }
}
