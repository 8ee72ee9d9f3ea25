/*
 * A plain Dialog on the given context; no content is set here.
 */
package com.dornebex;

import android.app.Dialog;
import android.content.Context;

public class NewLoginDialog extends Dialog {
    public NewLoginDialog(Context context) {
        super(context);
    }
}
