/*
 * Shows a web page in a Tencent X5 WebView, with a toolbar share button that sends the page to
 * WeChat. initView reads the page URL, title, share text and thumbnail path from the intent and
 * sets up the toolbar and WebView settings. It then loads the page and starts a Picasso download
 * of the thumbnail into thumbData. The share dialog passes whatever thumbData holds when an item
 * is tapped, which is null until the download has finished. The hardware back key and the
 * toolbar's left button both step back through web history before the screen closes.
 */
package com.gallelia.travel.app.ui.activity;

import com.ailen.core.data.CoreConfig;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.gallelia.travel.R;
import com.gallelia.travel.app.BaseActivity;
import com.gallelia.travel.app.toolbar.ToolbarOptions;
import com.gallelia.travel.app.utils.ShareUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;

/**
 * 分享界面
 */
public class Ac_ShareWebView extends BaseActivity {

    /**
     * Assigned by Ac_ShareWebView_ViewBinding from R.id.my_WebView before initView runs.
     */
    @BindView(R.id.my_WebView)
    WebView wvTask;
    Intent mIntent;
    /**
     * Filled in initView from the intent extras "url", "title", "sharePicUrl", "shareTitleName"
     * and "jumpType".
     */
    String share_url, share_title, sharePicUrl, shareTitleName, jumpType;
    IWXAPI api;
    Dialog dialog;
    /**
     * Written only by onBitmapLoaded, so it stays null if the thumbnail download fails or has not
     * yet finished.
     */
    Bitmap thumbData;
    /**
     * Picasso keeps only a weak reference to its target, so this field holds it while it loads.
     */
    Target thumbTarget;


    @Override
    public int getContentViewId(Bundle savedInstanceState) {
        return R.layout.ac_webview;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only while the WebView has history; otherwise the default
        // handling runs and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvTask.canGoBack()) {
            wvTask.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, getResources().getString(R.string.wx_appid), false);
        mIntent = getIntent();
        share_url = mIntent.getStringExtra("url");
        share_title = mIntent.getStringExtra("title");
        sharePicUrl = mIntent.getStringExtra("sharePicUrl");
        shareTitleName = mIntent.getStringExtra("shareTitleName");
        jumpType = mIntent.getStringExtra("jumpType");
        // The toolbar is built from the intent's title before the page starts loading, so the
        // title and the share button show at once.
        initShareTitle(share_title);

        // 获取WebView设置
        WebSettings mSettings = wvTask.getSettings();
        // 设置是否允许访问文件数据
        mSettings.setAllowFileAccess(false);
        // 设置是否加载缓存
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置是否支持缩放
        mSettings.setSupportZoom(false);
        // 开启内置缩放插件
        mSettings.setBuiltInZoomControls(true);
        mSettings.setUseWideViewPort(false);
        mSettings.setSupportMultipleWindows(false);
        // 缓存开关
        mSettings.setAppCacheEnabled(true);
        // DOM开关
        mSettings.setDomStorageEnabled(true);
        // GPS开关
        mSettings.setGeolocationEnabled(true);
        // 设置缓存最大容量
        mSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        // CookieSyncManager.getInstance needs createInstance to have been called first, so the
        // order of these two calls matters.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        // Returning true after loading the link in this view keeps navigation inside the app, and
        // it builds the history that canGoBack and goBack rely on.
        wvTask.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 点击的链接在当前webview中打开，而不是启动外置浏览器
                view.loadUrl(url);
                return true;
            }
        });
        wvTask.loadUrl(share_url);
        // The thumbnail URL is the image server base with the sharePicUrl extra appended.
        Log.e("文件获取地址", CoreConfig.imageServer() + sharePicUrl);
        // The assignment inside into() stores the target in thumbTarget, which keeps it alive
        // until the bitmap arrives.
        Picasso.with(mContext).load(CoreConfig.imageServer() + sharePicUrl).into(thumbTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                thumbData = bitmap;
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // On failure thumbData stays null and is shared as such.
                Log.e("文件获取失败", "onBitmapFailed");

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.e("文件获取失败", "onPrepareLoad");
            }
        });

    }


    public void initShareTitle(String title) {
        // StyledDialog is set up here so that showShareDialog can build its bottom dialog later.
        StyledDialog.init(this);
        ToolbarOptions.Builder builder = new ToolbarOptions.Builder();
        //设置标题文本
        builder.titleText(title);
        //设置右侧图标
        builder.rightMenuImage(R.mipmap.icon_share);
        //添加左侧按钮监听事件
        builder.leftMenuOnClick(view -> {
            if (wvTask.canGoBack()) {
                wvTask.goBack();
            } else {
                finish();
            }
        });
        //添加右侧按钮监听事件
        builder.rightMenuOnClick(view -> showShareDialog());
        final ToolbarOptions toolbarOptions = new ToolbarOptions(builder);
        //初始化标题工具
        initTitle(toolbarOptions);
    }

    public void showShareDialog() {
        // The dialog field must be assigned before show(), because the item listener dismisses it
        // and clears it before sending. Position 0 ("分享至好友") passes 0 as the last argument of
        // sendWXMsg, and position 1 ("分享至朋友圈") passes 1.
        dialog = StyledDialog.buildBottomItemDialog(Arrays.asList("分享至好友", "分享至朋友圈"), "取消", new MyItemDialogListener() {
            @Override
            public void onItemClick(CharSequence text, int position) {
                dialog.dismiss();
                dialog = null;
                switch (position) {
                    case 0:
                        ShareUtils.sendWXMsg(api, mContext, share_title, shareTitleName, share_url, thumbData, 0);
                        break;

                    case 1:
                        ShareUtils.sendWXMsg(api, mContext, share_title, shareTitleName, share_url, thumbData, 1);
                        break;
                }
            }
        }).show();
    }


    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onResume() {
        super.onResume();
        wvTask.onResume();
        // JavaScript is switched on each time the screen resumes, after the WebView itself has
        // resumed.
        wvTask.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        wvTask.onPause();
        wvTask.getSettings().setLightTouchEnabled(false);
    }


    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity is still alive.
        if (wvTask != null)
            wvTask.destroy();
        super.onDestroy();
    }
}
