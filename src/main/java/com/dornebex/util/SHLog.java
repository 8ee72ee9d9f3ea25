/*
 * Writes info, debug and error messages to the Android log under one tag, so one filter shows them
 * all.
 */
package com.dornebex.util;

import android.util.Log;

public class SHLog {
    private static final String TAG = "DornebexSdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
