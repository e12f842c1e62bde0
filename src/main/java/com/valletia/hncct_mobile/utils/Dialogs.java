package com.valletia.hncct_mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.valletia.hncct_mobile.R;
import com.valletia.hncct_mobile.interfaces.OnDialogButtonClickListener;

/**
 * Static helpers that build AlertDialogs in the app's dialog style. No dialog built here can be
 * cancelled.
 */
public class Dialogs {

    /**
     * Shows a message with its positive button, which closes the dialog; when closeActivity is
     * true, it also finishes the activity the dialog was shown from (used where the app cannot go
     * on, e.g. no registered user). Every caller asks for the positive button alone, so
     * showNegativeButton and negativeText are not used.
     */
    public static void showDialog(String message, String title, final Context context, boolean showPositiveButton,
                                  boolean showNegativeButton, String positiveText, String negativeText,
                                  final boolean closeActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStylePrimary);
        builder.setTitle(title);
        builder.setMessage(message);
        // Back presses and taps outside do not close the dialog, so its button is the only way
        // out. With showPositiveButton false, nothing in the dialog closes it.
        builder.setCancelable(false);
        if (showPositiveButton) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The activity is finished only when the context really is an Activity.
                    // Otherwise the click just closes the dialog.
                    if (closeActivity && context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * Shows a message with a single button that reports onDialogPositiveButtonClick(requestCode)
     * to the listener.
     */
    public static void showPositiveAlert(Context context, String message, String positiveText,
                                         final OnDialogButtonClickListener listener, final int requestCode, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStylePrimary);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // listener must not be null. It is called after the dialog is dismissed, and
                // requestCode tells it which dialog was answered.
                listener.onDialogPositiveButtonClick(requestCode);
            }
        });
        builder.show();
    }
}
