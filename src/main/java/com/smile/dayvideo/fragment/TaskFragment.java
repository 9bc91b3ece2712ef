/*
 * Hosts a rewards and task web page inside a DSBridge WebView and acts as its native side. The
 * page calls JsBridge methods, which either fetch data through ApiRequests and return it as Gson
 * JSON through a JsCallback, or start native flows: reward dialogs, rewarded and interstitial ads,
 * withdrawals with WeChat or Alipay account binding, payments, and app-store or mini-program
 * jumps. Outcomes go back to the page through its "reloadTask" handler, with a tag naming what to
 * refresh. Several fields cache the latest server responses that later bridge calls read, so the
 * matching fetch has to run first. EventBus events, onResume and payHandler, which receives
 * payment and auth results from worker threads, start further reloads.
 */
package com.smile.dayvideo.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.dp.DPArticleLevel;
import com.bytedance.sdk.dp.DPComponentPosition;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.google.gson.Gson;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.MbInsert;
import com.mb.adsdk.tools.MbInspire;
import com.mb.adsdk.tools.MbVolcano;
import com.smile.dayvideo.R;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.activities.CashRecordActivity;
import com.smile.dayvideo.activities.DsWebActivity;
import com.smile.dayvideo.activities.IngotActivity;
import com.smile.dayvideo.activities.LoginActivity;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogBeanCollect;
import com.smile.dayvideo.dialog.DialogBeanSpeed;
import com.smile.dayvideo.dialog.DialogBeanTip;
import com.smile.dayvideo.dialog.DialogBeanUpdate;
import com.smile.dayvideo.dialog.DialogBox;
import com.smile.dayvideo.dialog.DialogLuck;
import com.smile.dayvideo.dialog.DialogRead;
import com.smile.dayvideo.dialog.DialogRich;
import com.smile.dayvideo.dialog.DialogTask;
import com.smile.dayvideo.dialog.DialogTaskRedbag;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.requests.ProductBeanRequest;
import com.smile.dayvideo.networds.requests.ReceiveIngotRequest;
import com.smile.dayvideo.networds.requests.RecevieInviteRequest;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.AlipayResponse;
import com.smile.dayvideo.networds.responses.BillCarouselResponse;
import com.smile.dayvideo.networds.responses.CloseWinResponse;
import com.smile.dayvideo.networds.responses.DaySigninRespose;
import com.smile.dayvideo.networds.responses.GoodsNameResponse;
import com.smile.dayvideo.networds.responses.IngotResponse;
import com.smile.dayvideo.networds.responses.InviteFriendResponse;
import com.smile.dayvideo.networds.responses.InviteResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.ProductBeanResponse;
import com.smile.dayvideo.networds.responses.ReceiveBeanResponse;
import com.smile.dayvideo.networds.responses.RecordResponse;
import com.smile.dayvideo.networds.responses.RedBagResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskClickResponse;
import com.smile.dayvideo.networds.responses.TaskFunctionResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.networds.responses.TaskResponse;
import com.smile.dayvideo.networds.responses.TextChainResponse;
import com.smile.dayvideo.networds.responses.TreeBeanResponse;
import com.smile.dayvideo.networds.responses.TurntableReceiveResponse;
import com.smile.dayvideo.networds.responses.TurntableResponse;
import com.smile.dayvideo.networds.responses.TurntableResultResponse;
import com.smile.dayvideo.networds.responses.UpdateBeanResponse;
import com.smile.dayvideo.networds.responses.VersionResponse;
import com.smile.dayvideo.networds.responses.WithdrawSettingResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.CalendarReminderUtils;
import com.smile.dayvideo.utils.OrderInfoUtil2_0;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ShareUtils;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

import unnamed.AdSlots;
import unnamed.Dimens;
import unnamed.EventCodes;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.AlipayResult;
import unnamed.PayResult;
import unnamed.ResultCallback;
import unnamed.ApiRequests;
import unnamed.PageType;
import org.greenrobot.eventbus.EventBus;
import unnamed.JsCallback;
import com.tbruyelle.rxpermissions.RxPermissions;
import unnamed.TaskType;
import org.greenrobot.eventbus.Subscribe;
import unnamed.BaseFragment;

import wendu.dsbridge.DWebView;

/**
 * All fields are public and mutable, and JsBridge methods, dialog listeners and EventBus handlers
 * read and write them. A value left by one bridge call, such as selectedTask or withdrawRequest,
 * is what the next callback sees.
 */
public class TaskFragment extends BaseFragment {
    /**
     * Every page reload request goes through webView.callHandler. initData posts on this view, so
     * it has to be bound by then; refreshUser(String) checks it for null before use.
     */
    public DWebView webView;
    public final Gson gson = new Gson();
    /**
     * Page address taken from the "url" argument, or empty when the argument is absent.
     * initWebView loads it, and shouldOverrideUrlLoading and openNewH5 compare the host of other
     * URLs against it.
     */
    public String url;
    /**
     * Set by taskItemClick from taskList. The task and red-bag dialog listeners and onResume read
     * it when they fire, so they act on the task clicked most recently, not on the one current
     * when the dialog was built.
     */
    public TaskResponse.ListsBean selectedTask;
    /**
     * Child row chosen when a click carries a cIndex other than -1; it is bound into redBagDialog
     * together with its parent selectedTask.
     */
    public TaskResponse.ListsChildBean selectedChildTask;
    /**
     * Built on first use and then reused; its confirm listener is attached only when it is
     * created.
     */
    public DialogTask taskDialog;
    /**
     * Also built once and reused; receiveTaskReward and the rewarded ad's onAdDismiss close it if
     * it is still showing.
     */
    public DialogTaskRedbag redBagDialog;

    /**
     * Replaced on every loadInspireAd call; the listener goes through this field, so showInspire
     * and isDestroy act on the newest ad.
     */
    public MbInspire inspireAd;
    /**
     * Replaced on every initInsertAd call; onAdCache shows whichever instance the field holds at
     * that moment.
     */
    public MbInsert insertAd;

    /**
     * Becomes true after the first successful task-list fetch and is never reset; from then on
     * every onResume asks the page to reload both "task" and "tree".
     */
    public Boolean reloadOnResume = false;
    /**
     * Set when the user is sent out to a store, browser or other app. onResume clears it and
     * submits selectedTask's code once, so the task is reported as done after the user returns.
     */
    public Boolean pendingTaskCheck = false;
    /**
     * Last turntable draw request parsed from the page; drawTurntable sends its number and view
     * flag.
     */
    public TurntableReceiveResponse turntableReceive;
    /**
     * Cached by getTurnTableAsyn. drawCoupon and addTurntable read its view flag, so the turntable
     * must have been fetched before either runs.
     */
    public TurntableResponse turntable;
    /**
     * Cached by getWithdrawSettingAsyn; jumpApply reads its star entry for package names, store
     * page and fallback URL.
     */
    public WithdrawSettingResponse withdrawSetting;
    /**
     * Set by applyWithDraw and read by withdraw, which may run much later, after a WeChat or
     * Alipay binding round trip.
     */
    public WithDrawRequest withdrawRequest;
    /**
     * Cached by getAccountAsyn; task function type 8 shows its remark only when the account is
     * cached and the remark is non-empty.
     */
    public TaskAcountResponse taskAccount;
    /**
     * Element from the last successful getTextChainAsyn; texChainClick matches clicked items
     * against its data.
     */
    public IDPElement textChainElement;
    /**
     * Cached by getBoxAsyn; task function type 3 reads its id and its ad, double and ingot flags.
     */
    public RedBagResponse redBagResponse;

