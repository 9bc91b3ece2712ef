/*
 * Shows two record tabs on a ViewPager2. Position 0 holds the bean-record fragment and position 1
 * the cash-record fragment, and TabLayoutMediator labels each tab from tabTitles by position. The
 * back button finishes the activity.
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
import com.smile.dayvideo.fragment.CashBeanRecordFragment;
import com.smile.dayvideo.fragment.CashRecordFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;

public class CashRecordActivity extends BaseActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager2;

    /**
     * Indexed by tab position, so its order must match the order of fragments added in initView.
     */
    public String[] tabTitles = new String[]{"金豆", "提现"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_record;
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.mine_detailed, 0,View.GONE);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new CashBeanRecordFragment());
        fragments.add(new CashRecordFragment());
        viewPager2.setAdapter(new ViewPagerAdapter(this, fragments));
        // Passing true makes the mediator rebuild the tabs when the adapter's data changes.
        // attach() is what actually creates the tabs and links them to the pager.
        new TabLayoutMediator(tabLayout, viewPager2, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        }).attach();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
