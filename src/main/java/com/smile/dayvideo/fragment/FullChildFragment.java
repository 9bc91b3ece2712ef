/*
 * Runs a vertical full-screen video feed. Pages fetched from the server fill one list that a
 * ViewPager2 shows, and a single VideoView is moved into whichever page is selected and played
 * there. Selecting a page reports the end of the last play, plays the new item, fetches the next
 * page near the end of the list and requests at most one ad for the next three items. Watch
 * reports go in Begin/End pairs guarded by the playing flag, and playback starts only while both
 * resumed and visibleToUser are true. Share, approve, collect and recommend actions from the items
 * call back into this fragment, the share path through ShareCallback and the static accessors.
 */
package com.smile.dayvideo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbDraw;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.adapter.VideoPagerAdapter;
import com.smile.dayvideo.dialog.DialogReflect;
import com.smile.dayvideo.networds.responses.AdResponse;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.cache.PreloadManager;
import com.smile.dayvideo.utils.cache.ProxyVideoCacheManager;
import com.smile.dayvideo.view.TikTokController;
import com.smile.dayvideo.view.TikTokRenderViewFactory;
import com.smile.dayvideo.view.TikTokView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

import unnamed.ApiRequests;
import unnamed.ApproveType;
import unnamed.BaseFragment;
import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.NavType;
import unnamed.OnItemClickListener;
import unnamed.PlayEvent;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import unnamed.ShareDialog;
import unnamed.VideoActionListener;

public class FullChildFragment extends BaseFragment {

