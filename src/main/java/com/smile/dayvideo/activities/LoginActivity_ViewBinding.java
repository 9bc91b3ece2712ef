/*
 * Looks up the five login-screen views by id in a source view and stores them in LoginActivity's
 * public fields, then nulls them on unbind so the activity no longer holds them. Each lookup
 * throws when its id is missing or has another view type, naming the field in the message.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.smile.dayvideo.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.tvLoginProtol = Utils.findRequiredViewAsType(source, R.id.tv_login_protol, "field 'tvLoginProtol'", TextView.class);
    target.tvLoginPrivate = Utils.findRequiredViewAsType(source, R.id.tv_login_private, "field 'tvLoginPrivate'", TextView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_login, "field 'cbLogin'", CheckBox.class);
    target.btOther = Utils.findRequiredViewAsType(source, R.id.bt_other, "field 'btOther'", Button.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginProtol = null;
    target.tvLoginPrivate = null;
    target.cbLogin = null;
    target.btOther = null;
    target.llWx = null;
  }
}
