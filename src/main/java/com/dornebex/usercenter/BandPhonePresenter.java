/*
 * Sends the two phone-binding calls through HttpClient and maps each answer onto BandPhoneView:
 * the code request to receiveUserBandPhoneGetCode, the binding to receiveUserBandPhone. Both go as
 * POST with uname, phone and password in the form; the binding adds the code. Results reach the
 * view on the main thread.
 */
package com.dornebex.usercenter;

import com.dornebex.HttpClient;
import com.dornebex.HttpRequest;
import com.dornebex.util.Utils;

/**
 * Binds a phone number to the account: the view gets (0, body) on HTTP 200, (-1, message) otherwise.
 */
public class BandPhonePresenter {
    public void userBandPhoneGetCode(BandPhoneView view, String uname, String phone, String password) {
        HttpRequest request = bandPhoneRequest("user/bandPhone/getCode", uname, phone, password);
        send(request, view, true);
    }

    public void userBandPhone(BandPhoneView view, String uname, String phone, String password, String code) {
        HttpRequest request = bandPhoneRequest("user/bandPhone", uname, phone, password);
        request.addRequestFormParam("code", Utils.toURLEncoded(code));
        send(request, view, false);
    }

    private void send(HttpRequest request, final BandPhoneView view, final boolean isGetCode) {
        HttpClient.send(request, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                // Example: 200 gives (0, body); 500 gives (-1, the status message) and drops the
                // body.
                receive(view, isGetCode, responseCode == 200 ? 0 : -1, responseCode == 200 ? response : errorMsg);
            }

            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                // No answer at all gives (-1, the exception's text).
                receive(view, isGetCode, -1, errorMsg);
            }
        });
    }

    private static void receive(BandPhoneView view, boolean isGetCode, int code, String msg) {
        if (isGetCode) {
            view.receiveUserBandPhoneGetCode(code, msg);
        } else {
            view.receiveUserBandPhone(code, msg);
        }
    }

    /**
     * Each value passes through Utils.toURLEncoded, so a null or empty one is sent as an empty
     * value, such as "phone=".
     */
    private HttpRequest bandPhoneRequest(String apiPath, String uname, String phone, String password) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(apiPath);
        // The path doubles as the request ID.
        request.setRequestID(apiPath);
        request.addRequestFormParam("uname", Utils.toURLEncoded(uname));
        request.addRequestFormParam("phone", Utils.toURLEncoded(phone));
        request.addRequestFormParam("password", Utils.toURLEncoded(password));
        return request;
    }
}
