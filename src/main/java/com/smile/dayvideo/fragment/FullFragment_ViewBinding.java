/*
 * Binds FullFragment's views. The constructor finds each required view by id in source, checks its
 * type and assigns it to the fragment's public field; unbind clears those fields and the target.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.smile.dayvideo.R;
import com.smile.dayvideo.view.CircularProgressView;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.Utils;

public class FullFragment_ViewBinding implements Unbinder {
  public FullFragment target;

  @UiThread
  public FullFragment_ViewBinding(FullFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tabFull = Utils.findRequiredViewAsType(source, R.id.tab_full, "field 'tabFull'", TabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager2.class);
    // The view with id rl_round becomes rlProgress, so onClick's rl_round case is a tap on the
    // progress ring.
    target.rlProgress = Utils.findRequiredViewAsType(source, R.id.rl_round, "field 'rlProgress'", RelativeLayout.class);
    target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.cpv_time, "field 'circularProgressView'", CircularProgressView.class);
    target.laRound = Utils.findRequiredViewAsType(source, R.id.la_round, "field 'laRound'", LottieAnimationView.class);
    target.laRedbag = Utils.findRequiredViewAsType(source, R.id.la_redbag, "field 'laRedbag'", LottieAnimationView.class);
    // The view with id tv_ad becomes gifImageView, the ad image handled by onClick's tv_ad case.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'gifImageView'", GifImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabFull = null;
    target.vpHome = null;
    target.rlProgress = null;
    target.circularProgressView = null;
    target.laRound = null;
    target.laRedbag = null;
    target.gifImageView = null;
  }
}
