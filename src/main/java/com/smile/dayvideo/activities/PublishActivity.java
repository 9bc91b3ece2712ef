/*
 * Lists the user's published videos page by page and starts new uploads. loadVideos requests page
 * pageIndex and appends its rows to videoList, which VideoUserAdapter displays. Pull-to-refresh
 * and REFRESH_VIDEO events reset to the first page, while load-more advances the page and rolls it
 * back on failure. Submit checks storage and camera permissions and shows DialogPower if any is
 * missing, otherwise SelectPopup; the chosen type goes into pickType, and onActivityResult checks
 * the picked video's duration and size before opening VideoSettingActivity. Deletion goes through
 * deleteDialog, which records selectedPosition and selectedVideo for deleteVideo.
 */
package com.smile.dayvideo.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogDelete;
import com.smile.dayvideo.dialog.DialogPower;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.FileUtils;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smile.dayvideo.adapter.VideoUserAdapter;

import unnamed.ApiRequests;
import unnamed.Dimens;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.ResultCallback;
import unnamed.SelectPopup;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VideoItemListener;

/**
 * 发布视频
 * */
public class PublishActivity extends BaseActivity implements SelectPopup.OnSelectListener, DialogDelete.ConfirmListener, DialogPower.OnPermissionGrantedListener {

    public LinearLayout llVideoNo; //暂无视频布局
    public RecyclerView recyclerVideo; //视频列表
    public SmartRefreshLayout smartRefreshLayout; //刷新控件

    /**
     * Read in onActivityResult to choose the duration rule. Any value other than 2, including the
     * initial 0, gets the long-video rule.
     */
    public int pickType = 0; //选择类型：1，长视频，2，短视频
    /**
     * Load-more increments this before requesting, and a failed request decrements it again so the
     * next attempt asks for the same page.
     */
    public int pageIndex = Dimens.FIRST_PAGE; //页码
    /**
     * The same list instance is handed to the adapter and appended to on every successful page.
     * Refreshes clear it.
     */
    public final List<VideoResponse> videoList = new ArrayList<>(); //视频列表
    public VideoUserAdapter videoAdapter; //适配器
    public SelectPopup selectPopup; //选择视频类型弹窗
    public VideoResponse selectedVideo; //选中的视频
    /**
     * Kept so that onPermissionGranted can reopen the popup anchored to the view that started the
     * flow.
     */
    public View clickedView; //点击的控件
    public int selectedPosition; //选中的位置
    public DialogDelete deleteDialog; //删除弹窗
    public DialogPower powerDialog; //权限弹窗
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Rebuilt on each selectVideo call. Any entry in it routes the user to the permission dialog
     * instead of the picker.
     */
    public List<String> deniedPermissions = new ArrayList<>(); //被拒绝的权限

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first. onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitleBar(false, View.VISIBLE, R.string.hint_publish_video, 0, View.VISIBLE);
        backView.setImageResource(R.mipmap.back_black);
        // The submit view is routed to this activity's onClick, which opens the video selection
        // flow.
        findViewById(R.id.tv_submit).setOnClickListener(this);
        recyclerVideo.setLayoutManager(new LinearLayoutManager(this));
        videoAdapter = new VideoUserAdapter(this, videoList, videoListener);
        recyclerVideo.setAdapter(videoAdapter);

