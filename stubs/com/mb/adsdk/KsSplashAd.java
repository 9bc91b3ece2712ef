/*
 * Stand-in for the ad-mediation SDK's Ks splash: it fills at
 * once and shows in the container.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class KsSplashAd {
    public KsSplashAd(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, FrameLayout splashView, MbSplashListener listener, MbListener mbListener) {
        StandInAd.splash(activity, splashView, listener);
    }
}
