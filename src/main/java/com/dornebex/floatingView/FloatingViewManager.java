/*
 * Keeps one manager per activity: asking with another activity replaces the instance, and init
 * adds the floating entry image through Utils.addEntryView.
 */
package com.dornebex.floatingView;

import android.app.Activity;
import android.view.Gravity;

import com.dornebex.util.Utils;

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
        // Compared by identity, so the same activity gets the same instance back.
        if (instance == null || instance.activity != activity) {
            instance = new FloatingViewManager(activity);
        }
        return instance;
    }

    public void init() {
        Utils.addEntryView(activity, "sdk_floating_entry", Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
