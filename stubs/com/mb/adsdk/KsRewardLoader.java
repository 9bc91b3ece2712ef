/*
 * Stand-in for the ad-mediation SDK's Ks rewarded-video loader: it fills at once.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.Map;

public class KsRewardLoader {
    public StandInAd ad;
    public Object adConfig;

    public KsRewardLoader(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, Map<String, String> extra, String showId, String activityId, String activityType, MbInspireListener listener, MbRewardListener rewardListener) {
        ad = StandInAd.reward(advsBean, showId, listener, rewardListener);
    }
}
