/*
 * Sets up the app process. A static block installs the default pull-to-refresh header and footer.
 * onCreate stores the singleton and then, only when the saved privacy-agreement flag is true,
 * starts push, the WX API, RxJava error logging and the player factory swap, and begins tracking
 * the resumed activity. Ad startup is a separate chain: initOaid gets an OAID, either cached or
 * from UMConfigure, and then initAdSdk runs MbAdSdk.MbInit. Only MbInit's success callback starts
 * MbVolcano and initAppLog. The static flags adInited and sdkStarted are flipped by asynchronous
 * callbacks, so readers see false until each SDK reports back.
 */
package com.smile.dayvideo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPPrivacyController;
import com.smile.dayvideo.R;
import com.mb.adsdk.interfaces.MbInitListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.DeviceUtils;
import com.mb.adsdk.tools.MbAdSdk;
import com.mb.adsdk.tools.MbVolcano;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.smile.dayvideo.utils.PushHelper;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToolUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.commonsdk.utils.UMUtils;

import java.lang.reflect.Field;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import unnamed.Dimens;
import unnamed.PrefKeys;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class MyApplication extends MultiDexApplication {

    /**
     * Last activity to reach onResume. Only the lifecycle callback registered in onCreate sets it,
     * and that happens only after privacy agreement; nothing shown clears it on pause or destroy.
     */
    public static Activity currentActivity;

    /**
     * Assigned at the start of onCreate. initAdSdk, MbVolcano and the DPSdk privacy controller
     * read it, so each of them needs onCreate to have run first.
     */
    public static MyApplication instance;
    public static MyApplication getInstance() {
        return instance;
    }

    public static MyApplication getApplicationInstance() {
        return instance;
    }
    static {
        // Runs once when the class loads, before any SmartRefreshLayout is inflated, so every
        // refresh layout gets this header and footer unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Sets colorPrimary and white as the layout's primary colours before the classic
                // header is returned.
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }



    /**
     * OAID used by MbAdSdk.MbInit. It is stored in SecurePreferences under KEY_OAID and is null
     * until initOaid runs.
     */
    public static String oaid;
    public static boolean enabled = true;
    public static String setOaid(String s) {
        oaid = s;
        return oaid;
    }
    public static String getOaid() {
        return oaid;
    }

    /**
     * Flipped to true by the MbVolcano listener whatever value ok carries; it stays false if
     * MbInit fails.
     */
    public static Boolean adInited = false;
    /**
     * Flipped to true when DPSdk.start completes, even when success is false.
     */
    public static Boolean sdkStarted = false;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads the secondary dex files before any class from them is needed.
        MultiDex.install(this);
    }

    /**
     * If a cached OAID exists, ad init starts at once. Otherwise UMConfigure is asked
     * asynchronously, and the value is stored and ad init started from the callback. Either way,
     * MbInit runs only after oaid has been assigned.
     */
    public void initOaid() {
        final SecurePreferences preferences = SecurePreferences.getInstance();

        oaid = preferences.getString(PrefKeys.KEY_OAID, "");
        if(TextUtils.isEmpty(oaid)) {
            UMConfigure.getOaid(this, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    // Assigns the static first, because the following put reads it back through
                    // getOaid().
                    setOaid(oaid);
                    // 获取到oaid后存入本地
                    SecurePreferences.getInstance().edit().putString(PrefKeys.KEY_OAID, getOaid()).apply();
                    runAdSdkInit(MyApplication.this);
                }
            });
        } else {
            initAdSdk();
        }
    }

    public static IWXAPI wxApi;
    public void initSdks() {
        UMConfigure.setLogEnabled(false);
        PushHelper.preInit(this);
        // Push init runs only in the main process, while preInit above runs in every process that
        // creates the application.
        if(UMUtils.isMainProgress(this)) {
            // PushHelper.init runs off the main thread so it does not hold up application startup.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }

        // Creates the WX API handle and registers it under Dimens.WX_APP_ID. The handle is kept in
        // the static wxApi so other code can reach it.
        wxApi = WXAPIFactory.createWXAPI(getApplicationContext(), Dimens.WX_APP_ID, true);
        wxApi.registerApp(Dimens.WX_APP_ID);

        // RxJava 1 accepts one error handler per process and throws IllegalStateException on a
        // second registration. onCreate calls initSdks only once.
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                SystemOutClass.syso("rxjava",e.getMessage());
            }
        });

        // 通过反射替换播放器工厂
        VideoViewConfig manager = VideoViewManager.getConfig();
        try {
            // mPlayerFactory is a private field of the player config, so reflection swaps in the
            // platform MediaPlayer factory.
            Field field = manager.getClass().getDeclaredField("mPlayerFactory");
            field.setAccessible(true);
            field.set(manager, AndroidMediaPlayerFactory.create());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only from the MbInit success callback, so AppLog and DPSdk never start while ad init
     * is failing.
     */
    public void initAppLog() {
        // 1.初始化
        //创建SDK配置类。
        InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "YOUR_APPLOG_CHANNEL");
        config.setUriConfig(0);
        AppLog.setEncryptAndCompress(true);
        config.setAutoStart(true);
        //初始化SDK
        AppLog.init(this, config);

        DPSdkConfig dpSdkConfig = new DPSdkConfig.Builder()
                .debug(false)
                .privacyController(new IDPPrivacyController() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        return false;
                    }

                    @Override
                    public String getImei() {
                        return DeviceUtils.getImei(getApplicationInstance());
                    }

                    @Override
                    public String getAndroidId() {
                        return DeviceUtils.getAndroidID(getApplicationInstance());
                    }
                })
                .build();
        DPSdk.init(this, "SDK_Setting_5083894.json", dpSdkConfig);
        DPSdk.start(new DPSdk.StartListener() {
            @Override
            public void onStartComplete(boolean success, String msg) {
                sdkStarted = true;
            }
        });

    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        final SecurePreferences preferences = SecurePreferences.getInstance();

        // Defaults to false, so until the user has agreed nothing below runs: no SDKs start and
        // currentActivity is never set.
        boolean agreed = preferences.getBoolean(PrefKeys.KEY_PRIVACY_AGREED, false);
        if(agreed) {
            initSdks();
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    currentActivity = activity;
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {

                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            });
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so on devices instance is not
        // cleared here.
        instance = null;
    }

    /**
     * Static entry point used by the OAID callback to start ad init on the given application.
     */
    public static void runAdSdkInit(MyApplication app) {
        app.initAdSdk();
    }

    /**
     * Reads the saved mb_id, which is empty on the first run, and passes it with the app version
     * and the OAID. MbInit uses the static instance, so onCreate must already have run.
     */
    public final void initAdSdk() {
        SecurePreferences preferences = SecurePreferences.getInstance();
        final String mb_id = preferences.getString(PrefKeys.KEY_MB_ID, "");

        MbAdSdk.MbInit(instance, "YOUR_MB_APP_ID", ToolUtils.getAppVersion(false), "YOUR_MB_APP_KEY", mb_id, MyApplication.getOaid(), false, false, new MbInitListener() {
            @Override
            public void fail(int code, String msg) {
                //初始化失败
                SystemOutClass.syso("初始化广告失败",msg);

            }

            @Override
            public void success(String mb_id) {
                //初始化成功回调 mb_id存入本地后下次用mb_id初始化
                SecurePreferences.getInstance().edit().putString(PrefKeys.KEY_MB_ID, mb_id).apply();
                // Runs after mb_id is saved. Its listener sets adInited on any result.
                new MbVolcano(getInstance(), "YOUR_MB_SERVICE_ID", "F/2Mzl+bNdVrTPbJgwKFkB+bTOeck1K4J2p6GYXLRvzSL/B4r8GnMjtFzKae/JE/4iwekjxFKYnAO2ijAuQnt2yF0pwrypc6SxG0N6aGBwGReZvN5PfG9GCiVs+KlmMw2ryhl+dgM4ipbGtZIpVV08bBmuOGhqNLFrx9RVQ5gKUdpZesXyEfw0K8Lz2KdP0BACBVJIhZ7mqKd8dlC2oq6Ej9i+UylVRjbX8PLy/VwpsRCNprxNYGQCD1TtZptRbrTfqCtNnCdVcqTlWQ88HGqZeS1fevb3cm+lgZxMg/fotfWjuI", new MbWatchManListener() {
                    @Override
                    public void result(Boolean ok) {
                        MyApplication.adInited = true;
                    }
                });
                // Called right after MbVolcano is constructed, so AppLog and DPSdk start without
                // waiting for the MbVolcano result.
                initAppLog();
            }
        });
    }
}
