/*
 * Looks up the close image, confirm layout and confirm text by id in a source view and stores them
 * in a DialogTurntableTip, then nulls them again on unbind. Each lookup fails if the view is
 * missing or of another type. A second unbind throws because the target reference is cleared
 * first.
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

import butterknife.internal.Utils;

public class DialogTurntableTip_ViewBinding implements Unbinder {
  public DialogTurntableTip target;

  @UiThread
  public DialogTurntableTip_ViewBinding(DialogTurntableTip target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.llSure = Utils.findRequiredViewAsType(source, R.id.llSure, "field 'llSure'", LinearLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogTurntableTip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llSure = null;
    target.tvSure = null;
  }
}
