/*
 * Loads a rewarded video for an ad slot using the same waterfall idea. initAd fetches the slot
 * configuration, loadInspire tries its advs entries in order through per-network loaders, and
 * reloadInpire records each failure and moves on. Every loader gets a fail callback and a reward
 * callback, and the reward callback runs rewardInspire. rewardInspire turns the reported ecpm and
 * the slot's reward settings into a reward count, either locally or by asking the server. It then
 * notifies the listener directly or first confirms the reward with the server through getReward.
 * adModelResponse and adModel are shared by these steps, so the reward path depends on initAd
 * having succeeded.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mb.adsdk.AdCodeConstants;
import com.mb.adsdk.ApiCallback;
import com.mb.adsdk.AdUtils;
import com.mb.adsdk.GdtRewardLoader;
import com.mb.adsdk.KsRewardLoader;
import com.mb.adsdk.TopOnRewardLoader;
import com.mb.adsdk.TtRewardLoader;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbRewardListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.networks.response.AdRewardNumberResponse;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 描述：激励视频广告接入入口
 */
public class MbInspire {

    public Activity activity;
    /**
     * showId and nextShowId are generated once per instance. activityId and activityType stay
     * empty strings when a constructor without them is used.
     */
    public String adsId, userId, showId,nextShowId,activityId="",activityType="";
    public TtRewardLoader mbTTSpire;
    public GdtRewardLoader gdtInspire;
    public KsRewardLoader ksInspire;
    public TopOnRewardLoader topOnInspire;
    public MbInspireListener mbInspireListener;
    /**
     * Whole slot configuration. Besides the advs list, it supplies the reward name, type, number
     * and reward flag read by rewardInspire.
     */
    public AdModelResponse adModelResponse;
    public AdModelResponse.AdvsBean adModel;
    /**
     * Passed to each loader and to every reward request. It is null when a constructor without
     * extra is used.
     */
    public Map<String, String> extra;
    /**
     * Index of the next advs entry to try. It only increases, so each entry is tried at most once.
     */
    public int postion = 0;
    public int errorCode;
    public String errorMsg;

    /**
     * 销毁
     */
    public void isDestroy() {
        // Only the TT ad gets an explicit destroy call, through its mediation manager. The others
        // only have their references cleared.
        if (mbTTSpire != null) {
            if (mbTTSpire.ad != null) {
                mbTTSpire.ad.getMediationManager().destroy();
                mbTTSpire.ad = null;
            }
            mbTTSpire = null;
        }
        if (gdtInspire != null) {
            if (gdtInspire.ad != null) {
                gdtInspire.ad = null;
            }
            gdtInspire = null;
        }
        if (ksInspire != null) {
            if (ksInspire.ad != null) {
                ksInspire.ad = null;
            }
            ksInspire = null;
        }
        if (topOnInspire != null) {
            if (topOnInspire.ad != null) {
                topOnInspire.ad = null;
            }
            topOnInspire = null;
        }
    }

    /**
     * 展示全屏激励广告
     */
    public void showInspire() {
        // Independent checks rather than an else-chain, so every loader already holding an ad is
        // shown.
        if (mbTTSpire != null && activity != null && mbTTSpire.ad != null) {
            mbTTSpire.ad.showRewardVideoAd(activity);
        }
        // The Gdt ad is shown only while isValid is true. An invalid one is skipped without any
        // log.
        if (gdtInspire != null && activity != null && gdtInspire.ad != null && gdtInspire.ad.isValid()) {
            gdtInspire.ad.showAD(activity);
        }
        if (ksInspire != null && activity != null && ksInspire.ad != null) {
            ksInspire.ad.showRewardVideoAd(activity, ksInspire.adConfig);
        }
        if (topOnInspire != null && activity != null && topOnInspire.ad != null) {
            topOnInspire.ad.show(activity);
        }
    }

