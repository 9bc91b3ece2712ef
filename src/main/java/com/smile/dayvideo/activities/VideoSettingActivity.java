/*
 * Lets the user title and categorize a recorded video, previews it, and publishes it. initView
 * reads the video path, type and duration from the launching intent into a shared VideoRequest. It
 * then builds the player, whose setup also grabs a frame and writes it to a JPEG thumbnail.
 * Tapping publish validates the form, locks the inputs and starts a strictly ordered chain: fetch
 * upload credentials, upload the video, upload the thumbnail, then submit the VideoRequest, which
 * by then carries both object keys. Any failure along the chain goes through restoreAfterFailure,
 * which unlocks the form so the user can try again.
 */
package com.smile.dayvideo.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import xyz.doikki.videoplayer.player.VideoView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dk.CompleteView;
import com.smile.dayvideo.dk.ErrorView;
import com.smile.dayvideo.dk.GestureView;
import com.smile.dayvideo.dk.PrepareView;
import com.smile.dayvideo.dk.StandardVideoController;
import com.smile.dayvideo.dk.TitleView;
import com.smile.dayvideo.dk.VodControlView;
import com.smile.dayvideo.networds.requests.VideoRequest;
import com.smile.dayvideo.networds.responses.CategoryResponse;
import com.smile.dayvideo.networds.responses.OssInfoResponse;
import com.smile.dayvideo.utils.FileUtils;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.view.wheel.OptionsPickerView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.ResultCallback;
import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;
import unnamed.ProtocolType;

public class VideoSettingActivity extends BaseActivity {


    public VideoView videoView;
    public EditText etVideo;
    public TextView tvRecordNum;
    public TextView tvVideo;
    public RelativeLayout rlVideo;
    public Button btPublish;
    public CheckBox cbVideo;
    public TextView tvVideoProtol;

    /**
     * The type comes from the intent extra "type" (0 when absent) and the path from "url"; the
     * path feeds the player, the frame grab and the video upload.
     */
    public int videoType;
    public String videoUrl;

    /**
     * duration is passed straight through to the request; thumbnailPath is set by saveThumbnail
     * and read later by the thumbnail upload.
     */
    public String duration;
    public String thumbnailPath;

    /**
     * Filled from the server on the first tap of the category row; its order matches the picker's
     * rows, so a picker index is also an index into this list.
     */
    public final ArrayList<CategoryResponse> categories = new ArrayList<>();

    /**
     * Empty until a category is picked; publish is refused while it stays empty.
     */
    public String categoryId = "";
    public OptionsPickerView categoryPicker;

    /**
     * Collects everything that is submitted: duration and type in initView, category on selection,
     * name on publish, and the two object keys during upload.
     */
    public VideoRequest videoRequest;

