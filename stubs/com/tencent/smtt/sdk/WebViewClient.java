// Stand-in for the Tencent X5 WebViewClient (com.tencent.smtt.sdk) — a plain stand-in.
package com.tencent.smtt.sdk;

/**
 * 网页加载回调。
 */
public class WebViewClient {

    /**
     * Return true when the app has handled the URL itself; false lets the WebView load it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