    /**
     * Last upgrade entry whose type is 2; it is kept between calls to showTreeDialog(1) and its
     * time decides whether the dialog may open.
     */
    public TreeBeanResponse.TypesBean typesBean;
    /**
     * Kept so showTreeDialog(1) does not open a second upgrade dialog while one is on screen.
     */
    public DialogBeanUpdate updateDialog;

    /**
     * Built once; every showTreeDialog(2) call rebinds it with fresh tree data before showing it.
     */
    public DialogBeanCollect collectDialog;
    /**
     * Last speed-up entry whose type is 2; its time blocks the speed-up dialog while positive.
     */
    public TreeBeanResponse.SpeedUpsBean speedUpsBean;
    public DialogBeanSpeed speedDialog;
    /**
     * Sections of the task page as last fetched; taskItemClick indexes it as
     * taskList[index].lists[rIndex].rows[cIndex].
     */
    public List<TaskResponse> taskList;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once, for task function type 6 with status 0; confirming it asks the page to reload
     * "receiveBean".
     */
    public DialogBeanTip tipDialog;
    /**
     * Prevents a second interstitial from being requested while one is loading; the ad's error and
     * show callbacks clear it.
     */
    public boolean receiving = false;


    // layout resource of this fragment
    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void initData() {
        // Waits 1.2 seconds before configuring and loading the page; because the delay is posted
        // on webView itself, the view has to exist already.
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initWebView();
            }
        }, 1200L);
    }

    @Override
    public void initListener() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // EventBus throws when the same subscriber registers twice, so a repeated initView checks
        // first; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // getArguments must be non-null here; a missing "url" key gives an empty string.
        url = getArguments().getString("url", "");

    }



    /**
     * EventBus picks this overload for EventBusRequest posts and refreshUser(String) for plain
     * strings, both on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(EventBusRequest event) {
        // TASK_COMPLETE carries a link code in its context, which completeTask submits to the
        // server.
        if (event.getName().equals(EventNames.TASK_COMPLETE)) {
            completeTask(event.getContext());
        }
        // PAY_RESULT forwards its context to the page as a "pay" reload, next to the results
        // payHandler sends for the same handler.
        if (event.getName().equals(EventNames.PAY_RESULT)) {
            webView.callHandler("reloadTask", new Object[]{"pay", event.getContext()});
        }
    }


    /**
     * Logs in again with the stored username, then broadcasts USER_REFRESH and calls
     * fetchMineInfo(1), which stores the fresh open id and continues into withdraw. A failed login
     * ends the chain without a message.
     */
    public final void reloadUserInfo() {
        String username = SecurePreferences.getInstance().getString(PrefKeys.USERNAME, "");
        ApiRequests.loginWithMobile(username, new ResultCallback<String>() {
            @Override
            public void success(String value, String msg) {
                EventBus.getDefault().post(EventNames.USER_REFRESH);
                fetchMineInfo(1);
            }

            @Override
            public void failed(String error, String msg) {

            }
        });
    }


    /**
     * First step of Alipay binding for a withdrawal: it fetches auth parameters and hands them to
     * startAlipayAuth. On failure nothing more happens, and no loading indicator was shown.
     */
    public final void fetchAlipayAuth() {
        ApiRequests.fetchAlipayInfo(new ResultCallback<AlipayResponse>() {
            @Override
            public void success(AlipayResponse value, String msg) {
                startAlipayAuth(value);
            }

            @Override
            public void failed(String error, String msg) {

            }
        });
    }

    /**
     * Loading is posted to the main thread because this runs from the bridge thread or from an ad
     * reward callback.
     */
    public final void drawCoupon() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        ApiRequests.fetchAppConfig(new ResultCallback<String>() {

            @Override
            public void success(String id, String msg) {
                hideLoading();
                // The bottom toast with the server message appears only when the cached turntable
                // has its view flag set; either way the page then reloads with "couponDraw".
                if (turntable.isIsView()) {
                    ToastUtils.showBottom(msg);
                }
                webView.callHandler("reloadTask", new Object[]{"couponDraw"});
            }

            @Override
            public void failed(String error, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Same shape as drawCoupon, but it submits the draw described by turntableReceive.
     */
    public final void drawTurntable() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        // Reads turntableReceive, so getTurntableReceive must have parsed a request first; success
        // tells the page "turntableDraw", and failure only hides loading.
        ApiRequests.submitTurntable(turntableReceive.getNumber(), turntableReceive.isView(), new ResultCallback<String>() {

            @Override
            public void success(String id, String msg) {
                hideLoading();
                webView.callHandler("reloadTask", new Object[]{"turntableDraw"});
            }

            @Override
            public void failed(String error, String msg) {
                hideLoading();
            }
        });
    }


    /**
     * Turns on JavaScript, DOM storage, database and app cache, automatic image loading and
     * wide-viewport layout, then installs the bridge and the navigation rule before loading url.
     * The bridge object and client are in place before loadUrl, so the first page load can already
     * call native methods.
     */
    public final void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setDomStorageEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//设置js可以直接打开窗口，如window.open()
        webSetting.setLoadsImagesAutomatically(true);//自动加载图片
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // Appends "/statusHeight/<value>" to the user agent so the page can read the status bar
        // height: the measured height converted by ToolUtils.px2dip, or 48 when the measured
        // height is 0.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + "/statusHeight/" + (ToolUtils.getStatusHeight(getActivity()) == 0 ? 48 : ToolUtils.px2dip(ToolUtils.getStatusHeight(getActivity()))));
        // With a null namespace, the page calls these methods by bare name, for example
        // "getTaskListAsyn", without a namespace prefix.
        webView.addJavascriptObject(new JsBridge(), null);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links to any host other than that of url go to the system with ACTION_VIEW, and
                // returning true cancels the WebView load; links on the same host are loaded in
                // this view.
                if (!DsWebActivity.sameHost(url, TaskFragment.this.url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return false;//交给WebView处理
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Creates the bean interstitial for the stored user id and shows it as soon as it is cached.
     */
    public final void initInsertAd() {
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        insertAd = new MbInsert(getActivity(), AdSlots.BEAN_INSERT, userId, new MbInsertListener() {
            @Override
            public void onAdCache() {
                insertAd.showInsert();
            }

            @Override
            public void onAdError(int statusCode, String e) {
                // Both onAdError and onAdShow clear receiving and tell the page "receiveBean", so
                // the page refreshes whether or not the ad ever appears; dismissal does nothing.
                receiving = false;
                webView.callHandler("reloadTask", new Object[]{"receiveBean"});
            }

            @Override
            public void onAdShow() {
                receiving = false;
                webView.callHandler("reloadTask", new Object[]{"receiveBean"});
            }

            @Override
            public void onAdDismiss() {
            }
        });
    }

    /**
     * Sends a withdrawal built from withdrawRequest, so applyWithDraw or the binding chain must
     * have set that request. Loading is posted because callers include bridge methods and network
     * callbacks.
     */
    public final void withdraw() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        String openId = SecurePreferences.getInstance().getString(PrefKeys.OPEN_ID, "");
        String alipayAccount = SecurePreferences.getInstance().getString(PrefKeys.ALIPAY_ACCOUNT, "");
        // Converts the amount to hundredths and rounds up to a whole number, so "12.345" becomes
        // 1234.5 and then "1235", and "0.5" becomes "50".
        BigDecimal price = new BigDecimal(withdrawRequest.getAmount()).multiply(new BigDecimal(100));
        String amount = price.setScale(0, RoundingMode.UP).toString();
        // Type 1 sends the WeChat login code with the stored open id; any other type sends the
        // Alipay code with the stored Alipay account.
        MbVolcano.getInstance().withdrawDevice(getActivity(), amount, (withdrawRequest.getType() == 1 ? AntiLoginEnum.Wechat : AntiLoginEnum.Alipay).getCode(), (withdrawRequest.getType() == 1 ? openId : alipayAccount), new MbWatchManListener() {
            @Override
            public void result(Boolean b) {
                // Runs once the MbVolcano device check calls back. Success reloads "withdraw" on
                // the page and posts RELOAD_TASK, which refreshUser(String) turns into a further
                // "task" reload.
                ApiRequests.applyWithdraw(withdrawRequest, new ResultCallback<String>() {
                    @Override
                    public void success(String value, String msg) {
                        hideLoading();
                        webView.callHandler("reloadTask", new Object[]{"withdraw"});
                        EventBus.getDefault().post(EventNames.RELOAD_TASK);
                    }

                    @Override
                    public void failed(String error, String msg) {
                        hideLoading();
                    }
                });
            }
        });
    }

    //获取用户信息
    public final void fetchMineInfo(int val) {
        // Stores the open id and Alipay account in SecurePreferences, where withdraw and
        // applyWithDraw read them.
        ApiRequests.fetchMineInfo(new ResultCallback<MineResponse>() {
            @Override
            public void success(MineResponse value, String msg) {
                SecurePreferences.getInstance().edit().putString(PrefKeys.OPEN_ID, value.getOpenId()).apply();
                SecurePreferences.getInstance().edit().putString(PrefKeys.ALIPAY_ACCOUNT, value.getAlipayAccount()).apply();
                // With val 1 the method goes straight on to withdraw, and both callers in this
                // class pass 1; any other value would only refresh the stored accounts.
                if (val == 1) {
                    withdraw();
                }
            }

            @Override
            public void failed(String error, String msg) {

            }
        });
    }

    /**
     * Runs on the main thread, from EventBus MAIN delivery or from onResume, so showLoading is
     * called directly without mainHandler. It submits the task's code as a link code and, on
     * success, asks the page to reload "task".
     */
    public final void completeTask(String code) {
        showLoading();
        ApiRequests.submitLinkCode(code, new ResultCallback<Object>() {

            @Override
            public void failed(String error, String msg) {
                hideLoading();
            }

            @Override
            public void success(Object f, String msg) {
                hideLoading();
                webView.callHandler("reloadTask", new Object[]{"task"});
            }
        });
    }

    /**
     * Maps plain-string events to page calls: RELOAD_ALL, RELOAD_TASK and LOGOUT become
     * "reloadTask" with "all", "task" or "logout", and H5_BACK calls the page's "h5Back". The null
     * checks skip events that arrive while webView is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(String value) {
        if (value.equals(EventNames.RELOAD_ALL)) {
            if (webView != null) {
                webView.callHandler("reloadTask", new Object[]{"all"});
            }
        }
        if (value.equals(EventNames.RELOAD_TASK)) {
            if (webView != null) {
                webView.callHandler("reloadTask", new Object[]{"task"});
            }
        }
        if (value.equals(EventNames.LOGOUT)) {
            if (webView != null) {
                webView.callHandler("reloadTask", new Object[]{"logout"});
            }
        }
        if (value.equals(EventNames.H5_BACK)) {
            if (webView != null) {
                webView.callHandler("h5Back", new Object[0]);
            }
        }
        // The WeChat login in applyWithDraw uses state "bind_task". This event resumes the
        // withdrawal through reloadUserInfo, which ends in fetchMineInfo(1) and withdraw.
        if (value.equals(EventCodes.WX_BIND_TASK)) {
            reloadUserInfo();
        }
        // Fetches tree data and shows the lucky-bag dialog only when the lucky-bag count is
        // positive; a count of 0 shows nothing.
        if (value.equals(EventNames.TREE_LUCKY_BAG)) {
            ApiRequests.fetchTreeBean(new ResultCallback<TreeBeanResponse>() {
                @Override
                public void success(TreeBeanResponse value, String msg) {
                    // The count is wrapped in a TaskFunctionResponse for DialogLuck; whatever the
                    // dialog reports on confirm, the page reloads "tree".
                    if (value.getLuckybag() > 0) {
                        TaskFunctionResponse task = new TaskFunctionResponse();
                        task.setNumber(value.getLuckybag());
                        DialogLuck dialogLuck = new DialogLuck(getActivity(), task);
                        dialogLuck.setOnConfirmListener(new DialogLuck.OnLuckConfirmListener() {
                            @Override
                            public void onConfirm(Boolean view, int luckyBag) {
                                webView.callHandler("reloadTask", new Object[]{"tree"});
                            }
                        });
                        dialogLuck.show();
                    }
                }

                @Override
                public void failed(String error, String msg) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before completeTask, so one trip out is reported once. Without a
        // selected task the flag stays set until one exists.
        if (pendingTaskCheck && selectedTask != null) {
            pendingTaskCheck = false;
            completeTask(selectedTask.getCode());
        }
        // Both reloads run on every resume once the first task list has loaded.
        if (reloadOnResume) {
            webView.callHandler("reloadTask", new Object[]{"task"});
            webView.callHandler("reloadTask", new Object[]{"tree"});
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * fragment, and handleMessage runs there. The worker threads in startAlipayAuth and doPayfor
     * post here: what 1 carries a payV2 result map, what 2 an authV2 result map, and any other
     * value is ignored.
     */
    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // TextUtils.equals accepts null, so a missing status falls through to "fail".
                    // Status "9000" maps to "success", "6001" to "cancel", and anything else to
                    // "fail".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        webView.callHandler("reloadTask", new Object[]{"pay", "success"});
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        webView.callHandler("reloadTask", new Object[]{"pay", "cancel"});
                    } else {
                        webView.callHandler("reloadTask", new Object[]{"pay", "fail"});
                    }
                    break;
                }
                case 2: {
                    AlipayResult authResult = new AlipayResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();

                    // Only status "9000" together with result code "200" passes the auth code on
                    // to claimInviteReward; any other outcome is dropped without telling the page.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        SystemOutClass.syso("支付回调", authResult.getResultCode());
                        claimInviteReward(authResult.getAuthCode());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the auth string from the server's pid, app_id and target_id through OrderInfoUtil2_0
     * and appends the server-supplied sign after "&".
     */
    public void startAlipayAuth(AlipayResponse response) {
        String code = response.getPid();
        String appId = response.getApp_id();
        String target_id = response.getTarget_id();

        String authInfo = OrderInfoUtil2_0.buildOrderParam(OrderInfoUtil2_0.buildAuthInfoMap(code, appId, target_id, true)) + "&" + response.getSign();
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(getActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // authV2 blocks until the user finishes, so it runs on a new thread; the result comes back
        // on payHandler as what 2.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    /**
     * Submits the Alipay auth code as the user's account, then fetchMineInfo(1) stores the new
     * account and goes on to withdraw. This completes the Alipay branch that applyWithDraw starts
     * when no account is stored.
     */
    public final void claimInviteReward(String code) {
        ApiRequests.submitAlipayAccount(code, new ResultCallback<String>() {
            @Override
            public void success(String o, String s) {
                fetchMineInfo(1);
            }

            @Override
            public void failed(String error, String msg) {

            }
        });
    }

    /**
     * Type 1 opens the upgrade dialog, type 2 the collect dialog, and any other value the speed-up
     * dialog. Loading is posted because taskItemClick calls this from the bridge thread; it is
     * hidden as soon as the tree data arrives.
     */
    public final void showTreeDialog(int type) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        ApiRequests.fetchTreeBean(new ResultCallback<TreeBeanResponse>() {
            @Override
            public void success(TreeBeanResponse value, String msg) {
                hideLoading();
                // One counter serves both the upgrade and the speed-up branch; it counts entries
                // that have ended.
                int number = 0;
                if (type == 1) {
                    // The type-2 entry is remembered while ended entries are counted.
                    for (TreeBeanResponse.TypesBean bean : value.getTypes()) {
                        if (bean.getType() == 2) {
                            typesBean = bean;
                        }
                        if (bean.isEnd()) {
                            number++;
                        }
                    }
                    // Example: three upgrade entries, all ended, give number 3, which is at least
                    // size 3, so the daily-limit toast shows and no dialog opens. If any entry is
                    // still open, the type-2 entry decides.
                    if (number >= value.getTypes().size()) {
                        ToastUtils.show("今日金豆升级次数已用完，明日继续。");
                        return;
                    }
                    // A positive time on the type-2 entry stops the dialog without a message, and
                    // so does an upgrade dialog that is already showing.
                    if (typesBean.getTime() > 0) {
                        return;
                    }
                    if (updateDialog != null && updateDialog.isShowing()) {
                        return;
                    }
                    // A new dialog is built each time from the full type list; its listener sends
                    // the upgrade response to the page as JSON with the tag "upgrade".
                    updateDialog = new DialogBeanUpdate(getActivity(), value.getTypes());
                    updateDialog.setOnConfirmListener(new DialogBeanUpdate.OnRewardListener() {
                        @Override
                        public void onRewardSuccess(UpdateBeanResponse response) {
                            String json = gson.toJson(response);
                            webView.callHandler("reloadTask", new Object[]{"upgrade", json});
                        }
                    });
                    updateDialog.show();
                } else if (type == 2) {
                    // Built once; bindData runs on every call, so a reopened dialog shows current
                    // values. Confirm dismisses it and sends "autorun" with the response JSON.
                    if (collectDialog == null) {
                        collectDialog = new DialogBeanCollect(getActivity());
                        collectDialog.setOnConfirmListener(new DialogBeanCollect.OnConfirmListener() {
                            @Override
                            public void onConfirm(UpdateBeanResponse value) {
                                collectDialog.dismiss();
                                String json = gson.toJson(value);
                                webView.callHandler("reloadTask", new Object[]{"autorun", json});
                            }
                        });
                    }
                    collectDialog.bindData(value);
                    collectDialog.show();

                } else {
                    // Follows the same rules as the upgrade branch but over speedUps: all ended
                    // shows a toast, and a positive time on the type-2 entry returns silently.
                    for (TreeBeanResponse.SpeedUpsBean bean : value.getSpeedUps()) {
                        if (bean.getType() == 2) {
                            speedUpsBean = bean;
                        }
                        if (bean.isEnd()) {
                            number++;
                        }
                    }
                    if (number >= value.getSpeedUps().size()) {
                        ToastUtils.show("今日金豆加速次数已用完，明日继续。");
                        return;
                    }
                    if (speedUpsBean.getTime() > 0) {
                        return;
                    }
                    // A new dialog is built only when none exists or the last one is closed;
                    // confirm sends "speedup" with the response JSON.
                    if (speedDialog == null || !speedDialog.isShowing()) {
                        speedDialog = new DialogBeanSpeed(getActivity(), value.getSpeedUps());
                        speedDialog.setOnConfirmListener(new DialogBeanSpeed.OnConfirmListener() {
                            @Override
                            public void onConfirm(UpdateBeanResponse value) {
                                String json = gson.toJson(value);
                                webView.callHandler("reloadTask", new Object[]{"speedup", json});
                            }
                        });
                        speedDialog.show();
                    }
                }
            }

            @Override
            public void failed(String error, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Claims a task or box reward on the server and closes any open task or red-bag dialog on
     * success.
     */
    public final void receiveTaskReward(String taskId, Boolean showVideo, int luckbean, int code) {

        // The early return for an empty task id happens before loading is shown, so nothing is
        // left to hide.
        if (TextUtils.isEmpty(taskId)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        ApiRequests.receiveTask(taskId, showVideo, luckbean, new ResultCallback<TaskReceviceResponse>() {
            @Override
            public void success(TaskReceviceResponse id, String msg) {
                hideLoading();
                if (taskDialog != null && taskDialog.isShowing()) {
                    taskDialog.dismiss();
                }
                if (redBagDialog != null && redBagDialog.isShowing()) {
                    redBagDialog.dismiss();
                }

                // Code 3, used by the box flow in getTaskFunction, reloads "box"; every other code
                // reloads "task".
                if (code == 3) {
                    webView.callHandler("reloadTask", new Object[]{"box"});
                } else {
                    webView.callHandler("reloadTask", new Object[]{"task"});
                }
                // The bean count goes into HTML font markup, which ToastUtils.showBottom is given
                // as is.
                ToastUtils.showBottom("恭喜获得<font color='#FF5314'>金豆+" + id.getBean() + "</font>");
            }

            @Override
            public void failed(String error, String msg) {
                hideLoading();
            }
        });
    }

    /**
     * Shows a rewarded video and turns its reward into a server claim. Loading stays up until the
     * ad shows or fails.
     */
    public final void loadInspireAd(String slotId, String taskId, String taskCode, Boolean showVideo, Boolean showIngot, int luckybag, int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                showLoading();
            }
        });
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        // Task code and app version travel to the ad SDK as custom data next to the slot, user id,
        // task id and task code.
        Map<String, String> customData = new HashMap<>();
        customData.put("code", taskCode);
        customData.put("version", ToolUtils.getAppVersion(false));
        customData.put("channelId", "YOUR_CHANNEL_ID");
        inspireAd = new MbInspire(getActivity(), slotId, userId, customData, taskId, taskCode, new MbInspireListener() {

            @Override
            public void onAdCache() {
                SystemOutClass.syso("激励视频", "成功");
                inspireAd.showInspire();
            }

            @Override
            public void onAdError(int statusCode, String e) {
                ToastUtils.show("没有适合您的视频,休息一会再来");
                SystemOutClass.syso("激励视频错误", statusCode + "," + e);
                hideLoading();
            }

            @Override
            public void onAdReward(String adId, int adCode) {


                // code chooses the reward: 6 runs drawCoupon, as addTurntable passes; 5 runs
                // drawTurntable, as getTurntableReceive passes; any other value, such as 0 from
                // the task dialogs or 3 from the box, claims taskId with showVideo, luckybag and
                // code.
                if (code == 6) {
                    drawCoupon();
                } else if (code == 5) {
                    drawTurntable();
                } else {
                    receiveTaskReward(taskId, showVideo, luckybag, code);
                }

                // When showIngot is set, an ingot toast with adCode as the amount appears 2
                // seconds later, after the reward claim has already started.
                if (showIngot) {
                    webView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.addPeas("获得元宝", "+" + adCode);
                        }
                    }, 2000L);

                }
            }

            @Override
            public void onAdShow() {
                hideLoading();
                EventBus.getDefault().post(EventNames.INSPIRE_SHOW);
            }

            @Override
            public void onAdDismiss() {

                // On close the ad is released and any open task dialogs are closed, then
                // INSPIRE_DISMISS is broadcast, the counterpart of INSPIRE_SHOW from onAdShow.
                if (inspireAd != null) {
                    inspireAd.isDestroy();
                }
                if (taskDialog != null && taskDialog.isShowing()) {
                    taskDialog.dismiss();
                }
                if (redBagDialog != null && redBagDialog.isShowing()) {
                    redBagDialog.dismiss();
                }

                EventBus.getDefault().post(EventNames.INSPIRE_DISMISS);
            }
        });
    }


    /**
     * Methods the page calls by name. Those with a JsCallback answer asynchronously: most send
     * complete(json) on success and complete() with no value on failure, which the page receives
     * as an empty result.
     */
    public class JsBridge {

        /**
         * The cached list is what taskItemClick indexes, and its first success switches on
         * reloadOnResume; a failure completes empty and keeps the old cache.
         */
        @JavascriptInterface
        public void getTaskListAsyn(Object value, final JsCallback<String> callback) {

            ApiRequests.fetchTaskList(new ResultCallback<List<TaskResponse>>() {
                @Override
                public void success(List<TaskResponse> value, String msg) {
                    reloadOnResume = true;
                    taskList = value;
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        /**
         * Caches the red bag for task function type 3 and returns it to the page as JSON.
         */
        @JavascriptInterface
        public void getBoxAsyn(Object value, final JsCallback<String> callback) {
            ApiRequests.fetchRedBag(new ResultCallback<RedBagResponse>() {
                @Override
                public void success(RedBagResponse value, String msg) {
                    redBagResponse = value;
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        /**
         * value is the sign-in task id, claimed with no video and a lucky-bag amount of 0; the
         * reward comes back as JSON.
         */
        @JavascriptInterface
        public void signinDrawAsyn(Object value, final JsCallback<String> callback) {

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            });
            ApiRequests.receiveTask(value.toString(), false, 0, new ResultCallback<TaskReceviceResponse>() {

                @Override
                public void success(TaskReceviceResponse id, String msg) {
                    hideLoading();
                    String json = gson.toJson(id);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    hideLoading();
                    callback.complete();
                }
            });

        }


        /**
         * Parses the page's withdrawal request and makes sure the payout account is known before
         * withdraw runs.
         */
        @JavascriptInterface
        public void applyWithDraw(Object value) {
            withdrawRequest = gson.fromJson(value.toString(), WithDrawRequest.class);
            String openId = SecurePreferences.getInstance().getString(PrefKeys.OPEN_ID, "");
            String alipayAccount = SecurePreferences.getInstance().getString(PrefKeys.ALIPAY_ACCOUNT, "");
            // Type 1 needs a stored WeChat open id; with one, withdraw runs at once.
            if (withdrawRequest.getType() == 1) {
                if (TextUtils.isEmpty(openId)) {
                    boolean isWXAppInstalled = ToolUtils.isWeixinAvilible(getActivity());

                    if (isWXAppInstalled) {
                        // The WeChat login with scope "snsapi_userinfo" is sent through the shared
                        // wxApi, and ButtonUtils drops repeated taps that come too fast.
                        if (!ButtonUtils.isFastDoubleClick()) {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "bind_task";
                            MyApplication.wxApi.sendReq(req);
                        }
                    } else {
                        ToastUtils.show("您未安装微信");
                    }

                } else {
                    withdraw();
                }
            } else {
                // Other types need a stored Alipay account; without one, fetchAlipayAuth starts
                // the binding chain, which ends in withdraw.
                if (TextUtils.isEmpty(alipayAccount)) {
                    fetchAlipayAuth();
                } else {
                    withdraw();
                }
            }
        }

        @JavascriptInterface
        public void cashRecord(Object value) {
            // value is ignored.
            startActivity(new Intent(getActivity(), CashRecordActivity.class));
        }

        @JavascriptInterface
        public void getInviteAysn(Object value, final JsCallback<String> callback) {
            // Returns invite information as JSON, or an empty completion on failure.
            ApiRequests.fetchInviteInfo(new ResultCallback<InviteResponse>() {
                @Override
                public void success(InviteResponse value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });

        }


        @JavascriptInterface
        public void login(Object value) {
            // value is ignored.
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }


        /**
         * Handles a click on a task card or on one of its child rows.
         */
        @JavascriptInterface
        public void taskItemClick(Object value) {
            // LOGIN_TYPE 4, which is also the default when unset, opens LoginActivity instead; the
            // same check guards several other bridge methods.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            // index and rIndex pick selectedTask out of the cached taskList, so getTaskListAsyn
            // has to have loaded it.
            TaskClickResponse taskClick = gson.fromJson(value.toString(), TaskClickResponse.class);
            selectedTask = taskList.get(taskClick.getIndex()).getLists().get(taskClick.getRIndex());
            // A cIndex of -1 means the task itself; any other value selects a child row.
            if (taskClick.getcIndex() == -1) {
                // Status 3 opens the reward dialog, posted to the main thread.
                if (selectedTask.getStatus() == 3) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                    // Created once. Its listener reads selectedTask when confirmed: with video it
                    // plays the task rewarded ad with code 0, otherwise it claims directly. In
                    // both cases the dialog's showIngot flag becomes the claim flag, and
                    // selectedTask.isIngot decides the ingot toast.
                    if (taskDialog == null) {
                        taskDialog = new DialogTask(getActivity());
                        taskDialog.setOnConfirmListener(new DialogTask.TaskConfirmListener() {
                            @Override
                            public void onConfirm(Boolean showVideo, Boolean showIngot) {
                                if (showVideo) {
                                    loadInspireAd(AdSlots.TASK_INSPIRE, selectedTask.getId(), selectedTask.getCode(), showIngot, selectedTask.isIngot(), 0, 0);
                                } else {
                                    receiveTaskReward(selectedTask.getId(), showIngot, 0, 0);
                                }
                            }
                        });
                    }
                    taskDialog.showTask(selectedTask);
                    taskDialog.show();
                        }
                    });
                } else if (selectedTask.getStatus() == 1) {
                    // Status 1 navigates by page type. For an activity page, BaseActivity resolves
                    // the target class from the page name, and every task parameter becomes a
                    // string extra.
                    if (selectedTask.getPageType() == PageType.Activity.getType()) {
                        BaseActivity activity = (BaseActivity) getActivity();
                        Intent intent = new Intent(getActivity(), activity.getTargetClass(selectedTask.getPage()));
                        for (String k : selectedTask.getParams().keySet()) {
                            intent.putExtra(k, selectedTask.getParams().get(k));
                        }
                        startActivity(intent);
                    } else if (selectedTask.getPageType() == PageType.Fragment.getType()) {
                        // For a fragment page, the host is asked to switch to the named page with
                        // SWITCH_PAGE.
                        EventBus.getDefault().post(new EventBusRequest(EventNames.SWITCH_PAGE, selectedTask.getPage()));
                    } else if (selectedTask.getPageType() == PageType.Apply.getType()) {
                        // Each parameter value is tried as a store package: the first installed
                        // one opens the market details of page, and if none is installed, the
                        // task's url opens instead.
                        boolean onFind = false;
                        for (String packageName : selectedTask.getParams().values()) {
                            if (ToolUtils.isPackageExist(packageName)) {
                                onFind = true;
                                Uri uri = Uri.parse("market://details?id=" + selectedTask.getPage());
                                Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                                mIntent.setPackage(packageName);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(mIntent);
                                break;
                            }
                        }
                        if (!onFind) {
                            Uri uri = Uri.parse(selectedTask.getUrl());
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                        }
                        // Marks the task for completion when the user comes back, through
                        // onResume.
                        pendingTaskCheck = true;
                    } else if (selectedTask.getPageType() == PageType.smallRoutine.getType()) {
                        // Without WeChat a toast is posted and nothing opens; otherwise the mini
                        // program named by "wxMpCode" is launched in its release build.
                        boolean isWXAppInstalled = ToolUtils.isWeixinAvilible(getActivity());
                        if (!isWXAppInstalled) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("您未安装微信，请安装微信");
                                }
                            });
                            return;
                        }
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), Dimens.WX_APP_ID);
                        WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
                        launchMiniProgramReq.userName = selectedTask.getParams().get("wxMpCode");  // 填小程序原始id
                        // Example: path "pages/home" becomes "pages/home?appname=<app
                        // name>&package=<package name>&platform=android".
                        launchMiniProgramReq.path = selectedTask.getParams().get("path") + "?appname=" + getString(R.string.app_name) + "&package=" + getActivity().getPackageName() + "&platform=android";
                        launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                        wxapi.sendReq(launchMiniProgramReq);
                    } else {
                        // Remaining page types pick a tree dialog by task code: AutoReceive opens
                        // type 2, UpgradeBean type 1 and SpeedBean type 3; other codes do nothing.
                        if (selectedTask.getCode().equals(TaskType.AutoReceive.getCode())) {
                            showTreeDialog(2);
                        } else if (selectedTask.getCode().equals(TaskType.UpgradeBean.getCode())) {
                            showTreeDialog(1);
                        } else if (selectedTask.getCode().equals(TaskType.SpeedBean.getCode())) {
                            showTreeDialog(3);
                        }
                    }
                } else if (selectedTask.getPageType() == PageType.smallRoutine.getType()) {
                    // Other statuses still allow the mini-program and store jumps, but without
                    // setting pendingTaskCheck, so returning does not submit a completion.
                    boolean isWXAppInstalled = ToolUtils.isWeixinAvilible(getActivity());
                    if (!isWXAppInstalled) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("您未安装微信，请安装微信");
                            }
                        });
                        return;
                    }
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), Dimens.WX_APP_ID);
                    WXLaunchMiniProgram.Req launchMiniProgramReq = new WXLaunchMiniProgram.Req();
                    launchMiniProgramReq.userName = selectedTask.getParams().get("wxMpCode");  // 填小程序原始id
                    launchMiniProgramReq.path = selectedTask.getParams().get("path") + "?appname=" + getString(R.string.app_name) + "&package=" + getActivity().getPackageName() + "&platform=android";
                    launchMiniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    wxapi.sendReq(launchMiniProgramReq);
                } else if (selectedTask.getPageType() == PageType.Apply.getType()) {
                    boolean onFind = false;
                    for (String packageName : selectedTask.getParams().values()) {
                        if (ToolUtils.isPackageExist(packageName)) {
                            onFind = true;
                            Uri uri = Uri.parse("market://details?id=" + selectedTask.getPage());
                            Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                            mIntent.setPackage(packageName);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(mIntent);
                            break;
                        }
                    }
                    if (!onFind) {
                        Uri uri = Uri.parse(selectedTask.getUrl());
                        Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(mIntent);
                    }
                }
            } else {
                // Child rows are taken from the parent's rows by cIndex.
                selectedChildTask = taskList.get(taskClick.getIndex()).getLists().get(taskClick.getRIndex()).getRows().get(taskClick.getcIndex());
                // Status 1 sends the host to page "0"; any other status opens the red-bag dialog.
                if (selectedChildTask.getStatus() == 1) {

                    EventBus.getDefault().post(new EventBusRequest(EventNames.SWITCH_PAGE, "0"));

                } else {

                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                    // Created once. The number chosen in the dialog goes through as the lucky-bag
                    // amount, while the ad or the direct claim uses the parent selectedTask's id
                    // and code.
                    if (redBagDialog == null) {
                        redBagDialog = new DialogTaskRedbag(getActivity());
                        redBagDialog.setOnConfirmListener(new DialogTaskRedbag.TaskRedbagConfirmListener() {
                            @Override
                            public void onConfirm(Boolean showVideo, Boolean showIngot, int number) {
                                if (showVideo) {
                                    loadInspireAd(AdSlots.TASK_INSPIRE, selectedTask.getId(), selectedTask.getCode(), showIngot, selectedTask.isIngot(), number, 0);
                                } else {
                                    receiveTaskReward(selectedTask.getId(), showIngot, number, 0);
                                }
                            }
                        });
                    }
                    redBagDialog.bindData(selectedChildTask, selectedTask);
                    redBagDialog.show();
                        }
                    });
                }
            }

        }

        @JavascriptInterface
        public void receiveBeanReturnAsyn(Object value, final JsCallback<String> callback) {
            // Logged-out users get the login screen and an empty completion; otherwise the bean
            // claim result is returned as JSON.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                callback.complete();
                return;
            }
            ApiRequests.receiveBean(new ResultCallback<ReceiveBeanResponse>() {
                @Override
                public void success(ReceiveBeanResponse value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void getVerionAsyn(Object value, final JsCallback<String> callback) {
            // Returns version information as JSON, or an empty completion on failure.
            ApiRequests.fetchVersion(new ResultCallback<VersionResponse>() {
                @Override
                public void success(VersionResponse value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });

        }


        @JavascriptInterface
        public void inviteFriend(Object value) {
            // Fetches the share payload and shares it as a WeChat web link; value is ignored and
            // failure is silent.
            ApiRequests.fetchInviteFriends(new ResultCallback<InviteFriendResponse>() {
                @Override
                public void success(InviteFriendResponse value, String msg) {
                    ShareUtils.shareWeb(getActivity(), value.getUrl(), value.getTitle(), value.getImg(), value.getDes(), SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void failed(String error, String msg) {

                }
            });

        }


        @JavascriptInterface
        public void jumpApply(Object value) {

            // Reads the star entry of the cached withdrawSetting, so getWithdrawSettingAsyn must
            // have run first; the store lookup matches the one in taskItemClick.
            Map<String, String> params = withdrawSetting.getStar().getParams();
            Boolean onFind = false;
            for (String packageName : params.values()) {
                if (ToolUtils.isPackageExist(packageName)) {
                    onFind = true;
                    Uri uri = Uri.parse("market://details?id=" + withdrawSetting.getStar().getPage());
                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                    mIntent.setPackage(packageName);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mIntent);
                    break;
                }
            }
            // The fallback URL first targets the stock Android browser component explicitly.
            if (!onFind) {
                Uri uri = Uri.parse(withdrawSetting.getStar().getUrl());
                Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                mIntent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                // resolveActivity returns null when no installed activity matches that component,
                // and setComponent(null) turns the intent back into an implicit VIEW for the
                // system to resolve.
                if (mIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                    mIntent.setComponent(null);
                }
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
            }


            // The next onResume submits selectedTask's code, if a task has been selected.
            pendingTaskCheck = true;
        }

        @JavascriptInterface
        public void receiveInviteAsyn(Object value, final JsCallback<String> callback) {

            // Parses a RecevieInviteRequest from value; success returns the server message rather
            // than data.
            ApiRequests.receiveInvite(gson.fromJson(value.toString(), RecevieInviteRequest.class), new ResultCallback<String>() {
                @Override
                public void success(String value, String msg) {
                    callback.complete(msg);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void getBillCarouseAsyn(Object value, final JsCallback<String> callback) {
            // Returns the bill carousel list as JSON.
            ApiRequests.fetchBillCarousel(new ResultCallback<List<BillCarouselResponse>>() {
                @Override
                public void success(List<BillCarouselResponse> value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });

        }

        @JavascriptInterface
        public void getTextChainAsyn(Object pageId, final JsCallback<String> callback) {
            // pageId is ignored. Text-chain content is loaded at article level 2, component
            // position TAB2, with a 3000 ms animation; onError only logs.
            DPSdk.factory().loadTextChain(DPWidgetTextChainParams.obtain()
                            .articleLevel(DPArticleLevel.LEVEL_2)
                            .componentPosition(DPComponentPosition.TAB2)
                            .animationDuration(3000L)
                    , new IDPWidgetFactory.Callback() {
                        @Override
                        public void onError(int i, String s) {
                            SystemOutClass.syso("穿山甲文字链", s);
                        }

                        @Override
                        public void onSuccess(IDPElement iDPElement) {
                            List<TextChainResponse> responses = new ArrayList<>();
                            textChainElement = iDPElement;
                            List<IDPNativeData> apiDatas = iDPElement.getApiDatas();
                            for (IDPNativeData nativeData : apiDatas) {
                                // Each item becomes a TextChainResponse with its group id as a
                                // string, title and watch count, and the element is cached for
                                // texChainClick.
                                responses.add(new TextChainResponse(String.valueOf(nativeData.getGroupId()), nativeData.getTitle(), nativeData.getWatchCount()));
                            }
                            String json = gson.toJson(responses);
                            callback.complete(json);
                            // The show is reported only after the items have been handed to the
                            // page.
                            iDPElement.reportShow();
                        }
                    });
        }

        @JavascriptInterface
        public void checkCalendarAsyn(Object value, JsCallback<Boolean> callback) {
            // A result of 0 equals PackageManager.PERMISSION_GRANTED. With read permission, the
            // reminder is looked up by the title "<app name>签到" and its matching description;
            // without it, false is returned and no permission is requested.
            if (getActivity().getPackageManager().checkPermission("android.permission.READ_CALENDAR", getActivity().getPackageName()) == 0) {
                String title = getResources().getString(R.string.app_name) + "签到";
                String des = "打开" + getResources().getString(R.string.app_name) + "APP签到";
                boolean has = CalendarReminderUtils.queryCalendarEvent(getActivity(), title, des);
                callback.complete(has);
            } else {
                callback.complete(false);
            }
        }

        /**
         * The permission request is posted to the main thread. value must be a Boolean: true
         * recreates the daily reminder, false only removes it.
         */
        @JavascriptInterface
        public void openCalendarAsyn(Object value, JsCallback<Boolean> callback) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    new RxPermissions(getActivity())
                            .request("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
                            .subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean granted) {
                                    if (granted) {
                                        String title = getResources().getString(R.string.app_name) + "签到";
                                        String des = "打开" + getResources().getString(R.string.app_name) + "APP签到";

                                        // Any existing reminder with the title is deleted first,
                                        // so the reminder is never added twice. The reported
                                        // result is the delete result when value is false and the
                                        // add result when value is true.
                                        boolean has = CalendarReminderUtils.deleteCalendarEvent(getActivity(), title);
                                        if ((Boolean) value) {
                                            has = CalendarReminderUtils.addCalendarDayEvent(getActivity(), title, des);
                                        }

                                        callback.complete(has);
                                    } else {
                                        callback.complete(false);
                                    }
                                }
                            });
                }
            });
        }


        @JavascriptInterface
        public void receiveIngotReturnAsyn(Object value, final JsCallback<String> callback) {
            // Logged-out users get the login screen and an empty completion; otherwise the parsed
            // ReceiveIngotRequest is claimed and the result returned as JSON.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                callback.complete();
                return;
            }
            ApiRequests.receiveIngot(gson.fromJson(value.toString(), ReceiveIngotRequest.class), new ResultCallback<IngotResponse>() {
                @Override
                public void success(IngotResponse value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {

                }
            });


        }

        /**
         * Creates a server order for the goods, then pays through WeChat when payType is 0 and
         * through Alipay for any other value.
         */
        @JavascriptInterface
        public void doPayfor(Object value) {
            GoodsNameResponse goodsName = gson.fromJson(value.toString(), GoodsNameResponse.class);
            ApiRequests.createPayOrder(goodsName, new ResultCallback<String>() {
                @Override
                public void success(String d, String msg) {
                    if (goodsName.getPayType() == 0) {
                        // Gson parses the WeChat order into a map of Objects, so each field is
                        // read with toString to fill the PayReq sent through the shared wxApi.
                        Map<String, Object> map = gson.fromJson(d, Map.class);

                        PayReq request = new PayReq();
                        request.appId = map.get("appid").toString();
                        request.nonceStr = map.get("noncestr").toString();
                        request.partnerId = map.get("partnerid").toString();
                        request.packageValue = map.get("package").toString();
                        request.prepayId = map.get("prepayid").toString();
                        request.sign = map.get("sign").toString();
                        request.timeStamp = map.get("timestamp").toString();
                        MyApplication.wxApi.sendReq(request);
                    } else {
                        // For Alipay, d is the order string. payV2 blocks, so it runs on a new
                        // thread and the result reaches payHandler as what 1.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(getActivity());
                                Map<String, String> result = alipay.payV2(d, true);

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
                public void failed(String error, String msg) {

                }
            });
        }

        @JavascriptInterface
        public void closeWin(Object value) {
            // Logged-out users get the login screen; otherwise the close-window data is reported
            // and the result ignored.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }


            ApiRequests.reportCloseWin(gson.fromJson(value.toString(), CloseWinResponse.class), new ResultCallback<String>() {

                @Override
                public void success(String value, String msg) {

                }

                @Override
                public void failed(String error, String msg) {

                }
            });

        }


        @JavascriptInterface
        public void daySigninAsyn(Object value, final JsCallback<String> callback) {

            // Returns day sign-in data as JSON, or an empty completion on failure.
            ApiRequests.fetchDaySignin(new ResultCallback<DaySigninRespose>() {
                @Override
                public void success(DaySigninRespose value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });

        }


        @JavascriptInterface
        public void openNewH5(Object value) {
            // Logged-out users get the login screen instead of a new page.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            // URLs on a different host than url go to the system viewer; same-host URLs open in
            // DsWebActivity with the "url" extra.
            if (!DsWebActivity.sameHost(value.toString(), url)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value.toString())));
                return;
            }
            startActivity(new Intent(getActivity(), DsWebActivity.class).putExtra("url", value.toString()));
        }


        @JavascriptInterface
        public void receiveBeanAsyn(Object value, final JsCallback<String> callback) {
            // value is a JSON array of strings parsed into String[]; success returns the raw
            // result string. Logged-out users get the login screen.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            ApiRequests.receiveBeans(gson.fromJson(value.toString(), String[].class), new ResultCallback<String>() {
                @Override
                public void success(String s, String msg) {
                    callback.complete(s);
                }

                @Override
                public void failed(String error, String msg) {
                }
            });

        }

        @JavascriptInterface
        public void texChainClick(Object value) {
            // Does nothing until a text chain has loaded.
            if (textChainElement != null) {
                TextChainResponse response = gson.fromJson(value.toString(), TextChainResponse.class);
                for (IDPNativeData nativeData : textChainElement.getApiDatas()) {
                    // Compares the clicked group id string with each item's group id converted to
                    // a string; the first match opens its detail and shows the inner push.
                    if (response.getGroudId().equals(String.valueOf(nativeData.getGroupId()))) {
                        nativeData.enterDetail();
                        textChainElement.showInnerPush();
                        break;
                    }
                }

            }
        }

        @JavascriptInterface
        public void getTreeBeanAsyn(Object value, final JsCallback<String> callback) {
            // Logged-out users get an empty completion without the login screen; otherwise tree
            // data is returned as JSON.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                callback.complete();
                return;
            }
            ApiRequests.fetchTreeBean(new ResultCallback<TreeBeanResponse>() {
                @Override
                public void success(TreeBeanResponse value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void getProductBeanAysn(Object value, final JsCallback<String> callback) {
            // Same login rule as getTreeBeanAsyn; value is parsed into a ProductBeanRequest.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                callback.complete();
                return;
            }
            ApiRequests.fetchProductBean(gson.fromJson(value.toString(), ProductBeanRequest.class), new ResultCallback<ProductBeanResponse>() {
                @Override
                public void success(ProductBeanResponse value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void getWithDrawRecordAsyn(Object value, final JsCallback<String> callback) {
            // value is cast to Integer, so the page must send the page number as a number.
            ApiRequests.fetchRecordPage((Integer) value, new ResultCallback<PageResponse<RecordResponse>>() {
                @Override
                public void success(PageResponse<RecordResponse> value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void getWithdrawSettingAsyn(Object value, final JsCallback<String> callback) {
            // Caches the withdraw setting for jumpApply and returns it as JSON.
            ApiRequests.fetchWithdrawSetting(new ResultCallback<WithdrawSettingResponse>() {
                @Override
                public void success(WithdrawSettingResponse value, String msg) {
                    withdrawSetting = value;
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void getTurnTableAsyn(Object value, final JsCallback<String> callback) {
            // Caches the turntable for drawCoupon and addTurntable and returns it as JSON.
            ApiRequests.fetchTurntable(new ResultCallback<TurntableResponse>() {
                @Override
                public void success(TurntableResponse value, String msg) {
                    turntable = value;
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void getTurntableReceive(Object value) {
            // When the view flag is set, a rewarded ad with code 5 plays first and drawTurntable
            // runs after the reward; the task id is empty. Otherwise the draw runs at once.
            turntableReceive = gson.fromJson(value.toString(), TurntableReceiveResponse.class);
            if (turntableReceive.isView()) {
                loadInspireAd(AdSlots.TURNTABLE_INSPIRE, "", "turntable", false, false, 0, 5);
            } else {
                drawTurntable();
            }
        }

        @JavascriptInterface
        public void getTurntableResultAsyn(Object value, final JsCallback<String> callback) {
            // Returns the turntable results as JSON, or an empty completion on failure.
            ApiRequests.fetchTurntableResult(new ResultCallback<TurntableResultResponse>() {
                @Override
                public void success(TurntableResultResponse value, String msg) {
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void addTurntable(Object value) {
            // Follows the getTurntableReceive pattern for the coupon: the cached view flag plays
            // an ad with code 6, which ends in drawCoupon; otherwise drawCoupon runs at once.
            if (turntable.isIsView()) {
                loadInspireAd(AdSlots.TURNTABLE_INSPIRE, "", "turntable", false, false, 0, 6);
            } else {
                drawCoupon();
            }
        }

        @JavascriptInterface
        public void getAccountAsyn(Object value, final JsCallback<String> callback) {
            // Caches the account for task function type 8 and returns it as JSON.
            ApiRequests.fetchTaskAccount(new ResultCallback<TaskAcountResponse>() {
                @Override
                public void success(TaskAcountResponse value, String msg) {
                    taskAccount = value;
                    String json = gson.toJson(value);
                    callback.complete(json);
                }

                @Override
                public void failed(String error, String msg) {
                    callback.complete();
                }
            });
        }

        @JavascriptInterface
        public void jumpUrl(Object value, JsCallback<Boolean> callback) {
            SystemOutClass.syso("1111111", value);
            String url = value.toString();
            // Strips any query string, so "/task?tab=1" becomes "/task".
            if (url.contains("?")) {
                url = url.split("\\?")[0];
            }
            // Exactly "/task" marks the task page as current, with outsideTaskPage false and
            // H5_ROUTE "1"; any other path sets outsideTaskPage true and posts "2". The callback
            // always completes with true.
            if (url.equals("/task")) {
                Dimens.outsideTaskPage = false;
                EventBus.getDefault().post(new EventBusRequest(EventNames.H5_ROUTE, "1"));
            } else {
                Dimens.outsideTaskPage = true;
                EventBus.getDefault().post(new EventBusRequest(EventNames.H5_ROUTE, "2"));
            }
            callback.complete(true);
        }

        @JavascriptInterface
        public void getTaskFunction(Object value) {
            TaskFunctionResponse task = gson.fromJson(value.toString(), TaskFunctionResponse.class);
            // Logged-out users are sent to login for every type except 8.
            if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4 && task.getType() != 8) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            // All branches run on the main thread, since several build dialogs. Types outside 1 to
            // 9 do nothing.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
            switch (task.getType()) {
                case 1:
                    showTreeDialog(1);
                    break;
                case 2:
                    showTreeDialog(2);
                    break;
                case 3:
                    // Type 3 shows the box dialog from the cached redBagResponse. Confirming plays
                    // the box rewarded ad or claims directly, both with code 3, so the page then
                    // reloads "box".
                    DialogBox dialogBox = new DialogBox(getActivity());
                    dialogBox.setOnConfirmListener(new DialogBox.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (redBagResponse.getAd()) {
                                loadInspireAd(AdSlots.BOX_INSPIRE, redBagResponse.getId(), "touch", redBagResponse.isDouble(), redBagResponse.isIngot(), 0, task.getType());
                            } else {
                                receiveTaskReward(redBagResponse.getId(), redBagResponse.isDouble(), 0, task.getType());
                            }
                        }

                    });
                    dialogBox.showRedBag(redBagResponse);
                    dialogBox.show();
                    break;
                case 4:
                    // Type 4 shows the read dialog with no listener.
                    new DialogRead(getActivity()).show();
                    break;
                case 5:
                    showTreeDialog(3);
                    break;
                case 6:

                    // Status 0 shows the tip dialog, whose confirm reloads "receiveBean".
                    if (task.getStatus() == 0) {
                        if (tipDialog == null) {
                            tipDialog = new DialogBeanTip(getActivity());
                            tipDialog.setOnConfirmListener(new DialogBeanTip.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    tipDialog.dismiss();
                                    webView.callHandler("reloadTask", new Object[]{"receiveBean"});
                                }
                            });
                        }
                        tipDialog.showTask(task);
                        tipDialog.show();

                    } else {
                        // Any other status starts the interstitial, unless receiving shows that
                        // one is already in flight.
                        if (!receiving) {
                            receiving = true;
                            initInsertAd();
                        }
                    }
                    break;
                case 7:
                    // Type 7 shows the luck dialog: confirming with true reloads "tree", with
                    // false it sends "receiveIngot" with the returned number.
                    DialogLuck dialogLuck = new DialogLuck(getActivity(), task);
                    dialogLuck.setOnConfirmListener(new DialogLuck.OnLuckConfirmListener() {
                        @Override
                        public void onConfirm(Boolean v, int k) {
                            if (v) {
                                webView.callHandler("reloadTask", new Object[]{"tree"});
                            } else {
                                webView.callHandler("reloadTask", new Object[]{"receiveIngot", k});
                            }
                        }
                    });
                    dialogLuck.show();
                    break;
                case 8:
                    // Type 8 shows the account remark as rich text, but only when the account is
                    // cached and the remark is non-empty.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (taskAccount != null && !TextUtils.isEmpty(taskAccount.getRemark())) {
                                new DialogRich(getActivity(), taskAccount.getRemark()).show();
                            }
                        }
                    });
                    break;
                case 9:
                    // Type 9 opens IngotActivity.
                    startActivity(new Intent(getActivity(), IngotActivity.class));
                    break;
            }
                }
            });

        }


    }
}
