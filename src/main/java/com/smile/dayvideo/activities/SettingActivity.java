/*
 * Settings screen that shows the cache size and app version, clears the cache on a background
 * task, checks for updates, opens the feedback dialog, and links to the about and
 * personalized-push screens. The push switch shows the system notification permission and the
 * stored push flag combined. Turning it on while the system blocks notifications opens the system
 * settings page with request code 200. onActivityResult then re-reads the permission and brings
 * the switch, the stored flag and the push agent into line with it.
 */
package com.smile.dayvideo.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogFeedback;
import com.smile.dayvideo.dialog.DialogVersion;
import com.smile.dayvideo.networds.responses.VersionResponse;
import com.smile.dayvideo.utils.DataCleanManager;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.umeng.message.PushAgent;

import unnamed.ApiRequests;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {
    public TextView tvSetttingVersion;
    public TextView tvSettingCache;
    public RelativeLayout rlSettingCache;
    public RelativeLayout rlSettingNet;
    public RelativeLayout rlSettingVersion;
    public RelativeLayout rlSettingAbout;
    public RelativeLayout rlSettingPush;
    public Switch swSettingPush;
    public RelativeLayout rlSettingFeedback;
    public RelativeLayout rlSettingAd;

    /**
     * notificationsEnabled caches the last system permission check; pushEnabled is the stored
     * flag, read once in initView.
     */
    public boolean notificationsEnabled, pushEnabled;
    /**
     * Created on first feedback click and reused after that, so repeat clicks show the same dialog
     * instance.
     */
    public DialogFeedback feedbackDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.setting, 0, View.VISIBLE);

        // The cache size lookup can throw; the label then keeps its layout text instead of
        // crashing the screen.
        try {
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            tvSettingCache.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvSetttingVersion.setText("V" + ToolUtils.getAppVersion(false) + " YYB");
        notificationsEnabled = areNotificationsEnabled2(this);
        pushEnabled = SecurePreferences.getInstance().getBoolean(PrefKeys.PUSH_ENABLED, true);
        // Set before the listener is attached, so this initial state is not written back to
        // preferences or the push agent.
        swSettingPush.setChecked(notificationsEnabled && pushEnabled);
        swSettingPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Re-checked on every toggle, because the user can change the permission in system
                // settings while this screen stays open.
                notificationsEnabled = areNotificationsEnabled2(SettingActivity.this);
                // Switching on without permission leaves the switch checked and saves nothing;
                // onActivityResult settles the state when the user returns.
                if (isChecked && !notificationsEnabled) {
                    openAppNotificationSettings();
                } else {
                    savePushEnabled(isChecked);
                }

            }
        });

    }

    @Override
    public void initData() {
        rlSettingCache.setOnClickListener(this);
        rlSettingNet.setOnClickListener(this);
        rlSettingVersion.setOnClickListener(this);
        rlSettingAbout.setOnClickListener(this);
        rlSettingFeedback.setOnClickListener(this);
        rlSettingPush.setOnClickListener(this);
        rlSettingAd.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_settingVersion:
                checkForUpdate();// 检查更新
                break;
            case R.id.rl_settingAbout:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_settingFeedback:
                if (feedbackDialog == null) {
                    feedbackDialog = new DialogFeedback(this);
                }
                feedbackDialog.show();
                break;
            case R.id.rl_settingCache:
                showLoadingDialog();
                // The string argument is ignored by doInBackground.
                new ClearCacheTask().execute("");
                break;
            case R.id.rl_settingPush:
                startActivity(new Intent(this, PersonalizedPushActivity.class).putExtra("type", 1));
                break;
            case R.id.rl_settingAd:
                startActivity(new Intent(this, PersonalizedPushActivity.class).putExtra("type", 2));
                break;
            case R.id.rl_settingNet:
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * Keeps the stored flag and the push agent in step: true enables push, false disables it.
     */
    public final void savePushEnabled(Boolean checked) {
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.PUSH_ENABLED, checked).apply();
        if(checked){
            PushAgent.getInstance(this).enable(null);
        }else{
            PushAgent.getInstance(this).disable(null);
        }
    }

    /**
     * Returns false if the permission query throws, so a failed check reads as notifications being
     * off.
     */
    public final boolean areNotificationsEnabled2(Context context) {
        boolean notificationsEnabled = false;
        try {
            notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationsEnabled;
    }

    /**
     * 手动清理缓存
     */
    public class ClearCacheTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            // Runs off the main thread; the result is always null, and onPostExecute uses only the
            // side effect.
            DataCleanManager.clearAllCache(SettingActivity.this);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Hides the loader shown in onClick, then re-reads the size so the label reflects the
            // cleared cache.
            dismissLoadingDialog();
            try {
                String cacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                tvSettingCache.setText(cacheSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void openAppNotificationSettings() {
        Intent intent = new Intent();
        // API 26 and later take the package through the documented extra; API 21 to 25 use the
        // older package and uid extras; earlier versions fall back to the app details page.
        if (Build.VERSION.SDK_INT >= 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        // Request code 200 must match the check in onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission granted turns push on; still blocked turns it off. setChecked can also fire
        // the switch listener, which saves the same value, so the state ends up consistent either
        // way.
        if (requestCode == 200) { // 跳转系统设置
            notificationsEnabled = areNotificationsEnabled2(this);
            if (notificationsEnabled) {
                swSettingPush.setChecked(true);
                savePushEnabled(true);
            } else {
                swSettingPush.setChecked(false);
                savePushEnabled(false);
            }
        }
    }


    /**
     * 检查升级
     */
    public final void checkForUpdate() {
        ApiRequests.fetchVersion(new ResultCallback<VersionResponse>() {

            @Override
            public void success(VersionResponse data, String msg) {
                String version =ToolUtils.getAppVersion(false);
                // 如果本地的版本号和返回的版本号不一致，则需要升级
                if (data != null && !version.equals(data.getVersionNo())) {
                    DialogVersion dialogVersion = new DialogVersion(SettingActivity.this, data);
                    dialogVersion.show();
                } else {
                    ToastUtils.show("已经是最新版");
                }
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

}
