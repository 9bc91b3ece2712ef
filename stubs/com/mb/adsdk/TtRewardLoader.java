/*
 * Stand-in for the ad-mediation SDK's Pangolin/GroMore rewarded-video loader: it fills at once.
 */
package com.mb.adsdk;

import android.app.Activity;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.Map;

public class TtRewardLoader {
    public StandInAd ad;

    public TtRewardLoader(Activity activity, String adsId, AdModelResponse.AdvsBean advsBean, String userId, Map<String, String> extra, String showId, String nextShowId, String activityId, String activityType, MbInspireListener listener, MbRewardListener rewardListener) {
        ad = StandInAd.reward(advsBean, showId, listener, rewardListener);
    }
}
