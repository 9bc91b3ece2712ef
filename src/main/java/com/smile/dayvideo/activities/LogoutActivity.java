/*
 * Drives account deletion. initView registers this activity with FinishActivityManager and loads
 * the deletion terms into the WebView. Once the agreement box is ticked, the delete button asks
 * for confirmation in DialogLogout. Confirming calls logout, which chains fetchAppSettings and
 * then a guest login. Only when both succeed does it save the guest session, close this screen and
 * PersonalActivity, post USER_CHANGED and open LogoutInfoActivity; any failure only hides the
 * loading dialog.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogLogout;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.ProtocolResponse;
import com.smile.dayvideo.utils.FinishActivityManager;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;

import unnamed.ApiRequests;
import unnamed.EventCodes;
import unnamed.PrefKeys;
import unnamed.ProtocolType;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * 描  述: 注销账号
 */
public class LogoutActivity extends BaseActivity {

    public WebView webView;
    public CheckBox cbLogin;
    public TextView tvLoginProtol;
    public Button btLogout;
    private DialogLogout logoutDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.logout, 0, View.GONE);
        // Registering lets logout later close this instance by its class.
        FinishActivityManager.getManager().addActivity(this);
        loadLogoutProtocol();
    }

    @Override
    public void initData() {
        tvLoginProtol.setOnClickListener(this);
        btLogout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.bt_logout:
                if (!cbLogin.isChecked()) {
                    ToastUtils.show("请同意注销协议");
                    return;
                }
                // A new dialog is built on each tap and kept in logoutDialog so logout can dismiss
                // it after its first request succeeds.
                logoutDialog = new DialogLogout(LogoutActivity.this);
                logoutDialog.setOnConfirmListener(new DialogLogout.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logout();
                    }
                });
                logoutDialog.show();
                break;
            case R.id.tv_login_protol:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("code", ProtocolType.LogoutRemark.getCode()));
                break;
        }
    }

    /**
     * 注销账号协议
     */
    public final void loadLogoutProtocol() {
        // Fetches the Logout protocol, not the LogoutRemark one opened by the link; on failure the
        // WebView is left unchanged.
        ApiRequests.fetchProtocol(ProtocolType.Logout.getCode(), new ResultCallback<ProtocolResponse>() {
            @Override
            public void success(ProtocolResponse response, String msg) {
                // The HTML string is rendered directly as UTF-8 with no base URL.
                webView.loadDataWithBaseURL(null, response.getContentHtml(), "text/html", "UTF-8", null);
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    /**
     * 注销账号
     */
    public final void logout() {
        showLoadingDialog();
        ApiRequests.fetchAppSettings(new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                // The confirmation dialog closes only here; if fetchAppSettings fails it stays
                // open.
                logoutDialog.dismiss();
                //注销成功后以游客身份重新登录
                ApiRequests.loginGuest(new ResultCallback<LoginResponse>() {
                    @Override
                    public void success(LoginResponse response, String msg) {
                        dismissLoadingDialog();
                        // Only user id, token and type are replaced with the guest values; the
                        // expiry key is not written here.
                        SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, response.getUserId()).apply();
                        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, response.getAccessToken()).apply();
                        SecurePreferences.getInstance().edit().putInt(PrefKeys.USER_TYPE, response.getUserType()).apply();
                        // Both screens are finished by class before LogoutInfoActivity starts, and
                        // the finish below also ends this instance.
                        FinishActivityManager.getManager().finishActivity(LogoutActivity.class);
                        FinishActivityManager.getManager().finishActivity(PersonalActivity.class);
                        EventBus.getDefault().post(EventCodes.USER_CHANGED);
                        startActivity(new Intent(LogoutActivity.this, LogoutInfoActivity.class));
                        finish();
                    }

                    @Override
                    public void failed(String code, String msg) {
                        dismissLoadingDialog();
                    }
                });
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
            }
        });
    }

}
