/*
 * Shows one short video fetched by the "videoId" intent extra. initView builds a looping VideoView
 * with a TikTok-style controller, then fills the title, author, thumbnail and approve count from
 * the fetched VideoResponse and starts playback. That response is kept in video, and every later
 * action (approve, collect, share, report, watch reporting) reads it, so those actions rely on the
 * fetch having succeeded. A state listener keeps playing in step with the player and reports begin
 * and end watch events. onDestroy sends a last end event if playback was still running, then
 * releases the player.
 */
package com.smile.dayvideo.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import xyz.doikki.videoplayer.player.VideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogReflect;
import com.smile.dayvideo.networds.responses.ShareResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.view.TikTokController;
import com.smile.dayvideo.view.TikTokRenderViewFactory;
import com.smile.dayvideo.view.TikTokView;

import unnamed.ApiRequests;
import unnamed.ApproveType;
import unnamed.ResultCallback;
import unnamed.PlayEvent;
import unnamed.ShareAction;
import unnamed.ShareDialog;

/**
 * The view fields below are public so that the generated ShortDetailActivity_ViewBinding can
 * assign them when ButterKnife.bind runs.
 */
public class ShortDetailActivity extends BaseActivity {//短视频详情页面
    public TikTokView ttTokview;
    public FrameLayout videoContainer;
    public TextView tvVideoTitle;
    public RoundedImageView riVideo;
    public TextView tvVideoName;
    public TextView tvVideoZa;
    public TextView tvVideoShare;
    public LinearLayout llShare;
    public ImageView ivVideoBack;
    public VideoView player;
    /**
     * Stays null until fetchVideoById succeeds, and the click handlers read it without a null
     * check.
     */
    public VideoResponse video;
    /**
     * True between a begin report and an end report, so onDestroy knows whether an end event is
     * still owed.
     */
    public Boolean playing = false;
    /**
     * Created on the first successful share fetch and reused for later shares.
     */
    public ShareDialog shareDialog;
    public TikTokController controller;
    public DialogReflect reportDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_detail_layout;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the view fields through the binding class; initView needs ttTokview and
        // videoContainer to be set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        String videoId = getIntent().getStringExtra("videoId");
        player = new VideoView(this);
        player.setRenderViewFactory(TikTokRenderViewFactory.create());
        player.setLooping(true);
        //创建VideoController
        controller = new TikTokController(this);
        player.setVideoController(controller);
        // Release runs on the new player before it is given a URL; playback only begins at the
        // start call in the fetch callback.
        player.release();
        // Detaching first matters because Android's addView throws IllegalStateException for a
        // view that already has a parent.
        ToolUtils.removeViewFormParent(player);
        controller.addControlComponent(ttTokview, true);
        // Index 0 puts the player beneath the container's other children, so they stay drawn over
        // the video.
        videoContainer.addView(player, 0);


