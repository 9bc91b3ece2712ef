/*
 * Shows the phone number a code was sent to and submits the entered code as soon as
 * SecurityCodeView reports the input complete. With type 0 the code goes to ApiRequests.login, and
 * the returned user id, token, user type and create time are saved to SecurePreferences before the
 * login events are posted. Any other type calls loginWithPassword and posts only USER_CHANGED.
 * Both success paths hide the keyboard, finish PhoneActivity and then this screen. A ResendTimer
 * keeps the resend text view disabled for 120 seconds, and a successful resend restarts it.
 */
package com.smile.dayvideo.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.FinishActivityManager;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.view.SecurityCodeView;
import com.umeng.analytics.MobclickAgent;

import unnamed.AccountActionType;
import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/**
 * 功能描述：验证码
 */
public class CodeActivity extends BaseActivity implements SecurityCodeView.InputCompleteListener {

    public SecurityCodeView etCode;
    public TextView tvCode;
    public TextView tvCodePhone;

    /**
     * Read from the intent in initView. type defaults to 0 and selects both the login call and the
     * action type used when resending.
     */
    public String phone;
    public int type = 0;
    /**
     * Shared by initView, which starts it, and sendVerifyCode, which restarts it. onDestroy
     * cancels it so ticks stop touching the views.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 0);
        setTitleBar(
                false, View.VISIBLE, R.string.app_name, 0, View.VISIBLE
        );
        // 120000 ms in 1000 ms steps: the label counts down from about 120s to 1s, then onFinish
        // re-enables the view.
        countDownTimer = new ResendTimer(120000, 1000).start();
        tvCode.setEnabled(false);
        tvCodePhone.setText(phone);
    }

    @Override
    public void initData() {
        etCode.setInputCompleteListener(this);
        // The activity itself handles clicks, and onClick routes tv_code to sendVerifyCode.
        tvCode.setOnClickListener(this);
    }

    @Override
    public void onLoadingChanged(boolean b) {

    }

    @Override
    public void onInputComplete() {
        String code = etCode.getEditContent();
        showLoadingDialog();
        if (type == 0) {
            ApiRequests.login(phone, code, new ResultCallback<LoginResponse>() {
                @Override
                public void success(LoginResponse response, String msg) {
                    dismissLoadingDialog();
                    ToolUtils.hideKeyboard(CodeActivity.this);
                    // Each value is written with its own edit and apply, giving four separate
                    // asynchronous writes.
                    SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, response.getUserId()).apply();
                    SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, response.getAccessToken()).apply();
                    SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, response.getUserType()).apply();
                    SecurePreferences.getInstance().edit().putString(PrefKeys.CREATE_TIME, response.getCreateTime()).apply();
                    FinishActivityManager.getManager().finishActivity(PhoneActivity.class);
                    EventBus.getDefault().post(EventNames.USER_CHANGED);
                    EventBus.getDefault().post(EventNames.LOGGED_IN);
                    EventBus.getDefault().post(EventNames.REFRESH_AFTER_LOGIN);
                    EventBus.getDefault().post(EventNames.RELOAD_AFTER_LOGIN);
                    MobclickAgent.onProfileSignIn(response.getUserId());

                    // The key is per user (DATE_PREFIX plus the user id) and is compared in
                    // yyyyMMdd form. A value stored for another calendar day, or no value at all,
                    // yields SAME_DAY false.
                    String nowDate = ToolUtils.getNowDate("yyyyMMdd");
                    String phoneDate = SecurePreferences.getInstance().getString(PrefKeys.DATE_PREFIX + response.getUserId(), "");
                    if (nowDate.equals(phoneDate)) {//判断是否是同一天
                        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.SAME_DAY, true).apply();
                    } else {
                        // This branch uses commit, which writes synchronously, while the true
                        // branch uses apply.
                        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.SAME_DAY, false).commit();
                    }
                    finish();
                }

                @Override
                public void failed(String code, String msg) {
                    dismissLoadingDialog();
                }
            });
        } else {
            ApiRequests.loginWithPassword(phone, code, new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    dismissLoadingDialog();
                    ToolUtils.hideKeyboard(CodeActivity.this);
                    FinishActivityManager.getManager().finishActivity(PhoneActivity.class);
                    EventBus.getDefault().post(EventNames.USER_CHANGED);
                    finish();
                }

                @Override
                public void failed(String code, String msg) {
                    dismissLoadingDialog();
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_code:
                sendVerifyCode();
                break;

        }
    }

    public void sendVerifyCode() {
        // Type 0 asks for a Register code; any other type asks for a BindMobile code.
        String type = this.type == 0 ? AccountActionType.Register.getType() : AccountActionType.BindMobile.getType();
        ApiRequests.requestVerificationCode(phone, type, new ResultCallback<String>() {
            @Override
            public void success(String response, String msg) {
                // CountDownTimer.start restarts from the full 120 seconds, and the view is
                // disabled again until onFinish.
                countDownTimer.start();
                tvCode.setEnabled(false);
            }

            @Override
            public void failed(String code, String msg) {
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        ToolUtils.hideKeyboard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public class ResendTimer extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 119500 ms left shows as 119s.
            tvCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    }

}
