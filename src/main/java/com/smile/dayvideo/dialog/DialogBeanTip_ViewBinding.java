/*
 * Connects a DialogBeanTip to its inflated layout: the constructor looks up seven views by
 * resource id and assigns them to the dialog's public fields, and unbind sets those fields back to
 * null. Every id must exist in the layout with a view of the matching type, or the lookup throws.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.smile.dayvideo.R;

public class DialogBeanTip_ViewBinding implements Unbinder {
  public DialogBeanTip target;

  @UiThread
  public DialogBeanTip_ViewBinding(DialogBeanTip target, View source) {
    this.target = target;

    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tv_bean, "field 'tvBean'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBeanTip target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSure = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvBean = null;
    target.tvSure = null;
    target.ivVideo = null;
  }
}
