/*
 * Stand-in for the ad-mediation SDK's Pangolin/GroMore full-screen video loader: it fills at once.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class TtFullScreenLoader {
    public StandInAd ad;

    public TtFullScreenLoader(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbInsertListener listener, MbListener mbListener) {
        ad = StandInAd.insert(listener);
    }
}
