/*
 * Static helpers for reading a long from JSON, detecting patch downloads, merging JSON objects and
 * picking the first non-empty string.
 */
package com.ss.android.download.api.kb;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class by {
    /**
     * Returns 0 for a null object. A missing key gives "", which makes Long.valueOf throw, so it
     * also gives 0. For example, "12" gives 12 and "1.5" gives 0.
     */
    public static long mh(JSONObject jsonObject, String key) {
        if (jsonObject == null) return 0;
        Long result;
        String num = jsonObject.optString(key);
        try {
            result = Long.valueOf(num);
        } catch (NumberFormatException e) {
            result = 0L;
        }
        return result;
    }

    /**
     * apk_update_handler_enable = 1:
     * 如果MimeType == "application/ttpatch" 为补丁
     * apk_update_handler_enable = 0:
     * 都为apk
     */
    public static boolean mh(DownloadSetting setting, String mimeType) {
        // The setting defaults to 1 when absent, so patch detection stays on unless it is
        // explicitly changed; a null setting returns false.
        if (setting == null || setting.optInt("apk_update_handler_enable", 1) != 1) {
            return false;
        }
        return "application/ttpatch".equals(mimeType);
    }

    /**
     * Copies every key into toJson, overwriting duplicates, and returns toJson. A JSONException
     * stops the copy partway, leaving the keys already copied.
     */
    public static JSONObject mh(JSONObject fromJson, JSONObject toJson) {
        if (fromJson != null && toJson != null) {
            try {
                Iterator<String> iterator = fromJson.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object obj = fromJson.get(key);
                    toJson.put(key, obj);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return toJson;
    }

    @NonNull
    public static JSONObject mh(JSONObject json) {
        // A shallow copy: nested objects are shared, and a null json yields an empty object.
        return mh(json, new JSONObject());
    }

    @NonNull
    public static JSONObject mh(JSONObject... jsons) {
        JSONObject result = new JSONObject();
        if (jsons != null && jsons.length != 0) {
            for (JSONObject json : jsons) {
                if (json != null) {
                    mh(json, result);
                }
            }
        }

        return result;

    }

    /**
     * For example, (null, "", "x") returns "x"; if every string is null or empty, the result is
     * "".
     */
    public static String mh(String... strings) {
        for (String str : strings) {
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        }
        return "";
    }

}
