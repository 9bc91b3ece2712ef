/*
 * View binding for the activity_ks layout. inflate builds the view tree, and bind looks up the
 * back button and the frame container inside it, failing fast if either is missing. The result
 * keeps typed references to the root and both children.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.dayvideo.R;

public final class ActivityKsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout frameLayout;

  public ActivityKsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the root's own layout parameters from XML are not
    // applied until something attaches it, as setContentView does in BindingActivity.
    return bind(inflater.inflate(R.layout.activity_ks, null, false));
  }

  @NonNull
  public static ActivityKsBinding bind(@NonNull View rootView) {
    ImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
    if (back == null || frameLayout == null) {
      // Fails at bind time, with the layout named, rather than later at the first use of a null
      // field.
      throw new NullPointerException("Missing required view in activity_ks");
    }
    // The cast assumes the layout's root is a RelativeLayout; any other root throws
    // ClassCastException here.
    return new ActivityKsBinding((RelativeLayout) rootView, back, frameLayout);
  }
}
