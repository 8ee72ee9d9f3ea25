package com.dornebex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class PrivacyNoticeDialog extends AlertDialog {
    private PrivacyNoticeListener listener;

    public interface PrivacyNoticeListener {
        void onCancelClick(Dialog dialog);

        void onConfirmClick(Dialog dialog);
    }

    public PrivacyNoticeDialog(Activity activity) {
        super(activity);
        setCancelable(false);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (dialog, which) -> listener.onConfirmClick(this));
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (dialog, which) -> listener.onCancelClick(this));
    }

    public void setOnNoticeDialogClickListener(PrivacyNoticeListener listener) {
        this.listener = listener;
    }
}
