/*
 * Builds the user's profile tab: account details and balances, a four-column grid of entries
 * fetched from the server, a flow ad, a banner and reward videos. Each onResume drives the
 * refresh: user info, task account, completion of any task left pending, the one-time ad loads,
 * then the entry list. A tap on a grid entry is routed by its code to a web page, an ad, a WeChat
 * mini program or a store app. Several fields are shared between these paths: pendingResponse
 * links a launch to the next resume, dialog links the item click to the reward callbacks, and h5Ad
 * and h5Url link showIconAd to the click. EventBus string and request events trigger the same
 * reloads from elsewhere in the app.
 */
package com.smile.dayvideo.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbApiAd;
import com.mb.adsdk.tools.MbFlow;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.CollectionActivity;
import com.smile.dayvideo.activities.DsWebActivity;
import com.smile.dayvideo.activities.IngotActivity;
import com.smile.dayvideo.activities.PersonalActivity;
import com.smile.dayvideo.activities.PraiseActivity;
import com.smile.dayvideo.activities.PublishActivity;
import com.smile.dayvideo.activities.SettingActivity;
import com.smile.dayvideo.activities.WebActivity;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogKing;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.responses.AdKingResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.TypefaceUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AdSlots;
import unnamed.Dimens;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.OnItemClickListener;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import unnamed.ApiRequests;
import unnamed.KingCode;
import unnamed.PageType;
import org.greenrobot.eventbus.Subscribe;
import unnamed.KingAdapter;
import unnamed.BaseFragment;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound to the main looper, so the delayed list reload in reportAdResult runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TextView tvMineName, tvMinePhone;
    public RoundedImageView ivMineHead;

    public LinearLayout llMoney, llIngot;
    public RelativeLayout rlMinePublish, rlMinePraise, rlMineCollection, rlMineSetting;

    public TextView tvMineBean, tvMineMoney, tvMineVideo; // 金豆、  现金、   观看时长
    public TextView tvMoney, tvSign, tvCoinMoney, tvMineCoin;
    public ImageView ivSign;
    public GifImageView gifImageView;
    public FrameLayout flMineAd;
    /**
     * Null until showBannerAd runs on the first resume, and stays null while the no-ad flag is
     * set; the banner click reports through it.
     */
    private MbApiAd bannerAd;

    /**
     * Set on the first onResume, so the flow and banner ads load once per fragment instance while
     * the entry list reloads on every resume.
     */
    private Boolean initialized = false;

    public RecyclerView recyclerMine;
    /**
     * Created empty in initView; loadAdList and showIconAd replace its whole data set.
     */
    private KingAdapter adapter;

    public LinearLayout llAd;

    /**
     * The last dialog built for a status-3 App entry. receiveTaskReward dismisses it, and
     * onAdReward claims only while it is showing.
     */
    private DialogKing dialog;
    /**
     * The App entry whose external page was just launched. onResume submits its task code once and
     * clears it, so the task completes when the user comes back.
     */
    private AdKingResponse pendingResponse;

    /**
     * Kept in a field so onAdCache can call showInspire on the same instance that loaded the
     * video.
     */
    private MbInspire inspire;
    /**
     * Filled only by a banner success that had an image; while it is empty, a banner tap does
     * nothing.
     */
    private String clickUrl;

    /**
     * Created by showIconAd when the list holds an h5 Ad entry; its click is reported when that
     * entry is tapped.
     */
    private MbApiAd h5Ad;
    /**
     * Click target from the icon ad; while it is empty, taps on the h5 entry are ignored.
     */
    private String h5Url;

    /**
     * Routes grid taps by entry code; codes that match no branch do nothing.
     */
    private OnItemClickListener itemListener = new OnItemClickListener<AdKingResponse>() {
        @Override
        public void onItemClick(int position, AdKingResponse t) {
            // Invite and Activity entries need a login. Login type 4 is also the default when
            // nothing is stored, so a fresh install goes to login and the entry does not open.
            if ((t.getCode().equals(KingCode.Invite_friend.getCode()) || t.getCode().equals(KingCode.Activity.getCode())) &&
                    SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                ((BaseActivity) getActivity()).jumpLogin(EventNames.LOGIN);
                return;
            }
            if (t.getCode().equals(KingCode.Invite_friend.getCode()) || t.getCode().equals(KingCode.Activity.getCode())) {
                // After the page opens, reportAdResult sends the entry code, and the grid reloads
                // two seconds after the server accepts it.
                startActivity(new Intent(getActivity(), DsWebActivity.class).putExtra("url", t.getUrl()));
                reportAdResult(t);
            } else if (t.getCode().equals(KingCode.Ad.getCode())) {
                // The h5 entry only works after showIconAd succeeded. Other ad types play a reward
                // video with an empty task id, so onAdReward never claims a task for them.
                if (t.getAdType().equals("h5")) {
                    if (!TextUtils.isEmpty(h5Url)) {
                        startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url", h5Url));
                        h5Ad.clickApi();
                    }
                } else {
                    showRewardAd(AdSlots.REWARD_VIDEO, "");
                }
            } else if (t.getCode().equals(KingCode.App.getCode())) {
                // An App entry with status 3 opens a dialog instead of launching. watchAd plays a
                // video tied to the task id and claims with isWatchAd true; claimReward claims
                // straight away with false.
                if (t.getTask().getStatus() == 3) {
                    dialog = new DialogKing(getActivity(), t);
                    dialog.setOnConfirmListener(new DialogKing.RewardListener() {
                        @Override
                        public void watchAd(AdKingResponse response) {
                            showRewardAd(AdSlots.REWARD_VIDEO, response.getTask().getId());
                        }

                        @Override
                        public void claimReward(AdKingResponse response) {
                            receiveTaskReward(response.getTask().getId(), false);
                        }
                    });
                    dialog.show();
                    return;
                }
                // Stored before the app is left, so the return trip through onResume can submit
                // the task code.
                pendingResponse = t;
                if (t.getTask().getPageType() == PageType.smallRoutine.getType()) {
                    // The mini program target comes from the task params "wxMpCode" and "path". A
                    // path of "pages/home" becomes "pages/home?appname=<app name>&package=<this
                    // package>&platform=android".
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), Dimens.WX_APP_ID);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = (String) t.getTask().getParams().get("wxMpCode");
                    req.path = t.getTask().getParams().get("path") + "?appname=" + getString(R.string.app_name) + "&package=" + getActivity().getPackageName() + "&platform=android";
                    req.miniprogramType = 0; // 正式版小程序
                    api.sendReq(req);
                } else if (t.getTask().getPageType() == PageType.Apply.getType()) {
                    Map<String, String> params = t.getTask().getParams();
                    Iterator iterator = params.values().iterator();
                    Boolean isJump = false;
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if (ToolUtils.isPackageExist(key)) {
                            isJump = true;
                            Uri uri = Uri.parse("market://details?id=" + t.getTask().getPage());
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.setPackage(key);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            break;
                        }
                    }
                    // No listed store is installed, so the entry URL opens through a generic VIEW
                    // intent and the system picks a handler.
                    if (!isJump) {
                        Uri uri = Uri.parse(t.getUrl());
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                // Runs for every App entry that is not at status 3, whatever its page type, after
                // the launch intent is sent.
                reportAdResult(t);
            }

        }
    };

    /**
     * Skipped when the no-ad flag is set. The ad is requested at full screen width in pixels, and
     * errors are ignored, which leaves the container as it is.
     */
    private void showFlowAd() {
        // 免广告时不加载
        if (SecurePreferences.getInstance().getBoolean(PrefKeys.NO_AD, false)) {
            return;
        }
        int px = ToolUtils.getScreenWidth(true);
        String campaign = SecurePreferences.getInstance().getString(PrefKeys.CAMPAIGN, "");
        new MbFlow(getActivity(), AdSlots.MINE_FLOW, campaign, px, new MbFlowListener() {
            @Override
            public void onAdError(int status, String message) {
            }

            @Override
            public void onAdLoad(View itemView) {
                if (flMineAd != null) {
                    // Clears first, so a second load replaces the earlier view and the two do not
                    // stack.
                    flMineAd.removeAllViews();
                    flMineAd.addView(itemView);
                }
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss(View itemView) {
                // Dismissing also hides the container, so it takes no space until the fragment is
                // rebuilt.
                flMineAd.removeAllViews();
                flMineAd.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Skipped when the no-ad flag is set; a failure leaves the gif view and clickUrl unchanged.
     */
    private void showBannerAd() {
        // 免广告时不加载
        if (SecurePreferences.getInstance().getBoolean(PrefKeys.NO_AD, false)) {
            return;
        }
        String campaign = SecurePreferences.getInstance().getString(PrefKeys.CAMPAIGN, "");
        bannerAd = new MbApiAd(getActivity(), AdSlots.MINE_BANNER, campaign);
        bannerAd.showApi(new MbApiListener() {
            @Override
            public void fail(String code, String message) {
            }

            @Override
            public void success(String imgUrl, String clickUrl) {
                // The click URL is kept only when an image arrives, so the banner is clickable
                // only when something is shown.
                if (!TextUtils.isEmpty(imgUrl) && gifImageView != null) {
                    MineFragment.this.clickUrl = clickUrl;
                    ImageLoader.loadImage(imgUrl, gifImageView);
                }
            }
        });
    }

    private void loadAdList() {
        ApiRequests.fetchAdKingList(new ResultCallback<List<AdKingResponse>>() {
            @Override
            public void success(List<AdKingResponse> list, String message) {
                // An empty list returns early and keeps the grid from the previous load, not
                // clearing it.
                if (list.isEmpty()) {
                    return;
                }
                // If the list holds an h5 Ad entry, it goes to showIconAd and the grid updates
                // in that ad's callback. Otherwise the list is shown as is.
                Boolean hasH5Ad = false;
                // Stops at the first h5 Ad entry and hands the whole list to showIconAd, which
                // sets it on the adapter in both of its callbacks.
                for (AdKingResponse response : list) {
                    if (response.getCode().equals(KingCode.Ad.getCode()) && response.getAdType().equals("h5")) {
                        hasH5Ad = true;
                        showIconAd(list);
                        break;
                    }
                }
                if (!hasH5Ad)
                    adapter.setData(list);
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    /**
     * When logged out (login type 4 or unset), every field is reset to zero placeholders and no
     * request is sent; otherwise the profile is fetched. A failed fetch leaves the shown values
     * unchanged.
     */
    private void refreshUserInfo() {
        if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
            tvMinePhone.setVisibility(View.GONE);
            tvMineName.setText("登陆 / 注册");
            ivMineHead.setImageResource(R.drawable.ic_default_head);
            tvMineBean.setText("0");
            tvMineMoney.setText("¥0.00");
            tvMineVideo.setText("0");
            tvMoney.setText("≈0.00元");
            tvSign.setText("已连续签到0天");
            tvCoinMoney.setText("≈0.00元");
            tvMineCoin.setText("0");
            return;
        }

        ApiRequests.fetchMineInfo(new ResultCallback<MineResponse>() {
            @Override
            public void success(MineResponse response, String message) {
                tvMineName.setText(response.getName());
                if (!TextUtils.isEmpty(response.getMobile())) {
                    // Keeps the first three and last four characters: "12345678901" becomes
                    // "123****8901".
                    tvMinePhone.setText(response.getMobile().substring(0, 3) + "****" + response.getMobile().substring(response.getMobile().length() - 4));
                    tvMinePhone.setVisibility(View.VISIBLE);
                } else {
                    tvMinePhone.setVisibility(View.GONE);
                }
                // The avatar URL is the oss base joined to the avatar path; the default head shows
                // until it loads or if it fails.
                ImageLoader.loadImage(response.getOss() + response.getAvatar(), ivMineHead, R.drawable.ic_default_head);

                // Stored so other screens can read the OPEN_ID and ALIPAY_ACCOUNT values without
                // fetching the profile again.
                SecurePreferences.getInstance().edit().putString(PrefKeys.OPEN_ID, response.getOpenId()).apply();
                SecurePreferences.getInstance().edit().putString(PrefKeys.ALIPAY_ACCOUNT, response.getAlipayAccount()).apply();
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    /**
     * The request is sent whatever the login state. Balances are written only for logged-in users,
     * while the ingot block is shown or hidden from the response for everyone.
     */
    private void refreshTaskAccount() {
        ApiRequests.fetchTaskAccount(new ResultCallback<TaskAcountResponse>() {
            @Override
            public void success(TaskAcountResponse response, String message) {
                if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) != 4) {
                    tvMineBean.setText(String.valueOf(response.getBean()));
                    tvMineMoney.setText("¥" + response.getBalance());
                    tvMineVideo.setText(String.valueOf(response.getDuration() / 60));
                    tvMoney.setText("≈" + response.getUnBalance() + "元");
                    tvSign.setText("已连续签到" + response.getSignModel().getSignIn() + "天");
                }
                // When ingots are off, the amount and count are hidden but their text keeps its
                // old value.
                if (response.isIngot()) {
                    llIngot.setVisibility(View.VISIBLE);
                    tvCoinMoney.setVisibility(View.VISIBLE);
                    tvCoinMoney.setText("≈" + response.getIngotAmount() + "元");
                    tvMineCoin.setText(String.valueOf(response.getIngot()));
                } else {
                    llIngot.setVisibility(View.GONE);
                    tvCoinMoney.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    @Override
    public void initView() {

        // EventBus throws if the same subscriber registers twice; the check means initView can run
        // again without that error. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerMine.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Starts with an empty list; the first data arrives from loadAdList on resume.
        recyclerMine.setAdapter(adapter = new KingAdapter(getActivity(), new ArrayList(), itemListener));

        // Set the mine font. 设置字体
        TypefaceUtils.setDINMedium(tvMineBean);
        TypefaceUtils.setDINMedium(tvMineMoney);
        TypefaceUtils.setDINMedium(tvMineVideo);
        TypefaceUtils.setDINMedium(tvMoney);
        TypefaceUtils.setDINMedium(tvSign);
        TypefaceUtils.setDINMedium(tvCoinMoney);
        TypefaceUtils.setDINMedium(tvMineCoin);

        // 赚钱模块
        if (SecurePreferences.getInstance().getBoolean(PrefKeys.HIDE_EARN, false)) {
            llAd.setVisibility(View.GONE);
            ivSign.setVisibility(View.GONE);
            tvSign.setVisibility(View.GONE);
        } else {
            llAd.setVisibility(View.VISIBLE);
            ivSign.setVisibility(View.VISIBLE);
            tvSign.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initListener() {
        // All clickable views share onClick, which tells them apart by id.
        rlMinePraise.setOnClickListener(this);
        rlMineCollection.setOnClickListener(this);
        rlMineSetting.setOnClickListener(this);
        gifImageView.setOnClickListener(this);
        llMoney.setOnClickListener(this);
        ivMineHead.setOnClickListener(this);
        tvMineName.setOnClickListener(this);
        rlMinePublish.setOnClickListener(this);
        ivSign.setOnClickListener(this);
        tvSign.setOnClickListener(this);
        llIngot.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onClick(View v) {
        // Settings and the banner work without a login; every other target passes the login check
        // below first.
        if (v.getId() == R.id.rl_mine_setting) {
            startActivity(new Intent(getActivity(), SettingActivity.class));
            return;
        }

        if (v.getId() == R.id.gif) {
            if (!TextUtils.isEmpty(clickUrl)) {
                startActivity(new Intent(getActivity(), WebActivity.class)
                                .putExtra("type", 1)
                                .putExtra("url", clickUrl)
                );
                if (bannerAd != null) {
                    bannerAd.clickApi();
                }
            }
            return;
        }

        // Same not-logged-in test as elsewhere: a stored login type of 4, or none at all.
        if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
            ((BaseActivity) getActivity()).jumpLogin(EventNames.LOGIN);
            return;
        }

        // The sign and money URLs are read from preferences at tap time; if none was stored, an
        // empty URL is passed.
        String url = "";
        switch (v.getId()) {
            case R.id.iv_sign:
            case R.id.tv_sign:
                url = SecurePreferences.getInstance().getString(PrefKeys.SIGN_URL, "");
                startActivity(new Intent(getActivity(), DsWebActivity.class).putExtra("url", url));
                break;
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                startActivity(new Intent(getActivity(), PersonalActivity.class));
                break;
            case R.id.ll_ingot:
                startActivity(new Intent(getActivity(), IngotActivity.class));
                break;
            case R.id.ll_money:
                url = SecurePreferences.getInstance().getString(PrefKeys.MONEY_URL, "");
                startActivity(new Intent(getActivity(), DsWebActivity.class).putExtra("url", url));
                break;
            case R.id.rl_mine_publish://发布视频
                startActivity(new Intent(getActivity(), PublishActivity.class));
                break;
            case R.id.rl_mine_praise://喜欢视频
                startActivity(new Intent(getActivity(), PraiseActivity.class));
                break;
            case R.id.rl_mine_collection://收藏视频
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so balances catch up after returning from any
        // screen.
        refreshUserInfo();
        refreshTaskAccount();
        // Cleared after submitting, so one launch completes its task only once even if the
        // fragment resumes again.
        if (pendingResponse != null) {
            completeTask(pendingResponse.getTask().getCode());
            pendingResponse = null;
        }
        if (!initialized) {
            initialized = true;
            showFlowAd();
            showBannerAd();
        }
        // Runs last on every resume; if completeTask succeeds it reloads the list a second time.
        loadAdList();
    }

    /**
     * Handles plain string events: REFRESH_USER reloads the profile and REFRESH_KING reloads the
     * grid. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(String action) {
        if (action.equals(EventNames.REFRESH_USER)) {
            refreshUserInfo();
        }
        if (action.equals(EventNames.REFRESH_KING)) {
            loadAdList();
        }
    }

    /**
     * Handles EventBusRequest events; COMPLETE_TASK carries the task code in its context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(EventBusRequest request) {
        if (request.getName().equals(EventNames.COMPLETE_TASK)) {
            completeTask(request.getContext());
        }
    }

    /**
     * Submits the task code, and on success reloads the grid so finished tasks show their new
     * state. A failure is silent.
     */
    private void completeTask(String code) {
        ApiRequests.submitLinkCode(code, new ResultCallback<Object>() {
            @Override
            public void success(Object o, String message) {
                loadAdList();
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    /**
     * Sends the entry's code, not the task code. On failure nothing is reloaded.
     */
    private void reportAdResult(AdKingResponse response) {
        // 上报成功后延迟2秒刷新列表
        ApiRequests.checkVerifyCode(response.getCode(), new ResultCallback<String>() {
            @Override
            public void success(String result, String message) {
                // Posted on the main-looper handler, so the reload runs two seconds later on the
                // UI thread.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadAdList();
                    }
                }, 2 * 1000);
            }

            @Override
            public void failed(String code, String message) {
            }
        });
    }

    /**
     * isWatchAd is false when claimed from the dialog and true after a reward video. The loading
     * view shown here is hidden in success and in failed.
     */
    private void receiveTaskReward(String taskId, Boolean isWatchAd) {
        // Shown before the request so the user cannot tap again while the claim is in flight.
        showLoading();
        ApiRequests.receiveTask(taskId, isWatchAd
                , 0
                , new ResultCallback<TaskReceviceResponse>() {
                    @Override
                    public void success(TaskReceviceResponse response, String message) {
                        hideLoading();
                        // On success the claim dialog is closed, the grid reloads and a toast
                        // shows the gained beans, for example "+50" for a bean value of 50.
                        dialog.dismiss();
                        loadAdList();
                        ToastUtils.addPeas("恭喜您！获得金豆", "+" + response.getBean());
                    }

                    @Override
                    public void failed(String code, String message) {
                        hideLoading();
                    }
                });
    }

    /**
     * The loading view stays up until the video shows or fails. A cached video is shown at once,
     * and its show and dismiss are broadcast as INSPIRE_SHOW and INSPIRE_DISMISS strings.
     */
    private void showRewardAd(String kingAdId, String taskId) {
        showLoading();
        String campaign = SecurePreferences.getInstance().getString(PrefKeys.CAMPAIGN, "");
        inspire = new MbInspire(getActivity(), kingAdId, campaign, taskId, "", new MbInspireListener() {
            @Override
            public void onAdCache() {
                inspire.showInspire();
            }

            @Override
            public void onAdShow() {
                hideLoading();
                EventBus.getDefault().post(EventNames.INSPIRE_SHOW);
            }

            @Override
            public void onAdError(int code, String msg) {
                hideLoading();
            }

            @Override
            public void onAdReward(String rewardName, int amount) {
                // A claim is made only from the dialog path: the dialog must still be showing and
                // a task id must be present. The Ad entry passes an empty id and never claims.
                if (dialog != null && dialog.isShowing() && !TextUtils.isEmpty(taskId)) {
                    receiveTaskReward(taskId, true);
                }
            }

            @Override
            public void onAdDismiss() {
                EventBus.getDefault().post(EventNames.INSPIRE_DISMISS);
            }
        });
    }


    /**
     * Fetches an image and click URL for the h5 Ad entry. The list is set on the adapter on
     * success and on failure, so the grid always appears.
     */
    private void showIconAd(List<AdKingResponse> kingAd) {
        String campaign = SecurePreferences.getInstance().getString(PrefKeys.CAMPAIGN, "");
        h5Ad = new MbApiAd(getActivity(), AdSlots.KING_ICON, campaign);
        h5Ad.showApi(new MbApiListener() {
            @Override
            public void success(String imgUrl, String clickUrl) {
                // Replaces any earlier click URL; the item click opens this value.
                h5Url = clickUrl;
                for (AdKingResponse response : kingAd) {
                    if (response.getCode().equals(KingCode.Ad.getCode()) && response.getAdType().equals("h5")) {
                        // Only the first h5 Ad entry gets the icon, matching the entry found in
                        // loadAdList.
                        response.setIcon(imgUrl);
                        break;
                    }
                }
                adapter.setData(kingAd);
            }

            @Override
            public void fail(String errMsg, String errCode) {
                // On failure the list is shown without the icon, and h5Url keeps any value from an
                // earlier success.
                adapter.setData(kingAd);
            }
        });
    }

}
