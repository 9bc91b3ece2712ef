/*
 * ButterKnife binding for DialogBeanCollect. The constructor looks up six views by id in the
 * inflated source and stores them in the dialog's fields; findRequiredViewAsType throws if a view
 * is missing or has another type. unbind sets those fields to null and clears target, so calling
 * unbind a second time throws.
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

public class DialogBeanCollect_ViewBinding implements Unbinder {
  public DialogBeanCollect target;

  @UiThread
  public DialogBeanCollect_ViewBinding(DialogBeanCollect target, View source) {
    this.target = target;

    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIngot = Utils.findRequiredViewAsType(source, R.id.iv_ingot, "field 'ivIngot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBeanCollect target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSure = null;
    target.ivVideo = null;
    target.tvSure = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.ivIngot = null;
  }
}
