/*
 * Holds the ad SDK's process-wide state in static fields and drives start-up. MbInit checks its
 * arguments, can point every endpoint at a debug base, and collects device and app details. It
 * then either requests platform config at once or first resolves an aid through ZXManager in
 * getInitAid. Both paths end in adInit, which stores each platform's app id from the response and
 * starts that SDK, starting TTAdSdk last through TtInit before reporting success. The init methods
 * read mbContext, so MbInit must have stored it first; the gdtInit and topOnInit flags let banner
 * code avoid starting an SDK twice.
 */
package com.mb.adsdk.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.anythink.core.api.ATSDK;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.mb.adsdk.AdCodeConstants;
import com.mb.adsdk.ApiCallback;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.AdUtils;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbOaidListener;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdPlatResponse;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Map;

/****************************************
 *功能说明：融合sdk初始化
 ***************************************/
public class MbAdSdk {
    public static Context mbContext;
    public static Boolean mbDebug = false;
    public static MbInitListener mbInitListener;
    /**
     * Set from the platform response name in adInit and passed to KsAdSDK as the app name.
     */
    public static String mbAppName = "";
    public static String mbGdtId = "";
    /**
     * App id for TTAdSdk; Pangolin and GroMore entries both write here, so the last such entry in
     * the response wins.
     */
    public static String mbTtid = "";
    public static String mbKjId = "";
    public static String mbKuaiSId = "";
    /**
     * Expected as two hyphen-joined parts, app id then API key, which topOnInit splits apart.
     */
    public static String mbTopOnId = "";
    /**
     * Raw group map from the platform response; only its adgroup_channel key is read here, as the
     * channel for ATSDK and for the TTAdSdk mediation segment.
     */
    public static Map adGroup;
    /**
     * Set true only after GDTAdSdk.init has run, so MbBanner calls GdtInit again only while it is
     * still false.
     */
    public static Boolean gdtInit = false;
    /**
     * Holds the boolean that KsAdSDK.init returned.
     */
    public static Boolean kuaisInit = false;
    public static Boolean topOnInit = false;
    public static Boolean mbIsLog = false;

    public static String uuid = "";
    public static String mbAppId = "";
    /**
     * Aid handed to MbInitListener.success; filled from the MbInit argument or from the ZXManager
     * lookup.
     */
    public static String mAid = "";
    public static String mbVersionId = "";
    public static String mImei = "";
    public static String androidId = "";
    public static String macAddress = "";
    public static String netType = "";
    public static String operatorName = "";
    public static String mAppVersion = "";
    public static String mChannelId = "";
    public static String mOaid = "";