        smartRefreshLayout.setEnableLoadMore(true);
        //下拉刷新事件
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page and the list are reset before loading, so the first page's rows replace
                // the old ones instead of being appended after them.
                pageIndex = Dimens.FIRST_PAGE;
                videoList.clear();
                videoAdapter.setVideos(videoList);
                loadVideos();
            }
        });
        //上拉加载事件
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request. loadVideos' failed branch steps it back.
                pageIndex++;
                loadVideos();
            }
        });
        loadVideos();
    }

    @Override
    public void initData() {

    }

    public VideoItemListener<VideoResponse> videoListener = new VideoItemListener<VideoResponse>() {
        @Override
        public void onActionClick(int position, VideoResponse item) {
            // The dialog is created once and reused. Position and item are stored before showing
            // it, so onConfirm and deleteVideo act on the row that was tapped.
            if (deleteDialog == null) {
                //删除弹窗
                deleteDialog = new DialogDelete(PublishActivity.this);
                deleteDialog.setOnConfirmListener(PublishActivity.this);
            }
            selectedPosition = position;
            selectedVideo = item;
            deleteDialog.show();
        }

        @Override
        public void onItemClick(int position, VideoResponse item) {
            // Type 1 opens the long-video detail screen; every other type opens the short-video
            // detail screen. Both receive the video id.
            if (item.getType() == 1) {
                startActivity(new Intent(PublishActivity.this, HomeDetailActivity.class).putExtra("videoId", item.getId()));
            } else {
                startActivity(new Intent(PublishActivity.this, ShortDetailActivity.class).putExtra("videoId", item.getId()));
            }
        }
    };

    /*
     *   加载创建视频分页数据
     * */
    public void loadVideos() {
        ApiRequests.fetchVideoPage(pageIndex, new ResultCallback<PageResponse<VideoResponse>>() {
            @Override
            public void success(PageResponse<VideoResponse> data, String msg) {
                // Both finish calls run whichever gesture started the load, so neither spinner is
                // left running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // An empty first page shows the "no video" placeholder. An empty later page, for
                // example page 3 after two full pages, changes nothing, so the loaded rows stay
                // visible.
                if (pageIndex == 1 && (data.getRows() == null || data.getRows().size() == 0)) {
                    llVideoNo.setVisibility(View.VISIBLE);
                } else {
                    if (data.getRows() != null && data.getRows().size() != 0) {
                        llVideoNo.setVisibility(View.GONE);
                        videoList.addAll(data.getRows());
                        videoAdapter.setVideos(videoList);
                    }
                }
            }

            @Override
            public void failed(String code, String message) {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                // For example, a failed load-more from page 1 to 2 sets pageIndex back to 1. A
                // failed first-page load leaves it at FIRST_PAGE.
                if (pageIndex > Dimens.FIRST_PAGE) {
                    pageIndex--;
                }
            }
        });
    }

    /*
     *   删除视频
     * */
    public void deleteVideo() {
        showLoadingDialog();
        // The request is keyed by selectedVideo's id. On success the server's message is shown and
        // the row at selectedPosition is removed through the adapter.
        ApiRequests.fetchVideoSource(selectedVideo.getId(), new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                dismissLoadingDialog();
                ToastUtils.show(msg);
                videoAdapter.removeItem(selectedPosition);
            }

            @Override
            public void failed(String code, String message) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click is recorded, so a later permission grant can reuse the view.
        clickedView = view;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_submit:
                //选择视频
                selectVideo(view);
                break;
        }
    }

    @Override
    public void onConfirm() {
        // The confirmation dialog is closed before the request starts, and the loading dialog then
        // takes its place.
        deleteDialog.dismiss();
        deleteVideo();
    }

    /*
     *   长视频选择
     * */
    @Override
    public void onPickLongVideo() {
        selectPopup.dismiss();
        // Both picker paths use request code 3, so pickType is set before launching to tell them
        // apart when the result arrives.
        pickType = 1;
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 3);
    }

    /*
     *   短视频选择
     * */
    @Override
    public void onPickShortVideo() {
        selectPopup.dismiss();
        // Marks the pick as short video, which applies the 10–60 second rule in onActivityResult.
        pickType = 2;
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick that returns no data falls through without any message.
        if (requestCode == 3 && data != null) {
            String url = "";
            Uri uri = data.getData();
            if (uri == null) {
                ToastUtils.show("不支持该格式");
                return;
            }
            // The DATA column is queried to get a file path, because MediaMetadataRetriever and
            // FileUtils below are given that path rather than the Uri.
            String[] proj = {MediaStore.Video.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                ToastUtils.show("不支持该格式");
                return;
            }
            // If the cursor has no rows, url stays empty and the format message is shown below.
            if (cursor.moveToFirst()) {
                url = cursor.getString(cursor.getColumnIndex(proj[0]));
            }
            cursor.close();
            if (url == null || url.isEmpty()) {
                ToastUtils.show("不支持该格式");
                return;
            }
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(url);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION); //视频时长,毫秒
            // Integer division drops the fraction, so for example 59,999 ms becomes 59 s and fails
            // the long-video rule.
            int time = Integer.parseInt(duration) / 1000; //视频时长,秒

            if (pickType == 2) {//短视频
                // The short-video range is inclusive, so 10 s and 60 s pass while 9 s and 61 s are
                // rejected.
                if (time >= 10 && time <= 60) {

                } else {
                    ToastUtils.show("请选择10s-60s时长视频");
                    return;
                }
            } else {//长视频
                // A long video needs at least 60 s, so a 60 s clip is valid as either type.
                if (time < 60) {
                    ToastUtils.show("请选择1分钟以上时长视频");
                    return;
                }
            }

            long length = FileUtils.getAutoFileOrFilesSize(url); //视频大小
            //大于30M，提示
            long num = length / (1024 * 1024);
            if (num > 30) {
                ToastUtils.show("上传视频大小不能超过30MB");
                return;
            }

            // The formatted duration is passed on with the path and pickType, which the settings
            // screen receives as "type".
            String sTime = ToolUtils.secToTime(time);
            //进入设置页
            startActivity(new Intent(this, VideoSettingActivity.class).putExtra("url", url).putExtra("duration", sTime).putExtra("type", pickType));
        } else if (requestCode == 100) {
            if (powerDialog != null) {
                powerDialog.refreshPermissionState();
            }
        }
    }

    @Subscribe
    public void refreshVideo(String code) {
        // Only the REFRESH_VIDEO string triggers a reload, and it resets the page and list exactly
        // as pull-to-refresh does. Any other String event is ignored.
        if (code.equals(EventNames.REFRESH_VIDEO)) {
            pageIndex = Dimens.FIRST_PAGE;
            videoList.clear();
            videoAdapter.setVideos(videoList);
            loadVideos();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open type popup first and leaves the activity only when no popup is
        // showing.
        if (selectPopup != null && selectPopup.isShowing()) {
            selectPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /*
     *   选择视频入口
     * */
    public void selectVideo(View view) {
        // All three permissions must be granted for the popup to appear, and a single missing one
        // is enough to show the permission dialog.
        deniedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }
        if (deniedPermissions.size() == 0) {
            //选择弹窗
            if (selectPopup == null) {
                selectPopup = new SelectPopup(this);
                selectPopup.setOnConfirmListener(this);
            }
            // Showing is skipped while the popup is already open. Otherwise the window behind it
            // is dimmed to 0.5 alpha and the popup is anchored to the bottom.
            if (!selectPopup.isShowing()) {
                selectPopup.setBackgroundAlpha(this, 0.5f);
                selectPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            }
        } else {
            //权限弹窗
            powerDialog = new DialogPower(this);
            powerDialog.setOnConfirmListener(this);
            powerDialog.show();
        }
    }

    @Override
    public void onPermissionGranted() {
        // Re-runs the full permission check with the last clicked view before the popup is shown.
        selectVideo(clickedView);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When two or more results arrive, only the first two are checked. Because && binds
        // tighter than ||, settings opens if either of those was denied with no rationale to show.
        // For a single result, only that one is checked.
        if (requestCode == 200) {

            if (grantResults.length > 1) {
                if (grantResults[1] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[1]) ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 100);
                }
            } else {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.parse("package:" + getPackageName());
                    intent.setData(uri);
                    startActivityForResult(intent, 100);
                }
            }
            // The dialog is refreshed whether or not settings was opened, so its state reflects
            // the result just received.
            powerDialog.refreshPermissionState();
        }
    }
}
