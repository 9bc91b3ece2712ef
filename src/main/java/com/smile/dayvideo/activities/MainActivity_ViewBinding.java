/*
 * Binds MainActivity's pager, tab bar, reload button and empty-state layout to their layout ids,
 * and unbind clears them again.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null.
   */
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, and the message
    // names the field.
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
    target.tabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'tabMain'", TabLayout.class);
    target.btReload = Utils.findRequiredViewAsType(source, R.id.bt_reload, "field 'btReload'", Button.class);
    target.rlNotdata = Utils.findRequiredViewAsType(source, R.id.rl_notdata, "field 'rlNotdata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws; target is nulled before the fields are cleared, so the binding no
    // longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpHome = null;
    target.tabMain = null;
    target.btReload = null;
    target.rlNotdata = null;
  }
}
