/*
 * Hosts a tab pager of video pages built from navigation entries, plus a round progress ring that
 * fills while the user watches and pays a reward when full. initView reads the user key and saved
 * progress, and initData builds the pages and, 300 ms later, fetches the round and an ad.
 * loadVideoRound sizes the ring and calls startProgressTimer, whose Timer posts ticks to the
 * main-thread handler; the handler saves each step per user and stops the timers when the ring is
 * full. A click on a full ring opens DialogRound, which leads through showInspireAd or straight to
 * receiveRoundReward, which resets progress and reloads the round.
 */
package com.smile.dayvideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbApiAd;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.LoginActivity;
import com.smile.dayvideo.activities.WebActivity;
import com.smile.dayvideo.adapter.ViewPagerAdapter;
import com.smile.dayvideo.dialog.DialogRound;
import com.smile.dayvideo.networds.responses.NavContentResponse;
import com.smile.dayvideo.networds.responses.VideoRoundResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.view.CircularProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AdSlots;
import unnamed.ApiRequests;
import unnamed.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.NavType;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.Subscribe;

public class FullFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Navigation entries, taken from the arguments key navContentResponses or, when that is null
     * or empty, from fetchNavContent; initPages and the tab titles read them by position.
     */
    public List<NavContentResponse> navContents = new ArrayList<>();
    public TabLayout tabFull;
    public ViewPager2 vpHome;
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the shown page: initPages starts it at the last page, the tab listener updates it,
     * and onResume and onPause use it to reach the current page.
     */
    public int pageIndex = 0;
    public ViewPagerAdapter pagerAdapter;
    public RelativeLayout rlProgress;
    public CircularProgressView circularProgressView;
    public LottieAnimationView laRound, laRedbag;
    public GifImageView gifImageView;
    /**
     * Link of the current API ad, set by loadApiAd's success and opened in WebActivity when the ad
     * image is clicked; while it is empty, ad clicks are ignored.
     */
    public String url;
    public MbApiAd apiAd;
    public MbInspire inspire;
    /**
     * Ticks of the ring filled so far, mirrored to circularProgressView and saved under userKey
     * plus PROGRESS_SUFFIX, so each user keeps separate progress.
     */
    public int progress = 0;
    public LottieComposition progressComposition, completeComposition;
    public String userKey;
    /**
     * Last round data; it is null until fetched and is cleared on a user refresh, so a click on a
     * full ring does nothing until loadVideoRound succeeds again.
     */
    public VideoRoundResponse roundResponse;
    public DialogRound roundDialog;
    public TimerTask timerTask;
    public Timer timer;
    public Boolean resumed = false;

    /**
     * Applies tick results on the main thread, since the Timer thread must not touch views. What 1
     * carries the new progress in arg1, sets the ring and saves it; what 2 means full: it switches
     * laRedbag to the complete animation, shows laRound and stops the timers so no more ticks
     * arrive.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            //1=进度加一 2=进度已满
            switch (message.what) {
                case 1:
                    progress = message.arg1;
                    circularProgressView.setProgress(message.arg1);
                    SecurePreferences.getInstance().edit().putInt(userKey + PrefKeys.PROGRESS_SUFFIX, message.arg1).apply();
                    break;
                case 2:
                    laRedbag.setComposition(completeComposition);
                    laRedbag.playAnimation();
                    laRound.setVisibility(View.VISIBLE);
                    laRound.playAnimation();
                    cancelTimers();
                    break;
            }
        }
    };

    /**
     * Handles the REFRESH_USER event from EventBus. The key and saved progress of the now current
     * user replace the old ones, the old round is dropped, and loadVideoRound fetches it again,
     * which can restart ticking when the ring is not full.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(String string) {
        if (string.equals(EventNames.REFRESH_USER)) {
            userKey = SecurePreferences.getInstance().getString(PrefKeys.USER_KEY, "");
            progress = SecurePreferences.getInstance().getInt(userKey + PrefKeys.PROGRESS_SUFFIX, 0);
            circularProgressView.setProgress(progress);
            roundResponse = null;
            SecurePreferences.getInstance().edit().putInt(userKey + PrefKeys.PROGRESS_SUFFIX, progress).apply();
            loadVideoRound();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimers();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full;
    }

    @Override
    public void initView() {
        // Pads the tab bar for the status bar so the tabs sit below it.
        ImmersionBar.setTitleBar(getActivity(), new View[]{tabFull});
        // The check avoids registering the same subscriber twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userKey = SecurePreferences.getInstance().getString(PrefKeys.USER_KEY, "");
        progress = SecurePreferences.getInstance().getInt(userKey + PrefKeys.PROGRESS_SUFFIX, 0);
        // Null when no arguments were given; initData then fetches the list from the network.
        navContents = getArguments() == null ? null : (List<NavContentResponse>) getArguments().getSerializable("navContentResponses");
        LottieComposition.Factory compositionFactory = null;
        // Both ring animations are read synchronously from the assets here, so loadVideoRound, the
        // handler and startProgressTimer can switch laRedbag between them without waiting.
        progressComposition = compositionFactory.fromFileSync(getActivity(), "round_progress.json");
        completeComposition = compositionFactory.fromFileSync(getActivity(), "round_complete.json");

    }

    @Override
    public void initListener() {
        // The progress ring and the ad image share onClick, which tells them apart by view id.
        rlProgress.setOnClickListener(this);
        gifImageView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // (FragmentManager.enableNewStateManager(false) was called here: the served fragment 1.1.0
        // has only that state manager.)
        // Pages come from the arguments when present, otherwise from the network; an empty fetch
        // result leaves the pager without an adapter.
        if (navContents != null && !navContents.isEmpty()) {
            initPages();
        } else {
            // Fetches entries of the ShoreVideo type; a failure leaves the pager empty and is not
            // retried.
            ApiRequests.fetchNavContent(NavType.ShoreVideo.getType(), new ResultCallback<List<NavContentResponse>>() {
                @Override
                public void success(List<NavContentResponse> data, String msg) {
                    if (!data.isEmpty()) {
                        navContents = data;
                        initPages();
                    }
                }

                @Override
                public void failed(String msg, String code) {
                }
            });
        }
        // The Runnable runs on the main thread 300 ms after initData, and only then are the round
        // and the ad requested.
        rlProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取视频端进度
                loadVideoRound();
                //获取广告
                loadApiAd();
            }
        }, 300);
    }

    /**
     * Builds the page fragments from navContents and wires up pager and tabs. Any entry of type 3
     * wins: the pager then holds a single PangFragment with code Draw, and the tab bar is hidden.
     * Otherwise each entry becomes a page in order: type 1 a FullChildFragment with an empty
     * bundle, any other type a PangFragment given the entry's codeNo. Entries of types 1, 2, 1
     * give FullChild, Pang, FullChild.
     */
    public final void initPages() {
        boolean pang = false;
        for (NavContentResponse navContentResponse : navContents) {
            if (navContentResponse.getType() == 3) {
                pang = true;
                break;
            }
        }
        if (pang) {
            BaseFragment fragment = new PangFragment();
            Bundle bundle = new Bundle();
            bundle.putString("codeNo", "Draw");
            fragment.setArguments(bundle);
            fragments.add(fragment);
            tabFull.setVisibility(View.GONE);
        } else {
            for (NavContentResponse response : navContents) {
                BaseFragment fragment;
                Bundle bundle = new Bundle();
                if (response.getType() == 1) {
                    fragment = new FullChildFragment();
                } else {
                    fragment = new PangFragment();
                    bundle.putString("codeNo", response.getCodeNo());
                }
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // Swiping is off, so pages change only through tab taps.
        vpHome.setUserInputEnabled(false);
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getLifecycle(), fragments);
        vpHome.setAdapter(pagerAdapter);
        // Each tab gets the custom text view in the unselected look, white at half alpha on a
        // clear background; titles come from navContents by position, so page order has to match
        // entry order.
        new TabLayoutMediator(tabFull, vpHome, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setCustomView(R.layout.view_tab_text);
                TextView myTextView = tab.getCustomView().findViewById(R.id.tv_tab_text);
                myTextView.setTextColor(getActivity().getResources().getColor(R.color.white));
                myTextView.setAlpha(0.5f);
                final String tabTitle = navContents.get(position).getName();
                myTextView.setText(tabTitle);
                tab.getCustomView().findViewById(R.id.view_tab_bg).setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
            }
        }).attach();
        //设置缓存数量
        if (navContents.size() > 1) {
            // Keeps every other page alive off screen: 4 entries give a limit of 3, so switching
            // tabs does not rebuild pages.
            vpHome.setOffscreenPageLimit(navContents.size() - 1);
        }
        // The selected tab becomes pageIndex and gets the bright style; the tab that was left gets
        // the dimmed style.
        tabFull.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pageIndex = tab.getPosition();
                setTabStyle(tab, 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabStyle(tab, 2);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Opens on the last page, so with 3 pages pageIndex is 2. Moving there selects that tab
        // through the mediator, which fires the listener above and styles the tab.
        pageIndex = fragments.size() - 1;
        vpHome.setCurrentItem(pageIndex, false);//是否去掉滑动切换效果
        // With one page the item does not change and no selection event fires, so the selected
        // style is applied here by hand.
        if (pageIndex == 0) {
            setTabStyle(tabFull.getTabAt(pageIndex), 1);
        }
    }

    /**
     * Styles a tab as selected when select is 1 (full alpha, white background bar) and as
     * unselected for any other value (half alpha, clear bar). A tab without a custom view gets one
     * first, so the lookups below find their views.
     */
    public final void setTabStyle(TabLayout.Tab tab, int select) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.view_tab_text);
        }
        TextView myTextView = tab.getCustomView().findViewById(R.id.tv_tab_text);
        //此处要判断是否选中
        if (select == 1) {
            myTextView.setAlpha(1.0f);
            tab.getCustomView().findViewById(R.id.view_tab_bg).setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        } else {
            myTextView.setAlpha(0.5f);
            tab.getCustomView().findViewById(R.id.view_tab_bg).setBackgroundColor(getActivity().getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // R.id.tv_ad is the id bound to gifImageView, so this case is a tap on the ad image.
            case R.id.tv_ad:
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(getActivity(), WebActivity.class)
                            .putExtra("url", url));
                    if (apiAd != null) {
                        apiAd.clickApi();
                    }
                    // After 2 s a new ad is requested so that the clicked one is replaced.
                    rlProgress.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadApiAd();
                        }
                    }, 2000);
                }
                break;
            case R.id.rl_round:
                // Login type 4 is also the default when unset; startProgressTimer's comment marks it as
                // guest mode. Those users go to login instead of claiming.
                if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // A ring that is not full ignores the tap, and a full ring with no round data does
                // nothing either.
                if (progress >= circularProgressView.getMaxProgress()) {
                    if (roundResponse == null) {
                        return;
                    }
                    roundDialog = new DialogRound(getActivity(), roundResponse);
                    roundDialog.setOnConfirmListener(new DialogRound.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Fast repeated taps are dropped so the reward is not claimed twice.
                            // Rounds flagged with an ad go through the rewarded video first; the
                            // others claim directly.
                            if (!ButtonUtils.isFastDoubleClick()) {
                                if (roundResponse.getAd()) {
                                    showInspireAd();
                                } else {
                                    receiveRoundReward();
                                }
                            }
                        }
                    });
                    roundDialog.show();
                }
                break;
        }
    }

    /**
     * Requests an API ad for the current user unless AD_HIDDEN is set, in which case the ad image
     * is hidden. Success with an image stores the link and shows the image, success with an empty
     * image leaves the view as it was, and failure hides the view.
     */
    public final void loadApiAd() {
        String userKey = SecurePreferences.getInstance().getString(PrefKeys.USER_KEY, "");
        if (SecurePreferences.getInstance().getBoolean(PrefKeys.AD_HIDDEN, false)) {
            gifImageView.setVisibility(View.GONE);
            return;
        }
        apiAd = new MbApiAd(getActivity(), AdSlots.API_AD_SLOT, userKey);
        apiAd.showApi(new MbApiListener() {
            @Override
            public void success(String image, String url) {
                if (!TextUtils.isEmpty(image)) {
                    if (gifImageView != null) {
                        // Qualified with FullFragment.this because the parameter named url hides
                        // the field.
                        FullFragment.this.url = url;
                        gifImageView.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(image, gifImageView);
                    }
                }
            }

            @Override
            public void fail(String msg, String code) {
                gifImageView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Claims the round reward on the server, sending the current number plus one as the version,
     * so currentNumber 2 sends 3. On success it shows the amount returned, closes the dialog,
     * zeroes and saves progress, hides laRound and reloads the round, which puts the ring back to
     * 0 and can restart ticking. On failure only the loading view is removed. roundResponse must
     * be set before this is called.
     */
    public final void receiveRoundReward() {
        showLoading();
        int version = roundResponse.getCurrentNumber() + 1;
        ApiRequests.submitVideoRound(roundResponse.getNumber(), version, new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                hideLoading();
                ToastUtils.addPeas("获得金豆", "+" + data);
                if (roundDialog != null) {
                    roundDialog.dismiss();
                }
                progress = 0;
                SecurePreferences.getInstance().edit().putInt(userKey + PrefKeys.PROGRESS_SUFFIX, 0).apply();
                laRound.cancelAnimation();
                laRound.setVisibility(View.GONE);
                loadVideoRound();
            }

            @Override
            public void failed(String msg, String code) {
                hideLoading();
            }
        });
    }

    /**
     * Fetches the round and decides how the ring looks. A hidden round, a round of 0 seconds, a
     * null round or a failed request hides the ring and laRound. Otherwise the ring's maximum is
     * the seconds times 20, which matches 20 ticks of 50 ms per second: 30 seconds give 600 ticks,
     * filled in 30 s. Saved progress equal to the maximum shows the complete animation; any other
     * value shows the progress animation and starts the timer.
     */
    public final void loadVideoRound() {
        ApiRequests.fetchVideoRound(new ResultCallback<VideoRoundResponse>() {
            @Override
            public void success(VideoRoundResponse round, String msg) {
                if (round != null) {
                    roundResponse = round;
                    if (round.getHide() || round.getSecond() == 0) {
                        laRound.setVisibility(View.GONE);
                        rlProgress.setVisibility(View.GONE);
                    } else {
                        rlProgress.setVisibility(View.VISIBLE);
                        circularProgressView.setMaxProgress(round.getSecond() * 20);
                        circularProgressView.setProgress(progress);
                        if (progress == circularProgressView.getMaxProgress()) {
                            laRedbag.setComposition(completeComposition);
                            laRound.setVisibility(View.VISIBLE);
                            laRound.playAnimation();
                        } else {
                            laRedbag.setComposition(progressComposition);
                            laRound.setVisibility(View.GONE);
                            startProgressTimer();
                        }
                        laRedbag.playAnimation();
                    }
                } else {
                    laRound.setVisibility(View.GONE);
                    rlProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void failed(String msg, String code) {
                laRound.setVisibility(View.GONE);
                rlProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Starts the 50 ms tick loop. Guests, login type 4 and also the default, get a full ring and
     * the complete animations at once when the round is visible, with no timer. For other users,
     * ticking starts only when round data is present, the round is visible, the ring is not yet
     * full and the fragment is resumed; any existing timer and task are cancelled first so that
     * only one loop runs.
     */
    public void startProgressTimer() {
        int loginType = SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4);
        //游客模式一开始就拉满
        if (loginType == 4 && roundResponse != null && !roundResponse.getHide()) {
            rlProgress.setVisibility(View.VISIBLE);
            circularProgressView.setProgress(100);
            circularProgressView.setMaxProgress(100);
            laRedbag.setComposition(completeComposition);
            laRedbag.playAnimation();
            laRound.setVisibility(View.VISIBLE);
            laRound.playAnimation();
            return;
        }
        if (roundResponse != null && !roundResponse.getHide()
                && circularProgressView.getProgress() != circularProgressView.getMaxProgress()
                && loginType != 4 && resumed) {
            cancelTimers();
            if (timerTask != null) {
                timerTask.cancel();
            }
            // Each run reads the ring: if it is full it posts what 2, otherwise what 1 with the
            // progress plus one. Only the handler changes the views, on the main thread.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message;
                    if (circularProgressView.getProgress() == circularProgressView.getMaxProgress()) {
                        message = handler.obtainMessage(2);
                    } else {
                        message = handler.obtainMessage(1);
                        message.arg1 = circularProgressView.getProgress() + 1;
                    }
                    handler.sendMessage(message);
                }
            };
            // cancelTimers just set timer to null, so a new Timer is created each time, ticking
            // every 50 ms from now.
            if (timer == null) {
                timer = new Timer();
                timer.schedule(timerTask, 0, 50);
            }
        }
    }

    /**
     * Stops the tick loop. Pending messages 1 and 2 are removed so queued ticks cannot change the
     * ring after a stop; then the timer and the task are cancelled.
     */
    public void cancelTimers() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            // A cancelled Timer cannot schedule again, so the field is cleared for startProgressTimer
            // to build a new one.
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * Shows a rewarded video for the round, built with the round id and the code video_round. The
     * ad is shown as soon as it is cached, and showing it hides the loading view. The reward
     * claims the round through receiveRoundReward; when the round also pays ingots, a second toast
     * with the ad's amount follows 2 s later. Closing the ad closes the dialog, and an error hides
     * the loading view and shows a message.
     */
    public final void showInspireAd() {
        String userKey = SecurePreferences.getInstance().getString(PrefKeys.USER_KEY, "");
        showLoading();
        Map<String, String> appParams = new HashMap<>();
        appParams.put("code", "video_round");
        appParams.put("version", ToolUtils.getAppVersion(false));
        appParams.put("channelId", "YOUR_CHANNEL_ID");
        showLoading();
        inspire = new MbInspire(
                getActivity(), AdSlots.INSPIRE_SLOT, userKey, appParams, roundResponse.getId(), "video_round", new MbInspireListener() {
            @Override
            public void onAdShow() {
                //关闭加载提示
                hideLoading();
            }

            @Override
            public void onAdReward(String rewardName, int amount) {
                receiveRoundReward();
                if (roundResponse.getIngot()) {
                    rlProgress.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.addPeas("获得元宝", "+" + amount);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onAdDismiss() {
                if (roundDialog != null) {
                    roundDialog.dismiss();
                }
            }

            @Override
            public void onAdError(int code, String msg) {
                hideLoading();
                ToastUtils.show("没有适合您的视频,休息一会再来");
            }

            @Override
            public void onAdCache() {
                inspire.showInspire();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // startProgressTimer checks this flag, so ticking does not start while the fragment is paused.
        resumed = true;
        // Passes the resume on to the shown page according to its type; other page types, and an
        // adapter not yet built, are skipped.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.createFragment(pageIndex);
            if (fragment != null) {
                if (fragment instanceof FullChildFragment) {
                    ((FullChildFragment) fragment).resumeOnShown();
                } else if (fragment instanceof PangFragment) {
                    ((PangFragment) fragment).resume();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Mirrors onResume: the shown page is told to pause.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.createFragment(pageIndex);
            if (fragment != null) {
                if (fragment instanceof FullChildFragment) {
                    ((FullChildFragment) fragment).pauseOnHidden();
                } else if (fragment instanceof PangFragment) {
                    ((PangFragment) fragment).pause();
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts null under this key after the super call, so no fragment state is kept under it in
        // the saved bundle.
        outState.putParcelable("android:support:fragments", null);
    }
}
