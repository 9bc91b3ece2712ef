/*
 * Shows the home screen either as tabs over a ViewPager2 that cannot be swiped or, when the nav
 * list holds a type-3 "NewsTab" entry, as a single embedded news feed in flNews. initData waits a
 * second and calls loadNavContent, and its result picks the mode. In tab mode, initTabs builds one
 * page per entry and links the pages to tabHome. In news mode, setupNewsFeed waits for
 * MyApplication.sdkStarted and then puts the widget's fragment into flNews. In tab mode, the tab
 * listener and showPage keep only the selected page playing, and onPause/onResume pass the host's
 * lifecycle to the current page. In news mode they pass it to the feed's fragment. Likes, favors
 * and detail enter/exit events in the feed are sent to the server through ApiRequests.
 */
package com.smile.dayvideo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.google.android.material.tabs.TabLayout;
import com.mb.adsdk.tools.MbInsert;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.NavContentResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import com.smile.dayvideo.adapter.ViewPagerAdapter;
import unnamed.DPWidgetFactory;
import unnamed.PrefKeys;
import unnamed.PlayEvent;
import unnamed.ResultCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.VideoType;

/**
 * 首页视频
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * tabHome, vpHome, rlTab and flNews are set from the layout by HomeFragment_ViewBinding and
     * set back to null by its unbind.
     */
    public TabLayout tabHome;
    public ViewPager2 vpHome;
    public RelativeLayout rlTab;

    public FrameLayout flNews;

    /**
     * Stays null until setupNewsFeed runs after the SDK flag is set. It is never set in tab mode,
     * so onPause/onResume check it before use.
     */
    public IDPWidget newsWidget;

    /**
     * Every successful nav load appends to this list. Tab positions index into it, so
     * onConfigureTab reads a tab's name from navList.get(position).
     */
    public List<NavContentResponse> navList = new ArrayList<>();
    /**
     * Pages in navList order. The list is filled before the adapter is built from it.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Position of the selected tab. onTabSelected updates it, and onPause/onResume use it to reach
     * the current page. It starts at 0, matching the tab that initTabs styles as selected.
     */
    public int currentTab = 0;
    public ViewPagerAdapter pagerAdapter;
    public MbInsert insertAd;

    /**
     * Set to true once any type-3 entry has codeNo "NewsTab", and never set back to false.
     */
    public Boolean hasNewsTab = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The first load is posted on vpHome, so it runs on the main thread one second after
        // initData.
        vpHome.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadNavContent();
            }
        }, 1000L);
    }

    public final void loadNavContent() {
        // Fetches long-video nav entries. An empty list leaves the screen as it is. A failed
        // connection (empty code) asks again a second later while the view lasts; a server's
        // refusal has shown its message.
        ApiRequests.fetchNavContent(VideoType.LongVideo.getType(), new ResultCallback<List<NavContentResponse>>() {
            @Override
            public void success(List<NavContentResponse> data, String msg) {
                if (!data.isEmpty()) {
                    navList.addAll(data);

                    // Only a type-3 entry whose codeNo is "NewsTab" switches modes. For example,
                    // [type 1, type 3 "NewsTab"] gives news mode, and no tab is built even for the
                    // type-1 entry.
                    for(NavContentResponse bean : data) {
                        if(bean.getType() == 3) {
                            if(bean.getCodeNo().equals("NewsTab")) {
                                hasNewsTab = true;
                            }
                        }
                    }

                    // News mode hides both the tab strip and its bar, and leaves vpHome without an
                    // adapter.
                    if(hasNewsTab) {
                        // 添加新闻系统UI
                        tabHome.setVisibility(View.GONE);
                        rlTab.setVisibility(View.GONE);
                        flNews.setVisibility(View.VISIBLE);

                        setupNewsFeed();
                    } else {
                        initTabs();
                    }
                }
            }

            @Override
            public void failed(String code, String msg) {
                if (getView() == null || !code.isEmpty()) return;
                vpHome.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNavContent();
                    }
                }, 1000L);
            }
        });
    }

    @Override
    public void initView() {
        // ImmersionBar pads rlTab by the status bar height, so the tab bar sits below the status
        // bar.
        ImmersionBar.setTitleBar(getActivity(), new View[]{rlTab});
        SecurePreferences sp = SecurePreferences.getInstance();
        String androidId = sp.getString(PrefKeys.ANDROID_ID, "");
        // With swiping off, pages change only by tab taps, so onTabSelected is the only path that
        // changes currentTab.
        vpHome.setUserInputEnabled(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(insertAd != null) {
            insertAd.isDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (pagerAdapter != null) {
            // Only HomeChildFragment (onUserHidden()) and PangFragment (pause()) pages are told.
            // pagerAdapter is null in news mode or before nav content arrives.
            Fragment fragment = pagerAdapter.createFragment(currentTab);
            if (fragment != null) {
                if(fragment instanceof HomeChildFragment ) {
                    ((HomeChildFragment) fragment).onUserHidden();
                }
                else if (fragment instanceof PangFragment) {
                    ((PangFragment)fragment).pause();
                }
            }
        }

        // News mode forwards the pause to the feed's fragment when the widget produced one.
        if (newsWidget != null && newsWidget.getFragment() != null) {
            newsWidget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Mirrors onPause. A HomeChildFragment page gets onUserVisible, and any other page is cast
        // to PangFragment and resumed.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.createFragment(currentTab);
            if (fragment != null) {
                if(fragment instanceof HomeChildFragment ) {
                    ((HomeChildFragment) fragment).onUserVisible();
                } else {
                    ((PangFragment)fragment).resume();
                }
            }
        }

        if (newsWidget != null && newsWidget.getFragment() != null) {
            newsWidget.getFragment().onResume();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // After the superclass saves state, the value stored under "android:support:fragments" is
        // replaced with null.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Builds one page per navList entry, in order. Type 1 gets HomeChildFragment with its category
     * id. Every other type gets PangFragment with its codeNo.
     */
    public final void initTabs() {
        for (NavContentResponse nav : navList) {
            Bundle bundle = new Bundle();
            BaseFragment fragment = null;
            if (nav.getType() == 1) {
                fragment = new HomeChildFragment();
                bundle.putString("id", nav.getId());
            } else {
                fragment =  new PangFragment();
                bundle.putString("codeNo", nav.getCodeNo());
            }

            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The adapter is built only after every page is added, so its positions line up with
        // navList and with the tabs.
        pagerAdapter = new ViewPagerAdapter(getActivity(), fragments);
        vpHome.setAdapter(pagerAdapter);
        // Each tab gets the custom item layout and starts in the unselected style: gray text and a
        // transparent underline.
        new TabLayoutMediator(tabHome, vpHome, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.layout_tab_item);
                TextView tv = tab.getCustomView().findViewById(R.id.tv_name);
                tv.setTextColor(HomeFragment.this.getActivity().getResources().getColor(R.color.text_gray_light));
                tv.setText(navList.get(position).getName());
                tab.getCustomView().findViewById(R.id.v_line).setBackgroundColor(HomeFragment.this.getActivity().getResources().getColor(R.color.transparent));
            }
        }).attach();
        // Moving from tab 0 to tab 2 fires onTabUnselected for 0 (gray style, page hidden), then
        // onTabSelected for 2 (currentTab = 2, black style, page shown).
        tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) { currentTab = tab.getPosition(); applyTabStyle(tab, 1); showPage(currentTab, true); }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { applyTabStyle(tab, 2); showPage(tab.getPosition(), false); }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
        });

        // Tab 0 is styled by hand because the mediator selects it before this listener is added.
        // getTabAt(0) exists because initTabs runs only with a non-empty navList.
        applyTabStyle(tabHome.getTabAt(0), 1);
        // A page is started only when the host is resumed. Otherwise onResume starts the current
        // page later.
        if (isResumed()) {
            showPage(0, true);
        }
    }

    /** Tells the page at position that it is now shown or hidden, so only the shown page plays. */
    public final void showPage(int position, boolean shown) {
        // This needs pagerAdapter to be set, and it is called only from initTabs and its tab
        // listener. Pages of any other type are left alone.
        Fragment fragment = pagerAdapter.createFragment(position);
        if (fragment instanceof HomeChildFragment) {
            if (shown) ((HomeChildFragment) fragment).onUserVisible(); else ((HomeChildFragment) fragment).onUserHidden();
        } else if (fragment instanceof PangFragment) {
            if (shown) ((PangFragment) fragment).resume(); else ((PangFragment) fragment).pause();
        }
    }

    /**
     * A selectedState of 1 gives black text and a main-color underline. Any other value gives gray
     * text and a transparent underline.
     */
    public final void applyTabStyle(@NonNull TabLayout.Tab tab, int selectedState) {
        // The custom view is created if missing, so a tab styled before the mediator configures it
        // still has the views this method looks up.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.layout_tab_item);
        }
        TextView tv = tab.getCustomView().findViewById(R.id.tv_name);
        View v = tab.getCustomView().findViewById(R.id.v_line);
        if (selectedState == 1) {
            tv.setTextColor(getActivity().getResources().getColor(R.color.black));
            v.setBackgroundColor(getActivity().getResources().getColor(R.color.app_main_color));
        } else {
            tv.setTextColor(getActivity().getResources().getColor(R.color.text_gray_light));
            v.setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Until MyApplication.sdkStarted is true, this re-posts itself every 300 ms on flNews while the
     * view lasts. Once the flag is set, it builds the widget for the "__all__" channel.
     */
    public final void setupNewsFeed() {
        if (!MyApplication.sdkStarted) {
            flNews.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() != null) setupNewsFeed();
                }
            }, 300);
            return;
        }

        // 1.设置参数，调用 obtain() 接口创建 DPWidgetNewsParams
        // 1.1 根据参数创建组件视图
        newsWidget = DPWidgetFactory.getInstance().buildNewsWidget(DPWidgetNewsParams.obtain()
                .channelCategory("__all__")
                // 设置事件监听器
                .listener(new IDPNewsListener() {
                    // 内容点赞回调
                    @Override
                    public void onDPNewsLike(@Nullable Map<String, Object> extraMap, @Nullable IDPNativeData data) {
                        super.onDPNewsLike(extraMap, data);

                        // A null item or map ends the callback without a report.
                        if (data == null || extraMap == null) return;
                        List<String> images = new ArrayList<>();
                        // Cover image URLs are collected in list order. An item with no covers
                        // sends an empty list.
                        for (IDPNativeData.Image i : data.getCoverImageList()) {
                            images.add(i.getUrl());
                        }
                        // State 1 means now liked and 2 means not liked. content_type,
                        // video_duration and author_name are sent as their toString(), and one
                        // that extraMap lacks as "".
                        reportLike(String.valueOf(data.getGroupId()),
                                data.isLike() ? 1 : 2,
                                Objects.toString(extraMap.get("content_type"), ""),
                                Objects.toString(extraMap.get("video_duration"), ""),
                                Objects.toString(extraMap.get("author_name"), ""),
                                data.getTitle(),
                                images);
                    }

                    // 内容收藏回调
                    @Override
                    public void onDPNewsFavor(@Nullable Map<String, Object> extraMap, @Nullable IDPNativeData data) {
                        super.onDPNewsFavor(extraMap, data);

                        if (data == null || extraMap == null) return;
                        List<String> images = new ArrayList<>();
                        for (IDPNativeData.Image i : data.getCoverImageList()) {
                            images.add(i.getUrl());
                        }
                        // State 1 means now favored and 2 means not favored. extraMap's keys are
                        // sent as for a like.
                        reportFavor(String.valueOf(data.getGroupId()),
                                data.isFavor() ? 1 : 2,
                                Objects.toString(extraMap.get("content_type"), ""),
                                Objects.toString(extraMap.get("video_duration"), ""),
                                Objects.toString(extraMap.get("author_name"), ""),
                                data.getTitle(),
                                images);
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> extraMap) {
                        super.onDPVideoPlay(extraMap);
                    }

                    @Override
                    public void onDPVideoPause(Map<String, Object> extraMap) {
                        super.onDPVideoPause(extraMap);
                    }

                    @Override
                    public void onDPVideoContinue(Map<String, Object> extraMap) {
                        super.onDPVideoContinue(extraMap);
                    }

                    @Override
                    public void onDPVideoCompletion(Map<String, Object> extraMap) {
                        super.onDPVideoCompletion(extraMap);
                    }

                    @Override
                    public void onDPRefreshStart() {
                        super.onDPRefreshStart();
                    }

                    @Override
                    public void onDPNewsDetailExit(Map<String, Object> extraMap) {
                        super.onDPNewsDetailExit(extraMap);

                        // This expects extraMap to hold group_id, content_type and a
                        // video_duration that parses as a long. A missing key or a non-numeric
                        // duration throws here. The report is sent with PlayEvent.End.
                        ApiRequests.reportVideoUpload(extraMap.get("group_id").toString(),
                                PlayEvent.End.getType(), extraMap.get("content_type").toString(),
                                Long.valueOf(extraMap.get("video_duration").toString()));
                    }

                    @Override
                    public void onDPNewsDetailEnter(Map<String, Object> extraMap) {
                        super.onDPNewsDetailEnter(extraMap);

                        // Same fields as on exit, sent with PlayEvent.Begin when a detail page
                        // opens.
                        ApiRequests.reportVideoUpload(extraMap.get("group_id").toString(),
                                PlayEvent.Begin.getType(), extraMap.get("content_type").toString(),
                                Long.valueOf(extraMap.get("video_duration").toString()));

                    }
                }));

        // 1.2 通过 IDPWidget#getFragment() 获取组件视图承载的 Fragment
        // 1.3 将该 Fragment 添加到指定 Layout 中
        if (newsWidget.getFragment() != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_news, newsWidget.getFragment()).commitAllowingStateLoss();
        }
    }

    public final void reportLike(String groupId, int state, String contentType, String duration,
                                 String authorName, String title, List<String> images) {
        // Likes go through publishVideo. On success the server's message is shown as a toast, and
        // a failure is dropped.
        ApiRequests.publishVideo(groupId, state, contentType, duration, authorName, title, images,
                new ResultCallback<String>() {
                    @Override
                    public void success(String data, String msg) {
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void failed(String code, String msg) { }
                });
    }

    public final void reportFavor(String groupId, int state, String contentType, String duration,
                                  String authorName, String title, List<String> images) {
        // Favors go through uploadVideo, and both outcomes are dropped without any message to the
        // user.
        ApiRequests.uploadVideo(groupId, state, contentType, duration, authorName, title, images,
                new ResultCallback<String>() {
                    @Override
                    public void success(String data, String msg) { }

                    @Override
                    public void failed(String code, String msg) { }
                });
    }
}
