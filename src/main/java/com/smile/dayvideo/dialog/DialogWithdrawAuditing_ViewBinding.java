/*
 * Stores the close image and the confirm button, found by id in a source view, into a
 * DialogWithdrawAuditing. Binding fails if either view is missing or of another type. unbind
 * clears the target first and then nulls both fields, so it can succeed only once.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogWithdrawAuditing_ViewBinding implements Unbinder {
  public DialogWithdrawAuditing target;

  @UiThread
  public DialogWithdrawAuditing_ViewBinding(DialogWithdrawAuditing target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.btSure, "field 'btSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWithdrawAuditing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.btSure = null;
  }
}
