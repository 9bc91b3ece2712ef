/*
 * Shows the ingot balance and lets the user turn ingots into a cash withdrawal through WeChat or
 * Alipay. initView sets up the tier grid, loads the settings (balance, tiers, remarks) and the
 * bound accounts, and may show an interstitial ad. A withdrawal flows from bt_withdraw through an
 * optional confirm dialog to startWithdraw. startWithdraw first obtains a missing account: Alipay
 * auth runs on a worker thread and returns through payHandler, while WeChat auth returns as the
 * WX_BIND event. It then either plays a rewarded video or calls submitWithdraw directly. The
 * fields selectedItem, position, items, settingResponse, openId, alipayAccount and withdrawType
 * link these steps and are changed by network and ad callbacks.
 */
package com.smile.dayvideo.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.AuthTask;
import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.interfaces.MbInsertListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.interfaces.MbWatchManListener;
import com.mb.adsdk.tools.MbInsert;
import com.mb.adsdk.tools.MbInspire;
import com.mb.adsdk.tools.MbVolcano;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogIngot;
import com.smile.dayvideo.dialog.DialogWithdraw;
import com.smile.dayvideo.dialog.DialogWithdrawQuery;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.AlipayResponse;
import com.smile.dayvideo.networds.responses.IngotSettingResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.OrderInfoUtil2_0;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.view.SpaceItemDecoration;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdSlots;
import unnamed.AlipayResult;
import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventCodes;
import unnamed.EventNames;
import unnamed.OnItemClickListener;
import unnamed.PayChannel;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WithdrawAdapter;

/**
 * 元宝
 */
public class IngotActivity extends BaseActivity {

    //微信选中
    public ImageView ivWithdrawWx;
    //支付宝选中
    public ImageView ivWithdrawZfb;
    //元宝数
    public TextView tvIngot;
    //金额
    public TextView tvIngotMoney;
    //微信提现
    public RelativeLayout rlWithdrawWx;
    //支付宝提现
    public RelativeLayout rlWithdrawZfb;
    //提现金额提示
    public TextView tvWithdrawTip;

    //提现选中类型
    public int withdrawType = PayChannel.WX.getType();

    //提现档次recycler
    public RecyclerView recyclerWithdraw;
    //提现按钮
    public Button btWithdraw;

    /**
     * Grid adapter over the shared items list. New data and the current position are pushed to it
     * through updateData so it can mark the selected tier.
     */
    public WithdrawAdapter withdrawAdapter;
    //默认第一个
    public int position = 0;
    //设置列表
    public List<IngotSettingResponse.ItemsDTO> items = new ArrayList<>();

    //选中的提现档次
    public IngotSettingResponse.ItemsDTO selectedItem;
    //设置基本信息
    public IngotSettingResponse settingResponse;

    //广告控件
    public MbInsert insertAd;
    /**
     * Rewarded video ad. showInspireAd replaces it on each call, and its listener shows it through
     * this field.
     */
    public MbInspire inspireAd;

    //已绑定的微信 openId 与支付宝账号
    public String openId = "";
    /**
     * An empty value means the channel is not bound yet, and startWithdraw runs authorization
     * first. Only a non-empty server value overwrites these.
     */
    public String alipayAccount = "";

