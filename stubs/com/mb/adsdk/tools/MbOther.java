/*
 * Stand-in for the ad-mediation SDK's user registration; the stand-in ad server keeps no users.
 */
package com.mb.adsdk.tools;

import android.app.Activity;

public class MbOther {
    public static void MbRegister(Activity activity, String userId) {
    }
}
