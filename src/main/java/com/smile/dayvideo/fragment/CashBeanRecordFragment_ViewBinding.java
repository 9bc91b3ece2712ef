/*
 * Butter Knife binding that finds the three views of CashBeanRecordFragment in the inflated layout
 * and assigns them to its package-visible fields, then clears them again on unbind.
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

public class CashBeanRecordFragment_ViewBinding implements Unbinder {
  private CashBeanRecordFragment target;

  @UiThread
  public CashBeanRecordFragment_ViewBinding(CashBeanRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or belongs to a different view type, and the
    // quoted text names the field in that error.
    target.recyclerWithdraw = Utils.findRequiredViewAsType(source, R.id.recycler_cash, "field 'recyclerWithdraw'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBeanRecordFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerWithdraw = null;
    target.smartRefreshLayout = null;
    target.llNoData = null;
  }
}
