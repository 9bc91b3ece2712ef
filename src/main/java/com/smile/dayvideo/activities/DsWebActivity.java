/*
 * Hosts a web page in a DSBridge WebView and gives its JavaScript native actions: calendar
 * reminders, sign-in, invites, turntable draws, reward ads, withdrawals and payments. JsBridge
 * methods take the page's calls. Most forward to ApiRequests and return the response as Gson JSON
 * through JsCallback; others parse arguments into activity fields that later steps read. Results
 * that arrive later (ad rewards, Alipay threads through payHandler, EventBus events) end by
 * calling the page's "reloadTask" handler with a tag, so the page can refresh. Order matters:
 * drawCoupon needs turntable from getTurnTableAsyn, and onResume and jumpApply need
 * withdrawSetting from getWithdrawSettingAsyn.
 */
package com.smile.dayvideo.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.MbInspire;
import com.mb.adsdk.tools.MbVolcano;
import com.smile.dayvideo.R;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.requests.RecevieInviteRequest;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.AlipayResponse;
import com.smile.dayvideo.networds.responses.DaySigninRespose;
import com.smile.dayvideo.networds.responses.GoodsNameResponse;
import com.smile.dayvideo.networds.responses.InviteFriendResponse;
import com.smile.dayvideo.networds.responses.InviteResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.RecordResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.networds.responses.TurntableReceiveResponse;
import com.smile.dayvideo.networds.responses.TurntableResponse;
import com.smile.dayvideo.networds.responses.TurntableResultResponse;
import com.smile.dayvideo.networds.responses.VersionResponse;
import com.smile.dayvideo.networds.responses.WithdrawSettingResponse;
import com.smile.dayvideo.utils.CalendarReminderUtils;
import com.smile.dayvideo.utils.OrderInfoUtil2_0;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ShareUtils;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import unnamed.AdSlots;
import unnamed.EventCodes;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.AlipayResult;
import unnamed.PayResult;
import unnamed.ResultCallback;
import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;
import unnamed.JsCallback;
import com.tbruyelle.rxpermissions.RxPermissions;
import org.greenrobot.eventbus.Subscribe;

import wendu.dsbridge.DWebView;

