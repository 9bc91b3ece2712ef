/*
 * Stand-in for the Kuaishou ad SDK's entry: init succeeds; its content-page loader (KsLoadManager).
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean init(Context context, SdkConfig config) {
        // Always true; real init may fail.
        return true;
    }

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