    /**
     * Button label saved before the progress text replaces it, so restoreAfterFailure can put it
     * back.
     */
    private CharSequence publishText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locates VideoSettingActivity_ViewBinding by name and runs it against this activity,
        // filling the public view fields; those fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_setting;
    }

    @Override
    public void initView() {
        setTitleBar(false, View.VISIBLE, R.string.video_setting_title, 0, View.GONE);
        videoUrl = getIntent().getStringExtra("url");
        videoType = getIntent().getIntExtra("type", 0);
        duration = getIntent().getStringExtra("duration");

        videoRequest = new VideoRequest();

        videoRequest.setDuration(duration);
        videoRequest.setType(videoType);

        categoryPicker = new OptionsPickerView(this);
        // Needs videoUrl already read, because the player setup decodes a frame from that path.
        initVideoPlayer();

        etVideo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 30, so a 12-character title reads 12/30.
                tvRecordNum.setText(etVideo.getText().length() + "/30");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData() {
        btPublish.setOnClickListener(this);
        rlVideo.setOnClickListener(this);
        videoView.setOnClickListener(this);
        tvVideoProtol.setOnClickListener(this);
    }

    /**
     * Appends the fetched list and opens the picker straight away. On failure nothing changes, so
     * categories stays empty and the next tap on the row fetches again; an empty successful result
     * also leaves it empty and opens an empty picker.
     */
    public void loadCategories() {

        ApiRequests.fetchCategories(new ResultCallback<List<CategoryResponse>>() {
            @Override
            public void success(List<CategoryResponse> datas, String message) {
                categories.addAll(datas);

                showCategoryPicker();
            }

            @Override
            public void failed(String code, String message) {

            }
        });
    }

    /**
     * 显示视频分类选择器
     */
    public void showCategoryPicker() {
        // Names are built in the same order as categories, so the selected row index maps back to
        // the matching entry.
        ArrayList<String> categoryNames = new ArrayList<>();
        for (CategoryResponse category : categories) {
            categoryNames.add(category.getName());
        }
        categoryPicker.setPicker(categoryNames);
        categoryPicker.show();
        categoryPicker
                .setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        tvVideo.setText(categories.get(options1).getName());
                        // Only the first-level index is used; the id goes both into the field that
                        // publish checks and into the request.
                        categoryId = categories.get(options1).getId();

                        videoRequest.setCategoryId(categoryId);
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_video:
                // The first tap fetches and then shows the picker; later taps reuse the cached
                // list and the already populated picker.
                if (categories.size() == 0) {
                    loadCategories();
                } else {
                    categoryPicker.show();
                }
                break;
            case R.id.bt_publish:
                // Checks run in the order title, category, agreement checkbox. The first one that
                // fails shows a toast and returns before any state changes, and trimming makes a
                // whitespace-only title count as empty.
                String videoName = etVideo.getText().toString().trim();
                if (TextUtils.isEmpty(videoName)) {
                    ToastUtils.show("请输入标题");
                    return;
                }

                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtils.show("请选择视频分类");
                    return;
                }

                if (!cbVideo.isChecked()) {
                    ToastUtils.show("请同意" + getResources().getString(R.string.app_name) + "用户协议");
                    return;
                }

                videoRequest.setName(videoName);
                // Inputs and the button stay disabled for the whole upload chain. Only
                // restoreAfterFailure re-enables them; on success the activity finishes instead.
                etVideo.setEnabled(false);
                cbVideo.setEnabled(false);
                publishText = btPublish.getText();
                btPublish.setText("正在上传视频...");
                btPublish.setEnabled(false);
                uploadVideo(videoUrl);
                break;
            case R.id.tv_video_protol:
                startActivity(new Intent(this, ProtocolActivity.class)
                        .putExtra("code", ProtocolType.Privacy.getCode()));
                break;
        }
    }

    /**
     * Decodes one frame synchronously on the calling thread, shows it as the poster in the prepare
     * view and writes it to disk. It then wires the remaining controller parts and starts playback
     * of the local file.
     */
    public void initVideoPlayer() {
        //创建控制器
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);
        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView imageView = prepareView.findViewById(R.id.thumb);
        Bitmap bitmap = extractFrame(videoUrl);
        imageView.setImageBitmap(bitmap);
        // The thumbnail is written here, before any publish, because uploadVideo reads
        // thumbnailPath later.
        saveThumbnail(bitmap);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        controller.addControlComponent(new TitleView(this));//标题栏
        controller.addControlComponent(new VodControlView(this));//点播控制条
        controller.addControlComponent(new GestureView(this));//滑动控制视图


        controller.setCanChangePosition(true);

        videoView.setVideoController(controller); //设置控制器
        videoView.setUrl(videoUrl); //设置视频地址
        videoView.start(); //开始播放
    }

    /**
     * Last step of the chain, reached only after both uploads succeeded. On success the
     * VIDEO_PUBLISHED event reaches EventBus subscribers before this screen closes; on failure the
     * form is unlocked with the server's message.
     */
    public void publishVideo() {
        //提交视频
        ApiRequests.submitVideo(videoRequest, new ResultCallback<String>() {
            @Override
            public void success(String data, String message) {
                dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.VIDEO_PUBLISHED);
                ToastUtils.show(message);
                finish();
            }

            @Override
            public void failed(String code, String message) {
                restoreAfterFailure(message);
            }
        });
    }

    /**
     * Names the file after the current millisecond count, so each call writes a new file rather
     * than overwriting one. thumbnailPath is assigned before the null check, so it holds a path
     * even when no frame was decoded and nothing is written.
     */
    public void saveThumbnail(Bitmap bitmap) {
        String filename = System.currentTimeMillis() + ".jpg";
        File file = new File(FileUtils.getImgDir(), filename);
        thumbnailPath = FileUtils.getImgDir().getAbsolutePath() + "/" + filename;
        if (bitmap == null) {
            return;
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            // JPEG at quality 90; the flush before close pushes the buffered bytes into the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
            SystemOutClass.syso("保存图片成功", "保存图片成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the path cannot be opened or no frame can be produced, because both
     * exception branches only log. The no-argument getFrameAtTime lets the retriever choose a
     * representative frame instead of one at a fixed time.
     */
    public Bitmap extractFrame(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // release runs in finally so the retriever is freed on every path; it is wrapped
            // because it can throw as well.
            try {
                retriever.release();
            } catch (RuntimeException | IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the screen goes away; the null check covers a view that was
        // never bound.
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * The loading dialog shown here is dismissed only by publishVideo's success or by
     * restoreAfterFailure. The object name is a random UUID with its dashes removed, 32 hex
     * characters, so keys differ between uploads.
     */
    public void uploadVideo(String videoUrl) {
        showLoadingDialog();
        String fileName = UUID.randomUUID().toString().replaceAll("-", "");
        //上传视频
        ApiRequests.fetchOssInfo(new ResultCallback<OssInfoResponse>() {
            @Override
            public void success(OssInfoResponse data, String message) {
                //上传到阿里云
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(),
                        data.getAccessKeySecret(), data.getSecurityToken());

                ClientConfiguration conf = new ClientConfiguration();
                // The client is built per upload from the STS key id, secret and token that the
                // server just returned.
                OSSClient oss = new OSSClient(VideoSettingActivity.this.getApplicationContext(), Dimens.OSS_ENDPOINT, credentialProvider, conf);

                // 构造上传请求
                PutObjectRequest put = new PutObjectRequest(Dimens.OSS_BUCKET_NAME,
                        Dimens.VIDEO_KEY_PREFIX + fileName + ".mp4", videoUrl);

                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Stores the key the video was saved under. The thumbnail upload starts
                        // only after this point, so a failed video upload never sends a thumbnail.
                        videoRequest.setFilePath(request.getObjectKey());

                        // 视频上传成功后上传缩略图
                        String fileName = UUID.randomUUID().toString().replaceAll("-", "");
                        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(data.getAccessKeyId(),
                                data.getAccessKeySecret(), data.getSecurityToken());
                        ClientConfiguration conf = new ClientConfiguration();
                        OSSClient oss = new OSSClient(VideoSettingActivity.this.getApplicationContext(), Dimens.OSS_ENDPOINT, credentialProvider, conf);
                        PutObjectRequest put = new PutObjectRequest(Dimens.OSS_BUCKET_NAME,
                                Dimens.THUMBNAIL_KEY_PREFIX + fileName + ".png", thumbnailPath);

                        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                videoRequest.setThumbnail(request.getObjectKey());
                                // OSS completion callbacks run off the main thread, so submission
                                // is handed to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        publishVideo();
                                    }
                                });
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                restoreAfterFailure("上传失败");
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        restoreAfterFailure("上传失败");
                    }
                });
            }

            @Override
            public void failed(String code, String message) {
                restoreAfterFailure(message);
            }
        });
    }

    /**
     * Posts to the UI thread so OSS and API callbacks can both call it. A null or empty message
     * falls back to the generic upload-failed toast, then the form is unlocked and the saved
     * button label is restored.
     */
    private void restoreAfterFailure(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                ToastUtils.show(TextUtils.isEmpty(message) ? "上传失败" : message);
                etVideo.setEnabled(true);
                cbVideo.setEnabled(true);
                btPublish.setText(publishText);
                btPublish.setEnabled(true);
            }
        });
    }

}
