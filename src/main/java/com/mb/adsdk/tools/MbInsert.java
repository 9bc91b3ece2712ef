/*
 * Loads one full-screen or interstitial ad for an ad slot by trying a server-supplied list of
 * network entries in order. The constructor fetches that list through ApiClient. loadInsert takes
 * the entry at postion, checks that its network is enabled and initialised, and builds that
 * network's loader. The loader's fail callback goes through reloadInsert back into loadInsert for
 * the next entry, and when the list runs out the last recorded error goes to the listener.
 * showInsert and isDestroy act on whichever loader fields the waterfall has filled in.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.text.TextUtils;

import com.mb.adsdk.AdCodeConstants;
import com.mb.adsdk.ApiCallback;
import com.mb.adsdk.AdUtils;
import com.mb.adsdk.GdtInsertLoader;
import com.mb.adsdk.KsInsertLoader;
import com.mb.adsdk.TopOnFullScreenLoader;
import com.mb.adsdk.TtFullScreenLoader;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;

import java.util.List;

/**
 * 描述：插屏广告接入入口
 */
public class MbInsert {

    public Activity activity;
    public String adsId, userId;
    public TtFullScreenLoader mbTTFullScreen;
    public GdtInsertLoader gdtInsert;
    public KsInsertLoader ksInsert;
    public TopOnFullScreenLoader topOnFullScreen;
    public MbInsertListener mbInsertListener;
    /**
     * Index of the next advsBeans entry to try. It only grows, so each entry is tried at most once
     * per instance.
     */
    public int postion = 0;
    public List<AdModelResponse.AdvsBean> advsBeans;//广告位数据
    public AdModelResponse.AdvsBean adModel;
    /**
     * Last failure recorded by reloadInsert, paired with errorMsg. It is reported only once every
     * entry has been tried.
     */
    public int errorCode;
    public String errorMsg;

    /**
     * 销毁
     */
    public void isDestroy() {
        // Only the GdtInsertLoader ad gets an explicit destroy call through its own API. The other
        // loaders just have their ad field cleared before the loader reference is dropped.
        if (mbTTFullScreen != null) {
            if (mbTTFullScreen.ad != null) {
                mbTTFullScreen.ad = null;
            }
            mbTTFullScreen = null;
        }
        if (gdtInsert != null) {
            if (gdtInsert.ad != null) {
                gdtInsert.ad.destroy();
            }
            gdtInsert = null;
        }
        if (ksInsert != null) {
            if (ksInsert.ad != null) {
                ksInsert.ad = null;
            }
            ksInsert = null;
        }
        if (topOnFullScreen != null) {
            if (topOnFullScreen.ad != null) {
                topOnFullScreen.ad = null;
            }
            topOnFullScreen = null;
        }
    }

    /**
     * 展示全屏广告
     */
    public void showInsert(){
        // The networks are checked one by one rather than in an else-chain, so any loader field
        // holding a loaded ad gets a show call. Nothing happens if no ad has loaded yet or
        // activity is null.
        if (mbTTFullScreen!=null&&activity!=null&&mbTTFullScreen.ad!=null){
            mbTTFullScreen.ad.showFullScreenVideoAd(activity);
        }
        if (gdtInsert!=null&&activity!=null&&gdtInsert.ad!=null){
            // The Gdt ad is shown only while its SDK reports it valid. Otherwise it is just
            // logged.
            if (gdtInsert.ad.isValid()) {
                gdtInsert.ad.show(activity);
                System.out.println("插屏有效");
            }else{
                System.out.println("插屏无效");
            }
        }
        if (ksInsert!=null&&activity!=null&&ksInsert.ad!=null){
            ksInsert.ad.showInterstitialAd(activity, ksInsert.adConfig);
        }
        if (topOnFullScreen!=null&&activity!=null&&topOnFullScreen.ad!=null){
            topOnFullScreen.ad.show(activity);
        }
    }

