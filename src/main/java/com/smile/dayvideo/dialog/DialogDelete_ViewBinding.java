/*
 * Assigns DialogDelete's two button fields from the inflated view when ButterKnife binds the
 * dialog, and sets them back to null on unbind.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogDelete_ViewBinding implements Unbinder {
  public DialogDelete target;

  @UiThread
  public DialogDelete_ViewBinding(DialogDelete target, View source) {
    this.target = target;

    // The lookup throws if the id is missing from the layout or the view there is not a TextView.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDelete target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnOk = null;
  }
}
