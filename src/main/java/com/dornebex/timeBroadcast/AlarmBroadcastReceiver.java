/*
 * Turns each received broadcast into a call to the listener's sendAlive; this receiver calls
 * neither of the other two listener methods.
 */
package com.dornebex.timeBroadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    private final AliveListener listener;

    public interface AliveListener {
        void sendAlive();

        void showUnderAgeDialog();

        void showSleepDialog();
    }

    public AlarmBroadcastReceiver(AliveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.sendAlive();
    }
}