    @BindView(R.id.vp_full)
    ViewPager2 vpFull;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.fl_recommend)
    FrameLayout flRecommend;
    /**
     * The same list is handed to VideoPagerAdapter. loadVideos reads videos.size() and videos.get(0)
     * right after adapter.addData, so both must keep referring to one list.
     */
    private final List<ReVideoAdvReponse> videos = new ArrayList<>();
    /**
     * Index of the item that holds the player. It stays -1 until the first playVideoAt, and
     * onResume and resumeOnShown check it before restarting.
     */
    int currentPosition = -1;
    /**
     * Next server page to fetch. It is raised before a request and lowered again if that request
     * fails, but never below the first page.
     */
    int page = Dimens.FIRST_PAGE;
    /**
     * Every ad loader that showAdView creates, kept so onDestroy can reach them.
     */
    private final List<MbDraw> adDraws = new ArrayList<>();
    /**
     * True between a Begin watch report and its End report, so each play sends one of each.
     */
    boolean playing = false;
    /**
     * Moves in step with page: both are reset on refresh, raised together and lowered together on
     * failure.
     */
    int adPage = Dimens.FIRST_PAGE;
    /**
     * Follows the fragment's resumed state; playback only starts while it is true.
     */
    boolean resumed = false;
    private VideoPagerAdapter adapter;
    private VideoResponse currentVideo;
    private PreloadManager preloadManager;
    private TikTokController controller;
    private VideoView videoView;
    /**
     * Cleared by pauseOnHidden and set by resumeOnShown; starting playback needs this as well as
     * resumed.
     */
    private boolean visibleToUser = true;

    /**
     * For each item index, whether an ad request for it is running or done. False lets loadVideos
     * or playVideoAt ask for one. Keys follow positions in videos.
     */
    private final Map<Integer, Boolean> adLoaded = new HashMap<>();

    private ShareDialog shareDialog;
    private DialogReflect reportDialog;
    private FullFragment fullFragment;

    /**
     * Receives button clicks from the items in the pager.
     */
    private final VideoActionListener actionListener = new VideoActionListener<VideoResponse>() {
        @Override
        public void onApproveClick(int position, TextView tvApprove) {
            toggleApprove(position, tvApprove);
        }

        @Override
        public void onShareClick(int position, TextView tvShare) {
            showShare(position, tvShare);
        }

        @Override
        public void onRecommendClick(int position, VideoResponse video) {
            // Picking an item in the recommendation panel hides the panel again.
            OnItemClickListener listener = new OnItemClickListener() {
                @Override
                public void onItemClick(int index, Object item) {
                    flRecommend.setVisibility(View.GONE);
                }
            };
            RecommendFragment recommendFragment = new RecommendFragment(listener);
            Bundle bundle = new Bundle();
            bundle.putString("videoId", video.getId());
            recommendFragment.setArguments(bundle);
            flRecommend.setVisibility(View.VISIBLE);
            // commitAllowingStateLoss lets the panel open even after the activity state has been
            // saved, at the cost of that transaction not being restored.
            getChildFragmentManager().beginTransaction().replace(R.id.fl_recommend, recommendFragment).commitAllowingStateLoss();
        }
    };

    /**
     * These static accessors let ShareCallback, ShareActionListener and ScrollToCurrentTask in
     * this package reach the private dialogs, player, adapter, position and toggles.
     */
    public static ShareDialog getShareDialog(FullChildFragment fragment) {
        return fragment.shareDialog;
    }

    public static ShareDialog setShareDialog(FullChildFragment fragment, ShareDialog dialog) {
        fragment.shareDialog = dialog;
        return dialog;
    }

    public static DialogReflect getReportDialog(FullChildFragment fragment) {
        return fragment.reportDialog;
    }

    public static DialogReflect setReportDialog(FullChildFragment fragment, DialogReflect dialog) {
        fragment.reportDialog = dialog;
        return dialog;
    }

    public static VideoView getVideoView(FullChildFragment fragment) {
        return fragment.videoView;
    }

    public static VideoPagerAdapter getAdapter(FullChildFragment fragment) {
        return fragment.adapter;
    }

    public static int getCurrentPosition(FullChildFragment fragment) {
        return fragment.currentPosition;
    }

    public static void playVideoAt(FullChildFragment fragment, int index) {
        fragment.playVideoAt(index);
    }

    public static void toggleApprove(FullChildFragment fragment, int position, TextView tvApprove) {
        fragment.toggleApprove(position, tvApprove);
    }

    public static void toggleCollect(FullChildFragment fragment, int position, VideoResponse videoResponse) {
        fragment.toggleCollect(position, videoResponse);
    }

    private void showShare(int position, TextView tvShare) {
        // The video is captured now, so the share dialog acts on the clicked item even if the feed
        // moves on before the share info returns.
        VideoResponse shareVideo = videos.get(position).getVideo();
        ApiRequests.fetchShareInfo(shareVideo.getId(), new ShareCallback(this, shareVideo, position, tvShare));
    }

    @Override
    public void lazyLoad() {
        // The first load waits one second and does not auto-play. Later pages come from
        // onPageSelected, and refreshes come from the pull-to-refresh listener.
        vpFull.postDelayed(() -> loadVideos(false), 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        for (MbDraw mbDraw : adDraws) {
            mbDraw.isDestroy();
        }
        // Drops pending preload tasks and clears the proxy video cache for this activity.
        preloadManager.removeAllPreloadTask();
        ProxyVideoCacheManager.clearAllCache(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first so that no later load callback starts playback while paused. An open play
        // is closed with an End report.
        resumed = false;
        if (videoView != null) {
            videoView.pause();
        }
        if (playing) {
            playing = false;
            ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_full;
    }

    @Override
    public void initData() {
        initViewPager();
        initVideoView();
        preloadManager = PreloadManager.getInstance(getActivity());
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts from the first page. It auto-plays item 0 once the data
                // arrives, if the fragment is resumed.
                page = Dimens.FIRST_PAGE;
                adPage = Dimens.FIRST_PAGE;
                loadVideos(true);
            }
        });
        // When the parent is a FullFragment, it receives timer start and cancel calls as playback
        // begins and stops.
        if (getParentFragment() instanceof FullFragment) {
            fullFragment = (FullFragment) getParentFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Restarts only when an item has been played before, that item holds a video (items built
        // without one have none), and the feed is visible.
        if (videos != null && !videos.isEmpty() && currentPosition != -1) {
            if (videos.get(currentPosition).getVideo() == null) return;
            if (visibleToUser) {
                videoView.start();
            }
        }
    }

    private void initVideoView() {
        // One player serves the whole feed; playVideoAt detaches it from the old page and adds it
        // to the new one.
        videoView = new VideoView(getActivity());
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        controller = new TikTokController(getActivity());
        videoView.setVideoController(controller);
    }

    private void initViewPager() {
        // Keeps up to three pages on each side laid out, so the adapter can still find the views
        // of nearby items.
        vpFull.setOffscreenPageLimit(3);
        vpFull.setAdapter(adapter = new VideoPagerAdapter(videos, actionListener));
        vpFull.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vpFull.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            // Item shown when the current drag began; used to work out the direction flag.
            int previousPosition;
            boolean scrollingForward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Preloading around currentPosition is paused while the pager is dragged or
                // settling, and resumed once it is idle.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    previousPosition = vpFull.getCurrentItem();
                }
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(currentPosition, scrollingForward);
                } else {
                    preloadManager.pausePreload(currentPosition, scrollingForward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Callbacks for the page the drag started from are ignored; the others set the
                // direction flag passed to the preload manager.
                if (position == previousPosition) {
                    return;
                }
                scrollingForward = position < previousPosition;
            }


            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selecting the page that is already playing does nothing.
                if (position == currentPosition) return;
                if (playing && currentVideo != null) {
                    playing = false;
                    ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
                }
                // Playback runs on a later pass of the message loop, after the pager has handled
                // the selection, so the new page's views can be looked up.
                vpFull.post(new Runnable() {
                    @Override
                    public void run() {
                        playVideoAt(position);
                    }
                });
                // Near the end it fetches the next page. With 10 items, selecting index 7 or later
                // (7 > 10 - 4) requests page + 1.
                if (position > videos.size() - 4) {
                    if (adPage == page) {
                        adPage++;
                        page++;
                        loadVideos(false);
                    }
                }
            }
        });
    }

    private void loadVideos(Boolean autoPlay) {
        // Asks for the short-video list. Each entry may carry a video, a list of ads, or both.
        ApiRequests.fetchVideoAdvList(page, NavType.ShoreVideo.getType(), "", new ResultCallback<List<VideoAdvReponse>>() {
            @Override
            public void success(List<VideoAdvReponse> videoAdvReponses, String msg) {
                // The refresh animation is ended whether or not data came back; an empty page
                // leaves the list as it was.
                smartRefreshLayout.finishRefresh();
                if (videoAdvReponses.isEmpty()) return;
                // The first page replaces the list; later pages are appended.
                if (page == Dimens.FIRST_PAGE) {
                    videos.clear();
                    adapter.notifyDataSetChanged();
                }
                for (VideoAdvReponse reponse : videoAdvReponses) {
                    ReVideoAdvReponse response = new ReVideoAdvReponse();
                    if (reponse.getVideo() != null) {
                        response.setVideo(reponse.getVideo());
                    }
                    if (reponse.getAdv() != null && !reponse.getAdv().isEmpty()) {
                        response.setAdResponses(reponse.getAdv());
                    }
                    // The key equals the index the item is about to take. With 10 items already
                    // shown, a page of 5 sets keys 10 to 14.
                    adLoaded.put(videos.size(), false);
                    adapter.addData(response);
                }

                // Item 0 gets its ad here, because the scan in playVideoAt only covers the items
                // after the one being played.
                if (videos.get(0).getAdResponses() != null && !videos.get(0).getAdResponses().isEmpty()) {
                    if (adLoaded.get(0) == false) {
                        adLoaded.put(0, true);
                        showAdView(videos.get(0).getAdResponses(), 0);
                    }
                }
                if (autoPlay) {
                    vpFull.post(new Runnable() {
                        @Override
                        public void run() {
                            // The resumed check stops a load that finishes in the background from
                            // starting the player.
                            if (resumed) {
                                playVideoAt(0);
                            }
                        }
                    });
                }
            }

            @Override
            public void failed(String code, String msg) {
                smartRefreshLayout.finishRefresh();
                // Undoes the page advance made before this request, so the same page is asked for
                // next time; a failed first page stays as it is.
                if (page > Dimens.FIRST_PAGE) {
                    page--;
                    adPage--;
                }
            }
        });
    }

    protected void playVideoAt(int index) {
        SystemOutClass.syso("全屏视频位置", index);
        // Returns before touching the player if the feed has no items.
        if (videos.isEmpty()) return;
        if (videoView != null) {
            // The player is released and taken off its old page before it gets a new source.
            videoView.release();
            ToolUtils.removeViewFormParent(videoView);
        }
        if (videos.get(index).getVideo() != null) {
            currentVideo = videos.get(index).getVideo();


            // External videos play from their own URL, and the others from the storage base plus
            // the file path. Both go through the preload manager's getPlayUrl.
            String playUrl = currentVideo.isOpenOuter() ? PreloadManager.getInstance(getActivity()).getPlayUrl(currentVideo.getUrl()) : PreloadManager.getInstance(getActivity()).getPlayUrl(currentVideo.getOss() + currentVideo.getFilePath());
            videoView.setUrl(playUrl);
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playState) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // State 3 sends Begin once per play. States 4 (paused) and 5 (completed) send End
                    // once and notify the parent; 6 (buffering) is a stall, not an end.
                    if (playState != 3) {
                        if (playState == 4 || playState == 5) {
                            if (fullFragment != null) {
                                fullFragment.cancelTimers();
                            }
                            if (playing) {
                                playing = false;
                                ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
                                // completion also moves on to the next video
                                if (playState == 5 && videos != null && videos.size() > (currentPosition + 1)) {
                                    vpFull.setCurrentItem(currentPosition + 1, true);
                                }
                            }
                        }
                    } else if (!playing) {
                        playing = true;
                        if (fullFragment != null) {
                            fullFragment.startProgressTimer();
                        }
                        ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.Begin.getType());
                    }
                }
            });
            // Both views come from the item's bound layout; if the container is not bound, the
            // player is not attached.
            TikTokView tiktokView = (TikTokView) adapter.getViewByPosition(index, R.id.root_view);
            FrameLayout container = (FrameLayout) adapter.getViewByPosition(index, R.id.container);
            if (container != null) {
                controller.addControlComponent(tiktokView, true);
                // Index 0 places the player beneath the item's other children.
                container.addView(videoView, 0);
            }
            // Starts only if both resumed and visibleToUser are true; otherwise onResume or
            // resumeOnShown starts it later.
            if (resumed) {
                if (visibleToUser) {
                   videoView.start();
                }
            }
        }
        // Set even for items without a video, so the ad scan and later restarts use this index.
        currentPosition = index;

        // Scans the next three items (index 5 checks 6, 7 and 8). It requests at most one ad per
        // call, for the first item not yet requested that has ad data.
        for (int i = index + 1; i < index + 4; i++) {
            if (i < videos.size()) {
                if (adLoaded.get(i) == false) {
                    if (videos.get(i).getAdResponses() != null && !videos.get(i).getAdResponses().isEmpty()) {
                        adLoaded.put(i, true);
                        showAdView(videos.get(i).getAdResponses(), i);
                        break;
                    }
                }
            }
        }
    }

    private void toggleApprove(int position, TextView tvApprove) {
        // A stored login type of 4, which is also the default when none is stored, sends the user
        // to login instead of making the request.
        if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
            ((BaseActivity) getActivity()).jumpLogin(EventNames.LOGIN);
            return;
        }
        VideoResponse videoResponse = videos.get(position).getVideo();
        if (videoResponse != null) {
            // The current state picks the request: an approved video sends the cancel type, any
            // other sends the approve type.
            ApproveType type = videoResponse.getVideoInfo().isApprove() ? ApproveType.Cancal : ApproveType.Za;
            ApiRequests.submitVideoType(videoResponse.getId(), type.getType(), new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    ToastUtils.show(msg);
                    // The local flag and count change only after the server accepts. For example,
                    // an approved count of 1 becomes 0 on cancel, and the label then shows the
                    // fixed text instead of a number.
                    videoResponse.getVideoInfo().setIsApprove(!videoResponse.getVideoInfo().isIsApprove());
                    int approveCount = videoResponse.getVideoInfo().getApprove();
                    if (videoResponse.getVideoInfo().isIsApprove()) {
                        approveCount++;
                        tvApprove.setText(ToolUtils.Times(approveCount));
                    } else {
                        approveCount--;
                        if (approveCount == 0) {
                            tvApprove.setText("赞");
                        } else {
                            tvApprove.setText(ToolUtils.Times(approveCount));
                        }
                    }
                    videoResponse.getVideoInfo().setApprove(approveCount);
                    tvApprove.setSelected(videoResponse.getVideoInfo().isIsApprove());
                    videos.get(position).setVideo(videoResponse);
                }

                @Override
                public void failed(String code, String msg) {
                }
            });
        }
    }

    private void toggleCollect(int position, VideoResponse videoResponse) {
        if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_TYPE, 4) == 4) {
            ((BaseActivity) getActivity()).jumpLogin(EventNames.LOGIN);
            return;
        }
        if (videoResponse != null) {
            ApiRequests.fetchVideoDetail(videoResponse.getId(), new ResultCallback<String>() {
                @Override
                public void success(String data, String msg) {
                    // The local collect flag is flipped only after the request succeeds.
                    videoResponse.getVideoInfo().setCollect(!videoResponse.getVideoInfo().isCollect());
                    videos.get(position).setVideo(videoResponse);
                    ToastUtils.show(msg);
                }

                @Override
                public void failed(String code, String msg) {
                }
            });

        }
    }

    /**
     * 播放暂停时调用
     */
    public void pauseOnHidden() {
        // Marks the feed hidden before pausing, so a later onResume does not restart it. Any open
        // play is closed with an End report.
        this.visibleToUser = false;
        if (videoView != null) {
            videoView.pause();
        }
        if (playing) {
            playing = false;
            ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
        }
    }

    /**
     * 播放恢复时调用
     */
    public void resumeOnShown() {
        this.visibleToUser = true;
        // Restarts only if the fragment is resumed and an item with a video has been played.
        if (videoView != null && resumed && videos != null && !videos.isEmpty() && currentPosition != -1) {
            if (videos.get(currentPosition).getVideo() == null) return;
            videoView.start();
        }
    }

    private void showAdView(List<AdResponse> adResponses, final int position) {
        SystemOutClass.syso("全屏视频广告请求", position);
        // Every ad entry becomes a model, but only the first model's code is used to create the
        // loader.
        List<AdModel> adModels = new ArrayList<>();
        for (AdResponse response : adResponses) {
            adModels.add(new AdModel(response.getPlat(), response.getCodeNo()));
        }
        // The ad is sized to the screen width and to the screen height less 50.
        MbDraw mbDraw = new MbDraw(getActivity(), adModels.get(0).codeNo, SecurePreferences.getInstance().getString(PrefKeys.USER_KEY, ""), ToolUtils.getScreenWidth(true), ToolUtils.getScreenHeight(true) - 50, new MbDrawListener() {
            @Override
            public void onAdError(int code, String message) {
                // Clears the mark so that a later scan from playVideoAt can ask again for this
                // position.
                adLoaded.put(position, false);
                SystemOutClass.syso("全屏视频广告失败", code+","+message);
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdDismiss() {
            }

            @Override
            public void onAdLoad(View view, Object o) {
                // The loaded ad view is stored on the item, and that page is rebound to show it.
                videos.get(position).setView(view);
                adapter.notifyItemChanged(position);
            }
        });
        adDraws.add(mbDraw);
    }
}
