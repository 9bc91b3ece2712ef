/*
 * Stand-in for the ad-mediation SDK's helpers.
 */
package com.mb.adsdk;

import java.util.UUID;

public class AdUtils {
    public static boolean isEnabled(boolean adSwitch) {
        return adSwitch;
    }

    public static boolean isSdkIntegrated(boolean sdk) {
        return sdk;
    }

    public static String generateShowId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
