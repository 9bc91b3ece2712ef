/*
 * Stand-in for the ad-mediation SDK's interstitial listener.
 */
package com.mb.adsdk.interfaces;

public interface MbInsertListener {
    void onAdCache();

    void onAdShow();

    void onAdError(int code, String message);

    void onAdDismiss();
}
