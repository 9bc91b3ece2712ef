/*
 * Shares web pages through the social SDK and, for server-provided shares, reports a successful
 * share back to the server. shareWeb with a ShareResponse stores the share id in SecurePreferences
 * before sharing. The shared shareListener then reads that id back in getShare once the share
 * succeeds, and the server's reply posts SHARE_SUCCESS on the EventBus. The overload that takes
 * plain strings stores nothing and ignores the share result.
 */
package com.smile.dayvideo.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.networds.responses.ShareResponse;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

public class ShareUtils {

    /**
     * Every ShareResponse share uses this one listener; it holds no per-share state, so the id it
     * reports is whatever was stored last.
     */
    public static UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            SystemOutClass.syso("分享结果", "成功");

            getShare();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SystemOutClass.syso("分享结果", "失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SystemOutClass.syso("分享结果", "取消");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    public static void getShare() {
        String shareId = SecurePreferences.getInstance().getString(PrefKeys.SHARE_ID, "");

        // An empty id, including the empty default when nothing was ever stored, sends no request.
        if (!TextUtils.isEmpty(shareId)) {
            ApiRequests.submitNewsRead(shareId, new ResultCallback<String>() {
                @Override
                public void success(String data, String message) {
                    // Posted only when the server reports success; a failed report is dropped
                    // without notice.
                    EventBus.getDefault().post(EventNames.SHARE_SUCCESS);
                }

                @Override
                public void failed(String message, String data) {
                }
            });
        }
    }

    public static void shareWeb(Activity mContext, String url, String title, String imgUrl, String sb, SHARE_MEDIA platform) {

        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // A null or empty image URL leaves the page without a thumbnail.
        if (!TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(MyApplication.getApplicationInstance(), imgUrl));
        }
        web.setDescription(sb);//描述
        new ShareAction(mContext).setPlatform(platform).withMedia(web).setCallback(new UMShareListener() {

            @Override
            public void onResult(SHARE_MEDIA platform) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            /**
             * @descrption 分享取消的回调
             * @param platform 平台类型
             */
            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }
        }).share();
    }

    public static void shareWeb(Activity mContext, ShareResponse response, SHARE_MEDIA platform) {

        // commit writes synchronously, so the id is stored before the share starts and
        // shareListener can read it when the result arrives.
        SecurePreferences.getInstance().edit().putString(PrefKeys.SHARE_ID, response.getId()).commit();

        UMWeb web = new UMWeb(response.getUrl());
        web.setTitle(response.getTitle());
        // Unlike the string overload, the thumbnail is set without checking the image URL.
        web.setThumb(new UMImage(MyApplication.getApplicationInstance(), response.getImg()));
        web.setDescription(response.getDes());//描述
        new ShareAction(mContext).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
    }
}
