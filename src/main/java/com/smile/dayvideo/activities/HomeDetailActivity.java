/*
 * Shows one video's detail screen: it reads the video id from the launching intent, fetches that
 * video, fills in the header text and the like and collect state, then builds and starts the
 * player. Alongside this it loads recommended videos into a RecyclerView and asks for ad slots: a
 * related-video ad is placed inside that list, and an end-of-play ad goes into a frame when
 * playback completes. Player state changes are reported to the server as begin and end watch
 * events. Taps go through onClick to share, like, collect or leave. Like and collect change local
 * state only after the server confirms, then broadcast an EventBus event.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xyz.doikki.videoplayer.player.VideoView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;
import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbFlow;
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
import com.smile.dayvideo.networds.responses.ShareResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ShareUtils;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdSlot;
import unnamed.ApiRequests;
import unnamed.ApproveType;
import xyz.doikki.videoplayer.controller.IControlComponent;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.DetailVideoAdapter;
import unnamed.ShareDialog;
import unnamed.OnItemClickListener;
import unnamed.PlayEvent;
import unnamed.PrefKeys;
import unnamed.ShareAction;
import unnamed.ResultCallback;

/**
 * The fields below are filled by ButterKnife.bind in onCreate and stay null until it runs.
 */
public class HomeDetailActivity extends BaseActivity {

    @BindView(R.id.iv_detail_back)
    public ImageView ivDetailBack;
    @BindView(R.id.iv_detail_head)
    public RoundedImageView ivDetailHead;
    @BindView(R.id.ll_detail_za)
    public LinearLayout llDetailZa;
    @BindView(R.id.tv_detail_za)
    public TextView tvDetailZa;
    @BindView(R.id.tv_detail_name)
    public TextView tvDetailName;
    @BindView(R.id.tv_video_number)
    public TextView tvVideoNumber;
    @BindView(R.id.tv_detail_title)
    public TextView tvDetailTitle;
    @BindView(R.id.recycler_detail)
    public RecyclerView recyclerDetail;
    @BindView(R.id.iv_more)
    public ImageView ivMore;

    @BindView(R.id.video_view)
    public VideoView videoView;

    @BindView(R.id.ll_wx)
    public LinearLayout llWx;
    @BindView(R.id.ll_wxc)
    public LinearLayout llWxc;
    @BindView(R.id.ll_detail_collection)
    public LinearLayout llDetailCollection;
    public LinearLayout llOperate;
    @BindView(R.id.fl_detail_ad)
    public FrameLayout flDetailAd;

    /**
     * Built in initView and shared with the request callbacks, which either replace its items or
     * notify it of inserts and removals in listItems.
     */
    public DetailVideoAdapter adapter;
    public String videoId;
    /**
     * Holds a mix of VideoResponse recommendations and ad Views. Index 1 is where a related-video
     * ad View is inserted and later looked up for removal.
     */
    public final List<Object> listItems = new ArrayList<>();
    /**
     * True only between a STATE_PLAYING callback and the next pause, buffer or completion
     * callback. onPause reads it to decide whether to report an end event.
     */
    public Boolean playing = false;

