package com.dornebex.sdk;

import com.third.base.SdkCallback;

/**
 * Where the game hands in its callback before it calls SdkManager's public methods.
 */
public class SDKEntry {
    private static SDKEntry instance;
    /**
     * Public and unsynchronized; starts false.
     */
    public boolean isLoggedIn;
    /**
     * Null until setCallBack runs.
     */
    private SdkCallback callBack;

    public static synchronized SDKEntry getSdkInstance() {
        if (instance == null) {
            instance = new SDKEntry();
        }
        return instance;
    }

    public SdkCallback getCallBack() {
        return callBack;
    }

    public void setCallBack(SdkCallback callBack) {
        this.callBack = callBack;
    }
}
