/*
 * Connects ProtocolActivity's webProtocol field to the R.id.web_protocol WebView found under the
 * source view, requiring that view to exist with that type. unbind drops both the activity
 * reference and the field.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class ProtocolActivity_ViewBinding implements Unbinder {
  public ProtocolActivity activity;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity activity, View source) {
    this.activity = activity;
    activity.webProtocol = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'webProtocol'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity activity = this.activity;
    if (activity == null) {
      // A second unbind finds activity already null and throws instead of clearing the field
      // twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.webProtocol = null;
  }
}
