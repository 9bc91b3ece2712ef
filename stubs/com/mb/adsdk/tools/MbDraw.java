/*
 * Stand-in for the ad-mediation SDK's draw (video feed) ad: it fills at once with a plain view of
 * the given size. Like the other ad types, an empty ad id fails at once.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mb.adsdk.StandInAd;
import com.mb.adsdk.interfaces.MbDrawListener;

public class MbDraw {
    public MbDrawListener mbDrawListener;

    public MbDraw(Activity activity, String adsId, String userId, int width, int height, MbDrawListener mbDrawListener) {
        this.mbDrawListener = mbDrawListener;
        if (TextUtils.isEmpty(adsId)) {
            mbDrawListener.onAdError(1, "广告id为空");
            return;
        }
        View view = StandInAd.adView(activity, width, height);
        StandInAd.post(() -> {
            if (this.mbDrawListener != null) {
                this.mbDrawListener.onAdLoad(view, this);
                this.mbDrawListener.onAdShow();
            }
        });
    }

    public void isDestroy() {
        mbDrawListener = null;
    }
}
