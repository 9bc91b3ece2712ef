/*
 * Screen for one personalization toggle, chosen by the "type" extra: 1 (also the default) handles
 * personalized content, and any other value handles personalized ads. initView picks the title and
 * label, shows the stored setting on a switch, and writes each switch change back to preferences.
 * It then loads explanatory text from the server. The bound views must already be in place when
 * initView runs.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.InfoResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import java.util.List;

import unnamed.PrefKeys;
import unnamed.ResultCallback;
import unnamed.ApiRequests;

public class PersonalizedPushActivity extends BaseActivity {
    public int type;
    public Boolean pushEnabled;
    public Switch swPush;
    public TextView tvName;
    public TextView tvTitle;
    public TextView tvSubtitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personalized_push;
    }

    @Override
    public void initView() {
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitleBar(false, View.VISIBLE, R.string.text_personalized_push_content, 0, View.VISIBLE);
            tvName.setText("个性化内容");
        } else {
            setTitleBar(false, View.VISIBLE, R.string.text_personalized_push_ad, 0, View.VISIBLE);
            tvName.setText("个性化广告展示");
        }
        // Both keys store a "disabled" flag, so the switch shows its negation: a stored true
        // leaves the switch off, and an absent key (read as false) leaves it on.
        if (type == 1) {
            pushEnabled = SecurePreferences.getInstance().getBoolean(PrefKeys.PERSONALIZED_CONTENT_DISABLED, false);
        } else {
            pushEnabled = SecurePreferences.getInstance().getBoolean(PrefKeys.PERSONALIZED_AD_DISABLED, false);
        }
        swPush.setChecked(!pushEnabled);
        // The listener is attached after setChecked, so setting the initial state triggers no
        // write. Each user toggle stores !isChecked under the same key that was read.
        swPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (type == 1) {
                    SecurePreferences.getInstance().edit().putBoolean(PrefKeys.PERSONALIZED_CONTENT_DISABLED, !isChecked).apply();
                } else {
                    SecurePreferences.getInstance().edit().putBoolean(PrefKeys.PERSONALIZED_AD_DISABLED, !isChecked).apply();
                }
            }
        });
        loadInfo();
    }

    public final void loadInfo() {
        ApiRequests.fetchInfoList(type, new ResultCallback<List<InfoResponse>>() {
            @Override
            public void success(List<InfoResponse> data, String msg) {
                // An empty list leaves both texts unchanged. The first entry fills the title, a
                // second entry (if present) fills the subtitle, and any further entries are
                // ignored.
                if (data.isEmpty()) {
                    return;
                }
                tvTitle.setText(data.get(0).getContent());
                if (data.size() > 1) {
                    tvSubtitle.setText(data.get(1).getContent());
                }
            }

            @Override
            public void failed(String errorCode, String msg) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
