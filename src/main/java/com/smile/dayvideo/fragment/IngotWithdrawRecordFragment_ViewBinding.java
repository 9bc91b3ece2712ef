/*
 * Binds IngotWithdrawRecordFragment's list, refresh layout and no-data view by id, and clears them
 * on unbind. A missing id or a view of the wrong type makes findRequiredViewAsType throw.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class IngotWithdrawRecordFragment_ViewBinding implements Unbinder {
  public IngotWithdrawRecordFragment target;

  @UiThread
  public IngotWithdrawRecordFragment_ViewBinding(IngotWithdrawRecordFragment target,
      View source) {
    // The target is kept so that unbind can clear the same fragment's fields.
    this.target = target;
    target.recyclerWithdraw = Utils.findRequiredViewAsType(source, R.id.recycler_withdraw, "field 'recyclerWithdraw'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngotWithdrawRecordFragment target = this.target;
    // Calling unbind twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerWithdraw = null;
    target.smartRefreshLayout = null;
    target.llNoData = null;
  }
}
