/*
 * Stand-in for the ad-mediation SDK's TopOn splash: it fills at
 * once and shows in the container.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class TopOnSplashAd {
    public StandInAd splashAd;

    public TopOnSplashAd(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, int width, int height, FrameLayout splashView, MbSplashListener listener, MbListener mbListener) {
        splashAd = StandInAd.splash(activity, splashView, listener);
    }
}
