/*
 * Binds LogoutInfoActivity's home button by id from a source view, throwing with the field name if
 * it is missing, and nulls it again on unbind.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.smile.dayvideo.R;

public class LogoutInfoActivity_ViewBinding implements Unbinder {
  public LogoutInfoActivity target;

  @UiThread
  public LogoutInfoActivity_ViewBinding(LogoutInfoActivity target, View source) {
    this.target = target;

    target.btLogoutHome = Utils.findRequiredViewAsType(source, R.id.bt_logout_home, "field 'btLogoutHome'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutInfoActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogoutHome = null;
  }
}
