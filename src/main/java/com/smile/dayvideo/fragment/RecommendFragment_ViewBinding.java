/*
 * Binds three views of a RecommendFragment: the constructor looks each one up by id in source and
 * stores it in the matching target field, and unbind clears them again. It must be built on the UI
 * thread once the layout exists, and unbind can run only once.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  @UiThread
  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the quoted field if the id is missing
    // or the view has another type, so a layout change fails here and not later on use.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing this.target before the view fields makes a second unbind call throw at the null
    // check above.
    this.target = null;

    target.ivClose = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
