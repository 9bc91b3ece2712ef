/*
 * Looks up the tab strip and pager of IngotRecordActivity by id in a source view and stores them
 * in its fields, then nulls them on unbind so the activity stops holding those views.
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

public class IngotRecordActivity_ViewBinding implements Unbinder {
  public IngotRecordActivity target;

  @UiThread
  public IngotRecordActivity_ViewBinding(IngotRecordActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngotRecordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager2 = null;
  }
}
