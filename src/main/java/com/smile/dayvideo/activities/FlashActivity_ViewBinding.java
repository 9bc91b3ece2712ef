/*
 * Assigns the FrameLayout that FlashActivity uses as its splash ad container from the root view by
 * id, throwing if it is missing. unbind nulls the stored target and the field, and a repeat call
 * throws.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class FlashActivity_ViewBinding implements Unbinder {
  public FlashActivity target;

  @UiThread
  public FlashActivity_ViewBinding(FlashActivity target, View source) {
    this.target = target;

    target.flFlashAd = Utils.findRequiredViewAsType(source, R.id.flFlashAd, "field 'flFlashAd'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFlashAd = null;
  }
}
