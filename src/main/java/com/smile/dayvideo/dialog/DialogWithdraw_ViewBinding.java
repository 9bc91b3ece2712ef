/*
 * Binds DialogWithdraw's close icon, its RelativeLayout confirm area, the ingot image and the bean
 * text to the views with matching ids in its layout. Every lookup is a required one, and unbind
 * nulls the same four fields again.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogWithdraw_ViewBinding implements Unbinder {
  public DialogWithdraw target;

  @UiThread
  public DialogWithdraw_ViewBinding(DialogWithdraw target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    target.ivIngot = Utils.findRequiredViewAsType(source, R.id.iv_ingot, "field 'ivIngot'", ImageView.class);
    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWithdraw target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlSure = null;
    target.ivIngot = null;
    target.tvBean = null;
  }
}
