/*
 * Runs the tabbed home screen. Nav entries come from the launching intent or, when it has none,
 * from a fetch, and each becomes a fragment in a ViewPager2 whose tabs show a Lottie icon and a
 * name. Selecting a tab restyles the tab bar and status bar: dark for NAV_CONTENT_PAGE pages,
 * light for the others. Half a second after initView, it requests a gift and the server version,
 * and shows a dialog for each result; confirming the gift chains into receiveTaskReward and a
 * DialogSecond. EventBus events switch pages, toggle the tab bar and show or hide a
 * DialogInspireTip, and leaving by back takes two presses within three seconds.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.dayvideo.R;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.adapter.ViewPagerAdapter;
import com.smile.dayvideo.dialog.DialogInspireTip;
import com.smile.dayvideo.dialog.DialogNewGift;
import com.smile.dayvideo.dialog.DialogSecond;
import com.smile.dayvideo.dialog.DialogVersion;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.responses.NavContentResponse;
import com.smile.dayvideo.networds.responses.NavResponse;
import com.smile.dayvideo.networds.responses.NewGiftResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.networds.responses.VersionResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
    /**
     * Pager is set up in setupTabs; the tab row is kept in step with it through a TabLayoutMediator there.
     */
    public ViewPager2 vpHome;
    public TabLayout tabMain;
    public Button btReload;
    public RelativeLayout rlNotdata;
    public DialogInspireTip inspireTipDialog;
    /**
     * Tab to open first, from the intent's "pageIndex" extra (0 when absent); setupTabs selects it
     * without animation.
     */
    public int pageIndex;
    public DialogNewGift newGiftDialog;
    /**
     * Main-looper handler that delays the reload button's rerun of initView by one second.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Fragments built by setupTabs in nav order, skipping any null createFragment result, and
     * handed to ViewPagerAdapter.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public ViewPagerAdapter pagerAdapter;
    /**
     * Nav entries behind the tabs; tab configuration and updateTabView index this list by tab
     * position.
     */
    public List<NavResponse> navs;
    /**
     * Passed as the "navContentResponses" argument to each NAV_CONTENT_PAGE fragment; it is null
     * after initView if the intent lacks that extra.
     */
    public List<NavContentResponse> navContents = new ArrayList<>();
    /**
     * Elapsed-realtime of the last back press that was only recorded; -1 means none yet.
     */
    public long lastBackPressTime = -1;
    /**
     * Gift from the last successful fetchNewGift; receiveTaskReward and its dialog read its id,
     * getDouble value and ingot flag.
     */
    public NewGiftResponse newGift;

    @Override
    public int getLayoutId () {
        return R.layout.x_activity_main;
    }

    @Override
    public void initData () {

    }

    @Override
    public void initView () {
        // initView also runs again from the reload button, so it registers only when not yet
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A missing "nav" extra leaves navs null, which selects the fetch branch below.
        navs = (List<NavResponse>) getIntent().getSerializableExtra("nav");
        navContents = (List<NavContentResponse>) getIntent().getSerializableExtra("navContentResponses");
        pageIndex = getIntent().getIntExtra("pageIndex", 0);
        if (navs == null || navs.isEmpty()) {
            showLoadingDialog();
            // With no stored token, requestLogin runs first; loadNavs is called in either case.
            if (TextUtils.isEmpty(SecurePreferences.getInstance().getString(PrefKeys.TOKEN, ""))) {
                // 请求登录
                requestLogin();
            }
            loadNavs();
        } else {
            // The nav data came with the intent, so the tabs are built with no request and no
            // loading dialog.
            setupTabs();
        }
        // Posting through the tab view runs both requests on the UI thread 500 ms later, whichever
        // branch ran above; each rerun of initView schedules them again.
        tabMain.postDelayed(new Runnable() {
            @Override
            public void run () {
                requestNewGift();
                // 检查app版本
                checkVersion();
            }
        }, 500);
    }

    private void loadNavs () {
        ApiRequests.fetchNavList(new ResultCallback<List<NavResponse>>() {
            @Override
            public void success (List<NavResponse> navResponses, String msg) {
                dismissLoadingDialog();
                // The result is copied into a fresh list before building tabs; an empty list or a
                // failure shows the error view instead, and the loading dialog is dismissed in
                // every outcome.
                if (!navResponses.isEmpty()) {
                    setErrorViewVisible(false);
                    navs = new ArrayList<>();
                    navs.addAll(navResponses);
                    setupTabs();
                } else {
                    setErrorViewVisible(true);
                }
            }

            @Override
            public void failed (String statusCode, String msg) {
                dismissLoadingDialog();
                setErrorViewVisible(true);
            }
        });
    }

    /**
     * 检查更新
     */
    private void checkVersion () {
        ApiRequests.fetchVersion(new ResultCallback<VersionResponse>() {
            @Override
            public void success (VersionResponse versionResponse, String msg) {
                String currentVersion = ToolUtils.getAppVersion(false);
                // The dialog shows when the version strings differ at all and a url is given;
                // equals compares text, not order, so installed "1.2.0" against server "1.1.9"
                // also shows it.
                if (versionResponse != null && !currentVersion.equals(versionResponse.getVersionNo()) && !TextUtils.isEmpty(versionResponse.getUrl())) {
                    DialogVersion versionDialog = new DialogVersion(MainActivity.this, versionResponse);
                    versionDialog.show();
                }
            }

            @Override
            public void failed (String statusCode, String msg) {
            }
        });
    }

    private void requestNewGift () {
        // A returned gift is kept in newGift and its dialog in newGiftDialog, so onDestroy can
        // dismiss it; failures are ignored.
        ApiRequests.fetchNewGift(new ResultCallback<NewGiftResponse>() {
            @Override
            public void success (NewGiftResponse response, String msg) {
                // Its confirm claims the reward for the stored gift, passing the chosen position.
                if (response == null) return;
                newGift = response;
                newGiftDialog = new DialogNewGift(MainActivity.this, response);
                newGiftDialog.setOnConfirmListener(new DialogNewGift.OnGiftConfirmListener() {
                    @Override
                    public void onConfirm (int position) {
                        receiveTaskReward(newGift.getId(), newGift.getDouble(), position);
                    }
                });
                newGiftDialog.show();
            }

            @Override
            public void failed (String statusCode, String msg) {
            }
        });
    }

    /**
     * Arguments depend on the page class: NAV_CONTENT_PAGE fragments get navContents, WEB_PAGE
     * fragments get the nav url, and others get an empty Bundle.
     */
    private void setupTabs () {
        for (NavResponse nav : navs) {
            Fragment fragment = createFragment(nav.getPageClass());
            if (fragment != null) {
                Bundle data = new Bundle();
                if (nav.getPageClass().contains(Dimens.NAV_CONTENT_PAGE)) {
                    data.putSerializable("navContentResponses", (Serializable) navContents);
                } else if (nav.getPageClass().contains(Dimens.WEB_PAGE)) {
                    data.putString("url", nav.getUrl());
                }
                fragment.setArguments(data);
                ((List) fragments).add(fragment);
            }
        }
        // Swiping is off, so pages change only through tab taps or setCurrentItem.
        vpHome.setUserInputEnabled(false);
        pagerAdapter = new ViewPagerAdapter(this, fragments);
        vpHome.setAdapter(pagerAdapter);
        // ViewPager2 rejects a limit of 0, so a single nav keeps the limit at 1; with four navs
        // the limit is 3, which keeps every created page alive.
        vpHome.setOffscreenPageLimit(Math.max(1, navs.size() - 1));
        // The mediator rebuilds tabs when the adapter changes; each tab starts in the unselected
        // colour, with its Lottie icon loaded from the nav's js url.
        TabLayoutMediator mediator = new TabLayoutMediator(tabMain, vpHome, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab (
                    @NonNull TabLayout.Tab tab, int position
            ) {
                tab.setCustomView(R.layout.item_tab_main);
                TextView tvTabName = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_name);
                tvTabName.setTextColor(getResources().getColor(R.color.colorText));
                tvTabName.setText(navs.get(position).getName());
                // 设置tab图片
                LottieAnimationView iColor = (LottieAnimationView) tab.getCustomView().findViewById(R.id.i_color);
                iColor.setAnimationFromUrl(navs.get(position).getJs());
            }
        });
        mediator.attach();
        tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected (TabLayout.Tab tab) {
                // Status 1 is passed on select and 2 on unselect. Reselect does nothing.
                updateTabView(tab, 1);
            }

            @Override
            public void onTabUnselected (TabLayout.Tab tab) {
                updateTabView(tab, 2);
            }

            @Override
            public void onTabReselected (TabLayout.Tab tab) {

            }
        });
        // 选中指定的位置
        vpHome.setCurrentItem(pageIndex, false);
        // Styling is applied by hand because an already selected tab gets no onTabSelected, as
        // with pageIndex 0; for other indexes the listener fires too and the same style is applied
        // twice. An index past the last tab makes requireNonNull throw.
        updateTabView(Objects.requireNonNull(tabMain.getTabAt(pageIndex)), 1);
    }

    /**
     * Any status other than 1 takes the unselected path, which stops the icon and sets it back to
     * its first frame.
     */
    private void updateTabView (TabLayout.Tab tab, int status) {
        View view = tab.getCustomView();
        LottieAnimationView iColor = view.findViewById(R.id.i_color);
        TextView tvTabName = view.findViewById(R.id.tv_tab_name);
        switch (status) {
            case 1:
                iColor.playAnimation();
                // Example: selecting a NAV_CONTENT_PAGE tab makes the tab bar and status bar
                // black, with a colorText name; any other page gets a white bar, a colorPrimary
                // status bar and a colorUnSelect name.
                if (navs.get(tab.getPosition()).getPageClass().contains(Dimens.NAV_CONTENT_PAGE)) {
                    tvTabName.setTextColor(getResources().getColor(R.color.colorText));
                    tabMain.setBackgroundColor(getResources().getColor(R.color.black));
                    loadingBarHolder.statusBarColor(R.color.black).init();
                } else {
                    tvTabName.setTextColor(getResources().getColor(R.color.colorUnSelect));
                    tabMain.setBackgroundColor(getResources().getColor(R.color.white));
                    loadingBarHolder.statusBarColor(R.color.colorPrimary).init();
                }
                break;
            default:
                iColor.cancelAnimation();
                iColor.setProgress(0f);
                tvTabName.setTextColor(getResources().getColor(R.color.colorText));
                break;
        }
    }

    @Override
    public void onResume () {
        super.onResume();
        // pagerAdapter is still null if setupTabs has not run, e.g. while navs load or after a
        // failed load; an adapter over the current, possibly empty, fragments list is then
        // attached, and setupTabs later replaces it.
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(this, fragments);
            vpHome.setAdapter(pagerAdapter);
        }

    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result so UMShareAPI receives results of activities it started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed () {
        // While Dimens.interceptBack is set, back never closes the screen; each press becomes a
        // BACK_INTERCEPTED event.
        if (Dimens.interceptBack) {
            EventBus.getDefault().post(EventNames.BACK_INTERCEPTED);
            return;
        }
        // Example: a press at 10000 ms is more than 3000 ms after -1, so it is recorded and
        // BACK_PRESSED_ONCE is posted; a press at 11500 ms is 1500 ms later and falls through to
        // the default back handling, while one at 14000 ms would be recorded anew.
        long current = SystemClock.elapsedRealtime();
        if (current - lastBackPressTime > 3000) { //记录本次按下的时间
            lastBackPressTime = current;
            EventBus.getDefault().post(EventNames.BACK_PRESSED_ONCE);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread. SWITCH_PAGE needs a decimal page index as context (otherwise
     * Integer.valueOf throws) and switches with animation; context "2" also posts
     * PAGE_TWO_SELECTED. TAB_VISIBILITY shows the tabs for "1" and sets them to GONE for any other
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser (EventBusRequest request) {
        if (request.getName().equals(EventNames.SWITCH_PAGE)) { //切换页面
            vpHome.setCurrentItem(Integer.valueOf(request.getContext()));
            if (request.getContext().equals("2")) {
                EventBus.getDefault().post(EventNames.PAGE_TWO_SELECTED);
            }
        } else if (request.getName().equals(EventNames.TAB_VISIBILITY)) {//显示或隐藏tab
            tabMain.setVisibility(request.getContext().equals("1") ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * String events arrive here. The tip opens on the application's current activity, which need
     * not be this one, and nothing happens if there is none; hiding cancels only the last tip
     * created here, and only while it is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser (String name) {
        if (name.equals(EventNames.SHOW_INSPIRE_TIP)) {
            if (MyApplication.getApplicationInstance().currentActivity != null) {
                inspireTipDialog = new DialogInspireTip(MyApplication.getApplicationInstance().currentActivity);
                inspireTipDialog.show();
            }
        } else if (name.equals(EventNames.HIDE_INSPIRE_TIP)) {
            if (inspireTipDialog != null && inspireTipDialog.isShowing()) {
                inspireTipDialog.cancel();
            }
        }
    }


    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            // Reload reruns initView one second later on the main looper; the rerun reads the same
            // intent extras and repeats the nav check and the delayed gift and version requests.
            case R.id.bt_reload:
                showLoadingDialog();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run () {
                        initView();
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // A dialog still showing when its activity is destroyed leaks its window, so the gift
        // dialog is dismissed and dropped first.
        if (newGiftDialog != null) {
            newGiftDialog.dismiss();
            newGiftDialog = null;
        }
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveInstanceState (@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存状态信息的逻辑
        outState.putParcelable("android:support:fragments", null); // 不保存Fragment的状态
    }

    /**
     * 领取奖励
     */
    private void receiveTaskReward (final String taskId, final Boolean isVideo, int tag) {
        // The claim sends a fixed 0 as its third argument; tag reaches only DialogSecond, and only
        // when newGift.getIsIngot() is true, otherwise 0 is passed.
        ApiRequests.receiveTask(taskId, isVideo, 0, new ResultCallback<TaskReceviceResponse>() {
            @Override
            public void success (TaskReceviceResponse response, String msg) {
                // LOGIN_TYPE 4, also the default when nothing is stored, gets the log-in toast,
                // and its confirm opens LoginActivity with type 1 instead of IngotActivity. The
                // type is read again at confirm time, so a login in between takes effect.
                if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                    ToastUtils.show("登录后,领取奖励");
                } else {
                    ToastUtils.show("领取成功");
                }

                DialogSecond dialogSecond = new DialogSecond(MainActivity.this, response.getBean(), newGift.getIsIngot() ? tag : 0);
                dialogSecond.setOnConfirmListener(new DialogSecond.ConfirmListener() {
                    @Override
                    public void onConfirm () {
                        if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                            startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("type", 1));
                        } else {
                            startActivity(new Intent(MainActivity.this, IngotActivity.class));
                        }
                    }
                });
                dialogSecond.show();
            }

            @Override
            public void failed (String statusCode, String msg) {

            }
        });
    }
}
