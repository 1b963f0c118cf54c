// Stand-in for QuickWebView of the hybrid framework com.quick.jsbridge, a local module that no
// registry serves: a plain WebView that keeps navigation inside itself.
package com.quick.jsbridge.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class QuickWebView extends WebView {

    public QuickWebView(Context context) {
        this(context, null);
    }

    public QuickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
