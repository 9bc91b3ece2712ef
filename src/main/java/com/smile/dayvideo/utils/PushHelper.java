/*
 * Sets up the analytics, social sharing and push SDKs and wires the push callbacks. init
 * configures the SDK and the sharing platform keys, installs message and click handlers through
 * pushSetting, then registers for push. A successful registration sends the device token to the
 * server through ApiRequests.bindClientId. Vendor push channels are registered only in the main
 * process, and preInit is a lighter call that takes the same app key and channel string as init.
 */
package com.smile.dayvideo.utils;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.Nullable;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import unnamed.ApiRequests;
import unnamed.Dimens;

public class PushHelper {
    public static final String TAG = "PushHelper";

    /**
     * 初始化友盟统计、分享与推送，传入 AppKey、Channel 和 MessageSecret 配置。
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {
        // 参数一：当前上下文context；
        // 参数二：应用申请的Appkey；
        // 参数三：渠道名称；
        // 参数四：设备类型，UMConfigure.DEVICE_TYPE_PHONE表示手机；
        // 参数五：Push推送业务的secret
        UMConfigure.init(context, Dimens.UMENG_APP_KEY, "253270393887002624", UMConfigure.DEVICE_TYPE_PHONE, Dimens.UMENG_CHANNEL);

        // 页面数据采集模式, 可选AUTO自动采集和MANUAL手动采集
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 配置微信的key
        PlatformConfig.setWeixin(Dimens.WECHAT_APP_ID, Dimens.WECHAT_APP_SECRET);
        // The authority is built from the package name, so it must match a FileProvider declared
        // with that authority in the manifest; the second platform below uses the same authority.
        PlatformConfig.setWXFileProvider(context.getPackageName() + ".fileprovider");
        // 配置QQ的key
        PlatformConfig.setQQZone(Dimens.QQ_APP_ID, Dimens.QQ_APP_KEY);
        PlatformConfig.setQQFileProvider(context.getPackageName() + ".fileprovider");


        // 获取消息推送 PushAgent 实例
        PushAgent pushAgent = PushAgent.getInstance(context);

        // Handlers are installed before register is called, so the callbacks set there are in
        // place from the start of registration.
        pushSetting(context);

        // 注册推送服务
        pushAgent.register(new UPushRegisterCallback() {

            // 注册成功后反馈的device(设备唯一标识)token
            @Override
            public void onSuccess(String deviceToken) {
                String log = "deviceToken --> " + deviceToken;

                // Sends the token to the server so pushes can be addressed to this device; a
                // failed registration, handled in onFailure, sends nothing.
                ApiRequests.bindClientId(deviceToken);
            }

            // 注册失败反馈错误码
            @Override
            public void onFailure(String errCode, String errDesc) {
                String log = "register failure：--> " + "code:" + errCode + ",desc:" + errDesc;
            }
        });

        // 仅在主进程中注册厂商通道
        if (UMUtils.isMainProgress(context)) {
            registerDeviceChannel(context);
        }
    }

    public static void preInit(Context context) {
        // Passes the same app key and channel string as init, so a change to either has to be made
        // in both places.
        UMConfigure.preInit(context, Dimens.UMENG_APP_KEY, "253270393887002624");
    }


    /**
     * Can be called on its own as well as from init; each call replaces the message and click
     * handlers on the shared PushAgent instance.
     */
    public static void pushSetting(Context ctx) {
        // 获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(ctx);

        mPushAgent.setDisplayNotificationNumber(0);

        // 消息处理
        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            /**
             * 自定义消息的回调方法
             */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Each override calls super, so the SDK's default handling still runs; the
                // overrides only add a text description of the raw message.
                super.dealWithCustomMessage(context, msg);
                String log = "custom receiver:" + msg.getRaw().toString();
            }

            /**
             * 自定义通知栏样式的回调方法
             */
            @Nullable
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Returning the superclass notification keeps the SDK's default notification
                // style.
                return super.getNotification(context, msg);
            }

            /**
             * 自定义通知的回调方法
             */
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);

                String log = "notification receiver:" + msg.getRaw().toString();
            }
        });

        // Each click override calls super first, so dismissing, launching the app and opening an
        // activity keep the SDK's default behaviour.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                String log = "click dismissNotification: " + msg.getRaw().toString();
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                String log = "click launchApp: " + msg.getRaw().toString();
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                String log = "click openActivity: " + msg.getRaw().toString();
            }
        });
    }

    /**
     * Registers each vendor push channel with its own credentials from Dimens; two of the vendors
     * take only the context. init calls this only in the main process.
     */
    public static void registerDeviceChannel(Context context) {
        //小米通道
        MiPushRegistar.register(context, Dimens.XIAOMI_APP_ID, Dimens.XIAOMI_APP_KEY);
        //华为通道
        HuaWeiRegister.register(context);
        //魅族通道
        MeizuRegister.register(context, Dimens.MEIZU_APP_ID, Dimens.MEIZU_APP_KEY);
        //OPPO通道
        OppoRegister.register(context, Dimens.OPPO_APP_KEY, Dimens.OPPO_APP_SECRET);

        //vivo通道
        VivoRegister.register(context);
    }
}
