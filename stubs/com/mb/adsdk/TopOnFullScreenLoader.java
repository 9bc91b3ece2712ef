/*
 * Stand-in for the ad-mediation SDK's TopOn interstitial loader: it fills at once.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class TopOnFullScreenLoader {
    public StandInAd ad;

    public TopOnFullScreenLoader(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbInsertListener listener, MbListener mbListener) {
        ad = StandInAd.insert(listener);
    }
}
