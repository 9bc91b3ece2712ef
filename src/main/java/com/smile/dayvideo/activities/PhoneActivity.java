/*
 * Phone-number screen that either logs in or registers (type 0) or binds a number to the account
 * (type 1). The user requests a verification code, which starts a 120-second countdown on the code
 * button, then submits phone and code; type decides which request is sent. A successful type-0
 * login stores the session values in SecurePreferences, posts login events on EventBus and reports
 * the sign-in to analytics. It then finishes, opening IngotActivity first when loginType is 1. The
 * timer is shared by sendCode, its own tick callbacks and onDestroy, which cancels it.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.tools.MbOther;
import com.mb.adsdk.tools.MbVolcano;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.FinishActivityManager;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.AccountActionType;
import unnamed.ResultCallback;
import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;

public class PhoneActivity extends BaseActivity {

    public Button btLogin;
    public EditText etPhone;
    public EditText etCode;
    public Button btCode;

    /**
     * Created once in initView, started after each successful code request and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;
    public int type = 0;//0 登录/注册  1 绑定手机
    public int loginType = 0;//1 登录后跳转 IngotActivity
    public String phone;
    public String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 0);
        loginType = getIntent().getIntExtra("loginType", 0);
        if (type == 1) {
            btLogin.setText("绑定");
        } else {
            btLogin.setText("登录/注册");
        }
        setTitleBar(false, View.VISIBLE, type == 0 ? R.string.text_login : R.string.text_bind, 0, View.VISIBLE);
        // 120000 ms in total with a 1000 ms interval gives about 120 ticks, each showing the
        // remaining whole seconds on btCode.
        countDownTimer = new CodeCountDownTimer(120000, 1000);
        FinishActivityManager.getManager().addActivity(this);

    }

    @Override
    public void initData() {
        btLogin.setOnClickListener(this);
        btCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bt_code:
                sendCode();
                break;
            case R.id.bt_login:
                login();
                break;
        }
    }

    /**
     * Requires a non-empty trimmed phone number. The request kind follows type: Register for type
     * 0, BindMobile otherwise. The code button is disabled only after a successful send and
     * re-enabled by the timer's onFinish, so a failed request leaves it usable for a retry.
     */
    public final void sendCode() {
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        String accountType;
        if (type == 0) {
            accountType = AccountActionType.Register.getType();
        } else {
            accountType = AccountActionType.BindMobile.getType();
        }
        showLoadingDialog();
        ApiRequests.requestVerificationCode(phone, accountType, new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                btCode.setEnabled(false);
                dismissLoadingDialog();
                ToastUtils.show(msg);
                countDownTimer.start();
            }

            @Override
            public void failed(String errorCode, String msg) {
                dismissLoadingDialog();
            }
        });
    }

    public final void login() {
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        // Both fields are checked before the double-click guard, so empty input always gets a
        // toast. A rapid second tap returns without sending another request.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        // Disabled while the request runs; every success and failure callback below re-enables it.
        btLogin.setEnabled(false);
        if (type == 0) {
            ApiRequests.login(phone, code, new ResultCallback<LoginResponse>() {
                @Override
                public void success(LoginResponse data, String msg) {
                    btLogin.setEnabled(true);
                    // The user id is handed to MbOther and the phone number to MbVolcano's device
                    // login before any session value is saved.
                    MbOther.MbRegister(PhoneActivity.this, data.getUserId());
                    MbVolcano.getInstance().LoginDevice(PhoneActivity.this, AntiLoginEnum.Mobile.getCode(), phone, null);
                    dismissLoadingDialog();
                    // User id, access token, user type and expiry are each written with a separate
                    // edit().apply(), all before the events below are posted.
                    SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, data.getUserId()).apply();
                    SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, data.getAccessToken()).apply();
                    SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, data.getUserType()).apply();
                    SecurePreferences.getInstance().edit().putString(PrefKeys.EXPIRES, data.getExpires()).apply();
                    EventBus.getDefault().post(EventNames.USER_INFO_UPDATED);
                    EventBus.getDefault().post(EventNames.LOGIN_SUCCEEDED);
                    EventBus.getDefault().post(EventNames.LOGIN_STATE_CHANGED);
                    EventBus.getDefault().post(EventNames.USER_LOGGED_IN);
                    MobclickAgent.onProfileSignIn(data.getUserId());
                    // loginType 1 opens IngotActivity; in every case this screen then finishes.
                    if (loginType == 1) {
                        startActivity(new Intent(PhoneActivity.this, IngotActivity.class));
                    }
                    finish();
                }

                @Override
                public void failed(String errorCode, String msg) {
                    btLogin.setEnabled(true);
                    dismissLoadingDialog();
                }
            });

        } else {
            // Type 1 sends the same phone and code through loginWithPassword. On success it only
            // posts USER_INFO_UPDATED and finishes, storing no session values.
            ApiRequests.loginWithPassword(phone, code, new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    btLogin.setEnabled(true);
                    dismissLoadingDialog();
                    EventBus.getDefault().post(EventNames.USER_INFO_UPDATED);
                    finish();
                }

                @Override
                public void failed(String errorCode, String msg) {
                    btLogin.setEnabled(true);
                    dismissLoadingDialog();
                }
            });
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // btCode after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Inner, non-static class so its callbacks can reach btCode of the enclosing activity.
     */
    public class CodeCountDownTimer extends CountDownTimer {


        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates: 119400 ms remaining shows "119s".
            btCode.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // Re-enables the button that sendCode's success disabled and restores its label.
            btCode.setEnabled(true);
            btCode.setText("获取验证码");
        }
    }
}
