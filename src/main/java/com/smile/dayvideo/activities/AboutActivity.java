/*
 * Shows the about screen with the app version. Each of three rows opens ProtocolActivity with a
 * different ProtocolType code under the extra "code", and the back button finishes the activity.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.ProtocolType;

public class AboutActivity extends BaseActivity {


    public RelativeLayout rlAboutService;
    public RelativeLayout rlAboutPrivate;
    public RelativeLayout rlAboutVersion;
    public TextView tvAboutVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the public view fields through AboutActivity_ViewBinding; they stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        setTitleBar(false,View.VISIBLE,R.string.mine_about,0,View.GONE);
        // The label is the literal prefix followed by ToolUtils.getAppVersion(false).
        tvAboutVersion.setText("版本号"+ToolUtils.getAppVersion(false));
    }

    @Override
    public void initData() {
        // The activity itself is the listener, so every row click ends up in onClick and is routed
        // by view id.
        rlAboutService.setOnClickListener(this);
        rlAboutPrivate.setOnClickListener(this);
        rlAboutVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each protocol row differs only in the ProtocolType code it passes, so ProtocolActivity
        // picks its content from the "code" extra.
        switch (v.getId()){
            case R.id.rl_about_service:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("code", ProtocolType.Service.getCode()));
                break;
            case R.id.rl_about_private:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("code", ProtocolType.Privacy.getCode()));
                break;
            case R.id.rl_about_version:
                startActivity(new Intent(this, ProtocolActivity.class).putExtra("code", ProtocolType.Version.getCode()));
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
