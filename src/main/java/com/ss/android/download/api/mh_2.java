/*
 * Declares a fluent interface in which each one-argument mh overload takes a configuration object,
 * a DownloaderBuilder or a tag string, and returns mh_2 so calls can be chained. The no-argument
 * mh returns void and ends the chain. Parameters marked @NonNull must not be null; downloadPolicy,
 * downloaderBuilder and tag carry no such annotation.
 */
package com.ss.android.download.api;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.by;
import com.ss.android.download.api.config.eb;
import com.ss.android.download.api.config.f;
import com.ss.android.download.api.config.ho;
import com.ss.android.download.api.config.hw;
import com.ss.android.download.api.config.q;
import com.ss.android.download.api.config.sg;
import com.ss.android.download.api.model.mh;
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder;

public interface mh_2 {

    mh_2 mh(@NonNull by actionConfig);

    mh_2 mh(@NonNull eb preferenceConfig);

    mh_2 mh(@NonNull f dialogHandler);

    mh_2 mh(ho downloadPolicy);

    mh_2 mh(@NonNull hw progressConfig);

    mh_2 mh(@NonNull q listener);

    mh_2 mh(@NonNull sg notifyConfig);

    mh_2 mh(@NonNull mh downloadInfo);

    mh_2 mh(DownloaderBuilder downloaderBuilder);

    mh_2 mh(String tag);

    void mh();
}
