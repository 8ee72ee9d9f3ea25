package com.dornebex.pushBroadcast;

import android.app.Activity;

import com.dornebex.util.SHLog;

/**
 * Marks the push poll started, before or after login; the poll's server call is hidden.
 */
public class PushBroadcastManager {
    private static boolean startedBeforeLogin;
    private static boolean startedAfterLogin;

    /**
     * Flags are only ever set, never cleared, so both can be true after two calls.
     */
    public static void startBroadcast(boolean beforeLogin, Activity activity) {
        if (beforeLogin) {
            startedBeforeLogin = true;
        } else {
            startedAfterLogin = true;
        }
        SHLog.i("push poll started, before login: " + beforeLogin);
    }
}
