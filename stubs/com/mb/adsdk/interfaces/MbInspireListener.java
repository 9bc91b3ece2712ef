/*
 * Stand-in for the ad-mediation SDK's rewarded-video listener.
 */
package com.mb.adsdk.interfaces;

public interface MbInspireListener {
    void onAdCache();

    void onAdShow();

    void onAdError(int code, String message);

    void onAdReward(String rewardName, int rewardNumber);

    void onAdDismiss();
}
