/*
 * A plain Dialog on the given context; no content is set here.
 */
package com.dornebex;

import android.app.Dialog;
import android.content.Context;

public class RegisterDialog extends Dialog {
    public RegisterDialog(Context context) {
        super(context);
    }
}
