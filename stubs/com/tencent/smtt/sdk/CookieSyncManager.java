// Stand-in for the Tencent X5 CookieSyncManager (com.tencent.smtt.sdk) — a plain stand-in: hands on to android.webkit's cookie store.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Cookie 同步：把系统 CookieManager 的 cookie 写入存储。
 */
public class CookieSyncManager {
    private static CookieSyncManager sInstance;

    private CookieSyncManager() {
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CookieSyncManager();
        }
        return sInstance;
    }

    public static synchronized CookieSyncManager getInstance() {
        return sInstance;
    }

    public void sync() {
        CookieManager.getInstance().flush();
    }
}
