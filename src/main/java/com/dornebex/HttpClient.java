/*
 * Sends form requests to the server named by SDKSettings.baseUrl and reports back on the main
 * thread. HttpRequest supplies the method, path and form; send builds the URL, writes the body for
 * POST, reads status, message and body, then posts one callback. Each call gets its own thread and
 * connection, disconnected when the call ends.
 */
package com.dornebex;

import android.os.Handler;
import android.os.Looper;

import com.dornebex.util.SDKSettings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpClient {

    /**
     * onResponse gets the status, the body and the status message; onFailure gets -1, the
     * exception's text and its message.
     */
    public interface HttpCallback {
        void onResponse(int responseCode, String response, String errorMsg);

        void onFailure(int responseCode, String errorMsg, String httpMsg);
    }

    /**
     * Sends the request on a background thread to SDKSettings.baseUrl + its API path; the callback
     * runs on the main thread: onResponse for any HTTP answer, onFailure when none came.
     */
    public static void send(final HttpRequest request, final HttpCallback callback) {
        // Built on the main looper, so the callbacks run on the main thread whichever thread calls
        // send.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    // Any method other than exactly "GET" is sent as POST.
                    boolean isGet = "GET".equals(request.getMethod());
                    String form = request.getFormBody();
                    String url = SDKSettings.baseUrl + request.getAPIPath();
                    // For GET the form goes in the query: path "user/x" with form "a=1" becomes
                    // baseUrl + "user/x?a=1"; an empty form adds no '?'.
                    connection = (HttpURLConnection) new URL(isGet && !form.isEmpty() ? url + "?" + form : url).openConnection();
                    if (isGet) {
                        connection.setRequestMethod("GET");
                    } else {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        try (OutputStream out = connection.getOutputStream()) {
                            out.write(form.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    // This sends the request and waits for the answer; a failure here, or in
                    // connecting or writing the body, lands in the IOException branch.
                    final int code = connection.getResponseCode();
                    final String message = connection.getResponseMessage();
                    // Statuses of 400 and up carry their body on the error stream, so a 404 still
                    // reaches onResponse with the server's error body.
                    final String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(code, body, message);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailure(-1, e.toString(), e.getMessage());
                        }
                    });
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Reads the stream to its end and closes it; a null stream yields "". Bytes are decoded only
     * once all are collected, so a UTF-8 character split across two 4096-byte reads stays whole.
     */
    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
