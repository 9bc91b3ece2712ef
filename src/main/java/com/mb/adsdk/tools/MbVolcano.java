/*
 * Wraps the Volcano Engine metasec risk SDK: the constructor records the app id and secret,
 * registers itself as the process-wide instance and starts the SDK. It also asks for a device
 * token and tells the caller once the token has loaded. The public check methods map their own
 * arguments onto the five positional fields of checkDevice. checkDevice reports the stage to the
 * SDK, sends the token with those fields to the backend, and either lets the caller go on or shows
 * a RiskWarningDialog. The constructor must run first, because checkDevice looks up the SDK
 * manager by the static appId.
 */
package com.mb.adsdk.tools;

import android.content.Context;
import android.text.TextUtils;

import com.mb.adsdk.AdCodeConstants;
import com.mb.adsdk.AdUtils;
import com.mb.adsdk.RiskWarningDialog;
import com.mb.adsdk.antienums.AntiEnum;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.networks.ApiClient;
import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver;
import com.volcengine.mobsecBiz.metasec.ml.MSConfig;
import com.volcengine.mobsecBiz.metasec.ml.MSManager;
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils;

public class MbVolcano {
    /**
     * Set only by the constructor; getInstance returns null until an instance has been built, and
     * the latest construction wins.
     */
    public static MbVolcano mbVolcano;
    /**
     * Static because checkDevice and the token lookup key the SDK manager by it; a second
     * construction replaces it for every instance.
     */
    public static String appId;
    public String appSecret, channelId;

    public static MbVolcano getInstance() {
        return mbVolcano;
    }

    /**
     * 初始化第三方公司风控
     *
     * @param context            当前Activity上下文
     * @param id                 第三方公司appid
     * @param secretId           第三方公司secretId
     * @param mbWatchManListener 初始化结果回调
     */
    public MbVolcano(Context context, String id, String secretId, MbWatchManListener mbWatchManListener) {
        appId = id;
        appSecret = secretId;
        mbVolcano = this;
        initMetaSec(context, mbWatchManListener);
    }

    /**
     * 初始化风控，token加载完成后回调结果
     *
     * @param context 当前Activity上下文
     */
    private void initMetaSec(Context context, MbWatchManListener mbWatchManListener) {
        // The init listener only hears true, when the token observer fires; no failure path calls
        // it, so it is never told false.
        MSConfig config = new MSConfig.
                Builder(appId, appSecret, 99999)
                .setChannel(MbAdSdk.mChannelId)
                .addDataObserver(new ITokenObserver() {
                    @Override
                    public void onTokenLoaded(String s) {
                        mbWatchManListener.result(true);
                    }
                })
                .build();
        // The SDK must be set up with this config before initToken asks it for a token under the
        // same appId.
        MSManagerUtils.init(context, config);
        MSManagerUtils.initToken(appId);
    }

    /**
     * 校验用户注册数据
     *
     * @param context          当前Activity或Fragment上下文
     * @param watchManListener 结果回调
     */
    public void RegisterDevice(Context context, final MbWatchManListener watchManListener) {
        // Registration sends the AntiLoginEnum.Other code as the type and empty ids, so the
        // backend tells stages apart by saveType.
        checkDevice(context, AntiEnum.Register.getCode(), AntiLoginEnum.Other.getCode(), "", "", watchManListener);
    }

    /**
     * 校验用户登录数据
     *
     * @param context          当前Activity或Fragment上下文
     * @param mobile           注册的手机号
     * @param code             登录密码
     * @param watchManListener 结果回调
     */
    public void LoginDevice(Context context, String mobile, String code, final MbWatchManListener watchManListener) {
        // The mobile number goes in the typeStr slot and the login code in the payId slot; these
        // fields are positional, not typed.
        checkDevice(context, AntiEnum.Login.getCode(), mobile, code, "", watchManListener);
    }

    /**
     * 校验用户Activity阶段数据
     *
     * @param context          当前Activity或Fragment上下文
     * @param adId             点击的广告Id
     * @param adv_id           公司的广告id
     * @param watchManListener 结果回调
     */
    public void activityDevice(Context context, String adId, String adv_id, final MbWatchManListener watchManListener) {
        checkDevice(context, AntiEnum.Activity.getCode(), AntiLoginEnum.Other.getCode(), adId, adv_id, watchManListener);
    }

    /**
     * 校验用户Activity阶段数据
     *
     * @param context          当前Activity或Fragment上下文
     * @param adId             点击的广告Id
     * @param adv_id           公司的广告id
     * @param watchManListener 结果回调
     */
    public void activityDevice(Context context, String adId, String adv_id, String typeStr, final MbWatchManListener watchManListener) {
        checkDevice(context, AntiEnum.Activity.getCode(), typeStr, adId, adv_id, watchManListener);
    }

    /**
     * 校验用户提现数据
     *
     * @param context          当前Activity或Fragment上下文
     * @param money            提现的金额
     * @param type             提现的方式（支付宝、银行卡等）
     * @param onecard          提现的支付宝卡号或银行卡号
     * @param watchManListener 结果回调
     */
    public void withdrawDevice(Context context, String money, String type, String onecard, final MbWatchManListener watchManListener) {
        // Withdrawal reuses all three slots: the amount as typeStr, the method as payId and the
        // account number as payAdvsId.
        checkDevice(context, AntiEnum.Withdrawal.getCode(), money, type, onecard, watchManListener);
    }

    /**
     * 校验用户数据信息
     *
     * @param context   当前Activity或Fragment上下文
     * @param saveType  阶段
     * @param typeStr   类型
     * @param payId     逻辑id
     * @param payAdvsId 子类型
     */
    private void checkDevice(final Context context, String saveType, String typeStr, String payId, String payAdvsId, final MbWatchManListener mbWatchManListener) {
        // When the SDK is not in the build, every check passes at once, so callers never block on
        // a missing SDK.
        if (!AdUtils.isSdkIntegrated(AdCodeConstants.VOLCANO_SDK)) {
            if (mbWatchManListener != null) mbWatchManListener.result(true);
            return;
        }
        MSManager msManager = MSManagerUtils.get(appId);
        // The stage is reported to the SDK before the token is read, so the token sent below
        // follows this report.
        msManager.report(saveType);
        String t = msManager.getToken();
        if (!TextUtils.isEmpty(t)) {
            //调用接口获取结果
            new ApiClient(context, t, saveType, typeStr, payId, payAdvsId, new MbWatchManListener() {
                @Override
                public void result(Boolean isVoid) {
                    // A failed check shows the warning dialog and never calls the caller's
                    // listener, so a caller waiting for the result does not go on. Otherwise the
                    // caller only ever gets true.
                    if (!isVoid) {
                        new RiskWarningDialog(context).show();
                    } else {
                        if (mbWatchManListener != null) mbWatchManListener.result(true);
                    }
                }
            });
        } else {
            // A token that has not loaded yet, or is empty, also lets the check pass.
            if (mbWatchManListener != null) mbWatchManListener.result(true);
        }
    }
}
