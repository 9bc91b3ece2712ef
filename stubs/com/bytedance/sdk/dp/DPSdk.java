/*
 * Stand-in for the content (DP) SDK's entry: init does nothing and start reports success on the
 * main thread.
 */
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
    }

    public static IDPWidgetFactory factory() {
        return StandInDPFactory.INSTANCE;
    }

    public static void start(StartListener listener) {
        // Always succeeds here; the real SDK may report failure.
        new Handler(Looper.getMainLooper()).post(() -> listener.onStartComplete(true, ""));
    }
}
