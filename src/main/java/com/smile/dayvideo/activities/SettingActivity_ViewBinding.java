/*
 * Fills SettingActivity's public view fields from the inflated layout and clears them again on
 * unbind. The constructor looks up each id in source and casts it to the field's type.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted field
 * name appears in that error. After unbind, the activity's view fields are null again, so they
 * must not be used.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as released.
   */
  public SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The lookup ids must match those in activity_setting, and each view's type must match the
    // field's declared type.
    target.tvSetttingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setttingVersion, "field 'tvSetttingVersion'", TextView.class);
    target.tvSettingCache = Utils.findRequiredViewAsType(source, R.id.tv_settingCache, "field 'tvSettingCache'", TextView.class);
    target.rlSettingCache = Utils.findRequiredViewAsType(source, R.id.rl_settingCache, "field 'rlSettingCache'", RelativeLayout.class);
    target.rlSettingNet = Utils.findRequiredViewAsType(source, R.id.rl_settingNet, "field 'rlSettingNet'", RelativeLayout.class);
    target.rlSettingVersion = Utils.findRequiredViewAsType(source, R.id.rl_settingVersion, "field 'rlSettingVersion'", RelativeLayout.class);
    target.rlSettingAbout = Utils.findRequiredViewAsType(source, R.id.rl_settingAbout, "field 'rlSettingAbout'", RelativeLayout.class);
    target.rlSettingPush = Utils.findRequiredViewAsType(source, R.id.rl_settingPush, "field 'rlSettingPush'", RelativeLayout.class);
    target.swSettingPush = Utils.findRequiredViewAsType(source, R.id.sw_settingPush, "field 'swSettingPush'", Switch.class);
    target.rlSettingFeedback = Utils.findRequiredViewAsType(source, R.id.rl_settingFeedback, "field 'rlSettingFeedback'", RelativeLayout.class);
    target.rlSettingAd = Utils.findRequiredViewAsType(source, R.id.rl_settingAd, "field 'rlSettingAd'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views of the layout.
    target.tvSetttingVersion = null;
    target.tvSettingCache = null;
    target.rlSettingCache = null;
    target.rlSettingNet = null;
    target.rlSettingVersion = null;
    target.rlSettingAbout = null;
    target.rlSettingPush = null;
    target.swSettingPush = null;
    target.rlSettingFeedback = null;
    target.rlSettingAd = null;
  }
}
