package com.dornebex.usercenter;

import com.dornebex.HttpClient;
import com.dornebex.HttpRequest;
import com.dornebex.util.Utils;

/**
 * Binds a phone number to the account: the view gets (0, body) on HTTP 200, (-1, message) otherwise.
 */
public class BandPhonePresenter {
    public void userBandPhoneGetCode(final BandPhoneView view, String uname, String phone, String password) {
        HttpRequest request = bandPhoneRequest("user/bandPhone/getCode", uname, phone, password);
        HttpClient.send(request, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                view.receiveUserBandPhoneGetCode(responseCode == 200 ? 0 : -1, responseCode == 200 ? response : errorMsg);
            }

            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                view.receiveUserBandPhoneGetCode(-1, errorMsg);
            }
        });
    }

    public void userBandPhone(final BandPhoneView view, String uname, String phone, String password, String code) {
        HttpRequest request = bandPhoneRequest("user/bandPhone", uname, phone, password);
        request.addRequestFormParam("code", Utils.toURLEncoded(code));
        HttpClient.send(request, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                view.receiveUserBandPhone(responseCode == 200 ? 0 : -1, responseCode == 200 ? response : errorMsg);
            }

            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                view.receiveUserBandPhone(-1, errorMsg);
            }
        });
    }

    private HttpRequest bandPhoneRequest(String apiPath, String uname, String phone, String password) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(apiPath);
        request.setRequestID(apiPath);
        request.addRequestFormParam("uname", Utils.toURLEncoded(uname));
        request.addRequestFormParam("phone", Utils.toURLEncoded(phone));
        request.addRequestFormParam("password", Utils.toURLEncoded(password));
        return request;
    }
}
