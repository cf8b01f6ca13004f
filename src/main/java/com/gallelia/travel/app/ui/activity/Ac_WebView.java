/*
 * Loads the page named by the "url" extra into a WebView and keeps every link followed from it
 * inside the same view. That keeps a page history, which the toolbar back button and the device
 * back key both walk before closing the screen. Settings are fixed once in initView, while
 * JavaScript is switched on in onResume rather than with them. The view's own resume, pause and
 * destroy follow the activity's lifecycle.
 */
package com.gallelia.travel.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 网页（服务协议、隐私声明、帮助中心、消息详情…）：Ac_ShareWebView without the share. Extras
 * "url" (the page) and "title" (the toolbar text).
 */
public class Ac_WebView extends BaseActivity {

    @BindView(R.id.my_WebView)
    WebView wvTask;
    Intent mIntent;
    String url, title;

    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first, then leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTask.canGoBack()) {
            wvTask.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        mIntent = getIntent();
        url = mIntent.getStringExtra("url");
        title = mIntent.getStringExtra("title");

        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        builder.titleText(title);
        // Same rule as onKeyDown: go back a page while history exists, otherwise finish.
        builder.leftMenuOnClick(view -> {
            if (wvTask.canGoBack()) {
                wvTask.goBack();
            } else {
                finish();
            }
        });
        initTitle(new ToolbarOptions(builder));

        WebSettings mSettings = wvTask.getSettings();
        // 设置是否允许访问文件数据
        mSettings.setAllowFileAccess(false);
        // 设置是否加载缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // No pinch zoom, and without a wide viewport pages are laid out at the view's own width.
        mSettings.setSupportZoom(false);
        mSettings.setUseWideViewPort(false);
        // With multiple windows off, a link asking for a new window loads in this view.
        mSettings.setSupportMultipleWindows(false);
        // DOM开关
        mSettings.setDomStorageEnabled(true);
        wvTask.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 点击的链接在当前webview中打开，而不是启动外置浏览器
                view.loadUrl(url);
                // Returning true tells the WebView the load was handled here, so no browser is
                // started for it.
                return true;
            }
        });
        // Only the first page is loaded here; later navigation goes through the client above.
        wvTask.loadUrl(url);
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        wvTask.onResume();
        // Runs on every resume, so scripts are on for any page loaded afterwards, including links
        // followed from the first page.
        wvTask.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the view's extra processing while the screen is not visible.
        wvTask.onPause();
    }

    @Override
    public void onDestroy() {
        // The view is destroyed before the superclass finishes tearing down the activity.
        if (wvTask != null)
            wvTask.destroy();
        super.onDestroy();
    }
}
