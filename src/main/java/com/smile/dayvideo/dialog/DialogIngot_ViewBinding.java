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

/**
 * Binds DialogIngot's seven views from the inflated layout passed as source.
 */
public class DialogIngot_ViewBinding implements Unbinder {
  public DialogIngot target;

  @UiThread
  public DialogIngot_ViewBinding(DialogIngot target, View source) {
    this.target = target;

    // Raw ids like this one are not tied to names at compile time. They must match the views in
    // the layout DialogIngot inflates.
    target.tvNumber = Utils.findRequiredViewAsType(source, 2131232588, "field 'tvNumber'", TextView.class);
    // This id comes from com.mb.adsdk.R, not the app's R class. It must still resolve to the
    // progress bar in this layout.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", GaProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, 2131232606, "field 'tvProgress'", TextView.class);
    target.llSure = Utils.findRequiredViewAsType(source, 2131231648, "field 'llSure'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, 2131231012, "field 'ivVideo'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, 2131232620, "field 'tvSure'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, 2131230983, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogIngot target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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
