/*
 * Stand-in for the ad-mediation SDK's Ks interstitial loader: it fills at once.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class KsInsertLoader {
    public StandInAd ad;
    public Object adConfig;

    public KsInsertLoader(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbInsertListener listener, MbListener mbListener) {
        ad = StandInAd.insert(listener);
    }
}
