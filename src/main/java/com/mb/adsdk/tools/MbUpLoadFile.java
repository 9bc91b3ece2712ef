/*
 * Uploads one local file to an Alibaba Cloud OSS bucket under a random object key and reports the
 * result on the main thread. The constructor works out the target folder and the file extension;
 * uploadFile builds the key, starts an asynchronous put with credentials and endpoint from
 * AdCodeConstants, and posts either outcome through the shared main-looper handler to the
 * MbUploadListener.
 */
package com.mb.adsdk.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mb.adsdk.AdCodeConstants;
import com.mb.adsdk.interfaces.MbUploadListener;

import java.util.UUID;

public class MbUpLoadFile {
    public Activity activity;
    public String folder;
    public String filePath;
    public String fileName;
    public String suffix;
    public MbUploadListener mbUploadListener;

    public MbUpLoadFile(Activity activity, String folder, String path, MbUploadListener mbUploadListener) {
        this.activity = activity;
        // An empty or null folder falls back to "image", so the key prefix is never empty.
        if (TextUtils.isEmpty(folder)) {
            this.folder = "image";
        } else {
            this.folder = folder;
        }
        this.filePath = path;
        int dotIndex = path.lastIndexOf(".");
        // The suffix keeps the dot and is taken from the last dot in the whole path:
        // "/sdcard/pic/a.jpg" gives ".jpg", and a path with no dot gives "".
        this.suffix = dotIndex >= 0 ? path.substring(dotIndex) : "";
        this.mbUploadListener = mbUploadListener;
    }

    /**
     * 上传文件到阿里云
     */
    public void uploadFile() {
        // The UUID's dashes are removed, so the key becomes folder, slash, 32 hex characters and
        // the suffix, for example "image/<32 hex>.jpg". Each call makes a new key.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        fileName = folder + "/" + uuid + suffix;
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(AdCodeConstants.OSS_ACCESS_KEY_ID, AdCodeConstants.OSS_ACCESS_KEY_SECRET);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);//连接超时 15秒
        conf.setSocketTimeout(15 * 1000);//socket超时 15秒
        conf.setMaxConcurrentRequest(5);//最大并发请求数
        conf.setMaxErrorRetry(2);//失败后最大重试次数
        OSSLog.enableLog();
        OSSClient ossClient = new OSSClient(activity, AdCodeConstants.OSS_ENDPOINT, credentialProvider);
        PutObjectRequest put = new PutObjectRequest(AdCodeConstants.OSS_BUCKET, fileName, filePath);
        // The put runs off the calling thread and OSS callbacks arrive on a worker thread, so both
        // outcomes are posted to mHandler before the listener is touched.
        ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The caller gets the object key relative to the bucket, not a full URL.
                        mbUploadListener.success(fileName);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Client and service exception details are dropped, and every failure
                        // reaches the listener as code 0 with one fixed message.
                        mbUploadListener.fail(0, "上传失败");
                    }
                });
            }
        });
    }

    /**
     * Static and bound to the main looper, so all instances share one handler and listener
     * callbacks always run on the UI thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
}
