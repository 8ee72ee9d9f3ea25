package com.dornebex.floatingView;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dornebex.util.ResourceUtil;

/**
 * The floating entry: a small image over the left edge of the activity's content.
 */
public class FloatingViewManager {
    private static FloatingViewManager instance;
    private final Activity activity;

    private FloatingViewManager(Activity activity) {
        this.activity = activity;
    }

    public static synchronized FloatingViewManager getSdkInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new FloatingViewManager(activity);
        }
        return instance;
    }

    public void init() {
        ImageView entry = new ImageView(activity);
        entry.setImageResource(ResourceUtil.getDrawableId(activity, "sdk_floating_entry"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(entry, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
    }
}
