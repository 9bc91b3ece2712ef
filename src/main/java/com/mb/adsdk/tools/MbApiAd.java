/*
 * Serves one API ad slot. showApi(listener) fetches the slot's entries through ApiClient, and the
 * private showApi walks them in order with the postion cursor until one yields material and a
 * link, failing with "无广告" when none are left. TuiA entries are resolved through TuiApi, CAT
 * entries answer straight from the entry, and other plats are skipped. clickApi then reports show
 * and click for the chosen adModel to the SDK's server and, for TuiA, requests the entry's
 * third-party exposure and click URLs.
 */
package com.mb.adsdk.tools;

import android.content.Context;
import android.text.TextUtils;

import com.mb.adsdk.ApiCallback;
import com.mb.adsdk.enums.AdEnum;
import com.mb.adsdk.enums.AdTypeEnum;
import com.mb.adsdk.interfaces.MbApiListener;
import com.mb.adsdk.TuiApi;
import com.mb.adsdk.networks.ApiClient;
import com.mb.adsdk.networks.response.AdModelResponse;
import com.mb.adsdk.TuiClickCallback;
import com.mb.adsdk.TuiExposureCallback;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/***
 * 功能说明：API广告（API广告）
 * */
public class MbApiAd {
    public String adsId;
    public Context context;
    public String userId;
    public List<AdModelResponse.AdvsBean> advsBeans;
    /**
     * Index of the next entry to try. It is never reset, so another showApi call on the same
     * instance resumes after the entries already tried.
     */
    public int postion = 0;
    public AdModelResponse.AdvsBean adModel;

    /***
     * 功能说明：添加聚合API广告位信息(程序打开展示点击后调用方法）
     * */
    public void clickApi() {
        // Show is reported before click, each only when the current entry has an advId; the
        // third-party requests run asynchronously through OkHttp enqueue.
        if (adModel != null && !TextUtils.isEmpty(adModel.getAdvId())) {
            new ApiClient(context, adsId, adModel.getAdvId(), adModel.getCodeNo(), userId, AdTypeEnum.Show.getCode());
        }
        // tuiApi is set only once showApi has reached a TuiA entry, and it keeps the last one
        // tried.
        if (tuiApi != null) {
            if (tuiApi.model != null && tuiApi.model.getData() != null && !TextUtils.isEmpty(tuiApi.model.getData().getReportExposureUrl())) {
                //发送曝光第三方URl
                new OkHttpClient().newCall(new Request.Builder().url(tuiApi.model.getData().getReportExposureUrl()).get().build()).enqueue(
                        new TuiExposureCallback(tuiApi));
            }
        }
        if (adModel != null && !TextUtils.isEmpty(adModel.getAdvId())) {
            new ApiClient(context, adsId, adModel.getAdvId(), adModel.getCodeNo(), userId, AdTypeEnum.Click.getCode());
        }
        if (tuiApi != null) {
            if (tuiApi.model != null && tuiApi.model.getData() != null && !TextUtils.isEmpty(tuiApi.model.getData().getReportClickUrl())) {
                //发送点击第三方URl
                new OkHttpClient().newCall(new Request.Builder().url(tuiApi.model.getData().getReportClickUrl()).get().build()).enqueue(
                        new TuiClickCallback(tuiApi));
            }
        }
    }

    /***
     * 功能说明：初始化API广告
     * <p>
     * 入口的上下文，Api广告位
     */
    public MbApiAd(Context context, String mId, String userId) {
        this.adsId = mId;
        this.userId = userId;
        this.context = context;
    }

    public TuiApi tuiApi;
    public MbApiListener mbApiListener;

    /***
     * 功能说明：显示Api广告位ID
     * */
    public void showApi(MbApiListener mbApiListener) {
        this.mbApiListener = mbApiListener;
        // An empty slot id fails with code "1" before any request is made.
        if (TextUtils.isEmpty(adsId)) {
            mbApiListener.fail("1", "广告id为空");
            return;
        }
        new ApiClient(context, adsId, userId, new ApiCallback<AdModelResponse>() {
            @Override
            public void failed(String s1, String s2) {
                mbApiListener.fail(s1, s2);
            }

            @Override
            public void success(AdModelResponse response) {
                advsBeans = response.getAdvs();
                showApi();
            }
        });
    }

    /**
     * 功能说明：显示广告
     */
    private void showApi() {

        // Example: with entries [other plat, CAT], the first is taken and postion moves to 1; it
        // is skipped by recursion; CAT is taken, postion moves to 2, and it succeeds with its
        // material and url.
        if (advsBeans == null || advsBeans.size() == postion) {
            mbApiListener.fail("0", "无广告");
            return;
        }
        adModel = advsBeans.get(postion);
        postion = postion + 1;
        if (adModel.getPlat() == AdEnum.TuiA.getCode()) {
            tuiApi = new TuiApi(adModel, new MbApiListener() {
                @Override
                public void success(String sourceUrl, String url) {
                    // The entry's own material, when set, replaces the source URL that TuiApi
                    // found.
                    if (TextUtils.isEmpty(adModel.getMaterial())) {
                        mbApiListener.success(sourceUrl, url);
                    } else {
                        mbApiListener.success(adModel.getMaterial(), url);
                    }
                }

                @Override
                public void fail(String resp, String comment) {
                    // When the last entry fails, TuiApi's own error is passed on instead of "无广告";
                    // otherwise the next entry is tried.
                    if (advsBeans.size() == postion) {
                        mbApiListener.fail(resp, comment);
                    } else {
                        showApi();
                    }
                }

            });
        } else if (adModel.getPlat() == AdEnum.CAT.getCode()) {
            mbApiListener.success(adModel.getMaterial(), adModel.getUrl());
        } else {
            showApi();
        }
    }
}
