/*
 * Wraps a full-screen layout whose root is a ConstraintLayout and holds typed references to its
 * fourteen required child views, so callers do not repeat lookups. Construction normally runs
 * through inflate, which builds the view tree and hands its root to bind. bind resolves every
 * child by id in a fixed order and either builds the binding or throws, naming the first id it
 * could not find. Once built, every field is final and non-null, and getRoot returns the same root
 * that was passed to bind.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.view.CircularProgressView;
import com.smile.dayvideo.view.MarqueeView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressView circularProgressView;

  @NonNull
  // A FragmentContainerView in its layout; the served fragment 1.1.0 has none, so its FrameLayout base.
  public final FrameLayout fragmentContainer;

  @NonNull
  public final GifImageView gifImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  /**
   * Typed only as View, so a widget of any kind carrying this id satisfies the lookup. It shares
   * the R.id.view id with FragmentHomeBinding's view field.
   */
  @NonNull
  public final View view;

  /**
   * Only stores references and does no lookup or check of its own, so a direct caller must pass
   * views that really come from one inflated layout.
   */
  public FragmentFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressView circularProgressView,
      @NonNull FrameLayout fragmentContainer, @NonNull GifImageView gifImage,
      @NonNull ImageView image, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieAnimation2, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull MarqueeView marqueeView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2,
      @NonNull View view) {
    this.rootView = rootView;
    this.circularProgressView = circularProgressView;
    this.fragmentContainer = fragmentContainer;
    this.gifImage = gifImage;
    this.image = image;
    this.lottieAnimation = lottieAnimation;
    this.lottieAnimation2 = lottieAnimation2;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.marqueeView = marqueeView;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always tells the inflater not to attach, even when attachToParent is true; the parent is
    // still passed so the root's layout params are generated from it, and attachment happens only
    // through the addView below.
    View root = inflater.inflate(2131493065, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the missing view's id, and
    // reaching the return means every child was found. For example, if the GifImageView is absent,
    // the first two lookups succeed, id is set to the gif id, the break skips the remaining
    // lookups, and the message names that resource.
    missingId: {
      id = 2131296728;
      CircularProgressView circularProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = 2131296789;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = 2131296795;
      GifImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = 2131296851;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297945;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = 2131297946;
      LottieAnimationView lottieAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation2 == null) {
        break missingId;
      }

      id = 2131297967;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131297971;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = 2131297981;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = 2131297984;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131297999;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = 2131298114;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131298121;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all child lookups have already succeeded.
      return new FragmentFullBinding((ConstraintLayout) rootView, circularProgressView,
          fragmentContainer, gifImage, image, lottieAnimation, lottieAnimation2, linearLayout,
          linearLayout2, linearLayout3, linearLayout4, marqueeView, relativeLayout, relativeLayout2,
          view);
    }
    // Turns the numeric id into its resource name for the message. Because the failure is thrown
    // rather than returned, a layout lacking any required child can never produce a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
