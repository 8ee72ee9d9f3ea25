/*
 * A plain Dialog on the given context; no content is set here.
 */
package com.dornebex.login;

import android.app.Dialog;
import android.content.Context;

public class AutoLoginDialog extends Dialog {
    public AutoLoginDialog(Context context) {
        super(context);
    }
}