    /**
     * @param activity    上下文对象
     * @param adsId       广告位id
     * @param userId      用户唯一id
     * @param extra       服务器回调参数
     * @param activityId  开启活动id
     * @param activityType 开启活动type
     * @param mbInspireListener 监听器
     */
    public MbInspire(Activity activity, String adsId, String userId, Map<String, String> extra,String activityId,String activityType,MbInspireListener mbInspireListener) {
        // All fields are set before initAd, because its callbacks, the loaders and the reward path
        // read them.
        this.extra = extra;
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;
        this.showId = AdUtils.generateShowId();
        this.nextShowId = AdUtils.generateShowId();
        this.activityId = activityId;
        this.activityType = activityType;
        initAd();
    }

    /**
     * @param activity    上下文对象
     * @param adsId       广告位id
     * @param userId      用户唯一id
     * @param extra       服务器回调参数
     * @param mbInspireListener 监听器
     */
    public MbInspire(Activity activity, String adsId, String userId, Map<String, String> extra,MbInspireListener mbInspireListener) {
        // activityId and activityType keep their empty-string defaults here.
        this.extra = extra;
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;
        this.showId = AdUtils.generateShowId();
        this.nextShowId = AdUtils.generateShowId();
        initAd();
    }


    /**
     * @param activity    上下文对象
     * @param adsId       广告位id
     * @param userId      用户唯一id
     * @param activityId  开启活动id
     * @param activityType 开启活动type
     * @param mbInspireListener 监听器
     */
    public MbInspire(Activity activity, String adsId, String userId, String activityId,String activityType,MbInspireListener mbInspireListener) {
        // extra stays null with this form, and that null is what the loaders and reward requests
        // receive.
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;
        this.showId = AdUtils.generateShowId();
        this.nextShowId = AdUtils.generateShowId();
        this.activityId = activityId;
        this.activityType = activityType;
        initAd();
    }

    /**
     * @param activity    上下文对象
     * @param adsId       广告位id
     * @param userId      用户唯一id
     * @param mbInspireListener 监听器
     */
    public MbInspire(Activity activity, String adsId, String userId,MbInspireListener mbInspireListener) {
        // Minimal form: extra is null and both activity fields keep their empty defaults.
        this.adsId = adsId;
        this.userId = userId;
        this.activity = activity;
        this.mbInspireListener = mbInspireListener;
        this.showId = AdUtils.generateShowId();
        this.nextShowId = AdUtils.generateShowId();
        initAd();
    }

