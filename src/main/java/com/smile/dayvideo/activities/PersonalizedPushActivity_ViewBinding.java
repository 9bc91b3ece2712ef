/*
 * Binds and releases the four views PersonalizedPushActivity reads: the two text views filled from
 * the server, the toggle switch and the label. Each lookup throws an exception naming the field if
 * its view is missing from source.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class PersonalizedPushActivity_ViewBinding implements Unbinder {
  public PersonalizedPushActivity target;

  @UiThread
  public PersonalizedPushActivity_ViewBinding(PersonalizedPushActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", Switch.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalizedPushActivity target = this.target;
    // A second unbind() finds target already null and throws. Otherwise the fields are nulled so
    // the activity stops referencing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubtitle = null;
    target.swPush = null;
    target.tvName = null;
  }
}