    /**
     * 功能说明：初始化操作
     *  mbContext 上下文
     *  mbAppId 程序ID
     *  mbVersionId Api版本号
     *  mChannelId 渠道ID
     *  mbDebug sdk是否是调试模式
     *  mbIsLog sdk是否日志输出
     *  mbInitListener 初始化完成回调，返回aid
     * 调用此方法后，会自动初始化穿山甲sdk,以方便广告位ID初始化
     */
    public static void MbInit(Context mbContextNew, String mbAppId, String mbVersionId, String mChannelId, String mAid, String mOaid, Boolean mbDebug, Boolean mbIsLog, MbInitListener mbInitListener) {
        // When a required argument is empty nothing is stored, no request is made and the listener
        // gets code 0.
        if (TextUtils.isEmpty(mbAppId) || TextUtils.isEmpty(mbVersionId) || TextUtils.isEmpty(mChannelId)) {
            mbInitListener.fail(0, "appid,versionId,changelId,为空");
            return;
        }
        mbContext = mbContextNew;
        MbAdSdk.mbDebug = mbDebug;
        // Rebuilds every endpoint from one debug base, before any ApiClient built below can use
        // them.
        if (mbDebug) {
            AdCodeConstants.baseUrl = "http://203.0.113.10:3203/api";
            AdCodeConstants.appUrl = AdCodeConstants.baseUrl + "/ad/app";
            AdCodeConstants.advUrl = AdCodeConstants.baseUrl + "/ad/adv";
            AdCodeConstants.adsUrl = AdCodeConstants.baseUrl + "/ad/ads";
            AdCodeConstants.advActionUrl = AdCodeConstants.baseUrl + "/ad/adv_action";
            AdCodeConstants.advRewardUrl = AdCodeConstants.baseUrl + "/ad/adv_reward";
            AdCodeConstants.edunUrl = AdCodeConstants.baseUrl + "/edun/reqt";
            AdCodeConstants.deviceRegisterUrl = AdCodeConstants.baseUrl + "/device/register";
        }
        MbAdSdk.mbAppId = mbAppId;
        MbAdSdk.mbIsLog = mbIsLog;
        MbAdSdk.mbVersionId = mbVersionId;
        MbAdSdk.mChannelId = mChannelId;
        mImei = DeviceUtils.getImei(mbContext);
        // An IMEI that starts with five zeros is treated as absent and cleared to empty.
        if (!TextUtils.isEmpty(mImei) && mImei.startsWith("00000")) {
            mImei = "";
        }
        androidId = DeviceUtils.getAndroidID(mbContext);
        macAddress = DeviceUtils.getMac(mbContext);
        netType = DeviceUtils.getMobileConnectedType(mbContext);
        operatorName = DeviceUtils.getSimOperatorName(mbContext);
        PackageManager packageManager = mbContext.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(mbContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mAppVersion = packageInfo.versionName;
        // Empty aid or OAID arguments keep the earlier static value instead of clearing it.
        if (!TextUtils.isEmpty(mAid)) {
            MbAdSdk.mAid = mAid;
        }
        if (!TextUtils.isEmpty(mOaid)) {
            MbAdSdk.mOaid = mOaid;
        }
        // Stored statically so getInitAid and the callbacks below can reach it.
        MbAdSdk.mbInitListener = mbInitListener;
        mbContext.getSharedPreferences("config_mb_sdk", Context.MODE_PRIVATE);
        // With the aid switch off, the aid lookup is skipped and platform config is requested at
        // once; with it on, getInitAid resolves the aid first.
        if (!AdUtils.isEnabled(AdCodeConstants.aidSwitch)) {
            new ApiClient(mbContext, new ApiCallback<AdPlatResponse>() {
                @Override
                public void failed(String resp, String comment) {
                    MbAdSdk.mbInitListener.fail(0, comment);
                }

                @Override
                public void success(AdPlatResponse response) {
                    adInit(response, MbAdSdk.mbInitListener);
                }
            });
        } else {
            getInitAid();
        }
    }

    /**
     * Resolves mAid before requesting platform config: an aid that is already present goes
     * straight to the request, otherwise ZXManager.getZXID is asked and its appAid is stored in
     * mAid. Failures from either step reach mbInitListener, so MbInit must have set it.
     */
    public static void getInitAid() {
        if (!TextUtils.isEmpty(mAid)) {
            new ApiClient(mbContext, new ApiCallback<AdPlatResponse>() {
                @Override
                public void failed(String resp, String comment) {
                    mbInitListener.fail(0, comment);
                }

                @Override
                public void success(AdPlatResponse response) {
                    adInit(response, mbInitListener);
                }
            });
        } else {
            com.zx.sdk.api.ZXManager.init(mbContext);
            //传false去除SDK的权限弹窗
            com.zx.sdk.api.ZXManager.allowPermissionDialog(false);
            com.zx.sdk.api.ZXManager.getZXID(new com.zx.sdk.api.ZXIDListener() {
                @Override
                public void onFailed(int code, String reason) {
                    mbInitListener.fail(code, reason);
                }

                @Override
                public void onSuccess(com.zx.sdk.api.ZXID zxid) {
                    //返回ZXID的JSON字符串，包含AID
                    if (!TextUtils.isEmpty(mAid)) {
                        // If an aid was set while the lookup ran, it is kept and this callback
                        // stops without storing or requesting anything.
                        return;
                    }
                    // optString falls back to null, so mAid becomes null when the returned JSON
                    // has no appAid.
                    mAid = zxid.getAids().optString("appAid", null);
                    new ApiClient(mbContext, new ApiCallback<AdPlatResponse>() {
                        @Override
                        public void failed(String resp, String comment) {
                            mbInitListener.fail(0, comment);
                        }

                        @Override
                        public void success(AdPlatResponse response) {
                            adInit(response, mbInitListener);
                        }
                    });
                }

            });
        }
    }

    /**
     * Walks the platform entries: the GDTAdSdk, KsAdSDK and ATSDK starts run inside the loop,
     * while TTAdSdk only has its id recorded. After the loop, TtInit runs if an id was found.
     * Success then reports mAid rather than TtInit's empty string, and a TtInit failure becomes
     * the overall failure.
     */
    public static void adInit(AdPlatResponse response, MbInitListener mbInitListener) {
        // Set before the loop because KuaiSInit reads it as the KsAdSDK app name.
        MbAdSdk.mbAppName = response.getName();
        // A response without a group keeps the previous map.
        if (response.getAdGroup() != null) {
            MbAdSdk.adGroup = response.getAdGroup();
        }
        // An entry whose plat matches none of these codes is ignored.
        for (AdPlatResponse.PlatsBean platsBean : response.getPlats()) {
            if (platsBean.getPlat() == AdEnum.Pangolin.getCode()) {
                MbAdSdk.mbTtid = platsBean.getAdAppId();

            } else if (platsBean.getPlat() == AdEnum.GroMore.getCode()) {
                MbAdSdk.mbTtid = platsBean.getAdAppId();
            } else if (platsBean.getPlat() == AdEnum.Translate.getCode()) {
                MbAdSdk.mbGdtId = platsBean.getAdAppId();
                GdtInit();
            } else if (platsBean.getPlat() == AdEnum.KuaiS.getCode()) {
                MbAdSdk.mbKuaiSId = platsBean.getAdAppId();
                MbAdSdk.KuaiSInit();
            } else if (platsBean.getPlat() == AdEnum.TopOn.getCode()) {
                MbAdSdk.mbTopOnId = platsBean.getAdAppId();
                topOnInit();
            }
        }
        // mbTtid is not cleared at the start of adInit, so an id kept from an earlier call also
        // leads to TtInit here.
        if (!TextUtils.isEmpty(MbAdSdk.mbTtid)) {
            TtInit(new MbInitListener() {
                @Override
                public void fail(int code, String message) {
                    mbInitListener.fail(code, message);
                }

                @Override
                public void success(String aid) {
                    mbInitListener.success(mAid);
                }
            });
        } else {
            mbInitListener.success(mAid);
        }

    }

    /**
     * Starts ATSDK unless its switch is off. For example, mbTopOnId "a1-k9" gives app id "a1" and
     * key "k9"; "a1" alone splits into one part and returns without starting; "a-b-c" uses "a" and
     * "b". The adGroup channel is set before ATSDK.init.
     */
    public static void topOnInit() {
        if (!AdUtils.isEnabled(AdCodeConstants.topOnSwitch)) {
            return;
        }
        if (MbAdSdk.mbTopOnId.split("-").length < 2) {
            return;
        }
        String mAppID = MbAdSdk.mbTopOnId.split("-")[0];
        String mApiKey = MbAdSdk.mbTopOnId.split("-")[1];
        if (MbAdSdk.adGroup != null && MbAdSdk.adGroup.get("adgroup_channel") != null) {
            ATSDK.setChannel(String.valueOf(MbAdSdk.adGroup.get("adgroup_channel")));
        }
        ATSDK.init(mbContext, mAppID, mApiKey);
        topOnInit = true;
    }

    /**
     * 功能说明：初始化穿山甲
     */
    public static void TtInit(MbInitListener mbInitListener) {
        // With the switch off, success is reported without starting anything, so callers carry on
        // as if ready; every success here passes an empty string.
        if (!AdUtils.isEnabled(AdCodeConstants.ttSwitch)) {
            mbInitListener.success("");
            return;
        }
        // An SDK that has already started answers at once; otherwise the listener is called from
        // TTAdSdk's own callback.
        if (TTAdSdk.isInitSuccess()) {
            mbInitListener.success("");
        } else {
            TTAdSdk.init(mbContext, ttConfig(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    mbInitListener.success("");
                }

                @Override
                public void fail(int code, String msg) {
                    mbInitListener.fail(code, msg);
                }
            });
        }
    }

