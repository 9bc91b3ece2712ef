/*
 * Stand-in for the ad-mediation SDK's draw (video feed) ad listener.
 */
package com.mb.adsdk.interfaces;

import android.view.View;

public interface MbDrawListener {
    void onAdLoad(View view, Object ad);

    void onAdShow();

    void onAdDismiss();

    void onAdError(int code, String message);
}
