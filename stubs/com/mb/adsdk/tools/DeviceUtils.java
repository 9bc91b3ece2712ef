/*
 * Stand-in for the ad-mediation SDK's device info. An id the app may not read is "".
 */
package com.mb.adsdk.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceUtils {
    public static String getImei(Context context) {
        // Apps may no longer read the IMEI.
        return "";
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMac(Context context) {
        // Apps may no longer read the MAC address.
        return "";
    }

    public static String getMobileConnectedType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info == null ? "" : info.getTypeName();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getSimOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getSimOperatorName();
        return name == null ? "" : name;
    }
}
