/*
 * Looks up DialogKing's seven view fields by id in the inflated layout when ButterKnife binds the
 * dialog, and sets them back to null on unbind.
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

public class DialogKing_ViewBinding implements Unbinder {
  public DialogKing target;

  @UiThread
  public DialogKing_ViewBinding(DialogKing target, View source) {
    this.target = target;

    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // tvCancel and ivClose have to be bound before the dialog is shown, because both the onShow
    // handler and ClaimCountdown write to them.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // The lookup throws unless this id is a RelativeLayout in the layout. DialogKing attaches its
    // main click handler to it.
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    target.ivIngot = Utils.findRequiredViewAsType(source, R.id.iv_ingot, "field 'ivIngot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogKing target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBean = null;
    target.ivClose = null;
    target.tvSure = null;
    target.tvCancel = null;
    target.ivVideo = null;
    target.rlSure = null;
    target.ivIngot = null;
  }
}
