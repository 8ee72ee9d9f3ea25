/*
 * Drives a game SDK's conversations with its server: initialisation, role reporting, red-packet
 * checks, payment setup, floating-view and ad settings, action logs, token and clipboard logins,
 * and the choice of login dialog. Most requests are built by joining URL-encoded fields with
 * separators and appending an MD5 of that string plus a key; some are then Base64-encoded before
 * going out through the inherited sendRequest. Results arrive either in a per-request HttpCallback
 * or, for requests sent without one, in onRequestResult, which branches on the URL. State is
 * shared mainly through static SDKSettings fields: the init response fills them and later requests
 * read them. requestInit must run first, since it sets currentActivity and ageAliveHelper, which
 * later methods use without a null check.
 */
package com.dornebex.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.NXBAdvertise.AdvertiseManager;
import com.dornebex.ContactInfoDialog;
import com.dornebex.PrivacyNoticeDialog;
import com.dornebex.base.BaseCore;
import com.dornebex.base.BaseSdk;
import com.dornebex.bean.GameRoleBean;
import com.dornebex.FloatConfig;
import com.dornebex.ControllerRegistry;
import com.dornebex.PhoneRegisterDialog;
import com.dornebex.exit.ExitDialogBuilder;
import com.dornebex.floatingView.FloatingViewManager;
import com.dornebex.login.LoginResult;
import com.dornebex.login.AutoLoginDialog;
import com.dornebex.login.AccountLoginDialog;
import com.dornebex.RegisterDialog;
import com.dornebex.pushBroadcast.PushBroadcastManager;
import com.dornebex.redPacket.RedPacketManager;
import com.dornebex.sdk.callback.ExitCallback;
import com.dornebex.sdk.callback.LoginCallback;
import com.dornebex.KfSwitchController;
import com.dornebex.timeBroadcast.AlarmBroadcastReceiver;
import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.dornebex.util.SHLog;
import com.dornebex.util.Utils;
import com.dornebex.util.UrlEncodeUtil;
import com.dornebex.util.ToastUtil;
import com.dornebex.util.Md5Util;
import com.dornebex.util.widget.WithWebViewActivity;
import com.dornebex.LoginLimitListener;
import com.dornebex.NewLoginDialog;
import com.dornebex.UnderAgeHelper;
import com.dornebex.DialogManager;
import com.dornebex.HttpClient;
import com.dornebex.HttpRequest;
import com.dornebex.UnderAgeManager;
import com.dornebex.certification.CertificationListener;
import com.dornebex.certification.CertificationDialog;
import com.dornebex.stringfrog.StringDecrypter;
import com.third.base.SdkCallback;
import com.videoadvertise.AdVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import third.sdk.ThirdSDK;

/**
 * Process-wide singleton on top of BaseSdk. The base class supplies sendRequest, checkEnvironment
 * and dismissProgressDialog, and hands results of callback-less requests such as the init request
 * back through onRequestResult. Payment takes two steps: requestInitPay ends by storing a Bundle
 * in the caller's parameter map, and sdkPay later reads a Bundle from that map to open the payment
 * screen, so the same map must be passed to both.
 */
public class SdkManager extends BaseSdk<BaseCore> {

    /**
     * Result string for onInitCallback when the init response turns off both third-party login and
     * third-party payment; THIRD_INIT_FLAG is used when either one is on.
     */
    public final static String NORMAL_INIT_FLAG = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
    public final static String THIRD_INIT_FLAG = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
    /**
     * Success message given to onUploadInfoCallback whenever onRequestResult reaches its final
     * upload-success call.
     */
    public final static String UPLOAD_SUCCESS_MSG = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
    /**
     * Tag given to onPayInitCallback(true) once buildPayBundle has placed the payment Bundle into
     * the parameter map; unlike the flags above it is per instance.
     */
    public final String payInitTag = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
    /**
     * volatile so the double-checked locking in getSdkInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile SdkManager instance;
    /**
     * Factory for the HttpRequest objects, one method per endpoint; it only builds requests, and
     * sending is left to sendRequest.
     */
    private SdkRequestApi apiService;
    /**
     * Created in requestInit; the enter-game branch of rhUploadUserInfo dereferences it to start
     * the keep-alive timer, so role reporting must come after init.
     */
    private UnderAgeHelper ageAliveHelper;
    /**
     * Set only in requestInit, from the context cast to Activity; onRequestResult, thirdLogin and
     * their dialogs all depend on it.
     */
    private Activity currentActivity;
    /**
     * Extra string sent as a form field on the init request; set it through setSdkExtra before
     * calling requestInit, or the field is built from null.
     */
    private String sdkExtra;

    /**
     * Private so getSdkInstance is the only way to get an instance; each instance gets its own
     * request builder.
     */
    private SdkManager() {
        apiService = new SdkRequestBuilder();
    }

