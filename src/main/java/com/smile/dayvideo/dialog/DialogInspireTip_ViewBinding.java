/*
 * Assigns DialogInspireTip's single tip image by id when ButterKnife binds the dialog, and clears
 * it on unbind.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogInspireTip_ViewBinding implements Unbinder {
  public DialogInspireTip target;

  @UiThread
  public DialogInspireTip_ViewBinding(DialogInspireTip target, View source) {
    this.target = target;

    // Throws if the layout has no ImageView with this id.
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogInspireTip target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTip = null;
  }
}
