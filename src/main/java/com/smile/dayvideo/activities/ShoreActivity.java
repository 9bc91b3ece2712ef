/*
 * Runs a full-screen vertical feed in which each ViewPager2 page is one entry of videoList, and an
 * entry holds a video, a list of ads, or both. initView sets up the pager and the single shared
 * VideoView, then loadVideoList fetches entries, appends them through the adapter, starts an
 * MbDraw ad request for each entry that carries ads, and plays the first page once. Each page
 * selection posts playVideoAt, which detaches the VideoView from its old page and attaches it to
 * the new page's container. A selection near the end of the list also starts another fetch, unless
 * one is already pending. The playing flag and currentVideo pair Begin and End watch reports
 * across page changes and onDestroy. The like, share and collect callbacks look up items by their
 * videoList position.
 */
package com.smile.dayvideo.activities;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.mb.adsdk.interfaces.MbDrawListener;
import com.mb.adsdk.model.AdModel;
import com.mb.adsdk.tools.MbDraw;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.adapter.VideoPagerAdapter;
import com.smile.dayvideo.dialog.DialogReflect;
import com.smile.dayvideo.fragment.RecommendFragment;
import com.smile.dayvideo.networds.responses.AdResponse;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.ShareResponse;
import com.smile.dayvideo.networds.responses.VideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.cache.PreloadManager;
import com.smile.dayvideo.view.TikTokController;
import com.smile.dayvideo.view.TikTokRenderViewFactory;
import com.smile.dayvideo.view.TikTokView;

import java.util.ArrayList;
import java.util.List;

import xyz.doikki.videoplayer.player.VideoView;

import unnamed.ApiRequests;
import unnamed.ApproveType;
import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.OnItemClickListener;
import unnamed.PlayEvent;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import unnamed.ShareDialog;
import unnamed.ShareAction;
import unnamed.VideoActionListener;

/**
 * 短视频播放页面，使用ViewPager2+RecyclerView实现，每个item为一个视频或广告
 */
public class ShoreActivity extends BaseActivity{
    /**
     * vpFull, ivBack and flRecommend are assigned by ShoreActivity_ViewBinding from R.id.vp_full,
     * R.id.iv_back and R.id.fl_recommend.
     */
    ViewPager2 vpFull;

    ImageView ivBack;
    /**
     * Shown when a recommend button is clicked and hidden again by recommendListener.
     */
    FrameLayout flRecommend;

