/*
 * Connects a DialogBox to its inflated layout: the constructor looks up six views by resource id
 * and writes them into the dialog's public fields, and unbind sets them all back to null. Each id
 * must exist in the layout with a view of the requested type, or the lookup throws.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.smile.dayvideo.R;

public class DialogBox_ViewBinding implements Unbinder {
  public DialogBox target;

  @UiThread
  public DialogBox_ViewBinding(DialogBox target, View source) {
    this.target = target;

    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivIngot = Utils.findRequiredViewAsType(source, R.id.iv_ingot, "field 'ivIngot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBox target = this.target;
    // Unbinding a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBean = null;
    target.rlSure = null;
    target.ivVideo = null;
    target.tvSure = null;
    target.ivClose = null;
    target.ivIngot = null;
  }
}
