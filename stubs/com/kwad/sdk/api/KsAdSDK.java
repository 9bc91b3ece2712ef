/*
 * Stand-in for the Kuaishou ad SDK's entry: init succeeds.
 */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean init(Context context, SdkConfig config) {
        return true;
    }
}
