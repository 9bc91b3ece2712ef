/*
 * Hosts one page from the KsAdSDK content library inside this fragment and reports viewing
 * activity for it to the backend. initView reads the fragment arguments, builds a KsScene and has
 * createPageFragment pick a feed page, a horizontal feed page or a full content page, then
 * attaches the matching listener setup. Play callbacks send Begin/End events through
 * ApiRequests.reportVideoUpload and share currentItem, videoCompleted, playing and active to
 * decide when the previous item's End must be sent. In pageMode 1 or 4 the feed listeners drive a
 * TaskDialog fed by requestTask. In pageMode 0 the content listeners start and cancel the parent
 * FullFragment's timers.
 */
package com.smile.dayvideo.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsHorizontalFeedPage;
import com.kwad.sdk.api.KsScene;
import com.smile.dayvideo.R;
import com.smile.dayvideo.databinding.FragmentKsBinding;
import com.smile.dayvideo.fragment.base.BaseFragment;
import com.smile.dayvideo.networds.responses.TaskSingleResponse;
import com.smile.dayvideo.utils.SystemOutClass;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdvType;
import unnamed.ApiRequests;
import unnamed.ApproveType;
import unnamed.AppState;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.PlayEvent;
import unnamed.ResultCallback;
import unnamed.TaskDialog;
import unnamed.TaskType;
import unnamed.VideoSource;

public class KSFragment extends BaseFragment<FragmentKsBinding> implements View.OnClickListener {
    /**
     * Read from the "advType" argument (default 0); createPageFragment compares it against AdvType
     * values to choose which kind of page to load.
     */
    public int advType; //kwad_contentType 内容类型传递
    /**
     * Read from the "codeNo" argument and parsed with Long.parseLong to build the scene, so it
     * must be a decimal long; an empty or non-numeric value makes initView throw
     * NumberFormatException.
     */
    public String codeNo; //广告id
    public int videoType;
    /**
     * Each loaded page is appended here by createPageFragment, one entry per call, alongside the
     * two lists below.
     */
    public final List<KsFeedPage> feedPages = new ArrayList<>();
    public final List<KsContentPage> contentPages = new ArrayList<>();
    public final List<KsHorizontalFeedPage> horizontalFeedPages = new ArrayList<>();
    /**
     * Set only when the parent fragment is a FullFragment; when it stays null the content-page
     * callbacks skip their timer calls.
     */
    public FullFragment fullFragment;
    /**
     * Item whose start was last seen; used to send an End for it when a different item starts
     * before it finished, and as the target of like reports.
     */
    public KsContentPage.ContentItem currentItem;
    /**
     * Set when an item finishes so the next start does not send a second End for it; cleared when
     * a start does not take the switch branch.
     */
    public boolean videoCompleted = false;
    /**
     * Tracked only by the feed listeners; requestTask reads it to pause a dialog that appears
     * while playback is stopped.
     */
    public boolean playing = false;
    /**
     * Tracked only by the content-page listeners; true between start/resume and pause/complete,
     * and read by canPlay.
     */
    public boolean active = false;

    /**
     * Created lazily on the first feed start, dropped on feed page leave or on a content-page
     * start, so a later start creates a new one and fetches a new task.
     */
    public TaskDialog taskDialog;

    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initView runs again on a registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        codeNo = getArguments().getString("codeNo", "");
        advType = getArguments().getInt("advType", 0);
        videoType = getArguments().getInt("videoType", 0);

