/*
 * Reservation screen that adds a title, request construction, and error and success handling on
 * top of BaseReservationActivity. API errors are ignored unless they belong to mRequest. A failed
 * load either closes the screen on an authentication error or shows a retry message. A failed
 * create or update goes through handleApiError with a follow-up that treats a failed charge
 * differently from other errors. Success returns RESULT_OK and closes the screen.
 */
package com.renlebex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.renlebex.R;
import com.renlebex.model.Event;
import com.renlebex.model.Reservation;
import com.renlebex.network.ApiError;
import com.renlebex.network.requests.CreateOrUpdateReservationRequest;
import com.renlebex.network.requests.LoadReservationRequest;
import com.renlebex.util.AlertUtils;
import com.renlebex.util.BaseScreenBuilder;
import com.renlebex.util.EmojiUtils;
import com.renlebex.util.StringUtils;
import com.renlebex.util.error.ErrorUtils;
import com.renlebex.ui.views.StateLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReservationActivity extends BaseReservationActivity {

    public static class ScreenBuilder extends BaseScreenBuilder {
        public ScreenBuilder(final Activity activity, final Event event) {
            super(activity, ReservationActivity.class);
            intent.putExtra("KEY_EVENT", event);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.reservation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onApiError(final ApiError error) {
        // Ignores errors for any other request, and every error while mRequest is null.
        if (!error.getRequest().equals(mRequest)) {
            return;
        }

        if (mRequest instanceof LoadReservationRequest) {
            if (ErrorUtils.isAuthenticationError((error))) {
                handleApiError(error, null);
                finish();
                return;
            } else {
                final String message = getString(R.string.sorry_something_went_wrong_when_trying_to_fetch_latest_data, EmojiUtils.get(EmojiUtils.Emoji.CRYING_FACE));
                mStateLayout.setMessage(message);
                mStateLayout.setActionButtonText(getString(R.string.try_again));
                mStateLayout.setActionButtonOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        loadReservation();
                    }
                });
                mStateLayout.setState(StateLayout.STATE_MESSAGE);
            }
        } else if (mRequest instanceof CreateOrUpdateReservationRequest) {
            // Ends the panel's loading state before any alert is shown.
            reservationPanelLoading(false);

            handleApiError(error, new Runnable() {
                @Override
                public void run() {
                    // charge_failed marks the payment method as not chargeable and shows the
                    // server's message. Other errors show their message, or a generic one when it
                    // is empty.
                    if ("charge_failed".equals(error.getErrorCode())) {
                        markPaymentMethodAsNonChargeable(error);
                        showChargeFailedAlert(error.getErrorMessage());
                    } else {
                        final String message = StringUtils.notEmpty(error.getErrorMessage()) ? error.getErrorMessage() : getString(R.string.general_reservation_error);
                        AlertUtils.showOkAlert(ReservationActivity.this, message);
                    }
                }
            });
        }

        // Cleared so that a repeated error for the same request fails the check above. The
        // authentication branch returns before reaching this line and finishes instead.
        mRequest = null;
    }

    @Override
    CreateOrUpdateReservationRequest createRequest(){
        // The argument before the customer id is passed as null. The customer id is sent only when
        // mSuppliedCustomer is set.
        return new CreateOrUpdateReservationRequest(
                mServerReservation,
                mKidsToAdd,
                mAdultTicketsToAdd,
                mExtrasToAdd,
                mCaregiversToAdd,
                mCaregiversToRemove,
                mSelectedPaymentMethod,
                mNotes,
                mMessage,
                mCompletedFormFields,
             null, mSuppliedCustomer != null ?
                mSuppliedCustomer.getId() : null);
    }

    @Override void reservationSuccess(final Event event, final Reservation reservation) {
        setResult(RESULT_OK, null);
        finish();
    }
}
