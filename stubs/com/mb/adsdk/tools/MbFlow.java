/*
 * Stand-in for the ad-mediation SDK's native (flow) ad: it fills at once with a plain view of the
 * given width. Like the other ad types, an empty ad id fails at once.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mb.adsdk.StandInAd;
import com.mb.adsdk.interfaces.MbFlowListener;

public class MbFlow {
    public MbFlowListener mbFlowListener;

    public MbFlow(Activity activity, String adsId, String userId, int width, MbFlowListener mbFlowListener) {
        this.mbFlowListener = mbFlowListener;
        if (TextUtils.isEmpty(adsId)) {
            mbFlowListener.onAdError(1, "广告id为空");
            return;
        }
        View view = StandInAd.adView(activity, width, ViewGroup.LayoutParams.WRAP_CONTENT);
        StandInAd.post(() -> {
            if (this.mbFlowListener != null) {
                this.mbFlowListener.onAdLoad(view);
                this.mbFlowListener.onAdShow();
            }
        });
    }

    public void isDestroy() {
        mbFlowListener = null;
    }
}
