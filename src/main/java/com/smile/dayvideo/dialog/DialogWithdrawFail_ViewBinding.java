/*
 * Binds the DialogWithdrawFail dialog's close icon, confirm button and title text to the views
 * with matching ids in the inflated layout. unbind later nulls those same three fields, so the
 * dialog holds no view references afterwards.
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

public class DialogWithdrawFail_ViewBinding implements Unbinder {
  public DialogWithdrawFail target;

  @UiThread
  public DialogWithdrawFail_ViewBinding(DialogWithdrawFail target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWithdrawFail target = this.target;
    // Unbinding works only once: the first call nulls target, so any second call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btSure = null;
    target.tvTitle = null;
  }
}
