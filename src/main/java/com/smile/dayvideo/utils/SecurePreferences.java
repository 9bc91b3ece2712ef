/*
 * A singleton over one private SharedPreferences file. The getters read through it, and edit hands
 * back an editor for writes.
 */
package com.smile.dayvideo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.smile.dayvideo.MyApplication;

/** The app's stored settings and session, in its own preferences file (values kept as they are). */
public class SecurePreferences {
    private static final String FILE = "dayvideo_prefs";
    private static final SecurePreferences INSTANCE = new SecurePreferences();

    public static SecurePreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call from the application. Android caches the object per file name, so
     * every call gets the same instance.
     */
    private SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    /**
     * Changes take effect only after the caller calls apply or commit on the returned editor.
     */
    public SharedPreferences.Editor edit() {
        return prefs().edit();
    }
}