    private VideoPagerAdapter adapter;
    /**
     * 视频列表数据
     */
    private final List<ReVideoAdvReponse> videoList=new ArrayList<>();
    /**
     * 当前播放位置
     */
    private int currentPosition=-1;
    /**
     * Read from the launching intent and sent with every list request.
     */
    private String videoId;
    /**
     * The video last handed to the player by playVideoAt; the End reports in onDestroy and
     * playVideoAt use its id.
     */
    private VideoResponse currentVideo;
    /**
     * 当前已显示页数
     */
    private int loadedPages= Dimens.startPage;
    /**
     * One player instance, moved from page to page instead of one per page.
     */
    private VideoView videoView;
    private TikTokController controller;
    /**
     * 广告集合
     */
    private final List<MbDraw> drawList=new ArrayList<>();
    /**
     * True between a Begin watch report and its matching End report.
     */
    private boolean playing=false;
    private PreloadManager preloadManager;
    /**
     * 已请求的页数
     */
    private int requestedPages=Dimens.startPage;
    /**
     * shareDialog and reportDialog are created on first use and reused afterwards.
     */
    private ShareDialog shareDialog;
    private DialogReflect reportDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_full_screen;
    }

    /**
     * 列表操作回调：点赞、分享、推荐
     */
    private VideoActionListener itemListener =new VideoActionListener<VideoResponse>(){
        // viewId is the item's position in videoList. A loginType of 4, which is also the default
        // when the key is unset, sends the user to login with the like event instead of toggling
        // the like.
        @Override
        public void onApproveClick(int viewId, TextView view) {
            if (SecurePreferences.getInstance().getInt(PrefKeys.loginType,4)==4){
                jumpLogin(EventNames.like);
            }else{
                toggleLike(viewId ,view);
            }

        }

        @Override
        public void onShareClick(int viewId, TextView view) {
            requestShareOptions(viewId, view);
        }

        // The fragment gets the clicked video's id as its "videoId" argument;
        // commitAllowingStateLoss still commits if the activity state has already been saved.
        @Override
        public void onRecommendClick(int viewId, VideoResponse params) {
            Fragment fragment=new RecommendFragment(recommendListener);
            Bundle bundle=new Bundle();
            bundle.putString("videoId",params.getId());
            fragment.setArguments(bundle);
            flRecommend.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_recommend,fragment).commitAllowingStateLoss();
        }
    };
    /**
     * 推荐视频回调
     */
    private OnItemClickListener recommendListener =new OnItemClickListener() {
        // Any item click in the recommendation list only hides the container; the fragment itself
        // is not removed.
        @Override
        public void onItemClick(int viewId, Object params) {
            flRecommend.setVisibility(View.GONE);
        }
    };
    /**
     * The pager and the player must exist before the first request, because the success callback
     * adds items to the adapter and plays them.
     */
    @Override
    public void initView() {
        videoId=getIntent().getStringExtra("videoId");
        initViewPager();
        initVideoView();
        preloadManager=PreloadManager.getInstance(this);
        showLoadingDialog();
        loadVideoList();
    }

    @Override
    public void initData() {
        // The back button is handled in onClick.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.iv_back){
            finish();
        }
    }

    /**
     * Each ad is told to destroy itself, an End report is sent if a video is still playing, and
     * the player is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        for (MbDraw draw:drawList){
            draw.isDestroy();
        }
        if (playing){
            playing=false;
            ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
        }
        videoView.release();
    }

    /**
     * 请求视频列表
     */
    private void loadVideoList(){
        // Every request sends the same videoId and type 2. Success marks the pending request as
        // done by setting loadedPages to requestedPages, which lets onPageSelected request again.
        ApiRequests.fetchVideoAdvByType(videoId, 2, new ResultCallback<List<VideoAdvReponse>>() {
            @Override
            public void success(List<VideoAdvReponse> data, String msg) {
                loadedPages=requestedPages;
                if (data.isEmpty()){return;}
                for ( VideoAdvReponse reponse:data) {
                    ReVideoAdvReponse reVideoAdvReponse=new ReVideoAdvReponse();
                    // An entry may carry a video, ads, or both, and each part is copied over only
                    // when present.
                    if (reponse.getVideo()!=null){
                        reVideoAdvReponse.setVideo(reponse.getVideo());
                    }
                    if (reponse.getAdv()!=null&&!reponse.getAdv().isEmpty()){
                        reVideoAdvReponse.setAdResponses(reponse.getAdv());
                        // The adapter was built on videoList, so the size read before addData is
                        // the position this item will take. The ad callback uses that position
                        // later.
                        showAds(reponse.getAdv(),videoList.size());
                    }
                    adapter.addData(reVideoAdvReponse);
                }
                // Index 0 is always the first entry of the whole list. If that entry is an ad, the
                // dialog stays open until onAdShow closes it.
                if (videoList.get(0).getVideo()!=null){
                    dismissLoadingDialog();
                }
                // Posted so the new pages' views exist when playVideoAt looks up the container.
                // currentPosition is -1 only before anything has played, so only the first load
                // starts playback.
                vpFull.post(new Runnable() {
                    @Override
                    public void run() {
                        if (currentPosition==-1){
                            playVideoAt(0);
                        }
                    }
                });
            }
            @Override
            public void failed(String code, String msg) {
                // Rolling requestedPages back to loadedPages lets a later page selection near the
                // end retry the fetch.
                requestedPages=loadedPages;
                dismissLoadingDialog();
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Looping playback, the TikTok render view factory and the TikTokController are set once and
     * kept for every page.
     */
    private void initVideoView(){
        videoView=new VideoView(this);
        videoView.setLooping(true);
        videoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        controller=new TikTokController(this);
        videoView.setVideoController(controller);
    }

    private void initViewPager(){
        // Keeping three pages on each side bound lets adapter.getViewByPosition find the views of nearby
        // pages.
        vpFull.setOffscreenPageLimit(3);
        adapter=new VideoPagerAdapter(videoList,itemListener);
        vpFull.setAdapter(adapter);
        vpFull.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vpFull.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int lastPage;
            private boolean scrollUp;
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The page at the start of a drag is the reference for the scroll direction.
                if (state== ViewPager2.SCROLL_STATE_DRAGGING){
                    lastPage= vpFull.getCurrentItem();
                }
                // Preloading pauses while the pager moves and resumes around currentPosition once
                // it settles, each time passing the last direction.
                if (state==ViewPager2.SCROLL_STATE_IDLE){
                    preloadManager.resumePreload(currentPosition,scrollUp);
                }//空闲状态，即没有滚动
                else{
                    preloadManager.pausePreload(currentPosition,scrollUp);//滚动间隙
                }//非空闲，正在滚动
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // onPageScrolled reports the first visible page. Dragging from page 5 toward 6
                // keeps position at 5 and returns here, while dragging toward 4 reports position
                // 4, so scrollUp becomes true.
                if (position==lastPage){
                    return;
                }
                scrollUp=position<lastPage;
            }
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Reselecting the page that is already playing changes nothing.
                if (position==currentPosition){
                    return;
                }
                vpFull.post(new Runnable() {
                    @Override
                    public void run() {
                        playVideoAt(position);
                    }
                });
                // With 10 items, selecting position 7, 8 or 9 loads more when no request is
                // pending. The increment then blocks further loads until success or failure makes
                // the two counters equal again.
                if (position>videoList.size()-4&&requestedPages==loadedPages){
                    requestedPages++;
                    loadVideoList();
                }
            }
        });
    }

    /**
     * 请求分享信息，弹出举报、点赞、收藏 dialog
     * @param view 点赞按钮
     */
    private void requestShareOptions(int viewId, TextView view){
        // The video is looked up before the request, and the dialog callbacks capture it together
        // with viewId and view.
        VideoResponse video=videoList.get(viewId).getVideo();
        ApiRequests.fetchShareInfo(video.getId(),new ResultCallback<ShareResponse>(){
            @Override
            public void success(ShareResponse data, String msg) {
                if (shareDialog==null){
                    shareDialog=new ShareDialog(ShoreActivity.this);
                }
                    // The listener is set again on every success so that it refers to the
                    // currently clicked item. Each branch ends by dismissing the share dialog.
                    shareDialog.setOnConfirmListener(new ShareDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(String value) {
                            //举报
                            if (value.equals(ShareAction.Report.getCode())){
                                if (reportDialog==null){
                                    reportDialog=new DialogReflect(ShoreActivity.this);
                                }
                                reportDialog.setVideo(video);
                                reportDialog.show();
                            }
                            //点赞
                            else if (value.equals(ShareAction.ZA.getCode())) {
                                toggleLike(viewId,view);
                            }
                            //收藏
                            else if (value.equals(ShareAction.Like.getCode())){
                                toggleCollect(viewId,video);
                            }
                            shareDialog.dismiss();
                        }
                    });
                // The dialog is shown at the bottom of the pager and the window background is
                // dimmed to half opacity.
                shareDialog.setData(video,data);
                shareDialog.setBackgroundAlpha(ShoreActivity.this,0.5f);
                shareDialog.showAtLocation(vpFull, Gravity.BOTTOM,0,0);
            }

            // On failure no dialog is opened and nothing is shown.
            @Override
            public void failed(String code, String msg) {
            }
        });
    }
    /**
     * 点赞或取消点赞
     */
    private void toggleLike(int viewId,TextView view){
        // Ad-only entries have no video, so the click does nothing.
        VideoResponse video=videoList.get(viewId).getVideo();
        if (video==null){return;}
        int operate;
        // Za is sent when the video is not yet approved, otherwise Cancal.
        if (!video.getVideoInfo().isApprove()){
            operate= ApproveType.Za.getType();
        }else{
            operate=ApproveType.Cancal.getType();
        }
        ApiRequests.submitVideoType(video.getId(), operate, new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                // Local state changes only after the server succeeds. Liking at a count of 12
                // shows Times(13); unliking at a count of 1 reaches 0 and shows "赞" instead of a
                // number.
                ToastUtils.show(msg);
                video.getVideoInfo().setIsApprove(!video.getVideoInfo().isIsApprove());
                int count=video.getVideoInfo().getApprove();
                if (video.getVideoInfo().isIsApprove()){
                    count++;
                    view.setText(ToolUtils.Times(count));
                }else{
                    count--;
                    if (count==0){
                        view.setText("赞");
                    }else{
                        view.setText(ToolUtils.Times(count));
                    }
                }
                video.getVideoInfo().setApprove(count);
                view.setSelected(video.getVideoInfo().isIsApprove());
                videoList.get(viewId).setVideo(video);
            }
            @Override
            public void failed(String code, String msg) {
            }
        });
    }
    /**
     * 收藏或取消收藏
     */
    private void toggleCollect(int viewId,VideoResponse response){
        // When ApiRequests.fetchVideoDetail succeeds for this video's id, the local collect flag
        // is flipped and stored back into the list; on failure nothing changes.
        if (response==null){return;}
        ApiRequests.fetchVideoDetail(response.getId(), new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                response.getVideoInfo().setCollect(!response.getVideoInfo().isCollect());
                videoList.get(viewId).setVideo(response);
                ToastUtils.show(msg);
            }
            @Override
            public void failed(String code, String msg) {
            }
        });
    }
    /**
     * 展示视频广告
     */
    private void showAds(List<AdResponse>responses, int viewId){
        // The caller passes a non-empty list, so adModels.get(0) exists. Every response becomes a
        // model, but only the first model's codeNo is passed to MbDraw.
        List<AdModel> adModels=new ArrayList<>();
        for (AdResponse response:responses){
            SystemOutClass.syso("全屏视频广告",response.getPlat()+","+response.getCodeNo());
            AdModel adModel=new AdModel(response.getPlat(),response.getCodeNo());
            adModels.add(adModel);
        }
        SystemOutClass.syso("全屏视频广告","请求");
        // The ad is sized to the full screen and tagged with the stored user key; viewId is the
        // entry position that the callbacks update.
        MbDraw draw=new MbDraw(this,adModels.get(0).codeNo,SecurePreferences.getInstance().getString(PrefKeys.USER_KEY,""), ToolUtils.getScreenWidth(true),ToolUtils.getScreenHeight(true), new MbDrawListener() {
            @Override
            public void onAdError(int code, String msg) {
                SystemOutClass.syso("全屏视频广告失败",code+","+msg);
            }
            @Override
            public void onAdLoad(View view, Object o) {//加载成功，但还没在页面展示开来
                SystemOutClass.syso("全屏视频广告成功","11111");
                videoList.get(viewId).setView(view);
                adapter.notifyItemChanged(viewId);
            }
            @Override
            public void onAdShow() {//加载成功并展示在页面上
                // Closes the loading dialog for a list whose first entry is an ad.
                dismissLoadingDialog();
                SystemOutClass.syso("全屏视频广告成功","22222");
            }

            @Override
            public void onAdDismiss() {
            }
        });
        // Kept so onDestroy can destroy every ad.
        drawList.add(draw);
    }
    /**
     * 播放指定位置的视频
     */
    private void playVideoAt(int position){
        if (videoList.isEmpty()){return;}
        // The End report for the previous video is sent before release. The player is then removed
        // from its old parent so it can be added to the new page.
        if (videoView!=null){//移除之前一直显示的VideiView
            if (playing){
                playing=false;
                ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
            }
            videoView.release();
            ToolUtils.removeViewFormParent(videoView);
        }
        // For an ad-only entry nothing plays, but currentPosition still moves to it.
        if (videoList.get(position).getVideo()!=null){
            currentVideo=videoList.get(position).getVideo();
            String url;
            // External videos use their own url, and others join the oss base with the file path;
            // both go through the preload manager.
            if (currentVideo.isOpenOuter()){
                url=PreloadManager.getInstance(this).getPlayUrl(currentVideo.getUrl());
            }else {
                url=PreloadManager.getInstance(this).getPlayUrl(currentVideo.getOss()+currentVideo.getFilePath());
            }
            videoView.setUrl(url);
            videoView.setOnStateChangeListener(new VideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playState) {

                }

                @Override
                public void onPlayStateChanged(int state) {
                    switch (state){
                        case 3:
                            // The playing flag makes Begin and End reports alternate. Begin is
                            // sent on state 3 only when not already playing, and End on 4 or 5
                            // only when playing (6, buffering, is a stall).
                            if (!playing){
                                playing=true;
                                ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.Begin.getType());
                            }
                            break;
                        case 4:
                        case 5:
                            if (playing){
                                playing=false;
                                ApiRequests.reportVideoWatch(currentVideo.getId(), PlayEvent.End.getType());
                            }
                            break;
                    }
                }
            });
            // The lookups return null when the page view is not bound. The player is attached only
            // if the container is found, but start is called either way.
            TikTokView tikTokView=(TikTokView)adapter.getViewByPosition(position,R.id.root_view);
            FrameLayout container=(FrameLayout) adapter.getViewByPosition(position,R.id.container);
            if (container!=null){
                controller.addControlComponent(tikTokView,true);
                container.addView(videoView,0);
            }
            videoView.start();
        }
        // Updating the position here lets onPageSelected skip reselections and gives preloading
        // its centre.
        currentPosition=position;
    }
}
