/*
 * Shows a title and a message with a single OK button; that button has no listener, so pressing it
 * only dismisses the dialog.
 */
package com.dornebex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ContactInfoDialog extends AlertDialog {
    public ContactInfoDialog(Activity activity, String title, String content) {
        super(activity);
        setTitle(title);
        setMessage(content);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (DialogInterface.OnClickListener) null);
    }
}
