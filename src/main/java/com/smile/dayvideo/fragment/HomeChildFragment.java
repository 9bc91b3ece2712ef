/*
 * Shows one category's long videos as a vertically snapping list that plays one video in place,
 * mixes in ad-network feed ads, and loads further pages in the background. lazyLoad fetches the
 * end-of-play ads and the first page; loadVideos turns each response into a list item and records
 * an adLoaded flag under its index. Page snaps, item clicks, resume and becoming visible all go
 * through playVideoAt. It moves the single shared VideoView into the chosen row, reports begin and
 * end watch events, requests the next item's ad and asks for the next page near the end. The
 * resumed and visibleToUser flags together decide whether the player may actually start, and
 * stopPlayback undoes playVideoAt.
 */
package com.smile.dayvideo.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import xyz.doikki.videoplayer.player.VideoView;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbFlow;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.HomeDetailActivity;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogReflect;
import com.smile.dayvideo.dk.CompleteView;
import com.smile.dayvideo.dk.ErrorView;
import com.smile.dayvideo.dk.GestureView;
import com.smile.dayvideo.dk.PrepareView;
import com.smile.dayvideo.dk.StandardVideoController;
import com.smile.dayvideo.dk.TitleView;
import com.smile.dayvideo.dk.VodControlView;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.responses.AdResponse;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.cache.PreloadManager;
import com.smile.dayvideo.view.helper.TopSnapHelper;
import com.smile.dayvideo.view.helper.VanSnapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ApiRequests;
import unnamed.AdSlot;
import unnamed.BaseFragment;
import unnamed.ApproveType;
import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.ItemActionListener;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import unnamed.PlayEvent;
import unnamed.PrefKeys;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.ResultCallback;
import unnamed.ShareDialog;
import unnamed.VideoListAdapter;
import unnamed.VideoProgressManager;
import unnamed.VideoType;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;

public class HomeChildFragment extends BaseFragment {

    /**
     * Read from the "id" argument in initView and sent with every page request.
     */
    private String categoryId;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerHome;
    private VideoListAdapter adapter;
    /**
     * Page of the latest list request; refresh resets it, playVideoAt advances it and a failed
     * background request steps it back.
     */
    private int pageIndex = Dimens.FIRST_PAGE;
    /**
     * Placeholder rows shown over the list until the first page request answers; both callbacks of
     * loadVideos hide it.
     */
    private RecyclerViewSkeletonScreen pager;

    /**
     * Items handed to the adapter; an item can hold a video, a list of ad slots, or both, and
     * adLoaded is keyed by indexes into this list.
     */
    private final List<ReVideoAdvReponse> videoList = new ArrayList<>();
    /**
     * One player and one controller serve every row; playVideoAt moves the player between rows.
     */
    VideoView videoView;
    StandardVideoController controller;

    /**
     * Index of the row whose player was last set up, or -1; stopPlayback and the player's idle
     * state put it back to -1.
     */
    protected int playingPosition = -1;

    private ErrorView errorView;
    private CompleteView completeView;
    private TitleView titleView;
    protected TopSnapHelper topSnapHelper;
    /**
     * Starts at -1 and is set from playingPosition when the player goes idle; resume paths play it
     * again, mapping -1 to item 0.
     */
    int lastPlayingPosition = playingPosition;
    PreloadManager preloadManager;
    /**
     * Set when a Begin watch report is sent and cleared when its End report is sent, so the two
     * reports alternate.
     */
    protected Boolean playEventSent = false;
    VideoResponse currentVideo;
    ShareDialog shareDialog;
    /**
     * Incremented, decremented and reset together with pageIndex.
     */
    protected int lastRequestedPage = Dimens.FIRST_PAGE;
    String playUrl = "";
    /**
     * Ads shown over a row when its video finishes; filled once by lazyLoad.
     */
    private final List<AdResponse> endAds = new ArrayList<>();
    DialogReflect reportDialog;
    /**
     * Flows kept by kind (0 feed, 1 overlay, anything else) so onDestroy can reach every one.
     */
    private final List<MbFlow> feedFlows = new ArrayList<>();
    private final List<MbFlow> overlayFlows = new ArrayList<>();
    private final List<MbFlow> otherFlows = new ArrayList<>();
    /**
     * Whether the feed ad of the item at that index has been requested; loadVideos puts false for
     * each new index.
     */
    private final Map<Integer, Boolean> adLoaded = new HashMap<>();

