/*
 * A ContentObserver that must be registered with a content resolver to hear changes; the handler
 * given here both runs onChange and receives the found code.
 */
package com.dornebex.util;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.Telephony;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * On a change, reads the newest inbox SMS and sends the handler what = 10000 with the first run of
 * 4 to 6 digits in it.
 */
public class SmsContentObserver extends ContentObserver {
    /**
     * The lookarounds stop a match inside a longer number: "code 123456" yields "123456",
     * "1234567" yields nothing, and "12 3456" yields "3456".
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private final Context context;
    private final Handler handler;

    public SmsContentObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange) {
        try (Cursor cursor = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                new String[]{Telephony.Sms.BODY}, null, null, Telephony.Sms.Inbox.DEFAULT_SORT_ORDER)) {
            // A null cursor or an empty inbox sends nothing.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // Only the first row is read, which the default sort order makes the newest message.
            Matcher matcher = CODE.matcher(cursor.getString(0));
            if (matcher.find()) {
                handler.obtainMessage(10000, matcher.group()).sendToTarget();
            }
        }
    }
}
