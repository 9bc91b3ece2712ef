/*
 * Builds a splash ad by fetching an ordered list of ad-network entries for the ad slot, then
 * trying each one in turn until one succeeds or the list runs out. The constructor starts the
 * request, and on a non-empty response showSplash picks the entry at postion, starts that
 * network's adapter and passes it the caller's MbSplashListener. Success and display events go
 * straight from the adapter to the caller; only failures come back through the MbListener, which
 * calls reloadSplash to try the next entry. postion, errorCode and errorMsg are shared state
 * across the whole chain, and isDestroy drops the adapters the caller no longer needs.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.mb.adsdk.AdCodeConstants;
import com.mb.adsdk.ApiCallback;
import com.mb.adsdk.AdUtils;
import com.mb.adsdk.GdtSplashAd;
import com.mb.adsdk.KsSplashAd;
import com.mb.adsdk.TopOnSplashAd;
import com.mb.adsdk.TtSplashAdapter;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

public class MbSplash {
    public GdtSplashAd gdtSplash;
    public KsSplashAd ksSplash;
    public TopOnSplashAd topOnSplash;
    public Activity activity;
    public int width, height;
    public FrameLayout splashView;
    public String adsId, userId, errorMsg;
    public int errorCode;
    public TtSplashAdapter mbTTSplash;
    public MbSplashListener mSplashListener;
    public List<AdModelResponse.AdvsBean> advsBeans;

    /**
     * Releases the adapter references built by showSplash. Only the TtSplashAdapter's ad gets an
     * explicit destroy call through its mediation manager; the other three are just set to null.
     * postion and advsBeans are left as they are.
     */
    public void isDestroy() {
        if (mbTTSplash != null) {
            if (mbTTSplash.splashAd != null) {
                mbTTSplash.splashAd.getMediationManager().destroy();
                mbTTSplash.splashAd = null;
            }
            mbTTSplash = null;
        }
        if (gdtSplash != null) {
            if (gdtSplash.splashAd != null) {
                gdtSplash.splashAd = null;
            }
            gdtSplash = null;
        }
        if (ksSplash != null) {
            ksSplash = null;
        }
        if (topOnSplash != null) {
            if (topOnSplash.splashAd != null) {
                topOnSplash.splashAd = null;
            }
            topOnSplash = null;
        }
    }

    /**
     * 开屏广告
     *
     * @param activity   当前Activity上下文
     * @param adsId      广告位Id
     * @param userId     用户ID
     * @param splashView 广告填充的布局容器
     * @param width      广告屏幕宽度
     * @param height     广告屏幕高度
     * @param listener   广告回调
     */
    public MbSplash(Activity activity, String adsId, String userId, FrameLayout splashView, int width, int height, MbSplashListener listener) {
        this.activity = activity;
        this.splashView = splashView;
        this.width = width;
        this.height = height;
        this.adsId = adsId;
        this.userId = userId;
        this.mSplashListener = listener;
        // A zero size falls back to 1080x1920, so new MbSplash(a, id, uid, view, 0, 0, l) asks for
        // 1080 by 1920. Only zero is replaced, and only the TtSplashAdapter and TopOnSplashAd
        // branches use these values.
        if (width == 0) {
            this.width = 1080;
        }
        if (height == 0) {
            this.height = 1920;
        }
        // With an empty slot id no request is made and the caller gets error code 1 at once.
        if (TextUtils.isEmpty(adsId)) {
            listener.onAdError(1, "广告id为空");
        } else {
            //请求开屏广告数据
            new ApiClient(activity, adsId, userId, new ApiCallback<AdModelResponse>() {
                @Override
                public void failed(String code, String msg) {
                    // The server's string code is dropped; every request failure reaches the
                    // caller as code 1.
                    listener.onAdError(1, msg);
                }

                @Override
                public void success(AdModelResponse s) {
                    advsBeans = s.getAdvs();
                    // A null or empty list ends here with code 401, so showSplash always starts
                    // with at least one entry.
                    if (advsBeans == null || advsBeans.isEmpty()) {
                        listener.onAdError(401, "无数据");
                    } else {
                        System.out.println("开屏请求接口成功");
                        showSplash();
                    }
                }
            });
        }
    }

    /**
     * Index of the next entry in advsBeans to try; it only grows and is never reset, so one
     * MbSplash instance runs through its list once.
     */
    public int postion = 0;

    /**
     * 依次尝试创建开屏广告，失败时由reloadSplash继续下一个
     */
    private void showSplash() {
        // The list has at least one entry, so the list only runs out after at least one
        // reloadSplash, and errorCode and errorMsg hold the last failure. With three entries that
        // all fail, postion goes 0, 1, 2, 3 and the caller gets the third entry's code and
        // message.
        if (postion >= advsBeans.size()) {
            mSplashListener.onAdError(errorCode, errorMsg);
            return;
        }
        System.out.println("开屏请求" + postion);
        AdModelResponse.AdvsBean advsBean = advsBeans.get(postion);
        // postion is advanced before the adapter is created, so a fail callback that comes back
        // synchronously inside the constructor still moves on to the next entry and does not retry
        // this one.
        postion++;
        // Each branch first checks that the matching SDK is present; when it is missing, the entry
        // is skipped with code 0 and the chain goes on.
        if (advsBean.getPlat() == AdEnum.Pangolin.getCode() || advsBean.getPlat() == AdEnum.GroMore.getCode()) {
            if (AdUtils.isSdkIntegrated(AdCodeConstants.PANGOLIN_SDK)) {
                //初始化穿山甲
                MbAdSdk.TtInit(new MbInitListener() {
                    @Override
                    public void success(String sdkver) {
                        //调用穿山甲广告开屏
                        mbTTSplash = new TtSplashAdapter(activity, adsId, advsBean, userId, width, height, splashView, mSplashListener, new MbListener() {
                            @Override
                            public void fail(int code, String msg) {
                                reloadSplash(code, msg);
                            }
                        });
                    }

                    @Override
                    public void fail(int code, String msg) {
                        reloadSplash(code, msg);
                    }
                });
            } else {
                reloadSplash(0, "没有穿山甲集成广告");
            }
        } else if (advsBean.getPlat() == AdEnum.Translate.getCode() || advsBean.getPlat() == AdEnum.TranslateG.getCode()) {
            if (AdUtils.isSdkIntegrated(AdCodeConstants.GDT_SDK)) {
                //初始化优量汇
                if (!MbAdSdk.gdtInit) MbAdSdk.GdtInit();
                //调用优量汇广告
                gdtSplash = new GdtSplashAd(activity, adsId, advsBean, userId, splashView, mSplashListener, new MbListener() {
                    @Override
                    public void fail(int code, String msg) {
                        reloadSplash(code, msg);
                    }
                });
            } else {
                reloadSplash(0, "没有优量汇集成广告");
            }
        } else if (advsBean.getPlat() == AdEnum.KuaiS.getCode()) {
            if (AdUtils.isSdkIntegrated(AdCodeConstants.KUAISHOU_SDK)) {
                //初始化快手
                if (!MbAdSdk.kuaisInit) MbAdSdk.KuaiSInit();
                //调用快手广告
                ksSplash = new KsSplashAd(activity, adsId, advsBean, userId, splashView, mSplashListener, new MbListener() {
                    @Override
                    public void fail(int code, String msg) {
                        reloadSplash(code, msg);
                    }
                });
            } else {
                reloadSplash(0, "没有快手集成广告");
            }
        } else if (advsBean.getPlat() == AdEnum.TopOn.getCode()) {
            if (AdUtils.isSdkIntegrated(AdCodeConstants.TOPON_SDK)) {
                //初始化TopOn
                if (!MbAdSdk.topOnInit) MbAdSdk.topOnInit();
                //调用TopOn广告
                topOnSplash = new TopOnSplashAd(activity, adsId, advsBean, userId, width, height, splashView, mSplashListener, new MbListener() {
                    @Override
                    public void fail(int code, String msg) {
                        reloadSplash(code, msg);
                    }
                });
            } else {
                reloadSplash(0, "没有topon集成广告");
            }
        } else {
            // A platform code that matches no branch is skipped, and its value goes into the
            // message.
            reloadSplash(0, "未找到对应广告实现：" + advsBean.getPlat());
        }
    }

    /**
     * 重新请求开屏
     *
     * @param code 请求失败的代码
     * @param msg  请求失败的消息
     */
    private void reloadSplash(int code, String msg) {
        // The failure is stored before moving on, because showSplash reports only the most recent
        // one when the list runs out. Synchronous failures nest calls, up to one level per list
        // entry.
        errorCode = code;
        errorMsg = msg;
        showSplash();
    }
}
