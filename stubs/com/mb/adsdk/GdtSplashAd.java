/*
 * Stand-in for the ad-mediation SDK's GDT splash: it fills at
 * once and shows in the container.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class GdtSplashAd {
    public StandInAd splashAd;

    public GdtSplashAd(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, FrameLayout splashView, MbSplashListener listener, MbListener mbListener) {
        splashAd = StandInAd.splash(activity, splashView, listener);
    }
}
