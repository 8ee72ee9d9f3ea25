/*
 * Turns a caller-supplied uri string into a ready-to-send HttpRequest, one method per server
 * endpoint. Every method follows the same recipe: create a new HttpRequest, set its API path and
 * request ID, and add one form field whose value is uri, either Base64-encoded through
 * Utils.getBase64 or passed through as is. The path, ID and field name all come from
 * StringDecrypter.decrypt, except in requestUploadInfo and requestRedPackageCheck, which run the
 * decrypted text through String.format and use the result as both path and ID. No state is kept
 * between calls.
 */
package com.dornebex.sdk;

import com.dornebex.HttpRequest;
import com.dornebex.stringfrog.StringDecrypter;
import com.dornebex.util.Utils;

/**
 * Has no fields, so one instance can serve any number of calls, and each call hands back a new
 * HttpRequest owned by the caller.
 */
public class SdkRequestBuilder implements SdkRequestApi {
    @Override
    public HttpRequest sdkInit(String uri) {
        HttpRequest request = new HttpRequest();
        // API path, request ID and form-field name are each obtained from a separate
        // StringDecrypter.decrypt call.
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        // uri is Base64-encoded before it goes into the form, so the server receives the encoded
        // text rather than the raw string.
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }

    @Override
    public HttpRequest requestThirdLogin(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }





    @Override
    public HttpRequest requestInitPay(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0],
                new byte[0]));
        // Here uri is added without Base64 encoding, so switching this method to getBase64, or the
        // reverse elsewhere, changes what the server receives.
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), uri);
        return request;
    }

    @Override
    public HttpRequest requestGetAllAd(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0],
                new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0],
                new byte[0]), Utils.getBase64(uri));
        return request;
    }

    @Override
    public HttpRequest requestGetADParams(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }

    @Override
    public HttpRequest requestEnterGame(String uri) {
        HttpRequest request = new HttpRequest();
        // The form field is added before the path and ID are set, and uri again goes in raw, as in
        // requestRoleUpgrade and requestCreaterRole.
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), uri);
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        return request;
    }


    @Override
    public HttpRequest requestRoleUpgrade(String uri) {
        HttpRequest request = new HttpRequest();
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), uri);
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        return request;
    }

    @Override
    public HttpRequest requestCreaterRole(String uri) {
        HttpRequest request = new HttpRequest();
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), uri);
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        return request;
    }






    @Override
    public HttpRequest requestUploadInfo(String uri, String gameId) {
        HttpRequest request = new HttpRequest();
        // The decrypted text is the format string and gameId the only argument. The formatted url
        // then serves as both API path and request ID, so the ID depends on gameId too.
        String url = String.format(StringDecrypter.decrypt(new byte[0], new byte[0]), gameId);
        request.setAPIPath(url);
        request.setRequestID(url);
        // The form field still carries the Base64-encoded uri; gameId only affects the url.
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0],
                new byte[0]), Utils.getBase64(uri));
        return request;
    }





    @Override
    public HttpRequest requestCheckUserInfo(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0],
                new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0],
                new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0],
                new byte[0]), Utils.getBase64(uri));
        return request;
    }

    @Override
    public HttpRequest requestCopyLogin(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }

    @Override
    public HttpRequest sdkUploadAppList(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }




    @Override
    public HttpRequest requestRedPackageCheck(String uri) {
        HttpRequest request = new HttpRequest();
        // String.format is given no arguments, so the decrypted text goes through format
        // processing alone, and the result is reused as both path and ID.
        String url = String.format(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setAPIPath(url);
        request.setRequestID(url);
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }






    /**
     * Same recipe as sdkInit: path, ID and one Base64-encoded uri field.
     */
    @Override
    public HttpRequest requestShowFloatView(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }







    /**
     * Same recipe again; uri reaches the server only in its Base64 form.
     */
    @Override
    public HttpRequest requestSetActionLog(String uri) {
        HttpRequest request = new HttpRequest();
        request.setAPIPath(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.setRequestID(StringDecrypter.decrypt(new byte[0], new byte[0]));
        request.addRequestFormParam(StringDecrypter.decrypt(new byte[0], new byte[0]), Utils.getBase64(uri));
        return request;
    }



}
