/*
 * Looks up the swipe list, the refresh container and the empty-state layout of a
 * CollectionActivity by id and assigns them to its public fields. findRequiredViewAsType throws if
 * a view is absent or has another type.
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

public class CollectionActivity_ViewBinding implements Unbinder {
  public CollectionActivity target;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target, View source) {
    this.target = target;

    target.recyclerCollect = Utils.findRequiredViewAsType(source, R.id.recycler_collect, "field 'recyclerCollect'", SwipeRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlCollectionNo = Utils.findRequiredViewAsType(source, R.id.rl_collection_no, "field 'rlCollectionNo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // The null check makes unbind single-use: the first call clears target before nulling the
    // three fields, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollect = null;
    target.smartRefreshLayout = null;
    target.rlCollectionNo = null;
  }
}
