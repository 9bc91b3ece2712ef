/*
 * Assigns seven views, found by id in a source view, to the matching public fields of a
 * DialogTask. It uses the same ids and types as the red-bag dialog's binding. Each lookup fails if
 * the view is absent or of another type. unbind clears the target reference before nulling the
 * fields, so calling it twice throws IllegalStateException.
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

public class DialogTask_ViewBinding implements Unbinder {
  public DialogTask target;

  @UiThread
  public DialogTask_ViewBinding(DialogTask target, View source) {
    this.target = target;

    target.tvBean = Utils.findRequiredViewAsType(source, R.id.tvBean, "field 'tvBean'", TextView.class);
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rlSure, "field 'rlSure'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivIngot = Utils.findRequiredViewAsType(source, R.id.ivIngot, "field 'ivIngot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTask target = this.target;
    // A cleared target serves as the already-unbound marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBean = null;
    target.rlSure = null;
    target.ivVideo = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.ivClose = null;
    target.ivIngot = null;
  }
}
