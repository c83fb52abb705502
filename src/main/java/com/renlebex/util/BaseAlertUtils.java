/*
 * Static helpers for showing toasts and OK-only dialogs. Toasts reuse a single Toast that
 * initialize creates, so initialize must run before any toast is shown. Each toast call inflates a
 * custom view, sets the text, then positions and shows the shared instance. Resource-id overloads
 * resolve their text through StringUtils.get and then delegate.
 */
package com.renlebex.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.renlebex.BaseApp;
import com.renlebex.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class BaseAlertUtils {

    /**
     * The one Toast reused and reconfigured by every showToast call; it stays null until
     * initialize runs.
     */
    private static Toast sToastInstance;

    public static void showLongToast(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int messageResId) {
        showLongToast(StringUtils.get(messageResId));
    }

    public static void showShortToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int messageResId) {
        showShortToast(StringUtils.get(messageResId));
    }

    public static void showOkAlert(Activity activity, String message) {
        showOkAlert(activity, message, StringUtils.get(R.string.ok));
    }

    public static void showUnexpectedErrorAlert(Activity activity) {
        showOkAlert(activity, StringUtils.get(R.string.unexpected_error), StringUtils.get(R.string.ok));
    }

    public static void showOkAlert(Activity activity, String message, String actionButtonTitle) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialogStyle);
        dialogBuilder.setMessage(message);
        // With a null listener, the button only dismisses the dialog.
        dialogBuilder.setPositiveButton(actionButtonTitle, null);
        dialogBuilder.show();
    }

    private static void showToast(String message, int duration) {
        try {
            // The view is inflated from the application context, with no parent.
            View customToastView = ((LayoutInflater) BaseApp.CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_toast, null);
            TextView messageTextView = customToastView.findViewById(com.renlebex.provider.R.id.messageTextView);
            messageTextView.setText(message);
            messageTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            // Placed at the bottom, centered horizontally, and raised 64 dp, converted to pixels.
            sToastInstance.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Utils.dpToPx(BaseApp.CONTEXT, 64));
            sToastInstance.setDuration(duration);
            sToastInstance.setView(customToastView);
            sToastInstance.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public static void initialize() {
        // Empty text and long duration are placeholders; each show replaces the view and duration.
        sToastInstance = Toast.makeText(BaseApp.CONTEXT, "", Toast.LENGTH_LONG);
    }

    public static void showReservationNonCancelableAlert(Activity activity, String title, String message, Long enrollmentId) {
    }

}
