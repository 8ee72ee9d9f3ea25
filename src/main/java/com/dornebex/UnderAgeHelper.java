/*
 * Sets a repeating five-minute alarm whose broadcasts reach an AlarmBroadcastReceiver, which calls
 * the listener's sendAlive; requestUderAgeAlive posts a uid to a given path and only logs the
 * result.
 */
package com.dornebex;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;

import com.dornebex.timeBroadcast.AlarmBroadcastReceiver;
import com.dornebex.util.SHLog;
import com.dornebex.util.Utils;

public class UnderAgeHelper {
    /**
     * 5 * 60 * 1000 = 300000 ms, used as both the first delay and the period.
     */
    private static final long ALIVE_INTERVAL_MILLIS = 5 * 60 * 1000;
    private final Activity activity;

    public UnderAgeHelper(Activity activity) {
        this.activity = activity;
    }

    /** A repeating alarm whose broadcast of the action makes the listener send the heartbeat. */
    public void aliveTimer(String action, AlarmBroadcastReceiver.AliveListener listener) {
        // Not exported, and the intent below is limited to this package, so only this app's
        // broadcasts of the action reach the receiver.
        activity.registerReceiver(new AlarmBroadcastReceiver(listener), new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
        Intent intent = new Intent(action).setPackage(activity.getPackageName());
        // Request code 0 with the same action yields the same PendingIntent, so a later call with
        // that action replaces the earlier alarm instead of adding one.
        PendingIntent alarm = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + ALIVE_INTERVAL_MILLIS,
                ALIVE_INTERVAL_MILLIS, alarm);
    }

    /** Sends the heartbeat of the player to the path. */
    public void requestUderAgeAlive(String apiPath, String uid) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(apiPath);
        request.setRequestID(apiPath);
        // An empty or null uid goes out as "uid=".
        request.addRequestFormParam("uid", Utils.toURLEncoded(uid));
        HttpClient.send(request, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                SHLog.i("alive " + responseCode);
            }

            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                SHLog.e("alive " + errorMsg);
            }
        });
    }
}
