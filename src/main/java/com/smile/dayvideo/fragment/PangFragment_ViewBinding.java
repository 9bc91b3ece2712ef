/*
 * Binds PangFragment's only view field, frameLayout, from the inflated layout and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class PangFragment_ViewBinding implements Unbinder {
  public PangFragment target;

  @UiThread
  public PangFragment_ViewBinding(PangFragment target, View source) {
    this.target = target;

    // PangFragment.initData posts its SDK-readiness retries on this view.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
  }
}