    /***
     * 穿山甲配置
     * @return TTAdConfig
     */
    public static TTAdConfig ttConfig() {
        // The segment channel comes from adGroup when present; otherwise the segment is passed
        // with no channel set.
        MediationConfigUserInfoForSegment userInfoForSegment = new MediationConfigUserInfoForSegment();
        if (MbAdSdk.adGroup != null && MbAdSdk.adGroup.get("adgroup_channel") != null) {
            userInfoForSegment.setChannel(String.valueOf(MbAdSdk.adGroup.get("adgroup_channel")));
        }

        return new TTAdConfig.Builder()
                .appId(mbTtid)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(false)
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType()//允许直接下载的网络状态集合
                .supportMultiProcess(false)
                .useMediation(true) //开启聚合功能
                .setMediationConfig(new MediationConfig.Builder()
                        .setMediationConfigUserInfoForSegment(userInfoForSegment)
                        .build())
                .customController(new TTCustomController() {
                    // The controller refuses the SDK its own reads of phone state and Android ID
                    // and supplies the IMEI and Android ID through DeviceUtils instead.
                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public String getDevImei() {
                        return DeviceUtils.getImei(mbContext);
                    }

                    @Override
                    public String getAndroidId() {
                        return DeviceUtils.getAndroidID(mbContext);
                    }
                })
                .build();
    }

