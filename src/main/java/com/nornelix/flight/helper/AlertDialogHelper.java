/*
 * Builds and immediately shows modal dialogs from a Context. Each dialog has a single negative
 * button and cannot be cancelled, so tapping that button is the only way to close it. Most methods
 * take their title, message and button text from string resources. showMessage and
 * showMessageWithListener take the title and message from the caller. showError chooses between
 * the connection dialog and the data dialog by inspecting the error object it is given.
 */
package com.nornelix.flight.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.nornelix.flight.R;

import retrofit.RetrofitError;

/**
 * Helper class to show the common alert dialogs.
 */
public class AlertDialogHelper {


    /**
     * The button has no listener, so a tap only dismisses the dialog and the caller gets no
     * callback.
     */
    public static void showDataError(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(R.string.alert_error_title_data))
                .setMessage(context.getResources().getString(R.string.alert_error_desc_data))
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.alert_error_btn_data), null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Uses the shared error title and the connection message; its button label comes from the same
     * resource as showDataError's.
     */
    public static void showConnectionError(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(R.string.alert_error_title))
                .setMessage(context.getResources().getString(R.string.alert_error_desc_connection))
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.alert_error_btn_data), null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same dialog as showConnectionError, but the caller's listener runs on the button tap, so the
     * caller can react once the user closes it.
     */
    public static void showConnectionErrorWithListener(Context context,
                                                       DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(R.string.alert_error_title))
                .setMessage(context.getResources().getString(R.string.alert_error_desc_connection))
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.alert_error_btn_data), listener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The message is shown exactly as the caller passes it; only the title and button come from
     * the feedback resources.
     */
    public static void showFeedbackError(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(R.string.alert_member_other_feedback_error_title))
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.alert_member_other_feedback_commit), null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The listener receives the tap of the only button, which is labelled with the feedback commit
     * resource.
     */
    public static void showMessageWithListener(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.alert_member_other_feedback_commit), listener);
        AlertDialog alert = builder.create();
        alert.show();
    }

    public static void showMessage(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(context.getResources().getString(R.string.alert_member_other_feedback_commit), null);
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Only a RetrofitError whose kind is NETWORK leads to the connection dialog. Any other kind,
     * any non-Retrofit object, and null (instanceof is false for null) all lead to the data
     * dialog.
     */
    public static void showError(Context context, Object error) {
        if (error instanceof RetrofitError) {
            RetrofitError retrofitError = (RetrofitError) error;
            if (retrofitError != null && retrofitError.getKind().equals(RetrofitError.Kind.NETWORK)) {
                showConnectionError(context);
            } else {
                showDataError(context);
            }
        } else {
            showDataError(context);
        }
    }

}