    /**
     * The first onResume plays nothing; the first page's refresh callback in loadVideos starts
     * item 0 instead.
     */
    private boolean firstResume = true;
    private boolean resumed = false;
    private boolean visibleToUser = false;
    /**
     * Last page index reported by the snap helper; after a later page arrives the list scrolls
     * back to it and plays it again.
     */
    private int scrollTarget = 0;

    private TextView approveText;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calls isDestroy on every flow created by showAdsAt, across all three lists.
        for (MbFlow flow : overlayFlows) {
            flow.isDestroy();
        }
        for (MbFlow flow : feedFlows) {
            flow.isDestroy();
        }
        for (MbFlow flow : otherFlows) {
            flow.isDestroy();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_child;
    }

    @Override
    public void initData() {
    }


    @Override
    public void onPause() {
        super.onPause();
        // With resumed false, playVideoAt still prepares a row but does not start the player.
        resumed = false;
        stopPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Item 0 is used when nothing has played yet; its overlay ad container is emptied so a
        // finished-video ad does not stay over the row.
        FrameLayout itemView = (FrameLayout) adapter.getItemView(lastPlayingPosition == -1 ? 0 : lastPlayingPosition, R.id.ad_container);
        if (itemView != null) {
            itemView.removeAllViews();
        }
        // Replays only after the first resume and only while the fragment is shown to the user.
        if (!firstResume && visibleToUser) {
            playVideoAt(lastPlayingPosition == -1 ? 0 : lastPlayingPosition);
        }
        firstResume = false;
    }

    //接受来自视频播放的数据
    @Subscribe
    public void refreshVideo(EventBusRequest request) {
        // Flips the approval of every item whose video id equals the event context and moves its
        // count by one; for example 5 with no approval becomes approved with 6, and text "6" from
        // ToolUtils.Times.
        if (request.getName().equals(EventNames.APPROVE_CHANGED)) {
            for (ReVideoAdvReponse response : videoList) {
                VideoResponse video = response.getVideo();
                if (video != null && video.getId().equals(request.getContext())) {
                    //改变点赞  接受来自播放视频的点赞事件
                    video.getVideoInfo().setIsApprove(!video.getVideoInfo().isIsApprove());
                    // approveText is the count view of the item whose detail page was last opened;
                    // it is null while no detail page was opened from this list.
                    if (approveText == null) {
                        video.getVideoInfo().setApprove(video.getVideoInfo().getApprove() + (video.getVideoInfo().isIsApprove() ? 1 : -1));
                    } else if (video.getVideoInfo().isIsApprove()) {
                        video.getVideoInfo().setApprove(video.getVideoInfo().getApprove() + 1);
                        approveText.setSelected(true);
                        approveText.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                    } else {
                        approveText.setSelected(false);
                        video.getVideoInfo().setApprove(video.getVideoInfo().getApprove() - 1);
                        // A count that drops to 0 shows the word label instead of a number.
                        if (video.getVideoInfo().getApprove() == 0) {
                            approveText.setText("赞");
                        } else {
                            approveText.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                        }
                    }
                    response.setVideo(video);
                }
            }
        }

        // Only the stored collect flag is flipped; no view is refreshed here.
        if (request.getName().equals(EventNames.COLLECT_CHANGED)) {
            for (ReVideoAdvReponse response : videoList) {
                VideoResponse video = response.getVideo();
                if (video != null && video.getId().equals(request.getContext())) {
                    video.getVideoInfo().setCollect(!video.getVideoInfo().isCollect());
                    response.setVideo(video);
                }
            }
        }
    }


    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber, so a repeated initView
        // must not register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Requires the fragment to have arguments; a missing "id" becomes an empty string.
        categoryId = getArguments().getString("id", "");
        preloadManager = PreloadManager.getInstance(getActivity());
        // The player is built before the adapter exists so that playVideoAt always finds videoView
        // and controller set.
        initPlayer();
        recyclerHome.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerHome.setHasFixedSize(true);
        adapter = new VideoListAdapter(videoList, itemListener);
        recyclerHome.setAdapter(adapter);

