/*
 * Shows a full-screen WebView that loads SDKSettings.baseUrl with each extra of the starting
 * intent added as a query parameter.
 */
package com.dornebex.util.widget;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.dornebex.util.SDKSettings;

/**
 * The pay page: SDKSettings.baseUrl with the extras' entries as query parameters.
 */
public class WithWebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Uri.Builder url = Uri.parse(SDKSettings.baseUrl).buildUpon();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                // Bundle.getString gives null for an extra whose value is not a String.
                url.appendQueryParameter(key, extras.getString(key));
            }
        }
        webView.loadUrl(url.build().toString());
    }
}
