/*
 * Stand-in for the ad-mediation SDK's server client. It reaches no network: each request is
 * answered on the main thread from what the caller passed in.
 */
package com.mb.adsdk.networks;

import android.content.Context;

import com.mb.adsdk.ApiCallback;
import com.mb.adsdk.StandInAd;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.networks.response.AdPlatResponse;
import com.mb.adsdk.tools.MbAdSdk;

import java.util.Collections;
import java.util.Map;

public class ApiClient {
    /**
     * The fixed reward a slot grants per rewarded video.
     */
    public static final int REWARD_NUMBER = 10;

    /**
     * App config: the app's own name, and the app id it passed to MbInit as its Pangolin id.
     */
    public ApiClient(Context context, ApiCallback<AdPlatResponse> callback) {
        String name = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        AdPlatResponse response = new AdPlatResponse(name, Collections.singletonList(
                new AdPlatResponse.PlatsBean(AdEnum.Pangolin.getCode(), MbAdSdk.mbAppId)));
        StandInAd.post(() -> callback.success(response));
    }

    /**
     * Slot config: one entry whose code is the slot id, with a fixed reward that needs no server
     * confirmation. The server keeps no slot table, so the asking front tells the slot's kind: an
     * API slot (CAT image and link) for MbApiAd, a Pangolin slot for every other.
     */
    public ApiClient(Context context, String adsId, String userId, ApiCallback<AdModelResponse> callback) {
        AdModelResponse.AdvsBean advsBean;
        if (callback.getClass().getName().startsWith("com.mb.adsdk.tools.MbApiAd$")) {
            advsBean = new AdModelResponse.AdvsBean(adsId, adsId, AdEnum.CAT.getCode(),
                    "https://ad.example/" + adsId + ".png", "https://ad.example/" + adsId);
        } else {
            advsBean = new AdModelResponse.AdvsBean(adsId, adsId, AdEnum.Pangolin.getCode(), "", "");
        }
        AdModelResponse response = new AdModelResponse(Collections.singletonList(advsBean), 1, 1, REWARD_NUMBER);
        StandInAd.post(() -> callback.success(response));
    }

    /**
     * Show or click report; nothing answers it.
     */
    public ApiClient(Context context, String adsId, String advId, String codeNo, String userId, int adType) {
    }

    /**
     * Reward report or reward-number query: answered with the slot's fixed reward.
     */
    public ApiClient(Context context, String adsId, String advId, String adCode, String userId, String ecpm, Map<String, String> extra, String showId, String action, ApiCallback callback) {
        StandInAd.post(() -> callback.success("{\"rewardNumber\":" + REWARD_NUMBER + "}"));
    }

    /**
     * Risk check of a device token at a stage: never risky.
     */
    public ApiClient(Context context, String token, String saveType, String typeStr, String payId, String payAdvsId, MbWatchManListener listener) {
        StandInAd.post(() -> listener.result(true));
    }
}
