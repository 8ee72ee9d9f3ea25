/*
 * Wraps AlertDialog.Builder for an exit prompt with the platform's OK and cancel labels; set the
 * button listeners, then Create builds the dialog.
 */
package com.dornebex.exit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ExitDialogBuilder {
    private final AlertDialog.Builder builder;

    public ExitDialogBuilder(Activity activity) {
        builder = new AlertDialog.Builder(activity);
    }

    public void setPositiveButton(DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(android.R.string.ok, listener);
    }

    public void setnegativeButton(DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(android.R.string.cancel, listener);
    }

    /**
     * Each call builds a new dialog from the builder's current settings.
     */
    public AlertDialog Create() {
        return builder.create();
    }
}
