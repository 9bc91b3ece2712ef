/*
 * Loads a banner for one slot by fetching its entries at construction and trying them in order.
 * Each entry goes to the TTAdSdk, GDT or TopOn wrapper for its plat, starting that SDK first if
 * needed. A wrapper reports failure through its MbListener, which calls reloadBanner to record the
 * error and try the next entry. When the list runs out, the last recorded error goes to
 * mbBannerListener, which the wrappers also receive directly for their other events. isDestroy
 * releases whichever platform views are held.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.anythink.banner.api.ATBannerView;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mb.adsdk.AdCodeConstants;
import com.mb.adsdk.GdtBannerAd;
import com.mb.adsdk.ApiCallback;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.AdUtils;
import com.mb.adsdk.TopOnBannerAd;
import com.mb.adsdk.interfaces.MbBannerListener;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.TtBannerAd;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.List;

/**
 * 功能说明：Banner 横幅
 **/
public class MbBanner {
    public String adsId;
    public String userId;
    public Activity activity;
    public int width;
    /**
     * Index of the next entry; showBanner advances it before dispatching, so every retry moves
     * forward.
     */
    public int postion = 0;
    public AdModelResponse.AdvsBean adModel;
    public List<AdModelResponse.AdvsBean> adModelList;
    public TtBannerAd mbTTBanner;
    public GdtBannerAd gdtBanner;
    public TopOnBannerAd topOnBanner;
    public MbBannerListener mbBannerListener;
    /**
     * Last failure recorded by reloadBanner, reported once the list is exhausted.
     */
    public int errorCode;
    public String errorMsg;


    /**
     * Destroys each held platform view and drops its wrapper, so a second call does nothing.
     */
    public void isDestroy() {
        if (mbTTBanner != null) {
            TTNativeExpressAd ttAd = mbTTBanner.expressAd;
            if (ttAd != null) {
                ttAd.destroy();
                mbTTBanner.expressAd = null;
            }
            mbTTBanner = null;
        }
        if (gdtBanner != null) {
            UnifiedBannerView unifiedBannerView = gdtBanner.bannerView;
            if (unifiedBannerView != null) {
                unifiedBannerView.destroy();
            }
            gdtBanner = null;
        }
        if (topOnBanner != null) {
            ATBannerView atBannerView = topOnBanner.bannerView;
            if (atBannerView != null) {
                atBannerView.destroy();
                topOnBanner.bannerView = null;
            }
            topOnBanner = null;
        }
    }

    /**
     * 功能说明：初始化banner广告
     * <p>
     * 入口的上下文，Banner广告位，广告加载回调监听
     */
    public MbBanner(Activity activity, String mId, String userId, int width, MbBannerListener mbBannerListener) {
        this.activity = activity;
        this.width = width;
        this.adsId = mId;
        this.userId = userId;
        this.mbBannerListener = mbBannerListener;
        // With an empty slot id the listener gets code 1 and no request is made.
        if (TextUtils.isEmpty(adsId)) {
            mbBannerListener.onAdError(1, "广告id为空");
            return;
        }

        new ApiClient(activity, adsId, userId, new ApiCallback<AdModelResponse>() {
            @Override
            public void failed(String s1, String s2) {
                mbBannerListener.onAdError(1, s2);
            }

            @Override
            public void success(AdModelResponse response) {
                adModelList = response.getAdvs();
                // An empty or null list fails here with 401, so showBanner never runs on a null
                // list.
                if (adModelList == null || adModelList.isEmpty()) {
                    mbBannerListener.onAdError(401, "无数据");
                    return;
                }
                showBanner();
            }
        });
    }

    private void reloadBanner(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        showBanner();
    }

    private void showBanner() {
        // Reached only after every entry has failed, since the list is non-empty on the first
        // call; errorCode and errorMsg then hold the last entry's failure.
        if (postion >= adModelList.size()) {

            mbBannerListener.onAdError(errorCode, errorMsg);

            return;
        }
        adModel = adModelList.get(postion);

        postion++;
        // Example: with entries [TopOn with its switch off, Translate], the first records (0,
        // "没有topOn集成广告") and the loop moves on to the GDT banner.
        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) {
            if (!AdUtils.isEnabled(AdCodeConstants.ttSwitch)) {
                reloadBanner(0, "没有穿山甲集成广告");
                return;
            }
            // The banner is built only after the TTAdSdk start succeeds; a start failure also
            // moves on to the next entry.
            MbAdSdk.TtInit(new MbInitListener() {
                @Override
                public void fail(int code, String message) {
                    reloadBanner(code, message);
                }

                @Override
                public void success(String aid) {
                    mbTTBanner = new TtBannerAd(activity, adsId, adModel, userId, width, mbBannerListener, new MbListener() {
                        @Override
                        public void fail(int code, String message) {
                            reloadBanner(code, message);
                        }
                    });
                }
            });
        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) {
            if (!AdUtils.isEnabled(AdCodeConstants.gdtSwitch)) {
                reloadBanner(0, "没有优量汇集成广告");
                return;
            }
            // The flag keeps GDTAdSdk from being started again for later banners.
            if (!MbAdSdk.gdtInit) MbAdSdk.GdtInit();
            gdtBanner = new GdtBannerAd(activity, adsId, adModel, userId, width, mbBannerListener, new MbListener() {
                @Override
                public void fail(int code, String message) {
                    reloadBanner(code, message);
                }
            });
        } else if (adModel.getPlat() == AdEnum.TopOn.getCode()) {
            if (!AdUtils.isEnabled(AdCodeConstants.topOnSwitch)) {
                reloadBanner(0, "没有topOn集成广告");
                return;
            }
            if (!MbAdSdk.topOnInit) MbAdSdk.topOnInit();
            topOnBanner = new TopOnBannerAd(activity, adsId, adModel, userId, width, mbBannerListener, new MbListener() {
                @Override
                public void fail(int code, String message) {
                    reloadBanner(code, message);
                }
            });
        } else {
            // Entries of any other plat are skipped with code 0.
            reloadBanner(0, "不支持类型");
        }
    }
}
