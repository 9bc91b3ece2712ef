/*
 * Binds and releases PraiseActivity's swipe list, refresh layout and empty-state placeholder. Each
 * lookup throws an exception naming the field if its id is absent from source.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import butterknife.internal.Utils;

public class PraiseActivity_ViewBinding implements Unbinder {
  public PraiseActivity target;

  @UiThread
  public PraiseActivity_ViewBinding(PraiseActivity target, View source) {
    this.target = target;

    target.recyclerLike = Utils.findRequiredViewAsType(source, R.id.recycler_like, "field 'recyclerLike'", SwipeRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlLikeNo = Utils.findRequiredViewAsType(source, R.id.rl_like_no, "field 'rlLikeNo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseActivity target = this.target;
    // A second unbind() throws here. Otherwise the target is dropped and its three view fields are
    // nulled, so it no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLike = null;
    target.smartRefreshLayout = null;
    target.rlLikeNo = null;
  }
}