        // Both callbacks dismiss this dialog, whichever way the request ends.
        showLoadingDialog();
        ApiRequests.fetchVideoById(videoId, new ResultCallback<VideoResponse>() {
            @Override
            public void success(VideoResponse data, String msg) {
                dismissLoadingDialog();
                video = data;
                // Only status 3 shows the approve count. Every other status hides the approve and
                // share buttons, though their click listeners stay attached.
                if (data.getStatus() == 3) {
                    tvVideoZa.setSelected(video.getVideoInfo().isIsApprove());
                    // A zero count shows the word "赞" instead of a number; any other count is
                    // formatted by ToolUtils.Times.
                    if (video.getVideoInfo().getApprove() == 0) {
                        tvVideoZa.setText("赞");
                    } else {
                        tvVideoZa.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                    }
                } else {
                    tvVideoZa.setVisibility(View.GONE);
                    tvVideoShare.setVisibility(View.GONE);
                }
                tvVideoTitle.setText(video.getName());
                // Avatar and name are filled only when a user is present; otherwise those views
                // keep their layout defaults.
                if (video.getUser() != null) {
                    // Every media URL is the response's OSS prefix joined with a relative path
                    // from the same response.
                    ImageLoader.loadImage(video.getOss() + video.getUser().getAvatar(), riVideo, R.drawable.ic_default_head);
                    tvVideoName.setText(video.getUser().getName());
                }
                ImageLoader.loadImage(video.getOss() + video.getThumbnail(), (ImageView) ttTokview.getView().findViewById(R.id.thumb));
                String videoUrl = video.getOss() + video.getFilePath();
                SystemOutClass.syso("视频测试",video.getOss() + video.getFilePath());
                player.setUrl(videoUrl);
                // The listener is registered before start so that the first play-state change is
                // already caught.
                player.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        // State 3 sets playing and reports Begin; states 4 through 7 all clear it
                        // and report End. Any other state changes nothing.
                        switch (playState) {
                            case 3:
                                playing = true;
                                recordAction(video, PlayEvent.Begin.getType());
                                break;
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                playing = false;
                                recordAction(video, PlayEvent.End.getType());
                                break;
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {

                    }
                });
                player.start();
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
                // On failure video stays null and the views stay empty.
                ToastUtils.show(msg);
            }
        });


    }

    @Override
    public void initData() {
        // All three clicks go to onClick, which picks an action by view id.
        tvVideoZa.setOnClickListener(this);
        ivVideoBack.setOnClickListener(this);
        tvVideoShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_video_za:
                toggleApprove();
                break;
            case R.id.tv_video_share:
                showShareDialog();
                break;
            case R.id.iv_video_back:
                finish();
                break;
        }
    }

    /**
     * 显示分享信息
     */
    public void showShareDialog() {
        // Share info is fetched again on every tap, and a failed fetch shows nothing.
        ApiRequests.fetchShareInfo(video.getId(), new ResultCallback<ShareResponse>() {
            @Override
            public void success(ShareResponse data, String msg) {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(ShortDetailActivity.this);
                    shareDialog.setOnConfirmListener(new ShareDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String id) {
                            // The chosen id is matched against the ShareAction codes. The dialog
                            // is dismissed after any choice, including one that matches no code.
                            if (id.equals(ShareAction.Report.getCode())) {
                                // One report dialog is reused and rebound to the current video
                                // before each show.
                                if (reportDialog == null) {
                                    reportDialog = new DialogReflect(ShortDetailActivity.this);
                                }
                                reportDialog.setVideo(video);
                                reportDialog.show();
                            } else if (id.equals(ShareAction.ZA.getCode())) {
                                toggleApprove();
                            } else if (id.equals(ShareAction.Like.getCode())) {
                                toggleCollect();
                            }
                            shareDialog.dismiss();
                        }
                    });
                }
                shareDialog.setData(video, data);
                shareDialog.setBackgroundAlpha(ShortDetailActivity.this, 0.5f);
                // The popup is anchored to llShare and shown at the bottom with no offset.
                shareDialog.showAtLocation(llShare, Gravity.BOTTOM, 0, 0);
            }


            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    /**
     * 收藏/取消收藏
     */

    public void toggleCollect() {
        ApiRequests.fetchVideoDetail(video.getId(), new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                // The collect flag is flipped locally only after the server succeeds, and no view
                // is updated here. The new value shows up only where video is read later, such as
                // the next shareDialog.setData.
                video.getVideoInfo().setCollect(!video.getVideoInfo().isCollect());
                ToastUtils.show(msg);
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }


    /**
     * 点赞/取消点赞
     */
    public void toggleApprove() {
        showLoadingDialog();
        // The request type comes from the current local state: an approved video sends Cancal, any
        // other sends Za.
        ApproveType type = video.getVideoInfo().isApprove() ? ApproveType.Cancal : ApproveType.Za;
        ApiRequests.submitVideoType(video.getId(), type.getType(), new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                dismissLoadingDialog();
                // Local state flips only on success, so a failed request leaves both the flag and
                // the label unchanged.
                video.getVideoInfo().setIsApprove(!video.getVideoInfo().isIsApprove());
                tvVideoZa.setSelected(video.getVideoInfo().isIsApprove());
                // For example, count 5 turning approved becomes 6 and is shown formatted; count 1
                // turning unapproved becomes 0, and the label goes back to "赞".
                int num = video.getVideoInfo().getApprove();
                if (video.getVideoInfo().isIsApprove()) {
                    video.getVideoInfo().setApprove(++num);
                    tvVideoZa.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                } else {
                    num--;
                    if (num != 0) {
                        video.getVideoInfo().setApprove(num);
                        tvVideoZa.setText(ToolUtils.Times(video.getVideoInfo().getApprove()));
                    } else {
                        video.getVideoInfo().setApprove(num);
                        tvVideoZa.setText("赞");
                    }
                }
            }

            @Override
            public void failed(String code, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The end event is sent only while playing is true, so no second End follows one the state
        // listener already sent.
        if (playing) {
            recordAction(video, PlayEvent.End.getType());
        }
        // Checked because player is set only in initView.
        if (player != null) {
            player.release();
        }
    }

    /**
     * 针对视频内容发送不同的指令
     *
     * @param video
     */
    public void recordAction(VideoResponse video, int operation) {
        // Skipped while video is null. The report is sent without a callback, so its result is
        // never seen.
        if (video != null) {
            ApiRequests.reportVideoWatch(video.getId(), operation);
        }
    }
}
