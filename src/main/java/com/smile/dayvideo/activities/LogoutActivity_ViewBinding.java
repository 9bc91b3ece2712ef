/*
 * Binds LogoutActivity's WebView, agreement checkbox, terms link and delete button by id from a
 * source view, and releases them on unbind, which may run only once. A missing id or a view of
 * another type makes the lookup throw with the field's name.
 */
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
import com.smile.dayvideo.R;

public class LogoutActivity_ViewBinding implements Unbinder {
  public LogoutActivity target;

  @UiThread
  public LogoutActivity_ViewBinding(LogoutActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    target.tvLoginProtol = Utils.findRequiredViewAsType(source, R.id.tv_login_protol, "field 'tvLoginProtol'", TextView.class);
    target.btLogout = Utils.findRequiredViewAsType(source, R.id.bt_logout, "field 'btLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views, including the WebView.
    target.webView = null;
    target.cbLogin = null;
    target.tvLoginProtol = null;
    target.btLogout = null;
  }
}
