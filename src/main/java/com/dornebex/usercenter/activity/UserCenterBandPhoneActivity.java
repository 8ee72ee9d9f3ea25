/*
 * Screen for binding a phone number to the logged-in account, identified by SDKSettings.uname.
 * init looks up the views by resource name and, when a code field exists, registers an SMS
 * observer. Pressing the get-code button asks BandPhonePresenter for a code. A success reply arms
 * SMS auto-fill and starts a 60-second countdown on the button. Pressing bind stops the countdown
 * and submits phone, password and code. A successful bind returns to UserCenterActivity. onDestroy
 * stops the timer and unregisters the observer.
 */
package com.dornebex.usercenter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dornebex.base.BaseActivity;
import com.dornebex.stringfrog.StringDecrypter;
import com.dornebex.usercenter.BandPhonePresenter;
import com.dornebex.usercenter.BandPhoneView;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.SmsContentObserver;
import com.dornebex.util.ToastUtil;
import com.dornebex.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterBandPhoneActivity extends BaseActivity<BandPhoneView, BandPhonePresenter> implements BandPhoneView, View.OnClickListener {
    EditText passwordField;
    EditText codeField;
    EditText phoneField;
    TextView userNameText;
    TextView bindButton;
    Button getCodeButton;

    private SmsContentObserver smsObserver;
    /**
     * Set true only after a code request succeeds and cleared after the first fill, so at most one
     * SMS fills the field per request.
     */
    private boolean smsTriggered = false;
    /**
     * 1000 * 60 * 1 = 60,000 ms with ticks every 1000 ms, so the button counts down from about 60
     * to 1 before onFinish restores it.
     */
    private long total = 1000 * 60 * 1;
    private long interval = 1000;
    /**
     * Built once when the activity is created and restarted with start() after each successful
     * code request.
     */
    private CountDownTimer countDownTimer = new CodeCountDownTimer(total, interval);


    @Override
    protected BandPhonePresenter CreatePresenter() {
        return new BandPhonePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return ResourceUtil.getLayoutId(
                this,
                StringDecrypter.decrypt(new byte[0], new byte[0]));
    }

    /**
     * Views are found by resource names resolved at run time through ResourceUtil, so a layout
     * missing a name yields null for that view.
     */
    @Override
    protected void init() {
        getRightButton().setVisibility(View.INVISIBLE);
        getTitleView().setText(getString(ResourceUtil.getStringId(this,
                StringDecrypter.decrypt(new byte[0], new byte[0]))));
        baseSetContentView(null);
        passwordField = findViewById(ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0],
                new byte[0])));
        codeField = findViewById(ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0], new byte[0])));
        phoneField = findViewById(ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0], new byte[0])));
        getCodeButton = findViewById(ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0], new byte[0])));
        userNameText = findViewById(ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0], new byte[0])));
        bindButton = findViewById(ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0], new byte[0])));
        userNameText.setText(SDKSettings.uname);

        // The SMS observer is only created and registered when the layout has a code field;
        // smsObserver stays null otherwise, which onDestroy checks.
        if (codeField != null) {
            // fills in the verification code read from an incoming SMS
            smsObserver = new SmsContentObserver(this, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Only messages with what == 10000 are used, and only while a code request is
                    // pending; the message's obj text becomes the code.
                    if (msg.what == 10000 && smsTriggered) {
                        String code = msg.obj.toString();
                        codeField.setText(code);
                        smsTriggered = false;
                    }
                }
            });

            Uri smsUri = Uri.parse(StringDecrypter.decrypt(new byte[0], new byte[0]));
            // Passing true also reports changes on URIs below smsUri, not just smsUri itself.
            getContentResolver().registerContentObserver(smsUri, true, smsObserver);

        }


        getCodeButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // The base class handles its own views first; the id checks below cover this screen's
        // views.
        super.onClick(v);


        int id = v.getId();
        if (id == ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0],
                        new byte[0]))) {
            finish();

        } else if (id == ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0], new byte[0]))) {
            // Asks for a code with the account name, the typed phone and the typed password; the
            // reply arrives in receiveUserBandPhoneGetCode.
            mPresenter.userBandPhoneGetCode(this, SDKSettings.uname, phoneField.getEditableText().toString()
                    ,  passwordField.getEditableText().toString());
        } else if (id == ResourceUtil.getId(this,
                StringDecrypter.decrypt(new byte[0],
                        new byte[0]))) {

            // onFinish is called by hand to restore the button label and re-enable it, then cancel
            // stops further ticks, so a new code can be requested after a bind attempt.
            if(countDownTimer != null){
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }
            // The result comes back through receiveUserBandPhone.
            mPresenter.userBandPhone(this, SDKSettings.uname, phoneField.getEditableText().toString()
                    , passwordField.getEditableText().toString(), codeField.getEditableText().toString());
        }

    }
    @Override
    protected void onDestroy() {
        // The same reset as in onClick keeps the timer from ticking into destroyed views;
        // unregistering stops SMS callbacks after the screen is gone.
        if(countDownTimer != null){
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
        super.onDestroy();
    }

    @Override
    public void receiveUserBandPhone(int code, String message) {

        // 0 means success and -1 shows a failure toast; any other code is ignored without
        // feedback.
        if (code == 0) {
            ToastUtil.show(this, getString(ResourceUtil.getStringId(this, StringDecrypter.decrypt(new byte[0], new byte[0]))));
            Bundle bundle = new Bundle();
            bundle.putString(StringDecrypter.decrypt(new byte[0], new byte[0]), StringDecrypter.decrypt(new byte[0], new byte[0]));
            // FLAG_ACTIVITY_CLEAR_TOP is passed along with a bundle built from decrypted strings.
            Utils.startActivity(
                    this, UserCenterActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (code == -1) {
            ToastUtil.show(this, getString(ResourceUtil.getStringId(this, StringDecrypter.decrypt(new byte[0], new byte[0]))));
        }


    }

    @Override
    public void receiveUserBandPhoneGetCode(int code, String message) {
        String msg;
        if (code == 0) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The value read is not kept; a JSONException is only printed, and the countdown
                // below still starts.
                jsonObject.getString(StringDecrypter.decrypt(new byte[0], new byte[0]));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Arms SMS auto-fill, disables the button and starts the 60-second countdown; the
            // early return skips the toast at the end.
            smsTriggered = true;
            getCodeButton.setEnabled(false);
            getCodeButton.setText(StringDecrypter.decrypt(new byte[0], new byte[0]));
            countDownTimer.start();
            return;
        } else if (code == -1) {
            msg = StringDecrypter.decrypt(new byte[0], new byte[0]);
        } else if (code == -7) {
            msg = StringDecrypter.decrypt(new byte[0], new byte[0]);
        } else if (code == -8) {
            msg = StringDecrypter.decrypt(new byte[0], new byte[0]);
        } else if (code == -9) {
            msg = StringDecrypter.decrypt(new byte[0], new byte[0]);
        }else {
            return;
        }
        // msg is a string-resource name, resolved through ResourceUtil.getStringId and then
        // getString.
        ToastUtil.show(this, getString(ResourceUtil.getStringId(this, msg)));
    }
    /**
     * Non-static inner class so its callbacks can update getCodeButton directly.
     */
    class CodeCountDownTimer extends CountDownTimer{

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 59,400 ms remaining shows as 59.
            getCodeButton.setText(StringDecrypter.decrypt(new byte[0], new byte[0]) + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button clickable and enabled again,
            // undoing setEnabled(false) from receiveUserBandPhoneGetCode.
            getCodeButton.setText(StringDecrypter.decrypt(new byte[0], new byte[0]));
            getCodeButton.setClickable(true);
            getCodeButton.setEnabled(true);
        }

    }

}
