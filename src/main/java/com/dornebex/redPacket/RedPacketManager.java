package com.dornebex.redPacket;

import android.app.Activity;
import android.view.Gravity;

import com.dornebex.util.Utils;

/**
 * The red packet entry: a small image over the right edge of the activity's content.
 */
public class RedPacketManager {
    private static RedPacketManager instance;
    private final Activity activity;

    private RedPacketManager(Activity activity) {
        this.activity = activity;
    }

    public static synchronized RedPacketManager getSdkInstance(Activity activity) {
        // A new instance replaces the old one whenever a different activity is passed, so the
        // static field never keeps an earlier activity.
        if (instance == null || instance.activity != activity) {
            instance = new RedPacketManager(activity);
        }
        return instance;
    }

    public void init() {
        // Each call adds another image, so calling init twice shows two.
        Utils.addEntryView(activity, "sdk_red_packet", Gravity.END | Gravity.CENTER_VERTICAL);
    }
}
