/*
 * Fills CodeActivity's code entry view and its two text views from the root view by id, failing at
 * bind time if any id is missing or has the wrong type. unbind takes the target, nulls the stored
 * reference and then the three fields, so calling it a second time throws.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;
import com.smile.dayvideo.view.SecurityCodeView;

import butterknife.internal.Utils;

public class CodeActivity_ViewBinding implements Unbinder {
  public CodeActivity target;

  @UiThread
  public CodeActivity_ViewBinding(CodeActivity target, View source) {
    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", SecurityCodeView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCodePhone = Utils.findRequiredViewAsType(source, R.id.tv_code_phone, "field 'tvCodePhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCode = null;
    target.tvCodePhone = null;
  }
}
