/*
 * Stand-in for the ad-mediation SDK's splash ad listener.
 */
package com.mb.adsdk.interfaces;

public interface MbSplashListener {
    void onAdLoad();

    void onAdShow();

    void onAdDismiss();

    void onAdError(int code, String message);
}
