/*
 * Stand-in for the TopOn ad SDK's entry; it does nothing.
 */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void setChannel(String channel) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