    /**
     * The first null check skips locking once the instance exists, and the second, made under the
     * class lock, stops two threads that both saw null from building two instances.
     */
    public static SdkManager getSdkInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callback for requests sent without their own HttpCallback. For the init endpoint it copies
     * server configuration into SDKSettings, may show a privacy notice, and then reports init. For
     * one other endpoint it may show a certification dialog. For two upload endpoints it reports
     * the upload result. A URL matching none of these returns without doing anything. A code of 0
     * counts as success on every branch.
     */
    @Override
    protected void onRequestResult(String url, final int code, final String body, final String errMsg) {
        SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + url);
        //应用信息(初始化)
        if (url.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
            // Init branch. Any code other than 0 skips the parsing and goes to the failure
            // callback further down.
            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + code + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + body + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + errMsg);
            if (code == 0) {
                try {
                    Log.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                    SHLog.d(body);
                    // optBoolean gives false and optString gives "" for missing keys, so absent
                    // fields clear any earlier values. getJSONObject and getInt below throw
                    // instead, and that jumps to the catch. Fields already assigned keep their new
                    // values, while later fields and push polling are skipped.
                    JSONObject jsonObject = new JSONObject(body);
                    SDKSettings.isThirdLogin = jsonObject.optBoolean(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                    SDKSettings.isThirdPayment = jsonObject.optBoolean(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                    SDKSettings.isPhoneRegister = jsonObject.optBoolean(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                    SDKSettings.kf_phone = jsonObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    SDKSettings.kf_qq = jsonObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    SDKSettings.kf_weixin = jsonObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    SDKSettings.kf_time = jsonObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    SDKSettings.kf_qqun = jsonObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    SDKSettings.lb_title = jsonObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    SDKSettings.lb_content = jsonObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    //强制更新
                    JSONObject updateJson = jsonObject.getJSONObject(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                    // The download URL and its MD5 come from a nested object, which must be
                    // present or the whole parse fails.
                    SDKSettings.url = updateJson.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    SDKSettings.md5 = updateJson.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                    // Forced update is on only when both checked keys exist and are not JSON null;
                    // if either is missing or null it turns off.
                    SDKSettings.isForceUpdate = !updateJson.isNull(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))
                            && !updateJson.isNull(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                    //隐私政策弹框
                    SDKSettings.isPrivaryPolocy = jsonObject.optBoolean(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                    // A required integer, and a missing key throws here. The customer-service
                    // switch controller receives the value directly.
                    KfSwitchController.ControlKFSwitch(jsonObject.getInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{})));
                    // Reads a stored string that gates push polling, and the same check is
                    // repeated below for the privacy notice.
                    String isPrivacyPolicy = Utils.getSharedPreferences(StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                            StringDecrypter.decrypt(new byte[]{}, new byte[]{}), currentActivity);
                    //推送轮询
                    if (isPrivacyPolicy.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))
                            || isPrivacyPolicy == null || isPrivacyPolicy.equals("")) {
                        // The true argument contrasts with the false passed after a successful
                        // third-party login.
                        PushBroadcastManager.startBroadcast(true, currentActivity);
                    }
                } catch (JSONException e) {
                    // Only JSON errors are caught; the privacy check and init callback below still
                    // run, using whatever settings were parsed before the failure.
                    SHLog.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + e.toString());
                }

                // Read again after the try block so the privacy decision still has a value when
                // parsing failed partway through.
                String isPrivacyPolicyNew = Utils.getSharedPreferences(StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                        StringDecrypter.decrypt(new byte[]{}, new byte[]{}), currentActivity);

                // The notice appears only when the server enabled it and the stored string matches
                // the compared constant or is empty. In that case the init callback waits for the
                // user's answer instead of firing at once.
                if (SDKSettings.isPrivaryPolocy && (isPrivacyPolicyNew.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{})) || isPrivacyPolicyNew == null || isPrivacyPolicyNew.equals(""))) {
                    PrivacyNoticeDialog privacyNoticeDialog = new PrivacyNoticeDialog(currentActivity);
                    privacyNoticeDialog.setOnNoticeDialogClickListener(new PrivacyNoticeDialog.PrivacyNoticeListener() {
                        @Override
                        public void onCancelClick(Dialog dialog) {
                            // Declining closes the host activity, and on this path the init
                            // callback never fires.
                            dialog.cancel();
                            currentActivity.finish();
                        }

                        @Override
                        public void onConfirmClick(Dialog dialog) {
                            // Mode 0 is Context.MODE_PRIVATE; the confirm path writes a string
                            // into preferences before reporting init success.
                            SharedPreferences preferences = currentActivity.getSharedPreferences(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), 0);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            // commit writes synchronously, so the value is on disk before the init
                            // callback lets the game continue.
                            editor.commit();

                            // Same split between normal and third-party init as the no-dialog
                            // path, but it passes its own strings rather than NORMAL_INIT_FLAG and
                            // THIRD_INIT_FLAG.
                            if (!SDKSettings.isThirdLogin && !SDKSettings.isThirdPayment) {
                                SDKEntry.getSdkInstance().getCallBack().onInitCallback(true, StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            } else {
                                SDKEntry.getSdkInstance().getCallBack().onInitCallback(true, StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            }
                            dialog.cancel();
                        }
                    });
                    privacyNoticeDialog.show();
                } else {
                    // No notice needed: init success is reported at once, with the flag picked
                    // from the two third-party switches just parsed.
                    if (!SDKSettings.isThirdLogin && !SDKSettings.isThirdPayment) {
                        SDKEntry.getSdkInstance().getCallBack().onInitCallback(true, NORMAL_INIT_FLAG);
                    } else {
                        SDKEntry.getSdkInstance().getCallBack().onInitCallback(true, THIRD_INIT_FLAG);
                    }
                }
            } else {
                // Init failed at the transport or server level. The callback gets false with an
                // empty message and the user sees a localized error toast.
                SDKEntry.getSdkInstance().getCallBack().onInitCallback(false, "");
                ToastUtil.show(currentActivity, currentActivity.getString(ResourceUtil.getStringId(currentActivity, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))));
            }
        } else {
            // Neither upload endpoint. Only one more URL is handled here, and every other URL
            // returns at once.
            if (!url.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))
                    && !url.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
                if (!url.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
                    return;
                }
                // Certification-check branch. A non-zero code returns without any callback.
                SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + code + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + body + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                Log.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                if (code != 0) {
                    return;
                }
                try {
                    // The body is parsed only when it contains a marker substring; the inner
                    // object is itself a JSON string held inside one field, so it is parsed twice.
                    if (body.contains(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
                        String jsonResult = new JSONObject(body).getString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        JSONObject object = new JSONObject(jsonResult);
                        // getInt is strict, so a missing key throws and no dialog appears. A value
                        // of 1 switches the dialog into its forced mode.
                        int isCertification = object.getInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        String msg = object.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(msg)) {
                            // An optional server message appears as a long toast before the dialog
                            // opens.
                            Toast.makeText(currentActivity, msg, Toast.LENGTH_LONG).show();
                        }
                        CertificationDialog certificationDialog = new CertificationDialog(currentActivity);

                        if (isCertification == 1) {
                            certificationDialog.setForceView();
                        }

                        certificationDialog.setiLoginUnderAge(new CertificationListener() {
                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onSuccess() {
                                // After certification succeeds, the under-age view is requested
                                // for the current uid, with no listener and the flag false.
                                UnderAgeManager underAgeManager = UnderAgeManager.getInstance(currentActivity);
                                underAgeManager.requestShowUnderAgeView(SDKSettings.uid, null, false);
                            }
                        });
                        certificationDialog.show();
                    }
                } catch (JSONException e) {
                    // After this catch, or after a successful parse, control falls through to the
                    // upload-success callback below, so a code-0 response on this endpoint also
                    // reports onUploadInfoCallback(true).
                    e.printStackTrace();
                }
            } else {
                // One of the two upload endpoints; tag and tagMsg only choose the log line.
                SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + code + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + body + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                String tag;
                String tagMsg;
                if (url.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
                    tag = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
                    tagMsg = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
                } else {
                    tag = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
                    tagMsg = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
                }

                Log.i(tag, tagMsg);
                // Failure hands the raw body to the game as the message, then returns.
                if (code != 0) {
                    SDKEntry.getSdkInstance().getCallBack().onUploadInfoCallback(false, body);
                    return;
                }
            }
            // Reached with code 0 on either upload endpoint and on the certification endpoint
            // above.
            SDKEntry.getSdkInstance().getCallBack().onUploadInfoCallback(true, UPLOAD_SUCCESS_MSG);
        }
    }

    /**
     * Reports a role event with the package code. Nothing is sent when the configured package code
     * is missing or when any of eight role fields fails Utils.judgeStrNull; createTime and
     * distinctionType are not checked. The response goes to onRequestResult, since no callback is
     * given.
     */
    private void uploadUserInfoInternal(String distinctionType, Activity context, String rid, String rn, String rl, String sid, String sn, String money, String party, String viplev, String createTime) {
        // Package code read from the SDK parameter config; an empty or null value takes the else
        // branch, which only logs.
        String packCode = Utils.getParamCnfValuebyKey(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        if (packCode != null && !packCode.equals("")) {
            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            if (Utils.judgeStrNull(rid) || Utils.judgeStrNull(rn) || Utils.judgeStrNull(rl) || Utils.judgeStrNull(sid) || Utils.judgeStrNull(sn) || Utils.judgeStrNull(money) || Utils.judgeStrNull(party) || Utils.judgeStrNull(viplev)) {
                Log.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + rid + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + rn + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + rl + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + sid + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + sn + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + money + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + party + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + viplev);
                return;
            }
            // The order of this array is the field order the server receives. It starts with
            // distinctionType and the logged-in uid; viplev is checked above but not put in this
            // string.
            String singleString = UrlEncodeUtil.getURLEncoded(new String[]{distinctionType, SDKSettings.uid, rid, rn, rl, sid, sn, money, party, createTime});
            String extraInfo = ThirdSDK.getInstance().getSDKextraInfo(context);
            HttpRequest uploadRequest = apiService.requestUploadInfo(singleString, packCode);
            // Extra information from the third-party SDK goes as a separate URL-encoded form
            // field, outside the encoded string.
            uploadRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(extraInfo));
            sendRequest(uploadRequest);
        } else {
            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a String from the map, casting it, so a non-String value throws ClassCastException. A
     * missing or empty value shows a toast of the key plus a suffix and returns "" so callers
     * never get null. For example, an absent key gives a toast and "".
     */
    private String getRequiredParam(HashMap<String, Object> sdkParams, String param,
                                    Activity context) {
        String value = (String) sdkParams.get(param);
        if (value == null || value.equals("")) {
            ToastUtil.show(context, param + StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            value = "";
        }
        return value;
    }

    /**
     * Checks whether a red packet applies to this role. Only reportKey, the stored token, roleId
     * and serverId are put into the request; the other arguments are accepted but not sent. The
     * callback treats HTTP 200 with status 0 as a hit.
     */
    public void redPackage(Activity context, String roleId, String roleName,
                           String roleLevel, String serverId, String serverName, String balance,
                           String vip, String critTime, String notifyTime,
                           String reportKey) {
        String singleString = UrlEncodeUtil.getURLEncoded(new String[]{reportKey, SDKSettings.token,
                roleId, serverId});
        HttpRequest packageRequest = apiService.requestRedPackageCheck(singleString);
        // Stored before the request goes out, so later code sees this role and server even if the
        // check fails.
        SDKSettings.serverId = serverId;
        SDKSettings.roleId = roleId;
        sendRequest(packageRequest, null, "", new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int code, String body, String errMsg) {
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int status = jsonObject.optInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        if (status == 0) {
                            // optInt returns 0 for a missing id; the id is stored only on status
                            // 0.
                            SDKSettings.redPackageId = jsonObject.optInt(
                                    StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            Log.d(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) +
                                    jsonObject.optInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{})));
                            // The red-packet controller is set up only when the server answers
                            // status 0; other statuses and parse errors are only logged.
                            initRedPacket(context);
                        } else {
                            Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + status);
                        }
                    } catch (JSONException e) {
                        Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        e.printStackTrace();
                    }
                } else {
                    Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + code);
                }
            }

            // A transport failure is ignored, with no retry and no callback.
            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
            }
        });
    }

    /**
     * Gets the red-packet manager for this context, initialises it, and registers it in
     * ControllerRegistry.
     */
    private void initRedPacket(Activity context) {
        RedPacketManager redPacketController = RedPacketManager.getSdkInstance(context);
        redPacketController.init();
        ControllerRegistry.setCONTROLLER(redPacketController);
    }

    public void uploadInfo(GameRoleBean data) {


    }

    /**
     * Loads video-ad data. It signs package code, game id, channel id, Android id, a system
     * constant and the version, then passes the response data on to AdVideoManager when HTTP is
     * 200 and the JSON code is 0.
     */
    public void initAdVideo(Activity activity) {
        String gameId = SDKSettings.gameId;
        String channelId = SDKSettings.channelId;
        String androidId = Utils.getAndroidId(activity);
        String system = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
        String version = SDKSettings.version;
        String md5Key = StringDecrypter.decrypt(new byte[]{}, new byte[]{});

        // Each field is URL-encoded on its own before joining, so separators inside values cannot
        // break the field layout.
        String paramString = Utils.toURLEncoded(SDKSettings.package_code)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(gameId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(channelId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(androidId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(system)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(version);

        Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + paramString);

        // The signature is the MD5 of the joined string followed by the key and is appended after
        // a separator; changing any field, its order or its encoding changes the digest.
        String md5String = Md5Util.getMD5(paramString + md5Key);
        String allParams = paramString + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + md5String;

        HttpRequest adRequest = apiService.requestGetAllAd(allParams);
        // Third-party extra info goes as a form field outside the signed string.
        adRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(ThirdSDK.getInstance().getSDKextraInfo(activity)));
        sendRequest(adRequest, activity, activity.getString(ResourceUtil.getStringId(activity, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))), new HttpClient.HttpCallback() {
            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
            }

            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                if (responseCode == 200) {
                    Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + jsonObject);
                        // getInt and getString are strict, so a response without code or data
                        // throws and nothing is forwarded.
                        int code = jsonObject.getInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        String data = jsonObject.getString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            // Parsing data first means only a JSON object is forwarded; it is then
                            // handed on again as a string.
                            JSONObject dataObject = new JSONObject(data);
                            AdVideoManager.defaultManager(activity).advertisePushData(dataObject.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches ad limits with an empty parameter string and stores the minimum role level and money
     * as strings, "" when absent, only when HTTP is 200 and the JSON code is 0.
     */
    public void requestGetADInfo(Activity activity) {
        HttpRequest sdkGetAdParamsRequest = apiService.requestGetADParams("");
        sendRequest(sdkGetAdParamsRequest, activity, activity.getString(ResourceUtil.getStringId(activity, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))), new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + responseCode);
                if (responseCode == 200) {
                    Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + response);

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + jsonObject);
                        int code = jsonObject.getInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        String data = jsonObject.getString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                        if (code == 0) {
                            JSONObject dataObject = new JSONObject(data);
                            SDKSettings.ad_limit_rolelevel = dataObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                            SDKSettings.ad_limit_money = dataObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
            }
        });
    }

    /**
     * Sends one analytics event carrying session id, IMEI, system, action name, model and uid,
     * plus an optional JSON map. The response is only logged and failures are ignored.
     */
    public void requestActionLog(Activity activity, String action, JSONObject map) {

        // The session id is created lazily from the current time in milliseconds. Because
        // SDKSettings is static, every later event in the process reuses it until something else
        // changes it.
        if (TextUtils.isEmpty(SDKSettings.session_id)) {
            SDKSettings.session_id = String.valueOf(System.currentTimeMillis());
        }

        HttpRequest actionLogRequest = apiService.requestSetActionLog("");
        actionLogRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(SDKSettings.session_id));
        actionLogRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(SDKSettings.imei));
        actionLogRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(SDKSettings.system));
        actionLogRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(action));
        actionLogRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(SDKSettings.model));
        actionLogRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(SDKSettings.uid));
        // A null map simply leaves out the extra field; otherwise the whole JSON is sent as one
        // URL-encoded string.
        if (map != null) {
            String param = Utils.toURLEncoded(map.toString());
            actionLogRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), param);
        }

        sendRequest(actionLogRequest,
                activity,
                activity.getString(ResourceUtil.getStringId(activity, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))),
                new HttpClient.HttpCallback() {

                    @Override
                    public void onResponse(int responseCode, String response, String errorMsg) {
                        Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + responseCode);

                    }

                    @Override
                    public void onFailure(int responseCode, String errorMsg, String httpMsg) {

                    }
                }
        );
    }

    /**
     * First payment step, run only when checkEnvironment passes. The order fields are signed,
     * Base64-encoded and sent. On success buildPayBundle prepares the Bundle that sdkPay needs; on
     * failure onPayInitCallback(false) is reported and a message or certification dialog may be
     * shown.
     */
    public void requestInitPay(final HashMap<String, Object> sdkParams, final Activity context) {
        if (checkEnvironment(context)) {
            // The amount is parsed as a float and truncated toward zero, so "6.99" becomes 6 and
            // then "6". A missing or non-numeric amount throws before any request is made.
            final String money = (int) Float.parseFloat((String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) + "";
            final String productId = Utils.toURLEncoded((String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{})));
            final String extra = Utils.toURLEncoded((String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{})));
            final String productName = (String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            final String body = (String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            final String roleId = (String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            final String serverId = (String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            final String sdkOrderId = (String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));

            // Field order in this array is what the signature covers; productId is already
            // URL-encoded before being added.
            String valueStrCheck = UrlEncodeUtil.getURLEncoded(new String[]{SDKSettings.gameId,
                    SDKSettings.channelId, SDKSettings.imei, SDKSettings.system,
                    SDKSettings.version, productId, roleId, money, serverId, productName, body,
                    sdkOrderId});

            // MD5 of the joined fields plus a key, and then the fields, a separator and that
            // digest are Base64-encoded together into the single pay parameter.
            final String md5Check = Utils.getMD5(valueStrCheck + StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            final String paramspay = Utils.getBase64(valueStrCheck
                    + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + md5Check);

            HttpRequest sdkInitPayRequest = apiService.requestInitPay(paramspay);
            sdkInitPayRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(ThirdSDK.getInstance().getSDKextraInfo(context)));
            // The extra string is a separate form field, outside both the signature and the Base64
            // payload.
            sdkInitPayRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), extra);

            sendRequest(sdkInitPayRequest, context, context.getString(ResourceUtil.getStringId(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))), new HttpClient.HttpCallback() {
                @Override
                public void onResponse(int responseCode, String response, String errorMsg) {
                    SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + responseCode + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + response + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                    // Dismisses the progress dialog shown with the message passed to sendRequest,
                    // before any parsing.
                    dismissProgressDialog();
                    try {
                        JSONObject jo = new JSONObject(response);
                        // A missing status defaults to 0 and so counts as success.
                        int status = jo.optInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), 0);
                        String result = jo.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                        if (status == 0) {
                            // finally makes buildPayBundle run even when the result data fails to
                            // parse; the exception then reaches the outer catch after the success
                            // callback has already fired.
                            try {
                                JSONObject jObj = new JSONObject(result);
                                String resultData = jObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                // The third-payment switch from init is overwritten by this
                                // response.
                                SDKSettings.isThirdPayment = jObj.optBoolean(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                // Only when resultData differs from the compared constant is it
                                // parsed, and two of its values are copied into sdkParams for
                                // later payment steps.
                                if (!resultData.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
                                    JSONObject parmObj = new JSONObject(resultData);
                                    String thirdResult = parmObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                                            StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                    sdkParams.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), thirdResult);
                                    sdkParams.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                                            parmObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), ""));

                                }
                            } finally {
                                buildPayBundle(sdkParams, context);
                            }
                        } else {
                            // The failure callback fires first; the dialog and toast that follow
                            // are for the user only.
                            SDKEntry.getSdkInstance().getCallBack().onPayInitCallback(false, result);
                            try {
                                // A result containing the marker carries certification content, so
                                // the dialog is shown and the content's message is then toasted
                                // when it is not empty.
                                if (result.contains(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
                                    String contentStr = new JSONObject(result).optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                    CertificationDialog certificationDialog = new CertificationDialog(context);
                                    certificationDialog.setiLoginUnderAge(new CertificationListener() {
                                        @Override
                                        public void onCancelClick() {

                                        }

                                        @Override
                                        public void onSuccess() {
                                            // On certification success the under-age view is
                                            // requested for the current uid.
                                            UnderAgeManager underAgeManager = new UnderAgeManager(context);
                                            underAgeManager.requestShowUnderAgeView(SDKSettings.uid, null, false);
                                        }
                                    });
                                    certificationDialog.show();

                                    String message = new JSONObject(contentStr).optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                    // Returning here only skips the toast, because the dialog is
                                    // already showing.
                                    if (TextUtils.isEmpty(message)) return;
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                } else if (status == -12) {
                                    // For status -12 the raw result is toasted even when it is
                                    // empty, whereas the last branch skips empty results.
                                    Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                                } else {
                                    if (TextUtils.isEmpty(result)) return;
                                    Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (JSONException e) {
                        // Reached when the whole response is not JSON; this path sends no pay-init
                        // callback.
                        Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), e.getLocalizedMessage());
                    }


                }

                @Override
                public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                    SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + responseCode + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + errorMsg + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + httpMsg);
                    // Transport failure: the game is told with the HTTP message, and a generic
                    // toast appears if there is still a context.
                    SDKEntry.getSdkInstance().getCallBack().onPayInitCallback(false, httpMsg);
                    if (context != null)
                        ToastUtil.show(context, context.getString(ResourceUtil.getStringId(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))));
                }
            });
        }


    }

    /**
     * Collects role and server fields through getRequiredParam, which toasts for each missing one,
     * packs them with the amount into a Bundle, stores the Bundle back into sdkParams, and then
     * reports pay-init success. Missing fields do not stop the success callback; they just become
     * "".
     */
    private void buildPayBundle(HashMap<String, Object> sdkParams, Activity activity) {
        String roleName = getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        String serverId = getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        String roleLevel = getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        String serverName = getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        // The return values are dropped; these two calls only raise the missing-field toast.
        getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        String partyName = getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        String vipLev = getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        String roleBalance = getRequiredParam(sdkParams, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), activity);
        // The amount is read without checking, so it can be null in the Bundle.
        String money = (String) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        Bundle config = new Bundle();
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleName);
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), partyName);
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), vipLev);
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleBalance);
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleLevel);
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), serverName);
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), money);
        config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), serverId);
        // sdkPay later reads a Bundle from this map, which is why the same map must be passed to
        // it.
        sdkParams.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), config);
        SDKEntry.getSdkInstance().getCallBack().onPayInitCallback(true, payInitTag);

    }

    /**
     * Asks the server whether to show the floating view and with which URLs, and stores the answer
     * in FloatConfig. Nothing is requested when checkEnvironment fails.
     */
    public void requestShowFloatView(final Context context) {
        if (checkEnvironment(context)) {
            String paramString = Utils.toURLEncoded(SDKSettings.gameId)
                    + StringDecrypter.decrypt(new byte[]{}, new byte[]{})
                    + Utils.toURLEncoded(SDKSettings.channelId)
                    + StringDecrypter.decrypt(new byte[]{}, new byte[]{})
                    + Utils.toURLEncoded(SDKSettings.imei)
                    + StringDecrypter.decrypt(new byte[]{}, new byte[]{})
                    + Utils.toURLEncoded(SDKSettings.system)
                    + StringDecrypter.decrypt(new byte[]{}, new byte[]{})
                    + Utils.toURLEncoded(SDKSettings.version);
            // Same signing scheme as the other requests: MD5 of the joined fields plus a key,
            // appended after a separator.
            String md5String = Md5Util.getMD5(paramString + StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            String allParams = paramString + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + md5String;
            sendRequest(apiService.requestShowFloatView(allParams), context,
                    context.getString(ResourceUtil.getStringId(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))), new HttpClient.HttpCallback() {
                @Override
                public void onResponse(int responseCode, String response, String errorMsg) {
                    SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + responseCode + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + response + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + errorMsg);
                    dismissProgressDialog();
                    if (responseCode == 200) {
                        // These defaults are what FloatConfig receives when parsing fails or the
                        // code is not 0: no URLs, the view off, not open.
                        List<String> urlList = new ArrayList<>();
                        int isOnFloat = 0;
                        boolean isOpenFloat = false;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + jsonObject);
                            int code = jsonObject.getInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            String data = jsonObject.getString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + code + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + data);
                            if (code == 0) {
                                JSONObject dataObject = new JSONObject(data);
                                isOnFloat = dataObject.optInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                // Only a value of 1 switches the view on; the URL list is then
                                // read as a JSON array held in a string.
                                if (isOnFloat == 1) {
                                    JSONArray urlArray = new JSONArray(dataObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{})));
                                    int length = urlArray.length();
                                    // An empty array falls back to a single URL string and leaves
                                    // isOpenFloat false. For example, two array objects give two
                                    // entries and isOpenFloat true, while zero objects give one
                                    // fallback entry.
                                    if (length <= 0) {
                                        urlList.add(dataObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{})));
                                    } else {
                                        for (int index = 0; index < length; index++) {
                                            urlList.add(urlArray.getJSONObject(index).toString());
                                        }
                                        isOpenFloat = true;
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The config is written even after a parse error, so an earlier
                        // configuration is always replaced. If parsing failed after isOnFloat
                        // became 1, the view is still initialised with the partial list.
                        FloatConfig.setURLLIST(urlList);
                        FloatConfig.setIsOnFloat(isOnFloat);
                        FloatConfig.setIsOpenFloat(isOpenFloat);
                        if (isOnFloat == 1) {
                            // The context is cast to Activity here, so this path needs an
                            // Activity.
                            FloatingViewManager floatViewController = FloatingViewManager.getSdkInstance((Activity) context);
                            floatViewController.init();
                            FloatConfig.setCONTROLLER(floatViewController);
                        }
                    }
                }

                @Override
                public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                    SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + responseCode + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + errorMsg + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + httpMsg);
                    if (context != null) {
                        ToastUtil.show(context, context.getString(ResourceUtil.getStringId(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))));
                    }
                }
            });
        }
    }

    /**
     * Second payment step. It opens the payment web activity with the Bundle from requestInitPay
     * and does nothing when the map holds no Bundle.
     */
    public void sdkPay(Activity context, HashMap<String, Object> sdkParams) {
        Bundle config = (Bundle) sdkParams.get(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        int orientation = context.getRequestedOrientation();
        if (config != null) {
            // The four portrait constants give one orientation value; any other request, including
            // unspecified and sensor, gives the other value.
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
                config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            } else {
                config.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            }
            // The activity is started with request code 1 only if it is not already in the
            // foreground, so repeated taps do not stack payment screens.
            if (!Utils.isForeground(context, WithWebViewActivity.class.getName())) {
                Utils.startActivityForResult(context, config, WithWebViewActivity.class, 1);
            }
        }

    }

    /**
     * Reports a role event twice, first through rhUploadUserInfo to this SDK's server and then as
     * a JSON object of eleven fields, including career, to the third-party SDK.
     */
    public void uploadUserInfo(Activity context, String type, String roleId, String roleName, String roleLevel, String serverId, String serverName, String roleBalance, String partyName, String vipLev, String createTime, String roleCareer) {
        this.rhUploadUserInfo(type, context, roleId, roleName, roleLevel, serverId, serverName, roleBalance, partyName, vipLev, createTime);
        JSONObject roleJson = new JSONObject();
        try {
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), type);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleId);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleName);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleLevel);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), serverId);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), serverName);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleBalance);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), partyName);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), vipLev);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), createTime);
            roleJson.put(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), roleCareer);
            SHLog.i(roleJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the exception is only printed and the partly built JSON is still sent.
        ThirdSDK.getInstance().SDKUploadInfo(context, SDKEntry.getSdkInstance().getCallBack(), roleJson.toString());

    }

    /**
     * Runs uploadUserInfoInternal and redPackage first, whatever the field checks. It then checks
     * eight role fields, builds a signed, Base64-encoded string and sends it to the create-role,
     * enter-game or upgrade endpoint chosen by distinctionType. Any other type shows a toast. A
     * null distinctionType throws at the first comparison.
     */
    public void rhUploadUserInfo(final String distinctionType,
                                 Activity context,
                                 String rid,
                                 String rn,
                                 String rl,
                                 String sid,
                                 String sn,
                                 String money,
                                 String party,
                                 String viplev,
                                 String createTime) {

        uploadUserInfoInternal(distinctionType, context, rid, rn, rl, sid, sn, money, party, viplev, createTime);
        // Only rid, sid and the package code affect the red-packet request; the other positional
        // arguments are not sent by redPackage.
        redPackage(context, rid, rn, rl, sid, sn, money, party, viplev, createTime, SDKSettings.package_code);

        SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));

        if (Utils.judgeStrNull(rid) || Utils.judgeStrNull(rn) || Utils.judgeStrNull(rl)
                || Utils.judgeStrNull(sid) || Utils.judgeStrNull(sn) || Utils.judgeStrNull(money)
                || Utils.judgeStrNull(party) || Utils.judgeStrNull(viplev)) {
            Log.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + rid + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + rn + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + rl + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + sid + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + sn + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + money + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + party + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + viplev);

            return;
        }
        // Device and app fields come first, then uid and the role fields; createTime is not
        // included in this payload.
        String singleString = UrlEncodeUtil.getURLEncoded(new String[]{SDKSettings.gameId,
                SDKSettings.channelId, SDKSettings.imei, SDKSettings.system,
                SDKSettings.version, SDKSettings.uid, rid, rn, rl, sid, sn,
                money, party, viplev});

        // MD5 of the joined fields plus a key, then the fields, a separator and the digest are
        // Base64-encoded together.
        String md5Value = Utils.getMD5(singleString + StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        singleString = Utils.getBase64(singleString
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + md5Value);
        String extraInfo = ThirdSDK.getInstance().getSDKextraInfo(context);
        if (distinctionType.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            HttpRequest createrRoleRequest = apiService.requestCreaterRole(singleString);
            createrRoleRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(extraInfo));
            sendRequest(createrRoleRequest);
        } else if (distinctionType.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            // Enter-game also starts the keep-alive timer, which needs ageAliveHelper from
            // requestInit.
            HttpRequest enterGameRequest = apiService.requestEnterGame(singleString);
            enterGameRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(extraInfo));
            sendRequest(enterGameRequest);
            ageAliveHelper.aliveTimer(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), new AlarmBroadcastReceiver.AliveListener() {
                @Override
                public void sendAlive() {
                    // Each alarm reads SDKSettings.uid when it fires, so a later account switch
                    // changes whose keep-alive is reported.
                    ageAliveHelper.requestUderAgeAlive(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), SDKSettings.uid);
                }

                @Override
                public void showUnderAgeDialog() {

                }

                @Override
                public void showSleepDialog() {

                }
            });
        } else if (distinctionType.equals(StringDecrypter.decrypt(new byte[]{}, new byte[]{}))) {
            // Role upgrade uses the same signed payload and extra-info field as the other two
            // branches.
            HttpRequest upgradeRequest = apiService.requestRoleUpgrade(singleString);
            upgradeRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(extraInfo));
            sendRequest(upgradeRequest);
            SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // An unrecognised type is only shown to the user, and nothing is sent.
            Toast.makeText(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Value sent with the init request; null until setSdkExtra is called.
     */
    public String getSdkExtra() {
        return sdkExtra;
    }

    public void setSdkExtra(String sdkExtra) {
        this.sdkExtra = sdkExtra;
    }

    /**
     * 第三方登录
     */
    public void thirdLogin(final String token, final LoginCallback callback) {

        // Logs in with a third-party token. The under-age manager is fetched up front so the
        // response callback can capture it. Because onFailure does nothing, the caller's callback
        // hears nothing on transport errors.
        UnderAgeManager underAgeManager = UnderAgeManager.getInstance(currentActivity);

        String gameId = SDKSettings.gameId;
        String channelId = SDKSettings.channelId;
        String androidId = Utils.getAndroidId(currentActivity);
        String system = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
        String version = SDKSettings.version;
        String md5Key = StringDecrypter.decrypt(new byte[]{}, new byte[]{});

        // The token is the last field in the signed string; the other fields match the ad request
        // in the same order.
        String valueStr = Utils.toURLEncoded(SDKSettings.package_code)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(gameId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(channelId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(androidId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(system)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(version)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(token);

        Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + valueStr);
        String md5Value = Md5Util.getMD5(valueStr + md5Key);
        String paramStr = valueStr + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + md5Value;

        HttpRequest thirdLoginRequest = apiService.requestThirdLogin(paramStr);
        thirdLoginRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(ThirdSDK.getInstance().getSDKextraInfo(currentActivity)));
        sendRequest(thirdLoginRequest, currentActivity,
                currentActivity.getString(ResourceUtil.getStringId(currentActivity, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))),
                new HttpClient.HttpCallback() {

                    @Override
                    public void onResponse(int responseCode, String response, String errorMsg) {
                        // The response is parsed whatever the response code; a body that is not
                        // JSON is only printed, and the callback is not called.
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int resultCode = jsonObj.getInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            String resultStr = jsonObj.getString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                            if (resultCode == 0) {
                                JSONObject jObj = new JSONObject(resultStr);
                                String uid = jObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                                // This local token shadows the method's token argument and is
                                // required, so a missing key throws before any state changes.
                                String token = jObj.getString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                String plat_uid = jObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                                boolean isRegister = jObj.optBoolean(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), false);
                                String kf_title = jObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                String kf_content = jObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                // The logged-in flag is set before uid, token and the rest are
                                // stored.
                                SDKEntry.getSdkInstance().isLoggedIn = true;
                                if (isRegister) {
                                    //第三方推广渠道注册上报
                                    AdvertiseManager.defaultManager(currentActivity).registration(currentActivity);
                                }
                                // These static values are what later requests read, for example
                                // the token in redPackage and the uid in role uploads and
                                // keep-alive.
                                SDKSettings.isCertification = jObj.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                SDKSettings.uid = uid;
                                SDKSettings.token = token;
                                SDKSettings.plat_uid = plat_uid;

                                final String user = jObj.getString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));

                                // Stores uid, the user string and a fixed flag; commit writes
                                // synchronously.
                                SharedPreferences preferences = currentActivity
                                        .getSharedPreferences(
                                                StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                                                Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), uid);
                                editor.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), user);
                                editor.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                                        StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                editor.commit();

                                // The whole result JSON is kept as the extension, so the game can
                                // read fields this class does not parse.
                                LoginResult loginResult = new LoginResult();
                                loginResult.setUid(uid);
                                loginResult.setToken(token);
                                loginResult.setExt(resultStr);

                                //登录上报第三方推广渠道
                                AdvertiseManager.defaultManager(currentActivity).login(currentActivity);

                                // Writes a fixed preference value and then starts push polling
                                // with false, unlike the init path.
                                Utils.setSharedPreferences(StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                                        StringDecrypter.decrypt(new byte[]{}, new byte[]{}),
                                        StringDecrypter.decrypt(new byte[]{}, new byte[]{}), currentActivity);
                                PushBroadcastManager.startBroadcast(false, currentActivity);
                                // Login success reaches the game only when the under-age manager
                                // calls isLoginLimit, and it does so whatever the boolean is.
                                // resultCode is 0 on this path.
                                underAgeManager.requestShowUnderAgeView(uid, new LoginLimitListener() {
                                    @Override
                                    public void isLoginLimit(boolean bool) {

                                        if (callback != null) {
                                            callback.onLoginSuccess(resultCode, loginResult);
                                        }
                                    }
                                }, true);

                                Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                // optString never returns null here, so the dialog appears only
                                // when both title and content are non-empty.
                                if (kf_title != null && !kf_title.equals("") && kf_content != null && !kf_content.equals("")) {
                                    ContactInfoDialog contactInfoDialog = new ContactInfoDialog(currentActivity, kf_title, kf_content);
                                    contactInfoDialog.show();
                                }

                            } else {
                                // A non-zero result code toasts the server message, and the
                                // callback is not called.
                                ToastUtil.show(currentActivity, resultStr);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int responseCode, String errorMsg, String httpMsg) {

                    }
                });
    }

    /**
     * Starts SDK setup and must come before the other methods that use currentActivity or
     * ageAliveHelper. The context must be an Activity, or the cast throws. The response is handled
     * in onRequestResult.
     */
    public void requestInit(final Context context) {

        currentActivity = (Activity) context;
        ageAliveHelper = new UnderAgeHelper(currentActivity);

        String gameId = SDKSettings.gameId;
        String channelId = SDKSettings.channelId;
        String imei = SDKSettings.imei;
        String system = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
        String version = SDKSettings.version;
        String md5Key = StringDecrypter.decrypt(new byte[]{}, new byte[]{});

        // When no game id has been set, both game id and channel id are read from manifest
        // meta-data and overwrite any channel id already stored.
        if (gameId == null || gameId.equals("")) {
            String metaData = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
            //获取渠道信息,配置在manifest.xml文件中
            gameId = Utils.GetApplicationMetaData(currentActivity, metaData);

            metaData = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
            channelId = Utils.GetApplicationMetaData(currentActivity, metaData);
            SDKSettings.gameId = gameId;
            SDKSettings.channelId = channelId;
        }

        SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + SDKSettings.package_code + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + gameId + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + channelId + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + imei + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + version);
        // A missing game id only shows a toast; the init request is still sent.
        if (gameId == null || gameId.equals("")) {
            ToastUtil.show(currentActivity, currentActivity.getString(ResourceUtil.getStringId(currentActivity, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))));
        }


        String paramString = Utils.toURLEncoded(gameId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(channelId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(imei)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(system)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(version);

        // Same signing scheme as the other requests, but IMEI is the device field and there is no
        // package code.
        String md5String = Md5Util.getMD5(paramString + md5Key);
        String allParams = paramString + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + md5String;

        HttpRequest sdkInitRequest = apiService.sdkInit(allParams);
        sdkInitRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.toURLEncoded(getSdkExtra()));
        sendRequest(sdkInitRequest, context, context.getString(ResourceUtil.getStringId(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))));

    }

    /**
     * Shows the exit dialog. Confirming reports exit to sdkCallback and dismisses, while
     * cancelling only dismisses; a null sdkCallback would throw on confirm.
     */
    public void exitGame(Activity activity, ExitCallback exitCallback, final SdkCallback sdkCallback) {

        ExitDialogBuilder exitDialogBuilder = new ExitDialogBuilder(activity);
        exitDialogBuilder.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sdkCallback.onExiGameCallback(true, "");
                dialog.dismiss();
            }
        });
        exitDialogBuilder.setnegativeButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        exitDialogBuilder.Create().show();

    }


    /**
     * Sends clipboard content to the server for a copy login and, on success, stores the decoded
     * account and password in preferences for a later auto-login. setPasteString runs first so
     * getPasteString has a value when the form field is built.
     */
    public void requestCopyGetLoginInfo(Activity mActivity) {
        Utils.setPasteString(mActivity);
        String gameId = SDKSettings.gameId;
        String channelId = SDKSettings.channelId;
        String imei = Utils.getAndroidId(mActivity);
        String system = StringDecrypter.decrypt(new byte[]{}, new byte[]{});
        String version = SDKSettings.version;
        String md5Key = StringDecrypter.decrypt(new byte[]{}, new byte[]{});

        String paramString = Utils.toURLEncoded(SDKSettings.package_code)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(gameId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(channelId)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(imei)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(system)
                + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + Utils.toURLEncoded(version);


        Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + paramString);

        String md5String = Md5Util.getMD5(paramString + md5Key);
        String allParams = paramString + StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + md5String;

        HttpRequest copyLoginRequest = apiService.requestCopyLogin(allParams);
        copyLoginRequest.addRequestFormParam(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Utils.getPasteString());
        copyLoginRequest.setMethod(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        sendRequest(copyLoginRequest,
                mActivity,
                mActivity.getString(ResourceUtil.getStringId(mActivity, StringDecrypter.decrypt(new byte[]{}, new byte[]{}))),
                new HttpClient.HttpCallback() {

                    @Override
                    public void onResponse(int responseCode, String response, String errorMsg) {
                        // Only HTTP 200 with status 0 stores anything; other responses and
                        // transport failures are ignored.
                        if (responseCode == 200) {//提交成功

                            Log.e(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int status = jsonObject.getInt(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                if (status == 0) {

                                    JSONObject loginObject = jsonObject.getJSONObject(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                                    SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}) + loginObject);
                                    String user_id = loginObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                                    String password = loginObject.optString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), "");
                                    // Each value has a three-character prefix removed, is
                                    // Base64-decoded, and is then trimmed. The user id loses 2
                                    // leading and 3 trailing characters and the password loses 5
                                    // and 6; a decoded user id of 10 characters keeps characters 2
                                    // to 6. Values too short for these offsets throw
                                    // StringIndexOutOfBoundsException, which the JSONException
                                    // catch does not handle.
                                    String user_id_subfix = user_id.substring(3);
                                    String password_subfix = password.substring(3);
                                    String user_id_string = Utils.decoBase64(user_id_subfix);
                                    String password_string = Utils.decoBase64(password_subfix);
                                    String user_id_real = user_id_string.substring(2, user_id_string.length() - 3);
                                    String password_real = password_string.substring(5, password_string.length() - 6);
                                    SharedPreferences preferences = mActivity.getSharedPreferences(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), user_id_real);
                                    editor.putString(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), password_real);
                                    // A boolean is stored next to the credentials; sdkLogin checks
                                    // a boolean preference to pick the auto-login dialog.
                                    editor.putBoolean(StringDecrypter.decrypt(new byte[]{}, new byte[]{}), true);
                                    editor.commit();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }


                    }

                    @Override
                    public void onFailure(int responseCode, String errorMsg, String httpMsg) {

                    }

                });


    }

    /**
     * Chooses the first login screen. The new UI always uses NewLoginDialog. Otherwise the
     * auto-login flag wins; failing that, an empty stored uid leads to registration, phone or
     * plain as the init switch decides, and a stored uid leads to account login.
     */
    public void sdkLogin(Activity context) {
        SHLog.i(StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
        if (SDKSettings.useNewUI) {
            DialogManager.getInstance().startDialogView(context, NewLoginDialog.class);
        } else {
            boolean isAutoLogin = Utils.getSharedPreferencesBoolean(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            if (isAutoLogin) {
                DialogManager.getInstance().startDialogView(context, AutoLoginDialog.class);
                // After the auto-login dialog starts, the clipboard is cleared and the flag
                // preference is written again.
                Utils.clearClipboard(context);
                Utils.setSharedPreferencesBoolean(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
            } else {
                String uid = Utils.getSharedPreferences(context, StringDecrypter.decrypt(new byte[]{}, new byte[]{}), StringDecrypter.decrypt(new byte[]{}, new byte[]{}));
                if (uid.equals("")) {
                    // isPhoneRegister comes from the init response, so before init it is whatever
                    // SDKSettings holds by default.
                    if (SDKSettings.isPhoneRegister) {
                        DialogManager.getInstance().startDialogView(context, PhoneRegisterDialog.class);
                    } else {
                        DialogManager.getInstance().startDialogView(context, RegisterDialog.class);
                    }
                } else {
                    DialogManager.getInstance().startDialogView(context, AccountLoginDialog.class);
                }
            }
        }
    }

}
