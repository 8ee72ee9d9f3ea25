package com.dornebex;

import android.app.Dialog;
import android.content.Context;

import com.dornebex.util.SHLog;

public class DialogManager {
    private static final DialogManager instance = new DialogManager();
    private Dialog currentDialog;

    public static DialogManager getInstance() {
        return instance;
    }

    /**
     * Dismisses the dialog shown before, then creates the given class through its (Context)
     * constructor and shows it.
     */
    public void startDialogView(Context context, Class<? extends Dialog> dialogClass) {
        // Only one dialog is tracked: the earlier one is dismissed even when the new one then
        // fails to be created.
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        try {
            // getConstructor finds only a public constructor taking exactly Context; a class whose
            // constructor takes Activity fails here and is only logged.
            currentDialog = dialogClass.getConstructor(Context.class).newInstance(context);
            currentDialog.show();
        } catch (ReflectiveOperationException e) {
            // After a failure, currentDialog still points at the dialog dismissed above.
            SHLog.e(e.toString());
        }
    }
}
