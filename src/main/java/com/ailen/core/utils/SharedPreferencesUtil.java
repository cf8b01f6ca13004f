/*
 * Reads and writes named SharedPreferences files opened in private mode. The string, int and
 * boolean methods use the application context stored by init, so init must run before any of them;
 * the object methods take a context from the caller. Objects are stored as strings: Java
 * serialisation, then Base64 without line breaks.
 */
package com.ailen.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Named preference files; objects are kept as Base64 of their Java serialisation.
 */
public class SharedPreferencesUtil {

    /**
     * Holds the application context rather than an activity, so keeping it in a static does not
     * keep a screen alive; it is null until init runs.
     */
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences prefs(Context ctx, String file) {
        return ctx.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(String file, String key) {
        // Null when the key is absent.
        return prefs(context, file).getString(key, null);
    }

    public static void putString(String file, String key, String value) {
        // apply writes in the background; a null value removes the key.
        prefs(context, file).edit().putString(key, value).apply();
    }

    public static int getInt(String file, String key, int defValue) {
        return prefs(context, file).getInt(key, defValue);
    }

    public static void putInt(String file, String key, int value) {
        prefs(context, file).edit().putInt(key, value).apply();
    }

    public static void putBoolean(String file, String key, boolean value) {
        prefs(context, file).edit().putBoolean(key, value).apply();
    }

    /**
     * A null value stores null, which removes the key; an object that cannot be serialised makes
     * this throw IllegalArgumentException wrapping the cause.
     */
    public static void putPreferences(Context ctx, String file, String key, Object value) {
        String text = null;
        if (value != null) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(value);
                out.close();
                text = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        }
        prefs(ctx, file).edit().putString(key, text).apply();
    }

    public static Object getPreferences(Context ctx, String file, String key) {
        String text = prefs(ctx, file).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            // Any failure to decode or deserialise, e.g. after the stored class changed, returns
            // null just as a missing key does; callers cast the result.
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
