/*
 * Stand-in for the ad-mediation SDK's GDT interstitial loader: it fills at once.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class GdtInsertLoader {
    public StandInAd ad;

    public GdtInsertLoader(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, MbInsertListener listener, MbListener mbListener) {
        ad = StandInAd.insert(listener);
    }
}
