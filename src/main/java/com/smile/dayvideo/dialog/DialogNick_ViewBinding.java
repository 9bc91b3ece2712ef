/*
 * ButterKnife view binding for DialogNick: the constructor finds the edit field and both buttons
 * by id and stores them in the dialog, and unbind clears them.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogNick_ViewBinding implements Unbinder {
  public DialogNick target;

  @UiThread
  public DialogNick_ViewBinding(DialogNick target, View source) {
    this.target = target;

    // A missing id leaves its field null, so initView needs each of these ids in dialog_nick.
    target.etNick = Utils.findOptionalViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
    target.btnCancel = Utils.findOptionalViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.btnOk = Utils.findOptionalViewAsType(source, R.id.btnOk, "field 'btnOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNick target = this.target;
    // A second unbind throws, because target is nulled before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
    target.btnCancel = null;
    target.btnOk = null;
  }
}
