/*
 * Static helpers shared across the SDK: URL, Base64 and MD5 encoding, manifest meta-data, asset
 * properties and shared preferences lookups, clipboard access, starting activities, adding entry
 * images over an activity and checking the foreground activity. Only pasteString holds state,
 * filled by setPasteString and read by getPasteString.
 */
package com.dornebex.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Properties;

public class Utils {
    /**
     * Starts as "" and changes only when setPasteString runs, not when the clipboard changes.
     */
    private static String pasteString = "";

    public static String toURLEncoded(String value) {
        // Null and "" both give "", so an unset value is sent as an empty form value.
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            // Form-style encoding: "a b&c" becomes "a+b%26c".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this exception is not expected.
            throw new IllegalStateException(e);
        }
    }

    public static String getBase64(String value) {
        // NO_WRAP keeps the output on one line, with no trailing newline.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decoBase64(String value) {
        // DEFAULT decoding accepts line breaks in the input; malformed Base64 throws
        // IllegalArgumentException.
        return new String(Base64.decode(value, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static String getMD5(String value) {
        return Md5Util.getMD5(value);
    }

    public static boolean judgeStrNull(String value) {
        // True for null as well as "".
        return TextUtils.isEmpty(value);
    }

    /** A meta-data value of the application's manifest entry, or "" when there is none. */
    public static String GetApplicationMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            // Any type is turned into text: an integer meta-data value 5 gives "5".
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A value of a properties file in the assets, or "" when the file or key is missing. */
    public static String getParamCnfValuebyKey(Context context, String fileName, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(fileName)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable file gives "" for every key.
            return "";
        }
        return properties.getProperty(key, "");
    }

    public static String getSharedPreferences(Context context, String fileName, String key) {
        // Reads from the MODE_PRIVATE store; a missing key gives "".
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * The same lookup with the arguments in another order.
     */
    public static String getSharedPreferences(String fileName, String key, Context context) {
        return getSharedPreferences(context, fileName, key);
    }

    public static void setSharedPreferences(String fileName, String key, String value, Context context) {
        // commit writes to disk before returning, so it blocks the calling thread.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static boolean getSharedPreferencesBoolean(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void setSharedPreferencesBoolean(Context context, String fileName, String key) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, false).commit();
    }

    /** Keeps the clipboard's text for getPasteString(). */
    public static void setPasteString(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item's text is kept; an empty clipboard or an item without text gives "".
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        pasteString = text == null ? "" : text.toString();
    }

    public static String getPasteString() {
        return pasteString;
    }

    public static void clearClipboard(Context context) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void startActivity(Activity activity, Class<?> activityClass, Bundle bundle, int flags) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        intent.addFlags(flags);
        activity.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Bundle bundle, Class<?> activityClass, int requestCode) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Adds a small image, looked up by drawable name, over the activity's content. */
    public static void addEntryView(Activity activity, String drawableName, int gravity) {
        ImageView entry = new ImageView(activity);
        entry.setImageResource(ResourceUtil.getDrawableId(activity, drawableName));
        // android.R.id.content is the FrameLayout holding the activity's layout, so the gravity in
        // these params places the image.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Each call adds another image; nothing here removes one.
        content.addView(entry, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
    }

    /** True when the top task's top activity is the named class. */
    public static boolean isForeground(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 5.0 getRunningTasks returns only the caller's own tasks, so this can
        // report only this app's activities.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // Compares the full class name, package included.
        return top != null && className.equals(top.getClassName());
    }
}
