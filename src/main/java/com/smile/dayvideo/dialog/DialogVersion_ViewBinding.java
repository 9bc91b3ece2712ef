/*
 * Binds the close icon, the two texts, the update button and the GADownloadingView progress view
 * of DialogVersion from an inflated layout, and clears them on unbind. DialogVersion reads these
 * fields right after ButterKnife.bind, so a missing or mistyped id fails there through
 * findRequiredViewAsType. unbind nulls the target first, so a second call throws.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.gastudio.downloadloadding.library.GADownloadingView;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogVersion_ViewBinding implements Unbinder {
  public DialogVersion target;

  @UiThread
  public DialogVersion_ViewBinding(DialogVersion target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvVersionContext = Utils.findRequiredViewAsType(source, R.id.tvVersionContext, "field 'tvVersionContext'", TextView.class);
    target.btVersion = Utils.findRequiredViewAsType(source, R.id.btVersion, "field 'btVersion'", Button.class);
    target.updateProgress = Utils.findRequiredViewAsType(source, R.id.updateProgress, "field 'updateProgress'", GADownloadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogVersion target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvVersion = null;
    target.tvVersionContext = null;
    target.btVersion = null;
    target.updateProgress = null;
  }
}
