/*
 * Base for SDK classes that send HttpClient requests, optionally under a progress dialog. The
 * shorter sendRequest forms hand results to onRequestResult; the four-argument form passes them to
 * a given callback. Either way the progress dialog is dismissed before the result is delivered on
 * the main thread.
 */
package com.dornebex.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dornebex.HttpClient;
import com.dornebex.HttpRequest;

public abstract class BaseSdk<T extends BaseCore> {
    /**
     * One dialog at a time: a new request with a context replaces it, and the first answer to
     * arrive dismisses whatever is showing.
     */
    private ProgressDialog progressDialog;

    /**
     * An answer to a request sent without a callback: code 0 for HTTP 200, else the HTTP status,
     * or -1 when no answer came.
     */
    protected abstract void onRequestResult(String url, int code, String body, String errMsg);

    public void sendRequest(HttpRequest request) {
        sendRequest(request, null, null);
    }

    public void sendRequest(HttpRequest request, Context context, String message) {
        // Captured now and passed back as the url argument of onRequestResult, so a subclass can
        // tell its requests apart.
        final String requestID = request.getRequestID();
        sendRequest(request, context, message, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                // Example: 200 becomes 0, while 404 stays 404 with the error body.
                onRequestResult(requestID, responseCode == 200 ? 0 : responseCode, response, errorMsg);
            }

            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                onRequestResult(requestID, -1, "", errorMsg);
            }
        });
    }

    /**
     * With a context, a progress dialog with the message shows until the answer comes.
     */
    public void sendRequest(HttpRequest request, Context context, String message, final HttpClient.HttpCallback callback) {
        // A null context shows no dialog; callback must be non-null, as both branches call it.
        if (context != null) {
            dismissProgressDialog();
            progressDialog = ProgressDialog.show(context, null, message);
        }
        HttpClient.send(request, new HttpClient.HttpCallback() {
            @Override
            public void onResponse(int responseCode, String response, String errorMsg) {
                dismissProgressDialog();
                callback.onResponse(responseCode, response, errorMsg);
            }

            @Override
            public void onFailure(int responseCode, String errorMsg, String httpMsg) {
                dismissProgressDialog();
                callback.onFailure(responseCode, errorMsg, httpMsg);
            }
        });
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public boolean checkEnvironment(Context context) {
        if (context == null) {
            return false;
        }
        // True only when an active network exists and reports itself connected; a null context has
        // already returned false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
