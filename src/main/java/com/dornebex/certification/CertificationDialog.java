/*
 * A confirm dialog whose OK button calls the listener's onSuccess; unless setForceView was called
 * before it is first shown, it also gets a cancel button that calls onCancelClick.
 */
package com.dornebex.certification;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class CertificationDialog extends AlertDialog {
    private CertificationListener listener;
    private boolean isForce;

    public CertificationDialog(Activity activity) {
        super(activity);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is read at click time, so setiLoginUnderAge must be called before a
                // button is pressed.
                listener.onSuccess();
            }
        });
    }

    /** The player must confirm: the dialog has no way to cancel. */
    public void setForceView() {
        isForce = true;
        setCancelable(false);
    }

    public void setiLoginUnderAge(CertificationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!isForce) {
            // Added before super.onCreate, which builds the buttons; calling setForceView after
            // the first show therefore leaves this button in place.
            setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onCancelClick();
                }
            });
        }
        super.onCreate(savedInstanceState);
    }
}
