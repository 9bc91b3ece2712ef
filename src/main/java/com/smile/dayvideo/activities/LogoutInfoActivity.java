/*
 * Shows the confirmation screen after account deletion; the title bar back button and the home
 * button both just finish it.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Button;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;

public class LogoutInfoActivity extends BaseActivity {

    public Button btLogoutHome;

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_info;
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.logout, 0, View.GONE);
    }

    @Override
    public void initData() {
        btLogoutHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            // There is no break between the cases, so btn_back runs the same finish as the home
            // button.
            case R.id.bt_logout_home:
                finish();
                break;
        }
    }
}
