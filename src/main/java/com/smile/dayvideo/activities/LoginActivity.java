/*
 * Runs the login screen, which offers phone login through PhoneActivity and WeChat login, and
 * blocks both until the agreement checkbox is ticked. A WeChat tap only sends an authorization
 * request. The login itself starts when a WX_LOGIN string arrives on EventBus, which is why the
 * activity registers in initView and unregisters in onDestroy. loginWithWechat then trades the
 * stored WeChat code for a session, saves it in SecurePreferences, broadcasts login events and
 * closes the screen, first opening IngotActivity when the launching intent passed type 1.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mb.adsdk.antienums.AntiLoginEnum;
import com.mb.adsdk.tools.MbOther;
import com.mb.adsdk.tools.MbVolcano;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import unnamed.ApiRequests;
import unnamed.EventCodes;
import unnamed.PrefKeys;
import unnamed.ProtocolType;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描  述: 登录页面
 */
public class LoginActivity extends BaseActivity {

    public TextView tvLoginProtol;
    public TextView tvLoginPrivate;
    public CheckBox cbLogin;
    public Button btOther;
    public LinearLayout llWx;
    /**
     * Copied from the "type" extra in initView and forwarded to PhoneActivity as "loginType"; any
     * value other than 1 just closes the screen after login.
     */
    private int loginType = 0;//为1时登录成功后打开IngotActivity

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The check avoids a second register call for the same instance, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleBar(false, View.VISIBLE, R.string.str_login, 0, View.VISIBLE);
        loginType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initData() {
        tvLoginProtol.setOnClickListener(this);
        tvLoginPrivate.setOnClickListener(this);
        btOther.setOnClickListener(this);
        llWx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_other:
                if (!cbLogin.isChecked()) {
                    ToastUtils.show("请先同意协议");
                    return;
                }
                // PhoneActivity gets type 0 plus the login mode, and this screen finishes so it is
                // not left on the back stack.
                Intent intent = new Intent(this, PhoneActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("loginType", loginType);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_login_protol:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("code",
                        ProtocolType.Service.getCode()));
                break;
            case R.id.tv_login_private:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("code",
                        ProtocolType.Privacy.getCode()));
                break;
            case R.id.ll_wx:
                if (!cbLogin.isChecked()) {
                    ToastUtils.show("请先同意协议");
                    return;
                }
                // Taps that ButtonUtils reports as a fast double click are dropped, so repeated
                // taps do not send several requests.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (ToolUtils.isWeixinAvilible(this)) {
                    // The request asks for the snsapi_userinfo scope with state "login"; this
                    // method returns right away, and login continues only when wxLogin receives
                    // WX_LOGIN.
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "login";
                    MyApplication.wxApi.sendReq(req);
                } else {
                    ToastUtils.show("您未安装微信");
                }
                break;
        }
    }

    /**
     * 微信登录
     */
    public void loginWithWechat() {
        showLoadingDialog();
        // Sends the code stored under WX_CODE, or the empty default when none is stored; both
        // callbacks dismiss the loading dialog shown above.
        ApiRequests.loginByCode(SecurePreferences.getInstance().getString(PrefKeys.WX_CODE, ""),
                new ResultCallback<LoginResponse>() {
                    @Override
                    public void success(LoginResponse response, String msg) {
                        llWx.setEnabled(true);
                        //注册
                        MbOther.MbRegister(LoginActivity.this, response.getUserId());
                        MbVolcano.getInstance().LoginDevice(LoginActivity.this, AntiLoginEnum.Wechat.getCode(), response.getOpenId(), null);


                        SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, response.getUserId()).apply();
                        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, response.getAccessToken()).apply();
                        SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, response.getUserType()).apply();
                        SecurePreferences.getInstance().edit().putString(PrefKeys.EXPIRES, response.getExpires()).apply();
                        // These events are posted only after the session values are written, so
                        // their listeners run once the stored user has changed.
                        EventBus.getDefault().post(EventCodes.USER_CHANGED);
                        EventBus.getDefault().post(EventCodes.LOGIN_REFRESH);
                        EventBus.getDefault().post(EventCodes.LOGIN_UPDATE);
                        EventBus.getDefault().post(EventCodes.LOGIN_NOTIFY);
                        //友盟账户体系
                        MobclickAgent.onProfileSignIn(response.getUserId());
                        dismissLoadingDialog();
                        // With loginType 1, IngotActivity opens before this screen finishes;
                        // otherwise the user returns to the previous screen.
                        if (loginType == 1) {
                            startActivity(new Intent(LoginActivity.this, IngotActivity.class));
                        }
                        finish();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        // On failure nothing is written to preferences and the screen stays open
                        // for another try.
                        llWx.setEnabled(true);
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void wxLogin(String event) {
        // Every String posted on EventBus reaches this method, so other codes are ignored and only
        // WX_LOGIN starts the login.
        if (event.equals(EventCodes.WX_LOGIN)) {
            loginWithWechat();
        }
    }

}
