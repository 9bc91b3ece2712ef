/*
 * Binds DialogWithdrawQuery's close icon, loading icon, confirm button, title and tip text to the
 * views with matching ids in its inflated layout. Each lookup is a required one, so the layout
 * must contain all five ids. unbind nulls all five fields together.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogWithdrawQuery_ViewBinding implements Unbinder {
  public DialogWithdrawQuery target;

  @UiThread
  public DialogWithdrawQuery_ViewBinding(DialogWithdrawQuery target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWithdrawQuery target = this.target;
    // Unbinding may happen only once. target is cleared on the first call, so a repeat throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivLoading = null;
    target.btSure = null;
    target.tvTitle = null;
    target.tvTip = null;
  }
}