        KsScene kwadScene = new KsScene.Builder(Long.parseLong(codeNo)).build();
        if (kwadScene != null) {
            // The chosen page fragment replaces the contents of frameLayout;
            // commitAllowingStateLoss lets the commit go through even after the host state has
            // been saved.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frameLayout, createPageFragment(advType, kwadScene))
                    .commitAllowingStateLoss();
        }
        if (getParentFragment() instanceof FullFragment) {
            fullFragment = (FullFragment) getParentFragment();
        }
    }

    //瀑布流
    public final void setupFeedPage(KsFeedPage page) {
        // Every callback below acts only when AppState.pageMode is 1 or 4, so the same feed page
        // reports nothing in other modes.
        page.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                playing = true;
                if(AppState.pageMode==1||AppState.pageMode==4){
                    // Example: item A plays and the user swipes to B before A finishes, so End is
                    // sent for A, then Begin for B. If A had completed, its End was already sent,
                    // so only videoCompleted is cleared. Durations are sent in whole seconds by
                    // integer division, e.g. 15999 ms becomes 15.
                    if (currentItem != null && (!currentItem.id.equals(contentItem.id)) && !videoCompleted) {
                        ApiRequests.reportVideoUpload(currentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), currentItem.videoDuration / 1000);
                    } else {
                        videoCompleted = false;
                    }
                    currentItem = contentItem;
                    //上传视频start事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.Begin.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    // Only the first start after the dialog was cleared builds it and fetches a
                    // task; confirming the dialog fetches the next task.
                    if (taskDialog == null){
                        taskDialog = new TaskDialog(getActivity());
                        taskDialog.setOnConfirmListener(new TaskDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                requestTask();
                            }
                        });
                        requestTask();
                    }
                }
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                playing = true;
                if(AppState.pageMode==1||AppState.pageMode==4){
                    //上传视频resume事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.Begin.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    // The dialog's task runs and stops together with playback, but only while the
                    // dialog is on screen.
                    if (taskDialog != null && taskDialog.isShowing()){
                        taskDialog.resumeTask();
                    }
                }

            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                playing = false;
                if(AppState.pageMode==1||AppState.pageMode==4){
                    //上传视频pause事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    if (taskDialog != null && taskDialog.isShowing()){
                        taskDialog.pauseTask();
                    }
                }

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                if(AppState.pageMode==1||AppState.pageMode==4){
                    // Marks the item finished so the next onVideoPlayStart does not repeat its End
                    // event.
                    videoCompleted = true;
                    //上传视频complete事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    if (taskDialog != null && taskDialog.isShowing()){
                        taskDialog.pauseTask();
                    }
                }

            }
        });

        page.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
                // Leaving the page sends End for the item and posts PAGE_LEAVE on EventBus. It
                // also discards the dialog, so the next feed start recreates it and requests a
                // fresh task.
                if(AppState.pageMode==1||AppState.pageMode==4){
                    //上传视频complete事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    EventBus.getDefault().post(EventNames.PAGE_LEAVE);
                    //离开页面时关闭Dialog
                    if (taskDialog != null){
                        taskDialog.dismiss();
                        taskDialog = null;
                    }
                }

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
            }
        });
    }

    public final void setupContentPage(KsContentPage page) {
        page.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                // Content-page callbacks act only in pageMode 0. A leftover feed task dialog is
                // dismissed first so it does not stay over the content page.
                if(AppState.pageMode==0){
                    if (taskDialog != null){
                        taskDialog.dismiss();
                        taskDialog = null;
                    }
                    // Same switch rule as the feed page: End for the previous item only if it
                    // differs and did not complete; in both branches the page becomes active.
                    if ((currentItem != null) && !currentItem.id.equals(contentItem.id) && !videoCompleted) {
                        ApiRequests.reportVideoUpload(currentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), currentItem.videoDuration / 1000);
                        active = true;
                    } else {
                        active = true;
                        videoCompleted = false;
                    }
                    currentItem = contentItem;
                    //上传视频start事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.Begin.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    // Start and resume restart the parent's progress timer, while pause and
                    // completion cancel its timers, so the timer runs only while a video plays.
                    if (fullFragment != null) {
                        fullFragment.startProgressTimer();
                    }
                }

            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                if(AppState.pageMode==0){
                    active = true;
                    //上传视频resume事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.Begin.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    if (fullFragment != null) {
                        fullFragment.startProgressTimer();
                    }
                }

            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                if(AppState.pageMode==0){
                    active = false;
                    //上传视频pause事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    if (fullFragment != null) {
                        fullFragment.cancelTimers();
                    }
                }

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                if(AppState.pageMode==0){
                    videoCompleted = true;
                    active = false;
                    //上传视频complete事件
                    ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
                    if (fullFragment != null) {
                        fullFragment.cancelTimers();
                    }
                }

            }
        });

        page.setVideoBtnClickListener(new KsContentPage.KsVideoBtnClickListener() {
            @Override
            public void onAvatarClick(int i) {

            }

            @Override
            public void onClickLikeBtn(int i, boolean b) {
                // The like is reported for currentItem rather than the index argument, and only
                // when a current item with a non-empty id exists; the duration goes as whole
                // seconds in a string and both callback results are ignored.
                if (currentItem != null && !TextUtils.isEmpty(currentItem.id)) {
                    ApiRequests.publishVideo(currentItem.id, ApproveType.Za.getType(), VideoSource.KsVideo.getType(), String.valueOf(currentItem.videoDuration / 1000), "", "", new ArrayList<>(), new ResultCallback<String>() {
                        @Override
                        public void success(String data, String msg) {
                        }

                        @Override
                        public void failed(String code, String msg) {
                        }
                    });
                }
            }

            @Override
            public void onCommentsClick(int i) {

            }
        });
    }

    public final void setupHorizontalPage(KsHorizontalFeedPage page) {
        page.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
                // Horizontal-page callbacks have no pageMode check, no completion tracking and no
                // task dialog; each event is reported as-is and logged.
                SystemOutClass.syso("111111","44444444");
                currentItem = contentItem;
                //上传视频start事件
                ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.Begin.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {
            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
                SystemOutClass.syso("111111","2222222");

                //上传视频resume事件
                ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.Begin.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
                SystemOutClass.syso("111111","666666666666");

                //上传视频pause事件
                ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
                SystemOutClass.syso("111111","33333333");
                //上传视频complete事件
                ApiRequests.reportVideoUpload(contentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), contentItem.videoDuration / 1000);
            }
        });
        // The page listener here only prints to standard output and reports nothing.
        page.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {
                System.out.println("页面进去22222222");
            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {
            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {
                System.out.println("页面进去1111111");
            }
        });
    }

    /**
     * Sends End for currentItem without checking videoCompleted, and does nothing when no item has
     * started yet.
     */
    public void reportCurrentEnd() {
        if (currentItem != null) {

            //上传视频complete事件
            ApiRequests.reportVideoUpload(currentItem.id, PlayEvent.End.getType(), VideoSource.KsVideo.getType(), currentItem.videoDuration / 1000);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The six feed AdvType values load a KsFeedPage and the three horizontal values load a
     * KsHorizontalFeedPage. Any other value, including an unmatched default of 0, loads a
     * KsContentPage. When the SDK returns null, an empty Fragment is returned so the caller's
     * replace transaction still has a fragment to add.
     */
    public final Fragment createPageFragment(int contentType, KsScene kwadScene) {
        if (contentType == AdvType.BigMangFeed.getValue() ||
                contentType == AdvType.DoubleFeed.getValue() ||
                contentType == AdvType.SmallManyFeed.getValue() ||
                contentType == AdvType.SingleFeed.getValue() ||
                contentType == AdvType.SmallDoubleFeed.getValue() ||
                contentType == AdvType.BigImage.getValue()) {
            KsFeedPage feedPage = KsAdSDK.getLoadManager().loadFeedPage(kwadScene);
            if (feedPage != null) {
                feedPages.add(feedPage);
                setupFeedPage(feedPage);
                return feedPage.getFragment();
            }
            return new Fragment();
        } else if (contentType == AdvType.BigHorizontal.getValue() ||
                contentType == AdvType.HorizontalImage.getValue() ||
                contentType == AdvType.HorizontalVideo.getValue()) {
            KsHorizontalFeedPage horizontalFeedPage = KsAdSDK.getLoadManager().loadHorizontalFeedPage(kwadScene);
            if (horizontalFeedPage != null) {
                horizontalFeedPages.add(horizontalFeedPage);
                setupHorizontalPage(horizontalFeedPage);
                return horizontalFeedPage.getFragment();
            }
            return new Fragment();
        } else {
            KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(kwadScene);
            if (contentPage != null) {
                contentPages.add(contentPage);
                setupContentPage(contentPage);
                return contentPage.getFragment();
            }
            return new Fragment();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so EventBus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * True only while a content page is active and the current item has not completed; once
     * completed it stays false until the next start clears videoCompleted.
     */
    public boolean canPlay() {
        if (videoCompleted) return false;
        return active;
    }

    /**
     * Receives every String posted on EventBus, including this class's own PAGE_LEAVE, on the main
     * thread; only REFRESH_USER triggers a new task request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUser(String CodeNoId) {
        if (CodeNoId.equals(EventNames.REFRESH_USER)) {
            requestTask();
        }
    }

    /**
     * Fetches a LookCircle task; on success it fills and shows the dialog only if a dialog still
     * exists and pageMode is 1 or 4, since the page may have been left meanwhile. A failed request
     * is ignored.
     */
    public final void requestTask() {
        ApiRequests.getTask(TaskType.LookCircle.getValue(), 0, new ResultCallback<TaskSingleResponse>() {
            @Override
            public void success(TaskSingleResponse data, String msg) {
                if (taskDialog != null && (AppState.pageMode==1||AppState.pageMode==4)){
                    taskDialog.setTask(data);
                    taskDialog.show();
                    // A task that arrives while no video is playing starts paused, so its
                    // countdown waits for the next resume.
                    if (!playing) {taskDialog.pauseTask(); }
                }
            }

            @Override
            public void failed(String code, String msg) {

            }
        });
    }

    @Override
    public FragmentKsBinding inflateBinding() {
        // Supplies the view binding that BaseFragment uses for this fragment's layout.
        return FragmentKsBinding.inflate(getLayoutInflater());
    }
}
