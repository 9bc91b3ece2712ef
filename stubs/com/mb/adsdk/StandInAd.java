/*
 * Stand-in for a filled ad of any network behind the mediation SDK's loaders. Every ad fills at
 * once; showing it plays the ad as the network's callbacks, each on the main thread.
 */
package com.mb.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.response.AdModelResponse;

public class StandInAd {
    private final Runnable play;

    private StandInAd(Runnable play) {
        this.play = play;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * A plain view standing for an ad's creative.
     */
    public static View adView(Activity activity, int width, int height) {
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /**
     * Rewarded video: cached, then on show: shown, reward, closed.
     */
    static StandInAd reward(AdModelResponse.AdvsBean advsBean, String showId, MbInspireListener listener, MbRewardListener rewardListener) {
        StandInAd ad = new StandInAd(() -> {
            listener.onAdShow();
            rewardListener.reward(advsBean.getCodeNo(), "0", AdCodeConstants.rewardAction, showId);
            // Posted, so a reward the SDK confirms with its server still comes before the close.
            post(listener::onAdDismiss);
        });
        post(listener::onAdCache);
        return ad;
    }

    /**
     * Interstitial: cached, then on show: shown, closed.
     */
    static StandInAd insert(MbInsertListener listener) {
        StandInAd ad = new StandInAd(() -> {
            listener.onAdShow();
            post(listener::onAdDismiss);
        });
        post(listener::onAdCache);
        return ad;
    }

    /**
     * Splash: loaded, shown in the container, closed.
     */
    static StandInAd splash(Activity activity, FrameLayout splashView, MbSplashListener listener) {
        StandInAd ad = new StandInAd(null);
        post(() -> {
            listener.onAdLoad();
            splashView.removeAllViews();
            splashView.addView(adView(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            post(listener::onAdDismiss);
        });
        return ad;
    }

    public void show(Activity activity) {
        post(play);
    }

    public void showAD(Activity activity) {
        show(activity);
    }

    public void showRewardVideoAd(Activity activity) {
        show(activity);
    }

    public void showRewardVideoAd(Activity activity, Object videoPlayConfig) {
        show(activity);
    }

    public void showFullScreenVideoAd(Activity activity) {
        show(activity);
    }

    public void showInterstitialAd(Activity activity, Object videoPlayConfig) {
        show(activity);
    }

    public boolean isValid() {
        return true;
    }

    public StandInAd getMediationManager() {
        return this;
    }

    public void destroy() {
    }
}
