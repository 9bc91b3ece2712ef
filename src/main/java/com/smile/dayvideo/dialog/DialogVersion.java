/*
 * Shows an update prompt from a VersionResponse. Once storage permission is granted, it downloads
 * the package on a background thread and hands it to the system installer. The download thread
 * only writes the progress fields and posts codes 11, 12 or 13 to handler, which does all the view
 * work. Code 11 redraws progress, 12 redraws it and calls installApk, and 13 shows the failure and
 * arms a tap to retry. Forced updates hide the close icon and swallow the back key.
 */
package com.smile.dayvideo.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.gastudio.downloadloadding.library.GADownloadingView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.VersionResponse;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.functions.Action1;

import unnamed.Dimens;
import com.tbruyelle.rxpermissions.RxPermissions;

public class DialogVersion extends Dialog {
    public ImageView ivClose;
    public TextView tvVersion;
    public TextView tvVersionContext;
    public Button btVersion;
    public GADownloadingView updateProgress;
    public VersionResponse versionInfo;
    public Activity activity;
    /**
     * The download loop checks this after each written chunk and stops early when it is true.
     */
    public boolean stopped = false;
    /**
     * Percent downloaded, written by the download thread and read by handler. lastProgress holds
     * the value last compared, so a message goes out only when the whole percent changes.
     */
    public int progress;
    public int lastProgress;
    public String saveDir = "/sdcard/updateLgtAPK/";
    public String apkPath = saveDir + "apkVideo.apk";


    public DialogVersion(Activity context, VersionResponse version) {
        super(context, R.style.dialog_custom);
        this.activity = context;
        this.versionInfo = version;
        // Field initializers run before this body. The folder is therefore replaced with one under
        // the app's external files directory, and apkPath is rebuilt because it was derived from
        // the old value.
        this.saveDir = context.getExternalFilesDir(null) + "/updateLgtAPK/";
        this.apkPath = saveDir + "apkVideo.apk";
        this.initView();
    }


    public final void initView() {
        // get view
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version, null);
        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        this.setContentView(view);

        ButterKnife.bind(this, view);

        // Taps outside never close this dialog. Whether the close icon shows depends on the
        // enforce flag below.
        this.setCanceledOnTouchOutside(false);

        tvVersionContext.setText(versionInfo.getContent());
        tvVersion.setText("发现新版v" + versionInfo.getVersionNo());
        if (versionInfo.getEnforce()) {
            ivClose.setVisibility(View.GONE);
        } else {
            ivClose.setVisibility(View.VISIBLE);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so a forced update cannot be dismissed
                // with it. Otherwise back cancels as usual.
                return (keyCode == KeyEvent.KEYCODE_BACK) && versionInfo.getEnforce();
            }
        });

        btVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RxPermissions emits true only when both storage permissions are granted.
                new RxPermissions(activity).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isCheck) {
                                if (isCheck) {
                                    // The close icon and the button stay hidden for the whole
                                    // download, so the dialog's own views can no longer close it.
                                    ivClose.setVisibility(View.GONE);
                                    btVersion.setVisibility(View.GONE);
                                    tvVersionContext.setVisibility(View.GONE);
                                    updateProgress.setVisibility(View.VISIBLE);
                                    updateProgress.performAnimation();
                                    downloadApk();
                                } else {
                                    // Without permission, the user is sent to this app's details
                                    // page in system settings to grant it.
                                    ToastUtils.show("存储权限禁止,无法升级APP,请开启");
                                    //跳转到应用设置
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                                    activity.startActivity(intent);
                                }
                            }
                        });
            }
        });
    }

    public void installApk() {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!file.exists()) file.mkdir();
        //适配安卓N
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android N on, the package is shared as a content URI from FileProvider under
            // the package name plus .fileprovider. It carries a read grant for the installer; a
            // plain file URI is used only on older releases.
            Uri contentUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName() + ".fileprovider",
                    file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
        // Once the installer has been started, the app's own process ends, so nothing after this
        // call runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void downloadApk() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(versionInfo.getUrl());
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();

                    InputStream ins = conn.getInputStream();

                    File file = new File(saveDir);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    String apkFile = apkPath;
                    File ApkFile = new File(apkFile);
                    // Any earlier file at apkPath is overwritten from the start.
                    FileOutputStream outStream = new FileOutputStream(ApkFile);
                    int count = 0;
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int numRead = ins.read(buffer);
                        count += numRead;
                        progress = (int) (((float) count / length) * 100);
                        //更新进度
                        if (lastProgress != progress) {
                            // Posting only on change means at most one message per whole percent.
                            // For example, a 200 KB file read 1 KB at a time posts about 100
                            // messages rather than 200.
                            handler.sendEmptyMessage(11);
                        }
                        lastProgress = progress;
                        // A read of zero or less marks the end of the stream. Code 12 then makes
                        // handler start the install.
                        if (numRead <= 0) {
                            handler.sendEmptyMessage(12);
                            break;
                        }

                        outStream.write(buffer, 0, numRead);
                        if (stopped) {
                            break;
                        }
                    }
                    outStream.close();
                    ins.close();
                } catch (Exception e) {
                    // Any failure in connecting, reading or writing posts code 13, so handler can
                    // show the failure and offer a retry.
                    handler.sendEmptyMessage(13);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    updateProgress.setClickable(false);
                    updateProgress.updateProgress(progress);
                    break;
                case 12:
                    updateProgress.setClickable(false);
                    updateProgress.updateProgress(progress);
                    installApk();
                    break;
                case 13:
                    updateProgress.setClickable(true);
                    updateProgress.onFail();
                    // Each failure turns the progress view itself into the retry button. A tap
                    // restarts its animation and starts a fresh download into the same file.
                    updateProgress.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateProgress.releaseAnimation();
                            updateProgress.performAnimation();
                            downloadApk();
                        }
                    });
                    ToastUtils.show("网络断开，请稍候再试");
                    break;
            }
        }
    };

}
