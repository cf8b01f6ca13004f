// Stand-in for the JPush SDK (push service) — a plain stand-in: init gives a registration id, nothing is pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * 推送入口。init 之后 getRegistrationID 给出由设备 Android id 得出的注册 id；不会收到任何推送。
 */
public class JPushInterface {
    /** Broadcast action of an opened notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Intent extra holding the notification's custom JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String sRegistrationId = "";

    /**
     * Registers this device; the id is derived from the Android id (the package name when the device has none).
     */
    public static void init(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String source = androidId != null ? androidId : context.getPackageName();
        sRegistrationId = Long.toHexString(UUID.nameUUIDFromBytes(source.getBytes()).getMostSignificantBits());
    }

    /**
     * The registration id, or "" before init.
     */
    public static String getRegistrationID(Context context) {
        return sRegistrationId;
    }
}