    /**
     * Plays a type 1 rewarded video that earns ingots. It never submits a withdrawal.
     */
    public RelativeLayout rlSure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ingot;
    }

    @Override
    public void initView() {
        // Registration is guarded so a repeated initView does not register this subscriber twice.
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleBar(false, View.VISIBLE, R.string.ingot_title, R.string.ingot_record, View.VISIBLE);

        // Draws the default WeChat selection before the user taps either channel.
        updateWithdrawTypeView(withdrawType);

        recyclerWithdraw.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerWithdraw.addItemDecoration(new SpaceItemDecoration(3, ToolUtils.dip2px(13), false));
        // The adapter shares the items list, which stays empty until loadIngotSettings fills it.
        // Position 0 marks the first tier as selected.
        withdrawAdapter = new WithdrawAdapter(this, items, position, itemListener);
        recyclerWithdraw.setAdapter(withdrawAdapter);

        // Both requests are asynchronous and independent. Type 0 only records the bound accounts
        // and never continues into a withdrawal.
        loadIngotSettings();
        fetchMineAndWithdraw(0);

        // The interstitial is skipped in test mode. showInsertAd clears SHOW_INSERT once the ad
        // shows, so it does not reappear until the flag is true again.
        boolean isTest = SecurePreferences.getInstance().getBoolean(PrefKeys.IS_TEST, false);
        boolean isInsert = SecurePreferences.getInstance().getBoolean(PrefKeys.SHOW_INSERT, false);
        if (!isTest && isInsert) {
            showInsertAd();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //元宝记录
            case R.id.tv_right_title:
                Intent intent = new Intent(this, IngotRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_withdraw_wx:
                withdrawType = PayChannel.WX.getType();
                updateWithdrawTypeView(withdrawType);
                break;
            case R.id.rl_withdraw_zfb:
                withdrawType = PayChannel.ZFB.getType();
                updateWithdrawTypeView(withdrawType);
                break;
            // Type 1 video: its reward adds ingots and reloads the balance, with no withdrawal.
            case R.id.rl_sure:
                showInspireAd(1);
                break;
            //返回
            case R.id.btn_back:
                finish();
                break;
            case R.id.bt_withdraw:
                // selectedItem and settingResponse stay null until the first settings response
                // arrives, so taps made before then also end here.
                if (selectedItem == null || settingResponse == null || selectedItem.isDisable()) {
                    ToastUtils.show("请选择提现金额");
                    return;
                }
                // Tiers are taken in order. With position 2 selected, the check looks at items[1]
                // and refuses unless that item is disabled. Position 0 has no earlier tier and
                // skips the check.
                if (settingResponse.getIngot() >= selectedItem.getTxIngot()) {
                    if (position > 0) {
                        if (!items.get(position - 1).isDisable()) {
                            ToastUtils.show("请先提现上一档次额度");
                            return;
                        }
                    }

                    showWithdrawDialog();
                } else {
                    // Not enough ingots: the dialog receives the settings and the tier index, and
                    // confirming plays a type 1 video to earn more.
                    DialogIngot dialog = new DialogIngot(this, settingResponse, position);
                    dialog.setOnConfirmListener(new DialogIngot.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showInspireAd(1);
                        }
                    });
                    dialog.show();
                }

                break;
        }
    }

    @Override
    public void initData() {
        // Routes these four views to onClick. Tier taps arrive separately through itemListener.
        rlWithdrawWx.setOnClickListener(this);
        rlWithdrawZfb.setOnClickListener(this);
        btWithdraw.setOnClickListener(this);
        rlSure.setOnClickListener(this);
    }

    /**
     * 弹出提现弹框
     */
    private void showWithdrawDialog() {
        // Ad tiers first show a confirmation with the amount and whether it is paid in ingots.
        // Other tiers go straight to startWithdraw. Both paths still pass startWithdraw's account
        // check.
        if (selectedItem.isAd()) {
            DialogWithdraw withdraw = new DialogWithdraw(IngotActivity.this, selectedItem.getAmount(), selectedItem.isIngot());
            withdraw.setOnConfirmListener(new DialogWithdraw.WithdrawConfirmListener() {
                @Override
                public void onConfirm() {
                    startWithdraw();
                }
            });
            withdraw.show();
        } else {
            startWithdraw();
        }
    }

    /**
     * @param type 1 获取账号后继续提现，其他值只刷新账号
     */
    private void fetchMineAndWithdraw(int type) {
        ApiRequests.fetchMineInfo(new ResultCallback<MineResponse>() {
            @Override
            public void success(MineResponse data, String orderNo) {
                // Empty values never replace an account already known, so a response without a
                // binding cannot erase one found earlier.
                if (!TextUtils.isEmpty(data.getOpenId())) {
                    openId = data.getOpenId();
                }
                if (!TextUtils.isEmpty(data.getAlipayAccount())) {
                    alipayAccount = data.getAlipayAccount();
                }
                // Type 1 resumes a withdrawal after an account has just been bound. It makes the
                // same choice as startWithdraw's bound branch, ad first for ad tiers, and it needs
                // selectedItem to be set.
                if (type == 1) {
                    if (selectedItem.isAd()) {
                        showInspireAd(2);
                    } else {
                        submitWithdraw();
                    }
                }
            }

            // Failure is silent. With type 1 the pending withdrawal simply does not continue.
            @Override
            public void failed(String orderNo, String message) {

            }
        });
    }

    private void startWithdraw() {
        // Drops a rapid repeat tap, so a fast second confirm cannot start a second withdrawal.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Each channel needs its own account. When it is missing, this method stops after starting
        // authorization, and the flow resumes later through fetchMineAndWithdraw(1).
        if (withdrawType == PayChannel.ZFB.getType()) {
            if (TextUtils.isEmpty(alipayAccount)) {
                // The server supplies the parameters for the Alipay auth request, and
                // payAlipayAuth builds and sends that request.
                ApiRequests.fetchAlipayInfo(new ResultCallback<AlipayResponse>() {
                    @Override
                    public void success(AlipayResponse data, String orderNo) {
                        //支付宝授权
                        payAlipayAuth(data);
                    }

                    @Override
                    public void failed(String orderNo, String message) {

                    }
                });
            } else {
                //账号已经存在
                if (selectedItem.isAd()) {
                    showInspireAd(2);
                } else {
                    submitWithdraw();
                }
            }
        } else {
            if (TextUtils.isEmpty(openId)) {
                if (ToolUtils.isWeixinAvilible(this)) {
                    // Nothing continues in this method after sendReq. Once WeChat reports back,
                    // the withdrawal resumes from refreshUser.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "bind";
                    MyApplication.wxApi.sendReq(req);
                } else {
                    ToastUtils.show("您未安装微信");
                }

            } else {
                //账号已经存在
                if (selectedItem.isAd()) {
                    showInspireAd(2);
                } else {
                    submitWithdraw();
                }

            }
        }

    }

    /**
     * 提交提现申请
     */
    private void submitWithdraw() {
        // The tier amount is a yuan string converted to fen, with any fraction rounded up. For
        // example, "0.3" gives 30, and "1.005" gives 100.5 and then 101. A non-numeric string
        // makes the BigDecimal constructor throw.
        BigDecimal bigDecimal = new BigDecimal(selectedItem.getAmount());
        BigDecimal multiply = bigDecimal.multiply(new BigDecimal(100)).setScale(0, RoundingMode.UP);
        // The channel code and the account both follow withdrawType, so the account sent always
        // belongs to the selected channel.
        String channel = withdrawType == PayChannel.WX.getType() ? AntiLoginEnum.Wechat.getCode() : AntiLoginEnum.Alipay.getCode();
        String account = withdrawType == PayChannel.WX.getType() ? openId : alipayAccount;
        // The device check runs first, and the server request is sent from inside its callback.
        MbVolcano.getInstance().withdrawDevice(this, multiply.toString(), channel, account, new MbWatchManListener() {
            @Override
            public void result(Boolean isNormal) {
                showLoadingDialog();
                WithDrawRequest withDrawRequest = new WithDrawRequest();
                withDrawRequest.setType(withdrawType);
                // The server identifies the tier by its option value, not by the amount.
                withDrawRequest.setOption(selectedItem.getOption());
                ApiRequests.confirmWithdraw(withDrawRequest, new ResultCallback<String>() {
                    @Override
                    public void success(String data, String orderNo) {
                        dismissLoadingDialog();
                        // Resets to the first tier before reloading, because loadIngotSettings
                        // reselects items.get(position).
                        position = 0;
                        loadIngotSettings();
                        ToastUtils.show("申请成功");
                        // settingResponse here still holds the values from before the reload,
                        // since that request is asynchronous.
                        DialogWithdrawQuery query = new DialogWithdrawQuery(IngotActivity.this, data, settingResponse.getFailRemark());
                        query.show();
                    }

                    @Override
                    public void failed(String orderNo, String message) {
                        dismissLoadingDialog();
                    }
                });
            }
        });
    }

    private void showInspireAd(int type) {
        String uid = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        Map<String, String> stringStringMap = new HashMap<>();
        // Type 1 (earn ingots) and type 2 (withdraw) use different codes, and the same code is
        // passed again as the constructor's scene argument.
        stringStringMap.put("code", type == 1 ? "withdraw_ingot" : "withdraw_common");
        stringStringMap.put("version", ToolUtils.getAppVersion(false));
        stringStringMap.put("channelId", "YOUR_CHANNEL_ID");
        // The loading dialog is dismissed by onAdShow or by onAdError.
        showLoadingDialog();
        inspireAd = new MbInspire(this, AdSlots.INSPIRE_ID, uid, stringStringMap, "", type == 1 ? "withdraw_ingot" : "withdraw_common", new MbInspireListener() {
            @Override
            public void onAdCache() {
                // Shows the video as soon as it is cached, so loading and showing happen as one
                // step.
                inspireAd.showInspire();
            }

            @Override
            public void onAdDismiss() {
                inspireAd.isDestroy();
                // For type 2 the withdrawal is submitted only after the video closes. Type 1
                // rewards are handled in onAdReward instead.
                EventBus.getDefault().post(EventNames.AD_DISMISS);
                //只有提现的时候才提现
                if (type == 2) {
                    submitWithdraw();
                }

            }

            @Override
            public void onAdError(int code, String msg) {
                SystemOutClass.syso("广告拉去失败", code + ":" + msg);
                dismissLoadingDialog();
                // A failed ad never blocks a withdrawal: type 2 submits anyway, while type 1 only
                // tells the user that no video is available.
                if (type == 2) {
                    submitWithdraw();
                } else {
                    ToastUtils.commonShow("没有适合您的视频,休息一会再来");
                }

            }

            @Override
            public void onAdReward(String orderNo, int i) {

                // Only earning videos update the screen. After a 2000 ms delay it shows the reward
                // count i and reloads the balance and tiers.
                if (type == 1) {
                    rlWithdrawWx.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.addPeas("获得元宝", "+" + i);
                            loadIngotSettings();
                        }
                    }, 2000);
                }

            }

            @Override
            public void onAdShow() {
                // Closes the loading dialog that was opened before the ad began loading.
                dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.AD_SHOW);
            }
        });
    }

    /**
     * 显示插屏广告
     */
    private void showInsertAd() {
        String uid = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        insertAd = new MbInsert(this, AdSlots.INSERT_ID, uid, new MbInsertListener() {
            @Override
            public void onAdError(int code, String msg) {

            }

            @Override
            public void onAdDismiss() {

            }

            @Override
            public void onAdCache() {
                // Shows the interstitial as soon as it is cached. Errors and dismissal are
                // ignored.
                insertAd.showInsert();
            }

            @Override
            public void onAdShow() {
                // Clearing SHOW_INSERT when the ad shows makes later initView calls skip the
                // interstitial.
                SecurePreferences.getInstance().edit().putBoolean(PrefKeys.SHOW_INSERT, false).apply();
            }
        });
    }

    /**
     * 提现档次选中
     */
    public OnItemClickListener itemListener = new OnItemClickListener<IngotSettingResponse.ItemsDTO>() {
        @Override
        public void onItemClick(int position, IngotSettingResponse.ItemsDTO t) {
            // Records the tapped tier and its index, then redraws so the adapter marks the new
            // selection. No request is made.
            selectedItem = t;
            IngotActivity.this.position = position;
            withdrawAdapter.updateData(items, IngotActivity.this.position);
        }
    };

    private void updateWithdrawTypeView(int type) {
        // Any type other than Alipay's is drawn as WeChat, matching how submitWithdraw picks the
        // channel.
        if (type == PayChannel.ZFB.getType()) {
            ivWithdrawWx.setVisibility(View.GONE);
            ivWithdrawZfb.setVisibility(View.VISIBLE);
            rlWithdrawWx.setSelected(false);
            rlWithdrawZfb.setSelected(true);
        } else {
            ivWithdrawWx.setVisibility(View.VISIBLE);
            ivWithdrawZfb.setVisibility(View.GONE);
            rlWithdrawWx.setSelected(true);
            rlWithdrawZfb.setSelected(false);
        }
    }

    private void loadIngotSettings() {
        ApiRequests.fetchIngotSetting(new ResultCallback<IngotSettingResponse>() {
            @Override
            public void success(IngotSettingResponse response, String orderNo) {
                // items is refilled in place rather than replaced, because the adapter holds that
                // same list.
                settingResponse = response;
                tvIngot.setText(String.valueOf(settingResponse.getIngot()));
                tvIngotMoney.setText("≈" + settingResponse.getAmount() + "元");
                tvWithdrawTip.setText(settingResponse.getRemark());
                items.clear();
                items.addAll(settingResponse.getItems());

                // Reselects by index, so position must lie inside the new list or get throws.
                // After a reload the same index may point to a different tier if the order
                // changed.
                selectedItem = items.get(position);
                withdrawAdapter.updateData(items, position);
            }

            @Override
            public void failed(String orderNo, String message) {

            }
        });
    }

    private void submitAccount(String code) {
        dismissLoadingDialog();
        // Sends the Alipay auth code. On success the accounts are fetched again with type 1, so
        // the pending withdrawal continues.
        ApiRequests.submitAlipayAccount(code, new ResultCallback<String>() {
            @Override
            public void success(String data, String orderNo) {
                dismissLoadingDialog();
                fetchMineAndWithdraw(1);
            }

            @Override
            public void failed(String orderNo, String message) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 支付宝授权
     */
    public void payAlipayAuth(AlipayResponse dto) {
        // Builds the auth request from server fields: buildOrderParam encodes the map, and the
        // server's sign is appended after "&".
        Map<String, String> authInfo = OrderInfoUtil2_0.buildAuthInfoMap(dto.getPid(), dto.getApp_id(), dto.getTarget_id(), true);
        String info = OrderInfoUtil2_0.buildOrderParam(authInfo) + "&" + dto.getSign();
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(IngotActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // The auth call runs off the main thread, and its result map comes back to the main thread
        // through payHandler with what = 2.
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribes to String events with EventBus's default thread mode, so it runs on the thread
     * that posts.
     */
    @Subscribe
    public void refreshUser(String event) {
        // Only the WeChat bind result (WX_BIND) is handled. It binds WeChat with the stored auth
        // code, then continues the withdrawal.
        if (event.equals(EventCodes.WX_BIND)) {
            refreshBindStatus();
        }
    }

    private void refreshBindStatus() {
        showLoadingDialog();
        // Calls loginWithMobile with the stored mobile number, then fetches the accounts with type
        // 1 so the new openId is read and the withdrawal resumes.
        ApiRequests.loginWithMobile(SecurePreferences.getInstance().getString(PrefKeys.MOBILE, ""), new ResultCallback<String>() {
            @Override
            public void success(String data, String orderNo) {
                dismissLoadingDialog();
                fetchMineAndWithdraw(1);
            }

            @Override
            public void failed(String orderNo, String message) {
                dismissLoadingDialog();
            }
        });
    }


    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * activity (the main thread). Results from the auth thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    public final Handler payHandler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                @SuppressWarnings("unchecked")
                AlipayResult aliPayResult = new AlipayResult((Map<String, String>) msg.obj, true);
                String resultStatus = aliPayResult.getResultStatus();
                // resultStatus 为 9000 且 resultCode 为 200 时提交授权结果
                if (TextUtils.equals(resultStatus, "9000")) {
                    String resultCode = aliPayResult.getResultCode();
                    if (TextUtils.equals(resultCode, "200")) {
                        SystemOutClass.syso("支付回调", resultCode);
                        submitAccount(aliPayResult.getAuthCode());
                    }
                }
            }
        }
    };
}