    public String token;
    /**
     * Null until fetchVideoById succeeds. Methods that read it either check for null first or run
     * only after that success.
     */
    public VideoResponse video;
    /**
     * Fetched lazily by fetchShareThenAct on the first share or more tap, then reused for every
     * later tap.
     */
    public ShareResponse shareInfo;
    public final List<MbFlow> adFlows = new ArrayList<>();
    /**
     * Null until the first end-of-play ad request succeeds. That success sets it to an empty list,
     * so later completions skip the request.
     */
    public List<AdResponse> endAds;
    /**
     * Created once, on the first more tap, together with its confirm listener. Later taps reuse
     * it.
     */
    public ShareDialog morePopup;
    public DialogReflect reportDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deatil;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Null if the launching intent carries no "videoId" extra. The same value is passed to
        // every request on this screen.
        videoId = getIntent().getStringExtra("videoId");
        token = SecurePreferences.getInstance().getString(PrefKeys.TOKEN, "");
        String cacheKey = PrefKeys.CACHE_PREFIX + token;
        // 初始化RecyclerView
        recyclerDetail.setLayoutManager(new LinearLayoutManager(this));
        recyclerDetail.setNestedScrollingEnabled(false);
        // The adapter must exist before loadRecommendations runs, because that method's success
        // callback calls adapter.setItems.
        adapter = new DetailVideoAdapter(this, listItems, itemClickListener);
        recyclerDetail.setAdapter(adapter);
        // 加载推荐内容
        loadRecommendations();
        // 加载视频信息
        showLoadingDialog();
        // initPlayer is called only from this success path, because it dereferences video to build
        // URLs. If the request fails, the player is never set up.
        ApiRequests.fetchVideoById(videoId, new ResultCallback<VideoResponse>() {
            @Override
            public void success(VideoResponse data, String msg) {
                dismissLoadingDialog();
                video = data;
                tvDetailTitle.setText(video.getName());
                if (video.getUser() != null) {
                    tvDetailName.setText(video.getUser().getName());
                    ImageLoader.loadImage(video.getUser().getOss() + video.getUser().getAvatar(), ivDetailHead, R.drawable.user_icon);
                } else {
                    tvDetailName.setText("");
                }
                // Only status 3 shows the view count, the like label and the more button. Any
                // other status hides all three.
                if (data.getStatus() != 3) {
                    tvVideoNumber.setVisibility(View.GONE);
                    tvDetailZa.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                } else {
                    // substring(5, 10) takes the characters at indices 5 to 9 of the creation-time
                    // string. It throws if that string is shorter than 10 characters.
                    tvVideoNumber.setText(ToolUtils.Times(video.getVideoInfo().getView()) + "次观看" + " · " + video.getCreateTime().substring(5, 10) + "发布");
                    // A zero approve count shows the word label instead of the number. Otherwise
                    // ToolUtils.Times formats the count.
                    if (video.getVideoInfo().getApprove() == 0) {
                        tvDetailZa.setText("点赞");
                    } else {
                        tvDetailZa.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                    }
                }
                // Selected state drives the highlighted look of the like and collect views. It is
                // set for every status, even when the like label is hidden.
                tvDetailZa.setSelected(video.getVideoInfo().isIsApprove());
                llDetailZa.setSelected(video.getVideoInfo().isIsApprove());
                llDetailCollection.setSelected(video.getVideoInfo().isCollect());
                // 初始化播放器
                initPlayer();
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void initData() {
        ivDetailBack.setOnClickListener(this);
        llDetailZa.setOnClickListener(this);
        llDetailCollection.setOnClickListener(this);
        videoView.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        llWx.setOnClickListener(this);
        llWxc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tab code 1 shares to SHARE_MEDIA.WEIXIN, 2 shares to SHARE_MEDIA.WEIXIN_CIRCLE, and 3
        // opens the more popup. The meaning of each code is fixed in handleAction.
        switch (v.getId()) {
            case R.id.iv_more:
                fetchShareThenAct(3);
                break;
            case R.id.ll_wx:
                fetchShareThenAct(1);
                break;
            case R.id.ll_wxc:
                fetchShareThenAct(2);
                break;
            case R.id.ll_detail_za:
                toggleApprove();
                break;
            case R.id.ll_detail_collection:
                toggleCollect();
                break;
            case R.id.iv_detail_back:
                finish();
                break;
        }
    }

    public final void toggleCollect() {
        // Returns early before the video has loaded, because the success callback flips a flag on
        // video.getVideoInfo().
        if (video == null) {
            return;
        }
        showLoadingDialog();
        ApiRequests.fetchVideoDetail(videoId, new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                dismissLoadingDialog();
                // The collect flag is inverted only after the server reports success, so a failed
                // request leaves the screen unchanged.
                video.getVideoInfo().setCollect(!video.getVideoInfo().isCollect());
                llDetailCollection.setSelected(video.getVideoInfo().isCollect());
                // Posts COLLECT_CHANGED with the video id, so that any EventBus subscriber can
                // refresh its own copy of this video.
                EventBus.getDefault().post(new EventBusRequest(EventNames.COLLECT_CHANGED, videoId));
                ToastUtils.show(msg);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                dismissLoadingDialog();
            }
        });
    }

    public void toggleApprove() {
        if (video == null || video.getVideoInfo() == null) {
            return;
        }
        showLoadingDialog();
        // The type sent depends on the current flag: if the video is already approved, the Cancal
        // type goes out, otherwise the Za type.
        ApiRequests.submitVideoType(this.videoId,
                video.getVideoInfo().isApprove() ? ApproveType.Cancal.getType() : ApproveType.Za.getType(),
                new ResultCallback<String>() {
                    @Override
                    public void success(String data, String msg) {
                        dismissLoadingDialog();
                        // The flag and the count are changed only after server success. For
                        // example, with count 5 and not approved, a successful call sets the flag
                        // to true and the count to 6, and the label shows Times(6).
                        video.getVideoInfo().setIsApprove(!video.getVideoInfo().isIsApprove());
                        llDetailZa.setSelected(video.getVideoInfo().isIsApprove());
                        tvDetailZa.setSelected(video.getVideoInfo().isIsApprove());
                        if (video.getVideoInfo().isIsApprove()) {
                            video.getVideoInfo().setApprove(video.getVideoInfo().getApprove() + 1);
                            tvDetailZa.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                        } else {
                            // With count 1 and approved, a successful call drops the count to 0,
                            // and the label falls back to "赞" instead of a number.
                            video.getVideoInfo().setApprove(video.getVideoInfo().getApprove() - 1);
                            if (video.getVideoInfo().getApprove() == 0) {
                                tvDetailZa.setText("赞");
                            } else {
                                tvDetailZa.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                            }
                        }
                        EventBus.getDefault().post(new EventBusRequest(EventNames.APPROVE_CHANGED, videoId));
                        ToastUtils.show(msg);
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Requires video to be non-null. It is called from the fetch success in initView.
     */
    public void initPlayer() {
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(true);

        PrepareView prepareView = new PrepareView(this);
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // The thumbnail URL is the video's oss prefix joined to its thumbnail path.
        Glide.with(this)
                .load(video.getOss() + video.getThumbnail())
                .into(thumb);
        // Each component is added to the controller separately: prepare, complete, error, title,
        // VOD controls and gestures.
        controller.addComponents(new IControlComponent[]{prepareView});
        controller.addComponents(new IControlComponent[]{new CompleteView(this)});
        controller.addComponents(new IControlComponent[]{new ErrorView(this)});

        TitleView titleView = new TitleView(this);
        controller.addComponents(new IControlComponent[]{titleView});
        controller.addComponents(new IControlComponent[]{new VodControlView(this)});
        controller.addComponents(new IControlComponent[]{new GestureView(this)});

        controller.setCanChangePosition(true);
        titleView.setTitle(video.getName());
        videoView.setVideoController(controller);
        // Videos flagged as outer play from getUrl as-is. All others play from the oss prefix
        // joined to the file path.
        if (video.isOpenOuter()) {
            videoView.setUrl(video.getUrl());
        } else {
            videoView.setUrl(video.getOss() + video.getFilePath());
        }
        // The listener is attached before start(), so the first STATE_PLAYING transition is
        // reported as a begin event.
        videoView.addOnStateChangeListener(playStateListener);
        videoView.start();
    }

    public final VideoView.OnStateChangeListener playStateListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int i) {
            // Paused, buffering and buffered states each report an end event. Playing reports a
            // begin event, so one session can produce several begin and end pairs.
            switch (i) {
                case VideoView.STATE_PAUSED:
                case VideoView.STATE_BUFFERING:
                case VideoView.STATE_BUFFERED:
                    playing = false;
                    recordPlay(video, PlayEvent.End.getType());
                    break;
                case VideoView.STATE_PLAYING:
                    playing = true;
                    recordPlay(video, PlayEvent.Begin.getType());
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    playing = false;
                    recordPlay(video, PlayEvent.End.getType());
                    // Completion also triggers the end-of-play ad.
                    showEndAds();
                    break;
            }
        }
    };

    public void showEndAds() {
        // When endAds is null, the VideoEndPlay slot list is requested. On success endAds becomes
        // an empty list and the fetched data is shown directly. A failed request leaves endAds
        // null, so the next completion tries again.
        if (endAds == null) {
            ApiRequests.fetchAdList(AdSlot.VideoEndPlay.getKey(), new ResultCallback<List<AdResponse>>() {
                @Override
                public void success(List<AdResponse> data, String msg) {
                    endAds = new ArrayList<>();
                    if (data.size() > 0) {
                        showAds(data, 0);
                    }
                }

                @Override
                public void failed(String errorCode, String errorMsg) {

                }
            });
        } else {
            // Reached on later completions. It calls showAds only when endAds has entries, which
            // keeps showAds from reading index 0 of an empty list.
            if (endAds.size() > 0) {
                showAds(endAds, 0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when the player does not handle back itself, that
        // is, when videoView.onBackPressed returns false.
        if (videoView == null || !videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // An end event is sent only if playback was running. That way leaving the screen while
        // paused does not send a second end.
        if (playing) {
            if (video != null) {
                recordPlay(video, PlayEvent.End.getType());
            }
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            // Releases the player's resources when the activity is destroyed.
            videoView.release();
        }
    }

    public final void loadRecommendations() {
        // The recommendation and ad requests run independently, so either may finish first.
        ApiRequests.fetchVideoList(videoId, new ResultCallback<List<VideoResponse>>() {
            @Override
            public void success(List<VideoResponse> data, String msg) {
                // Each success appends to listItems and hands the same list back to the adapter.
                listItems.addAll(data);
                adapter.setItems(listItems);
            }

            @Override
            public void failed(String errorCode, String errorMsg) {

            }
        });

        ApiRequests.fetchAdList(AdSlot.RelatedVideo.getKey(), new ResultCallback<List<AdResponse>>() {
            @Override
            public void success(List<AdResponse> data, String msg) {
                // A related ad is requested with type 1, so its view goes into the list rather
                // than the ad frame.
                if (data != null && data.size() > 0) {
                    showAds(data, 1);
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {

            }
        });
    }

    /**
     * The caller must pass a non-empty list, because only the code number of adModels.get(0) is
     * passed to MbFlow. Every caller shown checks the size first.
     */
    public final void showAds(List<AdResponse> adSlot, int type) {
        List<AdModel> adModels = new ArrayList<>();
        for (AdResponse adResponse : adSlot) {
            adModels.add(new AdModel(adResponse.getPlat(), adResponse.getCodeNo()));
        }
        // Ad width comes from ToolUtils.getScreenWidth(true).
        MbFlow mbFlow = new MbFlow(this, adModels.get(0).codeNo, "", ToolUtils.getScreenWidth(true), new MbFlowListener() {
            @Override
            public void onAdLoad(View view) {
                // Type 0 places the view in flDetailAd and makes the frame visible. Any other type
                // inserts it at index 1 of listItems.
                if (type == 0) {
                    if (flDetailAd != null) {
                        flDetailAd.setVisibility(View.VISIBLE);
                        flDetailAd.addView(view);
                    }
                } else {
                    // The view is inserted only if recommendations are already present when the ad
                    // loads. If the ad arrives first, it is not added.
                    if (listItems.size() > 0) {
                        listItems.add(1, view);
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onAdError(int code, String error) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdDismiss(View adView) {
                // A view that is the first child of the ad frame clears and hides the frame.
                // Otherwise the view is matched by identity against list position 1.
                if (adView == flDetailAd.getChildAt(0)) {
                    flDetailAd.removeAllViews();
                    flDetailAd.setVisibility(View.GONE);
                } else {
                    if (listItems.size() > 0) {
                        if (listItems.get(1) instanceof View) {
                            if (listItems.get(1) == adView) {
                                // The adapter is notified before the item is removed from
                                // listItems.
                                adapter.notifyItemRemoved(1);
                                listItems.remove(1);
                            }
                        }
                    }
                }
            }
        });
        // Each MbFlow that showAds creates is appended here, so the activity keeps a reference to
        // it.
        adFlows.add(mbFlow);
    }

    public final void recordPlay(VideoResponse video, int type) {
        // Does nothing when video is null, for example when the player reports states before the
        // fetch has succeeded.
        if (video != null) {
            ApiRequests.reportVideoWatch(video.getId(), type);
        }
    }

    public OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object o) {
            // Ad Views in listItems are not VideoResponse, so taps on them are ignored here.
            if (o instanceof VideoResponse) {
                VideoResponse video = (VideoResponse) o;
                if (video != null) {
                    // Type 1 opens a new HomeDetailActivity. Any other type opens
                    // ShortDetailActivity. Either way the current screen is finished, so the
                    // detail screens replace each other instead of stacking.
                    if (video.getType() == 1) {
                        startActivity(new Intent(HomeDetailActivity.this, HomeDetailActivity.class).putExtra("videoId", video.getId()));
                    } else {
                        startActivity(new Intent(HomeDetailActivity.this, ShortDetailActivity.class).putExtra("videoId", video.getId()));
                    }
                    finish();
                }
            }
        }
    };

    public final void fetchShareThenAct(int tab) {
        // Share info is fetched only once. If the request fails, nothing happens and shareInfo
        // stays null, so the next tap requests it again.
        if (shareInfo == null) {
            ApiRequests.fetchShareInfo(videoId, new ResultCallback<ShareResponse>() {
                @Override
                public void success(ShareResponse data, String msg) {
                    shareInfo = data;
                    handleAction(tab);
                }

                @Override
                public void failed(String errorCode, String errorMsg) {

                }
            });
        } else {
            handleAction(tab);
        }
    }

    public final void handleAction(int tab) {
        // Both direct shares set the video id on the shared ShareResponse before handing it to
        // ShareUtils.shareWeb.
        if (tab == 1) {
            shareInfo.setId(videoId);
            ShareUtils.shareWeb(this, shareInfo, SHARE_MEDIA.WEIXIN);
        } else if (tab == 2) {
            shareInfo.setId(videoId);
            ShareUtils.shareWeb(this, shareInfo, SHARE_MEDIA.WEIXIN_CIRCLE);
        } else {
            if (morePopup == null) {
                morePopup = new ShareDialog(this);
                morePopup.setOnConfirmListener(new ShareDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String action) {
                        // Report opens a single DialogReflect for this video, creating it on first
                        // use. ZA and Like reuse toggleApprove and toggleCollect, so they get the
                        // same null guards and server round trip.
                        if (action.equals(ShareAction.Report.getCode())) {
                            if (reportDialog == null) {
                                reportDialog = new DialogReflect(HomeDetailActivity.this);
                            }
                            reportDialog.setVideo(video);
                            reportDialog.show();
                        } else if (action.equals(ShareAction.ZA.getCode())) {
                            toggleApprove();
                        } else if (action.equals(ShareAction.Like.getCode())) {
                            toggleCollect();
                        }
                        // The popup is dismissed after any action, including codes that match none
                        // of the branches.
                        morePopup.dismiss();
                    }
                });
            }
            // If the detail fetch in initView has not filled video yet, it is fetched here before
            // the popup is shown, so setData gets a loaded video.
            if (video == null) {
                showLoadingDialog();
                ApiRequests.fetchVideoById(videoId, new ResultCallback<VideoResponse>() {
                    @Override
                    public void success(VideoResponse data, String msg) {
                        dismissLoadingDialog();
                        video = data;
                        morePopup.setData(video, shareInfo);
                        morePopup.setBackgroundAlpha(HomeDetailActivity.this, 0.5F);
                        morePopup.showAtLocation(recyclerDetail, Gravity.BOTTOM, 0, 0);
                    }

                    @Override
                    public void failed(String errorCode, String errorMsg) {
                        dismissLoadingDialog();
                    }
                });
            } else {
                morePopup.setData(video, shareInfo);
                morePopup.setBackgroundAlpha(HomeDetailActivity.this, 0.5F);
                // The popup is shown at the bottom of the window, anchored to recyclerDetail, with
                // the background dimmed to alpha 0.5.
                morePopup.showAtLocation(recyclerDetail, Gravity.BOTTOM, 0, 0);
            }
        }
    }
}
