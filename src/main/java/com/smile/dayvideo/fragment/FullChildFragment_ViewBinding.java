/*
 * Connects the three view fields of FullChildFragment to the views with matching ids in the given
 * layout, and clears them again on unbind.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class FullChildFragment_ViewBinding implements Unbinder {
  private FullChildFragment target;

  @UiThread
  public FullChildFragment_ViewBinding(FullChildFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, and names the field
    // in the message.
    target.vpFull = Utils.findRequiredViewAsType(source, R.id.vp_full, "field 'vpFull'", ViewPager2.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullChildFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpFull = null;
    target.smartRefreshLayout = null;
    target.flRecommend = null;
  }
}
