// Stand-in for the video-ad SDK: keeps the ad data it is handed; shows no ads.
package com.videoadvertise;

import android.app.Activity;

public class AdVideoManager {
    private static AdVideoManager instance;
    private String adData;

    public static synchronized AdVideoManager defaultManager(Activity activity) {
        if (instance == null) {
            instance = new AdVideoManager();
        }
        return instance;
    }

    public void advertisePushData(String data) {
        adData = data;
    }
}