    /**
     * 功能说明：初始化广点通
     */
    public static void GdtInit() {
        // With the switch off, gdtInit stays false and GDTAdSdk is not started.
        if (!AdUtils.isEnabled(AdCodeConstants.gdtSwitch)) {
            return;
        }
        GDTAdSdk.init(mbContext, mbGdtId);
        gdtInit = true;
    }

    public static void KuaiSInit() {
        if (!AdUtils.isEnabled(AdCodeConstants.kuaiSwitch)) {
            return;
        }
        // mbDebug also sets KsAdSDK's debug mode, and mbAppName is the value adInit stored.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(mbKuaiSId)
                .appName(mbAppName)
                .showNotification(false)
                .debug(mbDebug)
                .build();
        kuaisInit = KsAdSDK.init(mbContext, sdkConfig);
    }

    /**
     * 功能说明：sdkapi获取aid
     */
    public static void getAid(Context context, MbOaidListener mbOaidListener) {
        // Returns the cached mAid at once; otherwise asks ZXManager and passes its appAid, which
        // may be null, to the listener without storing it in mAid, unlike getInitAid.
        if (!TextUtils.isEmpty(mAid)) {
            mbOaidListener.success(mAid);
        } else {
            com.zx.sdk.api.ZXManager.init(context);
            //传false去除SDK的权限弹窗
            com.zx.sdk.api.ZXManager.allowPermissionDialog(false);
            com.zx.sdk.api.ZXManager.getZXID(new com.zx.sdk.api.ZXIDListener() {
                @Override
                public void onFailed(int code, String reason) {
                    mbOaidListener.fail(code, reason);
                }

                @Override
                public void onSuccess(com.zx.sdk.api.ZXID zxid) {
                    //返回ZXID的JSON字符串，包含AID
                    mbOaidListener.success(zxid.getAids().optString("appAid", null));
                }

            });
        }
    }

    public static String getVersion() {
        return AdCodeConstants.sdkVersion;
    }

}
