/*
 * Binds a CashRecordActivity's tab strip and ViewPager2 fields to views looked up by id in the
 * given root, and unbind nulls both fields again. Utils.findRequiredViewAsType throws when an id
 * is missing or has another type. unbind clears the stored target first, so a second call throws
 * instead of clearing twice.
 */
package com.smile.dayvideo.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class CashRecordActivity_ViewBinding implements Unbinder {
  public CashRecordActivity target;

  @UiThread
  public CashRecordActivity_ViewBinding(CashRecordActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager2 = null;
  }
}
