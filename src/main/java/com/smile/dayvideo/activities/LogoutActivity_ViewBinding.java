package com.smile.dayvideo.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

/**
 * Fills the four view fields of LogoutActivity. cbLogin and tvLoginProtol use the same ids as in
 * LoginActivity_ViewBinding.
 */
public class LogoutActivity_ViewBinding implements Unbinder {
  public LogoutActivity target;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, 2131232727, "field 'webView'", WebView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, 2131230843, "field 'cbLogin'", CheckBox.class);
    target.tvLoginProtol = Utils.findRequiredViewAsType(source, 2131232578, "field 'tvLoginProtol'", TextView.class);
    target.btLogout = Utils.findRequiredViewAsType(source, 2131230824, "field 'btLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutActivity target = this.target;
    // Unbind works once. Target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.cbLogin = null;
    target.tvLoginProtol = null;
    target.btLogout = null;
  }
}
