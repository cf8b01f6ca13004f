package com.gallelia.travel.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a web page to WeChat. scene 0 sends it to a friend, 1 to the moments.
 */
public class ShareUtils {

    /**
     * Thumbnails above this size in pixels are scaled down; WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 120;

    public static void sendWXMsg(IWXAPI api, Context context, String title, String description, String url, int scene) {
        sendWXMsg(api, context, title, description, url, null, scene);
    }

    /**
     * Without WeChat on the device only a toast is shown. thumb may be null.
     */
    public static void sendWXMsg(IWXAPI api, Context context, String title, String description, String url, Bitmap thumb, int scene) {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(thumb.getWidth(), thumb.getHeight()));
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, Math.max(1, Math.round(thumb.getWidth() * scale)),
                    Math.max(1, Math.round(thumb.getHeight() * scale)), true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
