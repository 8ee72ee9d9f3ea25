// Stand-in for the ad-attribution SDK: logs the registration and login events; nothing is sent.
package com.NXBAdvertise;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class AdvertiseManager {
    private static final String TAG = "AdvertiseManager";
    private static AdvertiseManager instance;

    public static synchronized AdvertiseManager defaultManager(Context context) {
        if (instance == null) {
            instance = new AdvertiseManager();
        }
        return instance;
    }

    public void registration(Activity activity) {
        Log.i(TAG, "registration " + activity.getPackageName());
    }

    public void login(Activity activity) {
        Log.i(TAG, "login " + activity.getPackageName());
    }
}