        // On each snapped page the row's overlay container is cleared and its video played; the
        // index is kept for loadVideos.
        topSnapHelper = new TopSnapHelper(new VanSnapHelper.OnPagerChangListener() {
            @Override
            public void onPageChanged(int index, int oldIndex) {
                scrollTarget = index;
                SystemOutClass.syso("请求数据位置：", index);
                FrameLayout upView = (FrameLayout) adapter.getItemView(index, R.id.ad_container);
                if (upView != null) {
                    upView.removeAllViews();
                }
                playVideoAt(index);
            }
        });
        topSnapHelper.attachToRecyclerView(recyclerHome);
        // Five shimmering placeholder rows on a 1200 ms cycle stand in for the adapter until
        // loadVideos hides them.
        RecyclerViewSkeletonScreen.Builder configBuilder = Skeleton.bind(recyclerHome);
        configBuilder.adapter(adapter);
        configBuilder.load(R.layout.layout_empty);
        configBuilder.shimmer(true);
        configBuilder.frozen(false);
        configBuilder.duration(1200);
        configBuilder.color(R.color.gradient_start);
        configBuilder.count(5);
        pager = configBuilder.show();

        // Further pages are requested from playVideoAt instead of by pulling up.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters go back to the first page, so the success callback clears the list
                // and replays from item 0.
                pageIndex = Dimens.FIRST_PAGE;
                lastRequestedPage = Dimens.FIRST_PAGE;
                loadVideos(true);
            }
        });
    }

    public void initPlayer() {
        videoView = new VideoView(getActivity());

        controller = new StandardVideoController(getActivity());

        //重试
        errorView = new ErrorView(getActivity());
        // Components are added in this order: retry, completion, title, control bar, then gesture
        // handling.
        controller.addComponents(errorView);
        //完成视图：是播放完之后出现的对话框
        completeView = new CompleteView(getActivity());
        controller.addComponents(completeView);
//        视频标题
        titleView = new TitleView(getActivity());
        controller.addComponents(titleView);
        //控制栏
        controller.addComponents(new VodControlView(getActivity()));
        //手势：屏幕左右快退控制
        controller.addComponents(new GestureView(getActivity()));
        // Turns off the controller's orientation handling; stopPlayback forces portrait itself.
        controller.setEnableOrientation(false);
        videoView.setVideoController(controller);
    }

    public void onUserHidden() {
        // Together with onUserVisible this mirrors onPause and onResume for the user-visibility
        // signal.
        visibleToUser = false;
        stopPlayback();
    }

    public void onUserVisible() {
        visibleToUser = true;
        // Playback only restarts when the fragment is both visible and resumed.
        if (resumed) {
            playVideoAt(lastPlayingPosition == -1 ? 0 : lastPlayingPosition);
        }
    }

    private void stopPlayback() {
        // An End report is sent only if a Begin was sent; it uses currentVideo, which playVideoAt
        // set.
        if (playEventSent) {
            playEventSent = false;
            ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
        }
        if (videoView != null) {
            videoView.release();
            if (videoView.isFullScreen()) {
                videoView.stopFullScreen();
            }
            // getActivity can be null once detached, so the orientation is only reset while
            // attached.
            if (getActivity() != null && getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            // The reset happens only when a player exists; before initPlayer nothing changes.
            playingPosition = -1;
        }
    }

    @Override
    public void lazyLoad() {
        ApiRequests.fetchAdList(AdSlot.VideoEndPlay.getKey(), new ResultCallback<List<AdResponse>>() {
            @Override
            public void success(List<AdResponse> data, String msg) {
                // An empty answer leaves endAds empty, so finished videos then show no ad.
                if (!data.isEmpty()) {
                    endAds.addAll(data);
                }
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
        // The first page is requested right away, without waiting for the ads, and its first item
        // is set up to play.
        loadVideos(true);
    }

    /**
     * Does nothing on an empty list; otherwise stops the current row, prepares the new one, then
     * handles ads and paging for that index.
     */
    private void playVideoAt(int position) {
        if (videoList != null && !videoList.isEmpty()) {
            // Rebinds the previously playing row through the adapter before stopping, so that row
            // is redrawn.
            if (playingPosition != -1 && (videoList.get(playingPosition).getVideo() != null)) {
                adapter.notifyItemChanged(playingPosition);
                stopPlayback();
            }
            // Ad-only items have no video: the player is left alone, but the index still becomes
            // playingPosition below.
            if (videoList.get(position).getVideo() != null) {
                currentVideo = videoList.get(position).getVideo();
                // Linked videos play their own URL; others join the OSS base with the file path,
                // and either way the URL passes through the preload cache.
                if (currentVideo.isOpenOuter()) {//外链
                    playUrl = preloadManager.getPlayUrl(currentVideo.getUrl());
                } else {
                    playUrl = preloadManager.getPlayUrl(currentVideo.getOss() + currentVideo.getFilePath());
                }
                videoView.setUrl(playUrl);
                titleView.setTitle(currentVideo.getName());
                // When the row's views are not found (for example not laid out yet) the method
                // returns here, after the URL and title are set but before playingPosition, ads or
                // paging are updated.
                if (controller == null || adapter.getItemView(position, R.id.pre_play) == null) {
                    return;
                }
                controller.setPrepareView((PrepareView) adapter.getItemView(position, R.id.pre_play), true);
                // Detaches the player from its former row before adding it at index 0 of this
                // row's layout.
                ToolUtils.removeViewFormParent(videoView);
                ((FrameLayout) adapter.getItemView(position, R.id.video_view_layout)).addView(videoView, 0);
                videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        super.onPlayStateChanged(playState);
                        // State 0 takes the player out of its row and keeps the old index for
                        // resuming; the -1 check then skips event reports for a player no longer
                        // in a row.
                        if (playState == 0) {
                            ToolUtils.removeViewFormParent(videoView);
                            lastPlayingPosition = playingPosition;
                            playingPosition = -1;
                        }
                        if (playingPosition == -1) {
                            return;
                        }
                        switch (playState) {
                            case VideoView.STATE_PLAYING:
                                // Begin is reported once per play, not on every return to the
                                // playing state.
                                if (!playEventSent) {
                                    playEventSent = true;
                                    ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.Begin.getType());
                                }
                                break;
                            case VideoView.STATE_PAUSED:
                            case VideoView.STATE_PLAYBACK_COMPLETED:
                                if (playEventSent) {
                                    playEventSent = false;
                                    ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
                                }
                                // Only a completed video, not a paused one, gets the end-of-play
                                // overlay ad, placed over the current row.
                                if (playState == VideoView.STATE_PLAYBACK_COMPLETED && !endAds.isEmpty()) {
                                    showAdsAt(endAds, playingPosition, 1);//播放完成
                                }
                                break;
                        }
                    }
                });
                // Registered once: adding it again would release the player just set up here.
                if (getVideoViewManager().get("seamless") != videoView) {
                    getVideoViewManager().add(videoView, "seamless");
                }
                ImageView img = (ImageView) adapter.getItemView(position, R.id.iv_thumb);
                // Replaces the row's thumbnail image with the launcher image.
                img.setImageResource(R.mipmap.ic_launcher);
                videoView.setProgressManager(new VideoProgressManager());
                // Outside visible-and-resumed the player is only prepared; a later call from
                // onResume or onUserVisible starts it.
                if (visibleToUser && resumed) {
                    videoView.start();
                }
            }
            playingPosition = position;
            // Item 0's own feed ad is requested here, once visible; other items' ads are requested
            // while the item before them plays.
            if (visibleToUser && resumed && position == 0 && (!adLoaded.get(position)) && videoList.get(position).getAdResponses() != null && !videoList.get(position).getAdResponses().isEmpty()) {
                showAdsAt(videoList.get(position).getAdResponses(), position, 0);
            }
            // For example, playing item 3 while item 4 has ad slots and adLoaded[4] is false marks
            // it true and requests item 4's feed ad.
            if (videoList.size() > playingPosition + 1 && videoList.get(playingPosition + 1).getAdResponses() != null && !videoList.get(playingPosition + 1).getAdResponses().isEmpty() && !adLoaded.get(playingPosition + 1)) {// 预加载下个视频的广告
                adLoaded.put(playingPosition + 1, true);
                showAdsAt(videoList.get(playingPosition + 1).getAdResponses(), playingPosition + 1, 0);
            }
            // Asks for the next page once the position is within the last three items: with 10
            // items, position 7 triggers it and 6 does not.
            if (position > videoList.size() - 4 && lastRequestedPage == pageIndex) { //后台请求分页数据
                lastRequestedPage += 1;
                pageIndex += 1;
                loadVideos(false);
            }
        }
    }


    private ItemActionListener<ReVideoAdvReponse> itemListener = new ItemActionListener<ReVideoAdvReponse>() {
        @Override
        public void onApproveClick(int position, ReVideoAdvReponse response, TextView view) {//视频点赞
            VideoResponse video = response.getVideo();
            toggleApprove(position, video, view);
        }

        @Override
        public void onItemClick(int position, ReVideoAdvReponse response) {//视频播放
            playVideoAt(position);
        }

        @Override
        public void onShareClick(int position, TextView view) { //分享
            fetchShareThenAct(position, view);
        }

        @Override
        public void onDetailClick(int position, ReVideoAdvReponse response, TextView view) {//详情
            // Kept so an approval change made in the detail page can update this row's count when
            // the event arrives.
            approveText = view;
            startActivity(new Intent(getActivity(), HomeDetailActivity.class).putExtra("videoId", response.getVideo().getId()));
        }
    };


    //视频收藏
    void toggleCollect(final int position, final VideoResponse video) {
        // When the stored login state is 4, which is also the default when nothing is stored,
        // opens login instead of calling the server.
        if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_STATE, 4) == 4) {
            ((BaseActivity) getActivity()).jumpLogin(EventNames.LOGIN);
            return;
        }
        ApiRequests.fetchVideoDetail(video.getId(), new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                // The collect flag is flipped locally only after the server call succeeds;
                // failures change nothing.
                video.getVideoInfo().setCollect(!video.getVideoInfo().isCollect());
                videoList.get(position).setVideo(video);
                ToastUtils.show(msg);
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    //视频点赞
    void toggleApprove(final int position, final VideoResponse video, final TextView view) {
        if (SecurePreferences.getInstance().getInt(PrefKeys.LOGIN_STATE, 4) == 4) {
            ((BaseActivity) getActivity()).jumpLogin(EventNames.LOGIN);
            return;
        }
        // Chooses the cancel or approve request from the current state.
        int type = (video.getVideoInfo().isApprove()) ? ApproveType.Cancal.getType() : ApproveType.Za.getType();
        ApiRequests.submitVideoType(video.getId(), type, new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                ToastUtils.show(msg);
                int number = video.getVideoInfo().getApprove();
                boolean isApprove = video.getVideoInfo().isIsApprove();
                video.getVideoInfo().setIsApprove(!isApprove);
                // On success the flag flips and the count moves by one; for example 1 approved
                // becomes 0 and the view shows the word label instead of "0".
                if (!isApprove) {
                    video.getVideoInfo().setApprove(number + 1);
                    number += 1;
                    view.setText(ToolUtils.Times(number));
                } else {
                    number -= 1;
                    video.getVideoInfo().setApprove(number);
                    String bb = ToolUtils.Times(number);
                    if (bb.equals("0")) {
                        view.setText("赞");
                    } else {
                        view.setText(bb);
                    }
                }
                videoList.get(position).setVideo(video);
                // The view's selected state follows the new approval.
                view.setSelected(!isApprove);
            }

            @Override
            public void failed(String code, String msg) {

            }
        });


    }

    //视频分享
    private void fetchShareThenAct(final int position, TextView view) {
        final VideoResponse video = videoList.get(position).getVideo();
        // ShareCallback carries this fragment, the video, the position and the view for
        // ShareDialogListener.
        ApiRequests.fetchShareInfo(video.getId(), new ShareCallback(this, video, position, view));
    }

    //分页加载
    protected void loadVideos(final Boolean refresh) {
        ApiRequests.fetchVideoAdvList(pageIndex, VideoType.LongVideo.getType(), categoryId, new ResultCallback<List<VideoAdvReponse>>() {
            @Override
            public void success(List<VideoAdvReponse> data, String msg) {
                // Indicators, skeleton and loading are ended on every successful answer, even an
                // empty one, which changes nothing else.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                pager.hide();
                hideLoading();
                if (data.isEmpty()) {
                    return;
                }
                // The first page replaces the list; later pages append.
                if (pageIndex == Dimens.FIRST_PAGE) {
                    videoList.clear();
                    adapter.notifyDataSetChanged();
                }

                for (VideoAdvReponse response : data) {
                    ReVideoAdvReponse n = new ReVideoAdvReponse();
                    if (response.getVideo() != null) {
                        n.setVideo(response.getVideo());
                    }
                    if (response.getAdv() != null && (!response.getAdv().isEmpty())) {
                        n.setAdResponses(response.getAdv());
                    }

                    // The flag is stored under videoList.size() before the item is added, so it
                    // uses the index taken at that moment.
                    adLoaded.put(videoList.size(), false);
                    adapter.addItem(n);
                }


                // After a later page the list returns to the snapped row and replays it after 250
                // ms, giving the rows time to lay out, since playVideoAt returns early when the
                // row's views are not found.
                if (scrollTarget != 0 && pageIndex != Dimens.FIRST_PAGE) {
                    recyclerHome.scrollToPosition(scrollTarget);
                    stopPlayback();
                    recyclerHome.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            playVideoAt(scrollTarget);
                        }
                    }, 250);
                }

                if (refresh) {
                    // Posted so the new rows are laid out before item 0 is played.
                    recyclerHome.post(new Runnable() {
                        @Override
                        public void run() {
                            stopPlayback();
                            playingPosition = -1;
                            playVideoAt(0);
                        }
                    });
                }

            }

            @Override
            public void failed(String code, String msg) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                pager.hide();
                hideLoading();
                // A failed background page rolls both counters back, so the next position near the
                // end asks for the same page again.
                if (!refresh && pageIndex != Dimens.FIRST_PAGE) {
                    pageIndex -= 1;
                    lastRequestedPage -= 1;
                }
            }

        });
    }


    /**
     * Type 0 places a feed ad into the item itself, type 1 an overlay in the row's ad container;
     * only the first entry's code goes to MbFlow.
     */
    private void showAdsAt(List<AdResponse> ads, int targetPosition, int type) {
        int screenWidth = ToolUtils.getScreenWidth(true);
        if (type != 0) {
            // Overlay ads are 30 narrower than the screen width: 1080 becomes 1050.
            screenWidth = screenWidth - 30;
        }
        List<AdModel> adModels = new ArrayList<>();
        for (AdResponse response : ads) {
            adModels.add(new AdModel(response.getPlat(), response.getCodeNo()));
        }
        SystemOutClass.syso("信息流加载", "111111");
        MbFlow mbFlow = new MbFlow(
                getActivity(),
                adModels.get(0).codeNo,
                "",
                screenWidth,
                new MbFlowListener() {
                    @Override
                    public void onAdLoad(View view) {
                        if (type == 0) {
                            // The index is checked because dismissed ads can shrink the list after
                            // the request.
                            if (videoList.size() > targetPosition) {
                                videoList.get(targetPosition).setView(view);
                                adapter.notifyItemChanged(targetPosition);
                            }
                            return;
                        } else if (type == 1) {
                            FrameLayout upView = (FrameLayout) adapter.getItemView(targetPosition, R.id.ad_container);
                            if (upView != null) {
                                // The ad view is detached from any former parent before it goes
                                // into this container.
                                if (null != view.getParent()) {
                                    ((ViewGroup) view.getParent()).removeAllViews();
                                }
                                upView.removeAllViews();
                                upView.addView(view);
                                upView.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    @Override
                    public void onAdError(int i, String s) {
                        SystemOutClass.syso("信息流加载", "22222");
                    }

                    @Override
                    public void onAdDismiss(View view) {
                        // Removes the first list item that holds the dismissed view, keeping a
                        // manual index in step with the iterator for notifyItemRemoved.
                        int index = 0;
                        for (Iterator<ReVideoAdvReponse> iterator = videoList.iterator(); iterator.hasNext(); index++) {
                            if (iterator.next().getView() == view) {
                                iterator.remove();
                                adapter.notifyItemRemoved(index);
                                break;
                            }
                        }
                        // Then empties and hides the first overlay container showing the same
                        // view.
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            FrameLayout upView = (FrameLayout) adapter.getItemView(i, R.id.ad_container);
                            if (upView != null && upView.getChildAt(0) != null && upView.getChildAt(0) == view) {
                                upView.removeAllViews();
                                upView.setVisibility(View.GONE);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onAdShow() {

                    }
                });

        // Kept by type so onDestroy can reach the flow.
        if (type == 0) {
            feedFlows.add(mbFlow);
        } else if (type == 1) {
            overlayFlows.add(mbFlow);
        } else {
            otherFlows.add(mbFlow);
        }
    }
}
