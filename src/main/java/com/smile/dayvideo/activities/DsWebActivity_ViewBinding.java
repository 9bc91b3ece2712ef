/*
 * Assigns the DWebView with id webView to a DsWebActivity's webView field, throwing at bind time
 * if that view is missing or of another type. unbind clears the target, then the field, and throws
 * if called again.
 */
package com.smile.dayvideo.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

import wendu.dsbridge.DWebView;

public class DsWebActivity_ViewBinding implements Unbinder {
  public DsWebActivity target;

  @UiThread
  public DsWebActivity_ViewBinding(DsWebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DsWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
