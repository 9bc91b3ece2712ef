/*
 * Shows the ingot history as two swipeable tabs, one page for each fragment. initView builds the
 * fragment list and hands it to the pager. It then attaches a TabLayoutMediator that labels each
 * tab from tabTitles by index.
 */
package com.smile.dayvideo.activities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.adapter.ViewPagerAdapter;
import com.smile.dayvideo.fragment.IngotRecordFragment;
import com.smile.dayvideo.fragment.IngotWithdrawRecordFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;

/**
 * 元宝记录
 */
public class IngotRecordActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager2;

    /**
     * Indexed by tab position, so its order and length must match the fragment list built in
     * initView.
     */
    public String[] tabTitles = {"元宝", "提现"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_ingot_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.ingot_record, 0, View.GONE);
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new IngotRecordFragment());
        fragmentList.add(new IngotWithdrawRecordFragment());
        // The order of the fragment list sets the page order: ingot records at 0 and withdrawal
        // records at 1.
        viewPager2.setAdapter(new ViewPagerAdapter(this, fragmentList));
        //设置tab并与viewpager2进行关联
        new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position runs over the pager adapter's pages, so a third fragment without a
                // third title would throw ArrayIndexOutOfBoundsException.
                tab.setText(tabTitles[position]);
            }
        }).attach();
    }

}
