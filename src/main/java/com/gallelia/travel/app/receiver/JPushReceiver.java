package com.gallelia.travel.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.gallelia.travel.app.ui.activity.Ac_MessageDetails;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知点击: the push service sends NOTIFICATION_OPENED with the notification's custom JSON
 * under EXTRA_EXTRA, e.g. {"messageId":"12"}; the message opens in Ac_MessageDetails. A
 * notification without a messageId opens nothing.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        String messageId;
        try {
            JSONObject json = new JSONObject(extras);
            if (!json.has("messageId") || json.isNull("messageId")) {
                return;
            }
            // A number or a string: both are passed on as text.
            messageId = json.getString("messageId");
        } catch (JSONException e) {
            return;
        }
        Intent detailsIntent = new Intent(context, Ac_MessageDetails.class);
        detailsIntent.putExtra("messageId", messageId);
        // A receiver has no task of its own to start the screen in.
        detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(detailsIntent);
    }
}
