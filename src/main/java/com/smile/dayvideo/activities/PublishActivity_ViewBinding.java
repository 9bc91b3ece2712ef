/*
 * Connects PublishActivity's placeholder layout, video list and refresh layout to the views found
 * under source by id. Each lookup is required and typed, so a missing or mismatched view fails
 * while binding. unbind clears the activity reference first and then all three fields, and a
 * repeated unbind throws IllegalStateException.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class PublishActivity_ViewBinding implements Unbinder {
  public PublishActivity activity;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity activity, View source) {
    this.activity = activity;
    activity.llVideoNo = Utils.findRequiredViewAsType(source, R.id.ll_video_no, "field 'llVideoNo'", LinearLayout.class);
    activity.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
    activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity activity = this.activity;
    // A null activity means unbind already ran, so the second call fails instead of silently doing
    // nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // The fields are cleared only after the null check, so the activity no longer holds these
    // views once unbinding finishes.
    activity.llVideoNo = null;
    activity.recyclerVideo = null;
    activity.smartRefreshLayout = null;
  }
}
