/*
 * Stand-in for the ZX-ID device-id SDK: it hands back a generated app aid on the main thread.
 */
package com.zx.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class ZXManager {
    public static void init(Context context) {
    }

    public static void allowPermissionDialog(boolean allow) {
    }

    public static void getZXID(ZXIDListener listener) {
        JSONObject aids = new JSONObject();
        try {
            aids.put("appAid", UUID.randomUUID().toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new ZXID(aids)));
    }
}