    /**
     * @param activity    上下文对象
     * @param adsId       广告位id
     * @param userId      用户唯一id
     */
    public MbInsert(Activity activity, String adsId, String userId,MbInsertListener mbInsertListener) {
        this.activity = activity;
        this.adsId = adsId;
        this.userId = userId;
        this.mbInsertListener = mbInsertListener;
        // A null or empty adsId ends construction here with code 1, so no request is made and
        // every loader field stays null.
        if (TextUtils.isEmpty(this.adsId)) {
            mbInsertListener.onAdError(1, "广告id为空");
            return;
        }
        //获取广告位
        new ApiClient(activity, adsId, userId, new ApiCallback<AdModelResponse>() {
            @Override
            public void success(AdModelResponse result) {
                advsBeans = result.getAdvs();
                // Only a non-empty list starts the waterfall, and loadInsert relies on that when
                // it indexes advsBeans.
                if (advsBeans != null && advsBeans.size() > 0) {
                    //加载插屏广告
                    loadInsert();
                } else {
                    mbInsertListener.onAdError(401, "无数据");
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                mbInsertListener.onAdError(1, errorMsg);
            }
        });
    }

    private void loadInsert() {
        // Reached once every entry has failed. The first call always has a non-empty list, so
        // errorCode and errorMsg then hold the most recent failure passed through reloadInsert.
        if (postion >= advsBeans.size()) {
            mbInsertListener.onAdError(errorCode, errorMsg);
            return;
        }
        adModel = advsBeans.get(postion);
        // Advanced before the load starts, so a fail callback from this entry's loader resumes at
        // the next entry.
        postion++;

        // AdEnum.Pangolin and AdEnum.GroMore entries share the TT path. If that network is not
        // enabled, the entry is skipped with code 0.
        if (adModel.getPlat() == AdEnum.Pangolin.getCode() || adModel.getPlat() == AdEnum.GroMore.getCode()) {//穿山甲集成
            if (!AdUtils.isEnabled(AdCodeConstants.ttAdCode)) {
                reloadInsert(0, "没有穿山甲集成广告");
                return;
            }
            // TT initialisation reports back through a listener, so the loader is built only in
            // success. An init failure skips to the next entry just as a load failure does.
            MbAdSdk.TtInit(new MbInitListener() {
                @Override
                public void success(String msg) {
                    mbTTFullScreen = new TtFullScreenLoader(activity, adsId, adModel, userId, mbInsertListener,new MbListener(){

                        @Override
                        public void fail(int errorCode, String errorMsg) {
                            reloadInsert(errorCode,errorMsg);
                        }
                    });
                }

                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInsert(errorCode, errorMsg);
                }
            });
        } else if (adModel.getPlat() == AdEnum.Translate.getCode() || adModel.getPlat() == AdEnum.TranslateG.getCode()) {//优量汇集成
            if (!AdUtils.isEnabled(AdCodeConstants.gdtAdCode)) {
                reloadInsert( 0, "没有优量汇集成广告");
                return;
            }
            // These networks are initialised on first use, guarded by MbAdSdk flags, and the
            // loader is then built straight away.
            if (!MbAdSdk.gdtInit){
                MbAdSdk.GdtInit();
            }
            gdtInsert = new GdtInsertLoader(activity, adsId, adModel, userId, mbInsertListener, new MbListener() {
                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInsert(errorCode, errorMsg);
                }
            });
        } else if (adModel.getPlat() == AdEnum.KuaiS.getCode()) {//快手集成
            if (!AdUtils.isEnabled(AdCodeConstants.kuaiSAdCode)) {
                reloadInsert(0, "没有快手集成广告");
                return;
            }
            if (!MbAdSdk.kuaisInit){
                MbAdSdk.KuaiSInit();
            }
            ksInsert = new KsInsertLoader(activity, adsId, adModel, userId, mbInsertListener, new MbListener() {
                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInsert(errorCode, errorMsg);
                }
            });
        } else if (adModel.getPlat() == AdEnum.TopOn.getCode()) {//TopOn集成
            if (!AdUtils.isEnabled(AdCodeConstants.topOnAdCode)) {
                reloadInsert( 0, "没有topon集成广告");
                return;
            }
            if (!MbAdSdk.topOnInit){
                MbAdSdk.topOnInit();
            }
            topOnFullScreen = new TopOnFullScreenLoader(activity, adsId, adModel, userId, mbInsertListener, new MbListener() {
                @Override
                public void fail(int errorCode, String errorMsg) {
                    reloadInsert(errorCode, errorMsg);
                }
            });
        } else {
            // A plat code that matches no known network skips the entry instead of ending the
            // waterfall.
            reloadInsert( 0, "不支持广告");
        }
    }

    /**
     * Records the failure before moving on, so the final onAdError carries the latest reason. A
     * synchronous skip, such as a disabled or unknown network, nests one more loadInsert call on
     * the stack.
     */
    private void reloadInsert(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        loadInsert();
    }
}