    /**
     * Confirms a reward with the server by sending the current adModel's advId, the ad code, ecpm,
     * extra, showId and action. The listener's onAdReward fires only after a successful response,
     * and the amount passed to it is the one the caller computed.
     */
    private void getReward(String adCode, String ecpm,String action,int rewardNumber, String showId){
        String rewardName = adModelResponse.getRewardName();
        if (TextUtils.isEmpty(rewardName)){
            rewardName = "";
        }
        // A separate variable is needed because rewardName is reassigned above, and the anonymous
        // callback may capture only effectively final locals.
        String finalRewardName = rewardName;
        new ApiClient(activity, adsId, adModel.getAdvId(), adCode, userId, ecpm, extra,showId,action, new ApiCallback() {
            @Override
            public void success(Object result) {
                mbInspireListener.onAdReward(finalRewardName,rewardNumber);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {

            }
        });
    }

    //服务器回调
    private void rewardInspire(String key,String ecpm,String action,String showId) {
        if (MbAdSdk.mbIsLog) {
            System.out.println("激励视频ecpm：" + ecpm);
        }
        // A null or empty reward name becomes an empty string before it reaches the listener.
        String rewardName = adModelResponse.getRewardName();
        if (TextUtils.isEmpty(rewardName)){
            rewardName = "";
        }
        String finalRewardName = rewardName;
        int rewardNumber;
        // compareTo ignores scale, so "0" and "0.00" both take the zero branch. A null or
        // non-numeric ecpm throws here before any reward is handled.
        if (new BigDecimal(ecpm).compareTo(BigDecimal.ZERO) == 0) {
            // With zero ecpm the floating formula is not used. Reward type 2 asks the server for
            // the amount with rewardNumberAction, while any other type pays the configured
            // rewardNumber.
            if (adModelResponse.getRewardType() == 2) {
                if (MbAdSdk.mbIsLog) {
                    System.out.println("激励视频===0处理1");
                }
                new ApiClient(activity, adsId, adModel.getAdvId(), key, userId, ecpm, extra, showId, AdCodeConstants.rewardNumberAction, new ApiCallback() {
                    @Override
                    public void success(Object result) {
                        // The result is turned back into a string and parsed with Gson, and the
                        // amount comes from that response's rewardNumber.
                        AdRewardNumberResponse adRewardNumberResponse = new Gson().fromJson(result.toString(), AdRewardNumberResponse.class);
                        // A reward flag of 2 means the reward is first reported to the server with
                        // rewardAction, and the listener hears only after that call succeeds. Any
                        // other value notifies the listener at once.
                        if (adModelResponse.getReward()==2){
                            getReward(key,ecpm,AdCodeConstants.rewardAction,adRewardNumberResponse.getRewardNumber(),showId);
                        }else{
                            mbInspireListener.onAdReward(finalRewardName, adRewardNumberResponse.getRewardNumber());
                        }
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {

                    }
                });
            } else {
                if (MbAdSdk.mbIsLog) {
                    System.out.println("激励视频===0处理2");
                }
                // Same reward-flag switch as above, using the configured rewardNumber.
                if (adModelResponse.getReward()==2){
                    getReward(key,ecpm,AdCodeConstants.rewardAction,adModelResponse.getRewardNumber(),showId);
                }else{
                    mbInspireListener.onAdReward(rewardName, adModelResponse.getRewardNumber());
                }
            }
        } else {
            // Type 1 pays the configured rewardNumber whatever the ecpm is, and any other type
            // scales it by ecpm.
            if (adModelResponse.getRewardType() == 1) {//固定
                rewardNumber = adModelResponse.getRewardNumber();
            } else {//浮动
                // Computes rewardNumber / 100 * ecpm / 100, truncated by intValue. For
                // rewardNumber 50 and ecpm "300": 50 / 100 = 0.5, times 300 = 150, divided by 100
                // = 1.5, which gives 1. Dividing by 100 always terminates, so divide without a
                // MathContext does not throw.
                rewardNumber = new BigDecimal(adModelResponse.getRewardNumber()).divide(new BigDecimal(100)).multiply(new BigDecimal(ecpm)).divide(new BigDecimal(100)).intValue();
                // A zero result is raised to 1. For example, rewardNumber 50 and ecpm "100" give
                // 0.5, which truncates to 0, so the user still receives 1.
                if (rewardNumber == 0) {
                    rewardNumber = 1;
                }
            }
            // Same reward-flag switch, applied to the computed amount.
            if (adModelResponse.getReward()==2){
                getReward(key,ecpm,AdCodeConstants.rewardAction,rewardNumber,showId);
            }else{
                mbInspireListener.onAdReward(rewardName, rewardNumber);
            }
        }
    }

    private void initAd() {
        // A null or empty adsId ends setup with code 1 and no request.
        if (TextUtils.isEmpty(this.adsId)) {
            mbInspireListener.onAdError(1, "广告id为空");
            return;
        }
        //获取广告位
        new ApiClient(activity, adsId, userId, new ApiCallback<AdModelResponse>() {
            @Override
            public void success(AdModelResponse result) {
                adModelResponse = result;
                // A null response, null advs or an empty list all end with 401. Only a non-empty
                // list reaches loadInspire, which indexes it directly.
                if (adModelResponse != null&&adModelResponse.getAdvs()!=null&&adModelResponse.getAdvs().size() > 0) {
                    //加载激励视频
                    loadInspire();
                } else {
                    mbInspireListener.onAdError(401, "无数据");
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                mbInspireListener.onAdError(1, errorMsg);
            }
        });
    }


    private void loadInspire() {
        // Reached only after at least one failure, since the list is non-empty on the first call.
        // errorCode and errorMsg then hold the most recent reason.
        if (postion >= adModelResponse.getAdvs().size()) {
            mbInspireListener.onAdError(errorCode, errorMsg);
            return;
        }
        adModel = adModelResponse.getAdvs().get(postion);
        // Incremented before loading, so a later fail callback resumes at the following entry.
        postion++;

        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) {//穿山甲集成
            if (!AdUtils.isEnabled(AdCodeConstants.ttAdCode)) {
                reloadInpire( 0, "没有穿山甲集成广告");
                return;
            }
            // TT init answers through a listener, so the loader is built in success and an init
            // failure skips the entry like a load failure. This is the only loader that is given
            // nextShowId.
            MbAdSdk.TtInit(new MbInitListener() {
                @Override
                public void success(String msg) {
                    mbTTSpire = new TtRewardLoader(activity, adsId, adModel, userId,extra, showId,nextShowId, activityId,activityType, mbInspireListener, new MbRewardListener() {
                        @Override
                        public void fail(int errorCode, String errorMsg) {
                           reloadInpire(errorCode, errorMsg);
                        }

                        // All four loaders send rewards through the same rewardInspire, so the
                        // reward rules are the same whichever network served the ad.
                        @Override
                        public void reward(String key, String ecpm,String action, String showId) {
                            rewardInspire(key, ecpm,action,showId);
                        }
                    });
                }

                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInpire(errorCode, errorMsg);
                }
            });
        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) {//优量汇集成
            if (!AdUtils.isEnabled(AdCodeConstants.gdtAdCode)) {
                reloadInpire( 0, "没有优量汇集成广告");
                return;
            }
            // Gdt, KuaiS and TopOn are initialised on first use under MbAdSdk flags, and their
            // loaders are built straight away.
            if (!MbAdSdk.gdtInit){
                MbAdSdk.GdtInit();
            }
            gdtInspire = new GdtRewardLoader(activity, adsId, adModel, userId, extra, showId,activityId,activityType,mbInspireListener, new MbRewardListener() {
                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInpire(errorCode, errorMsg);
                }

                @Override
                public void reward(String key, String ecpm,String action, String showId) {
                    rewardInspire(key, ecpm,action,showId);
                }
            });
        } else if (adModel.getPlat() == AdEnum.KuaiS.getCode()) {//快手集成
            if (!AdUtils.isEnabled(AdCodeConstants.kuaiSAdCode)) {
                reloadInpire( 0, "没有快手集成广告");
                return;
            }
            if (!MbAdSdk.kuaisInit){
                MbAdSdk.KuaiSInit();
            }
            ksInspire = new KsRewardLoader(activity, adsId, adModel, userId, extra, showId,activityId,activityType,mbInspireListener, new MbRewardListener() {
                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInpire(errorCode, errorMsg);
                }

                @Override
                public void reward(String key, String ecpm,String action, String showId) {
                    rewardInspire(key, ecpm,action,showId);
                }
            });
        } else if (adModel.getPlat() == AdEnum.TopOn.getCode()) {//TopOn集成
            if (!AdUtils.isEnabled(AdCodeConstants.topOnAdCode)) {
                reloadInpire( 0, "没有topOn集成广告");
                return;
            }
            if (!MbAdSdk.topOnInit){
                MbAdSdk.topOnInit();
            }
            topOnInspire = new TopOnRewardLoader(activity, adsId, adModel, userId, extra, showId,activityId,activityType,mbInspireListener, new MbRewardListener() {
                @Override
                public void fail(int errorCode, String errorMsg) {
                   reloadInpire(errorCode, errorMsg);
                }

                @Override
                public void reward(String key, String ecpm, String action,String showId) {
                    rewardInspire(key, ecpm,action,showId);
                }
            });
        } else {
            // An unknown plat code skips the entry with code 0 instead of stopping the waterfall.
            reloadInpire( 0, "不支持广告类型");
        }
    }

    /**
     * Stores the failure, then tries the next entry. Synchronous skips nest another loadInspire
     * call on the stack.
     */
    private void reloadInpire(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        loadInspire();
    }
}
