package com.dornebex.redPacket;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dornebex.util.ResourceUtil;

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
        if (instance == null || instance.activity != activity) {
            instance = new RedPacketManager(activity);
        }
        return instance;
    }

    public void init() {
        ImageView entry = new ImageView(activity);
        entry.setImageResource(ResourceUtil.getDrawableId(activity, "sdk_red_packet"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(entry, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }
}
