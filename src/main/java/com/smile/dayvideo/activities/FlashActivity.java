/*
 * Runs the launch screen. On first launch a ConfirmDialog must be accepted before initialisation;
 * later launches go straight on. initAppData refreshes the stored token or logs in as guest,
 * fetches navigation data into two lists and the version config into SecurePreferences, then calls
 * registerDevice. registerDevice waits for the ad SDK, registers the device, starts a 4-second
 * fallback timer and requests a splash ad. MainActivity is opened with both lists by the timer,
 * the ad's dismissal or an ad error, so lists still loading at that moment are passed partly
 * filled.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.mb.adsdk.interfaces.MbSplashListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.MbSplash;
import com.mb.adsdk.tools.MbVolcano;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.NavContentResponse;
import com.smile.dayvideo.networds.responses.NavResponse;
import com.smile.dayvideo.networds.responses.VersionResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToolUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdSlots;
import unnamed.ApiRequests;
import unnamed.ConfirmDialog;
import unnamed.NavType;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/**
 * 功能描述：引导页
 */
public class FlashActivity extends BaseActivity {

    /**
     * Container the splash ad renders into.
     */
    public FrameLayout flFlashAd;

    public MbSplash splash;
    /**
     * Both lists are filled by async callbacks in initAppData and sent to MainActivity as
     * Serializable extras. The casts hold because both are ArrayLists.
     */
    public final List<NavResponse> navList = new ArrayList<>();
    public final List<NavContentResponse> navContentList = new ArrayList<>();
    /**
     * Built in initAppData but started only once device registration reports back, so the 4-second
     * countdown begins after the SDK is ready.
     */
    public CountDownTimer countDownTimer;
    /**
     * Main-thread handler used for the registerDevice retry. onDestroy removes its pending
     * callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    public void initView() {
        //判断首次授权
        if (!SecurePreferences.getInstance().getBoolean(PrefKeys.AGREEMENT_CONFIRMED, false)) {
            // Only the confirm path calls initSdks here. Until the user confirms, initAppData does
            // not run and the screen waits.
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    SecurePreferences.getInstance().edit().putBoolean(PrefKeys.AGREEMENT_CONFIRMED, true).apply();
                    MyApplication.getApplicationInstance().initOaid();
                    MyApplication.getApplicationInstance().initSdks();
                    initAppData();
                }
            });
            confirmDialog.show();
        } else {
            MyApplication.getApplicationInstance().initOaid();
            initAppData();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    public final void initAppData() {
        // Marks the app as launched, then creates a 4000 ms SplashTimer with 1000 ms ticks. Its
        // onTick is empty, so only its onFinish matters.
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.APP_LAUNCHED, true).apply();
        //开屏
        countDownTimer = new SplashTimer(4000, 1000)
        ;
        String token = SecurePreferences.getInstance().getString(PrefKeys.ACCESS_TOKEN, "");
        String tokenTime = SecurePreferences.getInstance().getString(PrefKeys.TOKEN_EXPIRES, "");
        // A non-empty token whose expiry check returns false is refreshed with loginWithToken.
        // With no token, a guest login runs. A non-empty token for which the check returns true
        // gets no login request.
        if (!TextUtils.isEmpty(token) && !ToolUtils.getTimeComparte(tokenTime)) {
            ApiRequests.loginWithToken(token, new ResultCallback<LoginResponse>() {
                @Override
                public void success(LoginResponse response, String message) {
                    SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, response.getUserId()).apply();
                    SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, response.getUserType()).apply();
                    SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, response.getAccessToken()).apply();
                    // Both login paths store the returned expiry under TOKEN_EXPIRES, which the
                    // check above reads on the next launch.
                    SecurePreferences.getInstance().edit().putString(PrefKeys.TOKEN_EXPIRES, response.getExpires()).apply();
                    MobclickAgent.onProfileSignIn(response.getUserId());
                }

                @Override
                public void failed(String code, String message) {
                }
            });
        } else {
            if (TextUtils.isEmpty(token)) {
                ApiRequests.loginGuest(new ResultCallback<LoginResponse>() {
                    @Override
                    public void success(LoginResponse response, String message) {
                        SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, response.getUserId()).apply();
                        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, response.getAccessToken()).apply();
                        SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, response.getUserType()).apply();
                        SecurePreferences.getInstance().edit().putString(PrefKeys.TOKEN_EXPIRES, response.getExpires()).apply();
                        MobclickAgent.onProfileSignIn(response.getUserId());
                    }

                    @Override
                    public void failed(String code, String message) {
                    }
                });
            }
        }
        // These three requests are sent without waiting for the login above, so the order in which
        // they complete is not fixed.
        ApiRequests.fetchNavContent(NavType.ShoreVideo.getType(), new ResultCallback<List<NavContentResponse>>() {
            @Override
            public void success(List<NavContentResponse> navContentResponses, String message) {
                if (!navContentResponses.isEmpty()) {
                    navContentList.addAll(navContentResponses);
                }
            }

            @Override
            public void failed(String code, String message) {

            }
        });
        ApiRequests.fetchNavList(new ResultCallback<List<NavResponse>>() {
            @Override
            public void success(List<NavResponse> navResponses, String message) {
                if (!navResponses.isEmpty()) {
                    navList.addAll(navResponses);
                }
            }

            @Override
            public void failed(String code, String message) {
            }
        });
        ApiRequests.fetchVersion(new ResultCallback<VersionResponse>() {
            @Override
            public void success(VersionResponse response, String message) {
                // The CLOSE_AD value saved here is what showSplashAd reads to skip the ad.
                SecurePreferences.getInstance().edit().putBoolean(PrefKeys.RED, response.getRed()).apply();
                SecurePreferences.getInstance().edit().putBoolean(PrefKeys.CLOSE_AD, response.getCloseAd()).apply();
                SecurePreferences.getInstance().edit().putString(PrefKeys.SIGNIN_URL, response.getSigninUrl()).apply();
                SecurePreferences.getInstance().edit().putString(PrefKeys.WALLET_URL, response.getWalletUrl()).apply();
                //注册设备
                registerDevice();
            }

            @Override
            public void failed(String code, String message) {
                // Failure also calls registerDevice, so the launch continues without the version
                // data.
                registerDevice();
            }
        });
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    public class SplashTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public SplashTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Fallback navigation when no ad has loaded within the 4 seconds.
            goToMain();
        }
    }

    public final void registerDevice() {
        // Polls once a second until MyApplication.adInited is true. For example, if it becomes
        // true 2.5 s after the first check, the fourth check at 3 s proceeds. The polling has no
        // limit other than onDestroy.
        if (!MyApplication.adInited) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    registerDevice();
                }
            }, 1000);

            return;
        }

        MbVolcano.getInstance().RegisterDevice(this, new MbWatchManListener() {
            @Override
            public void result(Boolean result) {
                // The timer starts and the ad is requested whatever the result value is.
                countDownTimer.start();
                showSplashAd();
            }
        });
    }

    public final void goToMain() {
        startActivity(new Intent(FlashActivity.this, MainActivity.class)
                .putExtra("nav", (Serializable) navList)
                .putExtra("navContentResponses", (Serializable) navContentList));
        finish();
    }

    public final void showSplashAd() {
        boolean closeSplash = SecurePreferences.getInstance().getBoolean(PrefKeys.CLOSE_AD, false);
        // Returning here still leaves the started timer running, so MainActivity opens after 4
        // seconds with no ad.
        if (closeSplash) {
            return;
        }
        // Empty if no login has saved a user id yet.
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");

        splash = new MbSplash(this,
                AdSlots.SPLASH,
                userId,
                flFlashAd,
                ToolUtils.getScreenWidth(false),
                ToolUtils.getScreenHeight(false),
                new MbSplashListener() {
                    @Override
                    public void onAdLoad() {
                        // Once an ad loads, the fallback is cancelled, so navigation waits for
                        // onAdDismiss or onAdError.
                        countDownTimer.cancel();
                        SystemOutClass.syso("初始化开屏", "成功");
                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdDismiss() {
                        goToMain();
                    }

                    @Override
                    public void onAdError(int code, String msg) {
                        goToMain();
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending registerDevice retry so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (splash != null) {
            splash.isDestroy();
        }
    }

}
