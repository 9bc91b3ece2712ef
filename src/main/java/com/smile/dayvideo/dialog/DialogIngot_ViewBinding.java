/*
 * Assigns DialogIngot's seven view fields from the inflated layout when ButterKnife binds the
 * dialog. It nulls them again on unbind, so the dialog no longer holds its views.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;
import com.smile.dayvideo.view.GaProgressBar;

import butterknife.internal.Utils;

public class DialogIngot_ViewBinding implements Unbinder {
  public DialogIngot target;

  @UiThread
  public DialogIngot_ViewBinding(DialogIngot target, View source) {
    // Kept so unbind can later clear the fields of this same dialog.
    this.target = target;

    // The ids must match the views in the layout DialogIngot inflates.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The view here has to be a GaProgressBar, since the lookup checks the type and DialogIngot
    // calls setMax and setProgress on it.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", GaProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field 'llSure'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogIngot target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.llSure = null;
    target.ivVideo = null;
    target.tvSure = null;
    target.ivClose = null;
  }
}
