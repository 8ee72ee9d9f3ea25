/*
 * A notice the player must answer: it cannot be cancelled, and its OK and cancel buttons pass the
 * dialog itself to the listener, which decides what follows.
 */
package com.dornebex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public class PrivacyNoticeDialog extends AlertDialog {
    private PrivacyNoticeListener listener;

    public interface PrivacyNoticeListener {
        void onCancelClick(Dialog dialog);

        void onConfirmClick(Dialog dialog);
    }

    public PrivacyNoticeDialog(Activity activity) {
        super(activity);
        // With cancelable off, back and touches outside do nothing; only the two buttons close the
        // dialog.
        setCancelable(false);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is read at click time, so it must be set before a button is
                // pressed.
                listener.onConfirmClick(PrivacyNoticeDialog.this);
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancelClick(PrivacyNoticeDialog.this);
            }
        });
    }

    public void setOnNoticeDialogClickListener(PrivacyNoticeListener listener) {
        this.listener = listener;
    }
}
