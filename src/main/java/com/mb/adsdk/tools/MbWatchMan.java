/*
 * Starts the NetEase WatchMan risk SDK and sends its device token to the backend through
 * ApiClient, which then reports back to the MbWatchManListener. The three-argument constructor
 * stores its arguments and runs initWatch. The five-argument constructor skips the SDK altogether:
 * it only sends the given appId, mobile and adType to ApiClient and leaves every field null.
 */
package com.mb.adsdk.tools;

import android.app.Activity;

import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.networks.ApiClient;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;

public class MbWatchMan {

    public Activity activity;
    public String id;
    public MbWatchManListener mbWatchManListener;

    /**
     * 第三方公司风控初始化
     *
     * @param activity           当前Activity上下文
     * @param id                 第三方公司APPID
     * @param mbWatchManListener 初始化结果回调
     */
    public MbWatchMan(Activity activity, final String id, MbWatchManListener mbWatchManListener) {
        this.activity = activity;
        this.id = id;
        this.mbWatchManListener = mbWatchManListener;
        initWatch();
    }

    /**
     * 校验用户数据
     *
     * @param activity           当前Activity或Fragment上下文
     * @param appId              当前用户的风控编号
     * @param mobile             注册用户的手机号
     * @param adType             用户状态
     * @param mbWatchManListener 结果回调
     */
    public MbWatchMan(Activity activity, String appId, String mobile, int adType, final MbWatchManListener mbWatchManListener) {
        new ApiClient(activity, appId, mobile, adType, mbWatchManListener);
    }

    /**
     * 初始化第三方风控
     */
    private void initWatch() {
        WatchManConf m = new WatchManConf();
        // APK and sensor collection are turned on in the config before init, because the config is
        // handed to WatchMan.init.
        m.setCollectApk(true);
        m.setCollectSensor(true);
        WatchMan.init(activity, id, m, new InitCallback() {
            @Override
            public void onResult(int i, String s) {
                // Only result code 200 goes on to fetch a token; any other code lets the caller go
                // on with true, and no backend call is made.
                if (i == 200) {
                    // Senior collection is on only for the span of the token request; it is turned
                    // off right after getToken is called, which may be before the token callback
                    // runs.
                    WatchMan.setSeniorCollectStatus(true);
                    WatchMan.getToken(new GetTokenCallback() {
                        @Override
                        public void onResult(int i, String s, String s1) {
                            // The callback's status code is not checked; whatever token arrives in
                            // s1 is sent to the backend, which then answers the listener.
                            new ApiClient(activity, s1, mbWatchManListener);
                        }
                    });
                    WatchMan.setSeniorCollectStatus(false);
                } else {
                    mbWatchManListener.result(true);
                }

            }
        });

    }
}
