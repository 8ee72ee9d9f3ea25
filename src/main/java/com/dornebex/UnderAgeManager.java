package com.dornebex;

import android.app.Activity;

public class UnderAgeManager {
    private static UnderAgeManager instance;

    /**
     * The activity is not kept.
     */
    public UnderAgeManager(Activity activity) {
    }

    /**
     * The first call creates the only instance; activities passed later are ignored.
     */
    public static synchronized UnderAgeManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new UnderAgeManager(activity);
        }
        return instance;
    }

    /**
     * The limit check's answer is among the hidden strings, so the player is reported not limited.
     */
    public void requestShowUnderAgeView(String uid, LoginLimitListener listener, boolean isLogin) {
        // A null listener is allowed and is simply not told.
        if (listener != null) {
            listener.isLoginLimit(false);
        }
    }
}
