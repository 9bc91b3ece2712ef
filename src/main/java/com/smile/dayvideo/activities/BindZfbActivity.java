/*
 * Handles a form that binds a payout account. Requesting an SMS code locks the phone field and the
 * code button, and on success a 120-second countdown starts. Submitting checks four fields in
 * order, then calls ApiRequests.submitAlipayAccount behind a loading dialog.
 */
package com.smile.dayvideo.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.AccountActionType;
import unnamed.ApiRequests;
import unnamed.ResultCallback;

public class BindZfbActivity extends BaseActivity {

    public TextView tvCode;
    public EditText etName;
    public EditText etAccount;
    public EditText etPhone;
    public EditText etCode;
    public Button btBind;

    /**
     * Set only after a code request succeeds. It is cancelled in onDestroy so that ticks stop
     * touching the views of a destroyed activity.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        ToolUtils.hideKeyboard(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.text_bind_zfb, 0,View.VISIBLE);
    }

    @Override
    public void initData() {
        tvCode.setOnClickListener(this);
        btBind.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_code:
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                    return;
                }
                // Locks the phone number and the code button while the request and countdown run.
                // They are unlocked again by the failure callback or by
                // CodeCountDownTimer.onFinish.
                etPhone.setEnabled(false);
                tvCode.setEnabled(false);
                showLoadingDialog();
                requestSmsCode(phone);
                break;
            case R.id.bt_bind:
                submitBind();
                break;
        }
    }

    /**
     * Checks name, account, phone and code in that order. The first empty field shows its own
     * toast and stops the submit.
     */
    public final void submitBind() {
        String name = etName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        ToolUtils.hideKeyboard(this);
        showLoadingDialog();
        ApiRequests.submitAlipayAccount(account, new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                // The loading dialog shown before the request is closed on both success and
                // failure.
                dismissLoadingDialog();
                ToastUtils.show(msg);
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
            }
        });
    }

    public final void requestSmsCode(String phone) {
        // Sends the phone number with the AccountActionType.SavaAlipay type, so the code is issued
        // for this binding action.
        ApiRequests.requestVerificationCode(phone, AccountActionType.SavaAlipay.getType(), new ResultCallback<String>() {
            @Override
            public void success(String dataResponse, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(msg);
                // 120 * 1000 ms with 1000 ms ticks gives a 120-second countdown with one label
                // update per second.
                countDownTimer = new CodeCountDownTimer(120 * 1000, 1000).start();
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
                etPhone.setEnabled(true);
                tvCode.setEnabled(true);
            }
        });
    }

    /**
     * An inner, non-static class so its callbacks can reach tvCode and etPhone.
     */
    public class CodeCountDownTimer extends CountDownTimer {

        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Integer division drops the fraction. For example, 119500 ms left shows as "119s".
            tvCode.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Unlocks the phone field and restores the button text once the countdown ends.
            etPhone.setEnabled(true);
            tvCode.setEnabled(true);
            tvCode.setText("获取验证码");
        }
    }

}
