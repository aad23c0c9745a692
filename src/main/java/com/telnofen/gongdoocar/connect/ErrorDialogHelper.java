/*
 * A single static entry point: given the screen and the failure, it builds and shows one standard
 * alert.
 */
package com.telnofen.gongdoocar.connect;

import android.app.Activity;
import android.app.AlertDialog;

import com.telnofen.gongdoocar.R;

/**
 * Shows a failed request's message in a dialog.
 */
public class ErrorDialogHelper {

    public static void showError(Activity activity, SaException e) {
        // A result that arrives after the screen was closed has no window to show in.
        if (activity.isFinishing()) {
            return;
        }
        // The OK button has a null listener, so pressing it only closes the alert. For an
        // exception built from a cause, getMessage() is the cause's toString().
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tip)
                .setMessage(e.getMessage())
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
