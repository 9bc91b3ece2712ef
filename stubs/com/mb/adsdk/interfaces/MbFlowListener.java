/*
 * Stand-in for the ad-mediation SDK's native (flow) ad listener.
 */
package com.mb.adsdk.interfaces;

import android.view.View;

public interface MbFlowListener {
    void onAdLoad(View view);

    void onAdShow();

    void onAdDismiss(View view);

    void onAdError(int code, String message);
}
