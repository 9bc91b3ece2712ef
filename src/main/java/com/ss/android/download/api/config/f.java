/*
 * Declares two methods. by returns a Dialog for a non-null model.by dialogInfo. mh takes an API
 * version, an optional Context and DownloadModel, a title, a Drawable and an id, and returns
 * nothing.
 */
package com.ss.android.download.api.config;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ss.android.download.api.download.DownloadModel;

public interface f {

    Dialog by(@NonNull com.ss.android.download.api.model.by dialogInfo);

    void mh(int apiVersion, @Nullable Context context,
                          @Nullable DownloadModel model, String title, Drawable drawable,
                          int id);

}
