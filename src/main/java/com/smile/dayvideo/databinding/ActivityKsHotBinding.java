/*
 * View binding for activity_ks_hot. bind finds the one required child, container, under the given
 * root and keeps it with the root as typed fields.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.dayvideo.R;

public final class ActivityKsHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  public ActivityKsHotBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKsHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's XML layout parameters are dropped until it is
    // attached.
    return bind(inflater.inflate(R.layout.activity_ks_hot, null, false));
  }

  @NonNull
  public static ActivityKsHotBinding bind(@NonNull View rootView) {
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    // A missing container stops binding at once, with the layout named in the message.
    if (container == null) {
      throw new NullPointerException("Missing required view in activity_ks_hot");
    }
    // The root must be a LinearLayout, or this cast throws.
    return new ActivityKsHotBinding((LinearLayout) rootView, container);
  }
}