public class DsWebActivity extends BaseActivity {
    /**
     * Shared by every bridge method, both to turn server responses into JSON for the page and to
     * parse JSON arguments from it.
     */
    public final Gson gson = new Gson();
    public DWebView webView;
    /**
     * Set only when getTurnTableAsyn succeeds; addTurntable and drawCoupon read its isIsView flag,
     * so the page must fetch the turntable before using either.
     */
    public TurntableResponse turntable;
    /**
     * Set by getTurntableReceive from the page's JSON; drawTurntable reads its number and view
     * flag, possibly later, after a reward ad.
     */
    public TurntableReceiveResponse turntableReceive;
    /**
     * Holds the most recent reward ad; its listener reads this field to show and release the ad,
     * so each showInspireAd call replaces it.
     */
    public  MbInspire inspire;
    /**
     * Set by getWithdrawSettingAsyn; jumpApply reads its star params, page and url, and onResume
     * reads its star code.
     */
    public WithdrawSettingResponse withdrawSetting;
    /**
     * Raised by jumpApply when it leaves for a store or browser; onResume lowers it and submits
     * the star code once on return.
     */
    public Boolean needRefresh=false;
    /**
     * Parsed in applyWithDraw and kept here because withdraw() may only run later, after a WeChat
     * or Alipay binding finishes.
     */
    public WithDrawRequest withDrawRequest;
    /**
     * JavascriptInterface methods run on a WebView background thread, so loading dialogs and
     * permission requests are posted through this main-thread handler.
     */
    public final Handler mainHandler=new Handler(Looper.getMainLooper());

    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付结果
                case 1:{
                    // The status in the result map decides which tag the page gets.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" sends "success" and "6001" sends "cancel". Any other status,
                    // including a missing one, sends "fail".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        webView.callHandler("reloadTask",new Object[]{"pay","success"});
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")){
                            webView.callHandler("reloadTask",new Object[]{"pay","cancel"});
                        }else {
                            webView.callHandler("reloadTask",new Object[]{"pay","fail"});
                        }
                    }
                    break;
                }
                // 支付宝授权结果
                case 2:{
                    AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj, true);
                    String resultStatus = alipayResult.getResultStatus();
                    // Binding goes ahead only when the status is "9000" and the result code is
                    // "200"; in any other case nothing is sent to the page.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(alipayResult.getResultCode(), "200")) {
                        SystemOutClass.syso("支付回调",alipayResult.getResultCode());
                        // The auth code starts the chain bindCode, then loadUserInfo, then
                        // withdraw, which completes the withdrawal that applyWithDraw left
                        // pending.
                        bindCode(alipayResult.getAuthCode());
                    }
                    break;
                }
                default:{
                    break;
                }
            }
        }
    };

    /**
     * Runs when a WX_BIND event arrives. It sends the stored WeChat auth code to the server and,
     * on success, broadcasts REFRESH_USER and reloads user info, which goes on to withdraw().
     */
    public final void bindWechat(){
        // An empty string is sent if no code was stored.
        String codeString = SecurePreferences.getInstance().getString(PrefKeys.WX_AUTH_CODE, "");
        ApiRequests.loginWithMobile(codeString,new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                EventBus.getDefault().post(EventNames.REFRESH_USER);
                loadUserInfo();
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    /**
     * Fetches the signed parameters needed for Alipay authorization and starts it; on failure
     * nothing happens, so the pending withdrawal stops here.
     */
    public final void loadAlipayAuth(){
        ApiRequests.fetchAlipayInfo(new ResultCallback<AlipayResponse>() {
            @Override
            public void success(AlipayResponse data, String msg) {
                startAlipayAuth(data);
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    /**
     * Called from addTurntable directly, or after a type-2 ad reward. On success the server
     * message is shown as a toast only when the turntable's view flag is set, then the page is
     * told "couponDraw".
     */
    public final void drawCoupon() {
            // Posted because this can be reached from a bridge thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                }
            });
            ApiRequests.fetchAppConfig(new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    dismissLoadingDialog();
                    if (turntable.isIsView()){
                       ToastUtils.showBottom(msg);
                    }
                    webView.callHandler("reloadTask",new Object[]{"couponDraw"});
                }

                @Override
                public void failed(String code, String msg) {
                    dismissLoadingDialog();
                }
            });
    }

    /**
     * Saves the account details that withdraw() needs, then starts the withdrawal on success, so
     * every successful binding ends in a withdrawal attempt with withDrawRequest.
     */
    public final void loadUserInfo() {
        ApiRequests.fetchMineInfo(new ResultCallback<MineResponse>() {
            @Override
            public void success(MineResponse data, String msg) {
                // Each value is saved with its own edit and apply, so withdraw() can read both
                // straight back from SecurePreferences.
                SecurePreferences.getInstance().edit().putString(PrefKeys.OPEN_ID,data.getOpenId()).apply();
                SecurePreferences.getInstance().edit().putString(PrefKeys.ALIPAY_ACCOUNT,data.getAlipayAccount()).apply();
                withdraw();
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    /**
     * Reached from getTurntableReceive directly, or after a type-1 ad reward; it submits the
     * number and view flag the page sent, then tells the page "turntableDraw".
     */
    public final void drawTurntable() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
            }
        });
        ApiRequests.submitTurntable(turntableReceive.getNumber(), turntableReceive.isView(), new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                dismissLoadingDialog();
                webView.callHandler("reloadTask",new Object[]{"turntableDraw"});
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
            }
        });

    }

    /**
     * Runs a device check through MbVolcano with the amount in cents and the payout account, and
     * submits applyWithdraw from inside the check's callback. On success it reloads the page with
     * "withdraw" and broadcasts RELOAD_TASK.
     */
    public final void withdraw() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
            }
        });
        // Both values come from SecurePreferences, written by loadUserInfo, and default to empty.
        String openId = SecurePreferences.getInstance().getString(PrefKeys.OPEN_ID, "");
        String alipayAccount = SecurePreferences.getInstance().getString(PrefKeys.ALIPAY_ACCOUNT, "");
        // Converts to cents, rounding any fraction up: an amount of 0.125 gives 12.5 and then
        // "13"; 1.5 gives 150 and then "150".
        BigDecimal fen=new BigDecimal(withDrawRequest.getAmount()).multiply(new BigDecimal(100));
        String pay = fen.setScale(0, RoundingMode.UP).toString();
        // Type 1 selects the WeChat code and openId; any other type selects the Alipay code and
        // account, matching the branch in applyWithDraw.
        MbVolcano.getInstance().withdrawDevice(this, pay, withDrawRequest.getType() == 1 ? AntiLoginEnum.Wechat.getCode() : AntiLoginEnum.Alipay.getCode(), withDrawRequest.getType() == 1 ? openId : alipayAccount, new MbWatchManListener() {
            @Override
            public void result(Boolean isCheat) {
                ApiRequests.applyWithdraw(withDrawRequest, new ResultCallback<String>() {
                    @Override
                    public void success(String data, String msg) {
                        dismissLoadingDialog();
                        // The page reload and the RELOAD_TASK broadcast happen only after the
                        // server accepts the withdrawal.
                        webView.callHandler("reloadTask",new Object[]{"withdraw"});
                        EventBus.getDefault().post(EventNames.RELOAD_TASK);
                    }

                    @Override
                    public void failed(String code, String msg) {
                        dismissLoadingDialog();


                    }
                });

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ds_web;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set by jumpApply, so this runs only on the first resume after leaving for the star page;
        // withdrawSetting must already be loaded.
        if (needRefresh){
            needRefresh=false;
            syncStarCode(withdrawSetting.getStar().getCode());
        }
    }

    /**
     * String events from the default bus; only WX_BIND acts, restarting the WeChat side of a
     * pending withdrawal.
     */
    @Subscribe
    public void refreshUser(String event) {
        if (event.equals(EventCodes.WX_BIND)){
            bindWechat();
        }
    }

    /**
     * Delivered on the main thread. A PAY_RESULT event posted elsewhere carries its result string
     * straight to the page under the "pay" tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(EventBusRequest request) {
        if (request.getName().equals(EventNames.PAY_RESULT)){
            webView.callHandler("reloadTask",new Object[]{"pay",request.getContext()});
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // Checked so that a second initView does not register twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The starting address, also used by sameHost as the host that links and openNewH5 are
        // compared against.
        String url = getIntent().getStringExtra("url");
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);//支持DOM storage API
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //自适应屏幕
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //开启数据库
        settings.setDatabaseEnabled(true);
        //开启应用缓存功能
        settings.setAppCacheEnabled(true);
        //自定义ua配置
        String userAgentString = settings.getUserAgentString();
        // Appends "/statusHeight/N" to the user agent so the page can allow for the status bar: N
        // is the height converted by px2dip, or 48 when the height reads 0.
        settings.setUserAgentString(userAgentString+"/statusHeight/"+(ToolUtils.getStatusHeight(this)==0?48:ToolUtils.px2dip(ToolUtils.getStatusHeight(this))));
        // A null namespace lets the page call the JsBridge methods by their bare names.
        webView.addJavascriptObject(new JsBridge(),null);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Links on another host open through ACTION_VIEW outside the app. Same-host links
                // load in this WebView. Both branches return true, so the WebView never handles a
                // link by itself.
                if (!sameHost(s, url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    return true;
                }
                view.loadUrl(s);
                return true;
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void initData() {

    }

    /**
     * Whether address is on page's host. The bridge serves only the host that a web screen opened
     * with; an address on another host opens in the browser.
     */
    public static boolean sameHost(String address, String page) {
        // Only hosts are compared, so addresses that differ in scheme, port or path still match.
        // If neither address parses to a host, both are null and TextUtils.equals reports a match.
        return TextUtils.equals(Uri.parse(address).getHost(), Uri.parse(page).getHost());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Sends the Alipay auth code to the server; on success loadUserInfo saves the account and goes
     * on to withdraw().
     */
    public final void bindCode(String code) {
        ApiRequests.submitAlipayAccount(code,new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                loadUserInfo();
            }

            @Override
            public void failed(String code, String msg) {

            }
        });

    }

    /**
     * Called from onResume on the main thread, so the dialog is shown directly rather than posted.
     */
    public final void syncStarCode(String code){
        showLoadingDialog();
        ApiRequests.submitLinkCode(code,new ResultCallback<Object>() {
            @Override
            public void success(Object data, String msg) {
                dismissLoadingDialog();
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Methods that take a JsCallback answer the page asynchronously, either with a JSON string or
     * with an empty complete() on failure. The others only act and return nothing.
     */
    public class JsBridge {
        @JavascriptInterface
        public void checkCalendarAsyn(Object msg, final JsCallback<Boolean> callback) {
            // Checks the permission without asking for it: without READ_CALENDAR the answer is
            // false, otherwise whether the sign-in reminder event exists.
            if (getPackageManager().checkPermission(Manifest.permission.READ_CALENDAR, getPackageName())==PackageManager.PERMISSION_GRANTED){
                callback.complete(CalendarReminderUtils.queryCalendarEvent(DsWebActivity.this, getResources().getString(R.string.app_name) + "签到", "打开" + getResources().getString(R.string.app_name) + "APP签到"));
            }else {
                callback.complete(false);
            }
        }

        @JavascriptInterface
        public void openCalendarAsyn(final Object msg, final JsCallback<Boolean> callback) {
            // RxPermissions must be started on the main thread, hence the post.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    new RxPermissions(DsWebActivity.this)
                            .request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted){
                                        // Any existing reminder is always deleted first. If msg is
                                        // true, a new daily event is added and the add result is
                                        // returned; if false, the delete result is returned. msg
                                        // must be a Boolean, or the cast throws.
                                        Boolean temp=CalendarReminderUtils.deleteCalendarEvent(DsWebActivity.this, getResources().getString(R.string.app_name) + "签到");
                                        Boolean r=((Boolean) msg)?Boolean.valueOf(CalendarReminderUtils.addCalendarDayEvent(DsWebActivity.this, getResources().getString(R.string.app_name) + "签到", "打开" + getResources().getString(R.string.app_name) + "APP签到")):temp;
                                        callback.complete(r);
                                    }else {
                                        callback.complete(false);
                                    }
                                }
                            });
                }
            });
        }

        @JavascriptInterface
        public void openNewH5(Object msg){
            // Compared against this screen's own starting address: another host opens outside the
            // app, while the same host opens in a new DsWebActivity with that address as its url
            // extra.
            if (!sameHost(msg.toString(), getIntent().getStringExtra("url"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(msg.toString())));
                return;
            }
            startActivity(new Intent(DsWebActivity.this,DsWebActivity.class).putExtra("url",msg.toString()));
        }

        @JavascriptInterface
        public void daySigninAsyn(Object msg, final JsCallback<String> callback) {
            // Returns the day's sign-in data as JSON; on failure complete() with no value ends the
            // page's call empty.
            ApiRequests.fetchDaySignin(new ResultCallback<DaySigninRespose>() {
                @Override
                public void success(DaySigninRespose data, String msg) {
                    String json=gson.toJson(data);
                    callback.complete(json);
                }

                @Override
                public void failed(String code, String msg) {
                    callback.complete();

                }
            });

        }

        @JavascriptInterface
        public void inviteFriend(Object msg) {
            // On success the invite link, title, image and description are shared to WeChat; a
            // failure shows nothing.
            ApiRequests.fetchInviteFriends(new ResultCallback<InviteFriendResponse>() {
                @Override
                public void success(InviteFriendResponse data, String msg) {
                    ShareUtils.shareWeb(DsWebActivity.this,data.getUrl(),data.getTitle(),data.getImg(),data.getDes(), SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void failed(String code, String msg) {

                }
            });

        }

        @JavascriptInterface
        public void back(Object task) {
            // When the page passes "task", a SWITCH_PAGE event with "2" is posted before this
            // screen closes; any other value just closes it.
            if (task!=null&&task.equals("task")){
                EventBus.getDefault().post(new EventBusRequest(EventNames.SWITCH_PAGE,"2"));
            }
            finish();
        }

        @JavascriptInterface
        public void remindFriend(Object msg) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens WeChat through its URL scheme; if no app handles the scheme, a toast is shown
            // instead.
            Uri uri = Uri.parse("weixin://");
            intent.setData(uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtils.show("您未安装微信");
            }
        }

        @JavascriptInterface
        public void getInviteAysn(Object msg,final JsCallback<String> callback) {
            ApiRequests.fetchInviteInfo(new ResultCallback<InviteResponse>() {
                @Override
                public void success(InviteResponse data, String msg) {
                    String json=gson.toJson(data);
                    callback.complete(json);
                }

                @Override
                public void failed(String code, String msg) {
                    callback.complete();

                }
            });

        }

        @JavascriptInterface
        public void getVerionAsyn(Object msg,final JsCallback<String> callback) {
            ApiRequests.fetchVersion(new ResultCallback<VersionResponse>() {
                @Override
                public void success(VersionResponse data, String msg) {
                    String json=gson.toJson(data);
                    callback.complete(json);
                }
                @Override
                public void failed(String code, String msg) {
                    callback.complete();
                }
            });

        }

        @JavascriptInterface
        public void getAccountAsyn(Object msg,final JsCallback<String> callback) {
            ApiRequests.fetchTaskAccount(new ResultCallback<TaskAcountResponse>() {
                @Override
                public void success(TaskAcountResponse data, String msg) {
                    String json=gson.toJson(data);
                    callback.complete(json);
                }
                @Override
                public void failed(String code, String msg) {
                    callback.complete();
                }
            });

        }

        @JavascriptInterface
        public void signinDrawAsyn(final Object taskType, final JsCallback<String> callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog();
                }
            });
            // The task type is sent as text. The dialog is shown through mainHandler and dismissed
            // in both outcomes.
            ApiRequests.receiveTask(taskType.toString(),false, 0,new ResultCallback<TaskReceviceResponse>() {
                @Override
                public void success(TaskReceviceResponse data, String msg) {
                    dismissLoadingDialog();
                    String json=gson.toJson(data);
                    callback.complete(json);
                }
                @Override
                public void failed(String code, String msg) {
                    dismissLoadingDialog();
                    callback.complete();
                }
            });

        }

        @JavascriptInterface
        public void getTurnTableAsyn(Object msg,final JsCallback<String> callback) {
            ApiRequests.fetchTurntable(new ResultCallback<TurntableResponse>() {
                @Override
                public void success(TurntableResponse data, String msg) {
                    // Kept for addTurntable and drawCoupon before the JSON goes back to the page.
                    turntable =data;
                    String json=gson.toJson(data);
                    callback.complete(json);
                }

                @Override
                public void failed(String code, String msg) {
                    callback.complete();
                }
            });

        }

        @JavascriptInterface
        public void getTurntableResultAsyn(Object msg,final JsCallback<String> callback) {
            ApiRequests.fetchTurntableResult(new ResultCallback<TurntableResultResponse>() {
                @Override
                public void success(TurntableResultResponse data, String msg) {
                    String json=gson.toJson(data);
                    callback.complete(json);
                }

                @Override
                public void failed(String code, String msg) {
                    callback.complete();

                }
            });

        }

        @JavascriptInterface
        public void receiveInviteAsyn(Object msg,final JsCallback<String> callback) {
            // msg must be JSON matching RecevieInviteRequest; on success the page gets the server
            // message, not the data.
            RecevieInviteRequest recevieInviteRequest = gson.fromJson(msg.toString(), RecevieInviteRequest.class);
            ApiRequests.receiveInvite(recevieInviteRequest, new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    callback.complete(msg);
                }

                @Override
                public void failed(String code, String msg) {
                    callback.complete();

                }
            });

        }


        @JavascriptInterface
        public void getWithDrawRecordAsyn(Object msg,final JsCallback<String> callback) {
            // The page must pass an integer page number, since the cast fails on any other type.
            int page= (int) msg;
            ApiRequests.fetchRecordPage(page, new ResultCallback<PageResponse<RecordResponse>>() {
                @Override
                public void success(PageResponse<RecordResponse> data, String msg) {
                    String json=gson.toJson(data);
                    callback.complete(json);
                }

                @Override
                public void failed(String code, String msg) {
                    callback.complete();

                }
            });

        }

        @JavascriptInterface
        public void jumpApply(Object msg) {
            boolean isExsist=false;
            // Each value in the star params is treated as a package name. The first one installed
            // opens its market details page for the star page id, and the loop stops there.
            Iterator<String> iterator = withdrawSetting.getStar().getParams().values().iterator();
            while (iterator.hasNext()){
                String packageName = iterator.next();
                if (ToolUtils.isPackageExist(packageName)){
                    isExsist=true;
                    Uri uri = Uri.parse("market://details?id=" + withdrawSetting.getStar().getPage());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(packageName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                }
            }
            // If none is installed, the star url opens in the stock browser. If that browser is
            // missing, clearing the component lets the system pick any handler.
            if (!isExsist){
                Uri uri =  Uri.parse(withdrawSetting .getStar().getUrl());
                Intent it  = new Intent(Intent.ACTION_VIEW, uri);
                it.setClassName("com.android.browser","com.android.browser.BrowserActivity");
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(it);
                } catch (ActivityNotFoundException e) {
                    it.setComponent(null);
                    startActivity(it);
                }
            }
            // Set in both paths so that onResume submits the star code on return.
            needRefresh=true;
        }

        @JavascriptInterface
        public void getWithdrawSettingAsyn(Object msg,final JsCallback<String> callback) {
            ApiRequests.fetchWithdrawSetting(new ResultCallback<WithdrawSettingResponse>() {
                @Override
                public void success(WithdrawSettingResponse data, String msg) {
                    // Kept for jumpApply and onResume before the JSON goes back to the page.
                    withdrawSetting =data;
                    String json=gson.toJson(data);
                    callback.complete(json);
                }

                @Override
                public void failed(String code, String msg) {
                    callback.complete();
                }
            });

        }

        @JavascriptInterface
        public void getTurntableReceive(Object msg) {
            // If the view flag is set, a reward ad is shown and its reward (type 1) leads to
            // drawTurntable; otherwise the draw is submitted right away.
            turntableReceive = gson.fromJson(msg.toString(), TurntableReceiveResponse.class);
            if (turntableReceive.isView()){
                showInspireAd(AdSlots.TURNTABLE_INSPIRE,1);
            }else {
                drawTurntable();
            }
        }

        @JavascriptInterface
      public void addTurntable(Object msg){
            // Same pattern with type 2, which leads to drawCoupon; turntable must already be
            // loaded by getTurnTableAsyn.
            if (turntable.isIsView()){
                showInspireAd(AdSlots.TURNTABLE_INSPIRE,2);
            }else {
                drawCoupon();
            }
      }

        @JavascriptInterface
        public void cashRecord(Object msg){
            startActivity(new Intent(DsWebActivity.this, CashRecordActivity.class));
        }

        @JavascriptInterface
        public void applyWithDraw(Object msg){
            // Type 1 without a saved openId starts WeChat authorization with state "bind", and the
            // withdrawal resumes when a WX_BIND event arrives. Other types without an Alipay
            // account run loadAlipayAuth. With the account already saved, withdraw() runs at once.
            withDrawRequest = gson.fromJson(msg.toString(),WithDrawRequest.class);
            String openId = SecurePreferences.getInstance().getString(PrefKeys.OPEN_ID, "");
            String alipayAccount = SecurePreferences.getInstance().getString(PrefKeys.ALIPAY_ACCOUNT, "");
            if (withDrawRequest.getType()==1){
                if (TextUtils.isEmpty(openId)){
                    if (ToolUtils.isWeixinAvilible(DsWebActivity.this)) {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "bind";
                        MyApplication.wxApi.sendReq(req);
                    } else {
                        ToastUtils.show("您未安装微信");
                    }
                }else {
                    withdraw();
                }
            }else {
                if (TextUtils.isEmpty(alipayAccount)){
                    loadAlipayAuth();
                }else {
                    withdraw();
                }
            }

        }

        @JavascriptInterface
        public void doPayfor(Object msg){
            // After the server creates the order, payType 0 builds a WeChat PayReq from the
            // returned JSON. Any other payType treats the returned string as an Alipay order and
            // pays on a new thread, with the result going to payHandler as what 1.
            GoodsNameResponse goodsNameResponse = gson.fromJson(msg.toString(), GoodsNameResponse.class);
            ApiRequests.createPayOrder(goodsNameResponse, new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    if (goodsNameResponse.getPayType()==0){
                        // Every key read below must be present in the server JSON, since toString
                        // is called on each value.
                        Map<?,?> map=gson.fromJson(data,Map.class);
                        final PayReq req = new PayReq();
                        req.appId = map.get("appid").toString();
                        req.nonceStr = map.get("noncestr").toString();
                        req.partnerId = map.get("partnerid").toString();
                        req.packageValue = map.get("package").toString();
                        req.prepayId = map.get("prepayid").toString();
                        req.sign = map.get("sign").toString();
                        req.timeStamp =map.get("timestamp").toString();
                        MyApplication.wxApi.sendReq(req);
                    }else {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask payTask = new PayTask(DsWebActivity.this);
                                // payV2 blocks until the payment flow ends, which is why it runs
                                // on its own thread rather than on the caller's.
                                Map<String, String> result = payTask.payV2(data, true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result;
                                payHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                }

                @Override
                public void failed(String code, String msg) {

                }
            });

        }

    }

    public void startAlipayAuth(final AlipayResponse alipayResponse){
       // The auth string is the encoded parameter map, then "&", then the signature supplied by
       // the server.
       String orderInfo = OrderInfoUtil2_0.buildOrderParam(OrderInfoUtil2_0.buildAuthInfoMap(alipayResponse.getPid(), alipayResponse.getApp_id(), alipayResponse.getTarget_id(), true)) + "&" + alipayResponse.getSign();
        final String authInfo = orderInfo;

        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(DsWebActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // what 2 sends the result to the authorization branch of payHandler.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // authV2 blocks until the user finishes, so it runs on its own thread.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Loads a reward ad for the given slot; type 1 rewards lead to drawTurntable and any other
     * type to drawCoupon.
     */
    public final void showInspireAd(String slotId, final int type){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
            }
        });
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        Map<String, String> custom = new HashMap<>();
        custom.put("code","turntable");
        custom.put("version", ToolUtils.getAppVersion(false));
        custom.put("channelId", "YOUR_CHANNEL_ID");
        // The custom map marks the request as "turntable" and adds the app version and channel id.
        inspire=new MbInspire(this, slotId, userId, custom, "", "turntable", new MbInspireListener() {
            @Override
            public void onAdError(int i, String s) {
                SystemOutClass.syso("激励视频错误",i+","+s);
                dismissLoadingDialog();
            }

            @Override
            public void onAdCache() {
                SystemOutClass.syso("激励视频","成功");
                // The ad is shown as soon as it has loaded; the loading dialog stays up until
                // onAdShow or onAdError.
                inspire.showInspire();
            }

            @Override
            public void onAdShow() {
                dismissLoadingDialog();
            }

            @Override
            public void onAdDismiss() {
                if (inspire!=null){
                    // Releases the ad once it is dismissed.
                    inspire.isDestroy();
                }

            }

            @Override
            public void onAdReward(String s, int i) {
                // Only the reward callback triggers a draw, so closing the ad early or an ad error
                // submits nothing.
                if (type==1){
                    drawTurntable();
                }else {
                    drawCoupon();
                }
            }
        });
    }
}
