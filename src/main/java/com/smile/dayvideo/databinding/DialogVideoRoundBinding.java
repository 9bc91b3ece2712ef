/*
 * Wraps the dialog_video_round layout, with a RelativeLayout root holding a CircularProgressView,
 * an image, two Lottie animation views and an inner RelativeLayout. inflate creates the tree from
 * the layout resource, optionally adds it to a parent, and passes it to bind. bind finds each of
 * the five children by id in order and throws on the first that is missing, so a returned binding
 * has every field filled. The inner layout is a separate view from rootView, and getRoot returns
 * only the outer one.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.view.CircularProgressView;

public final class DialogVideoRoundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  @NonNull
  public final RelativeLayout layout;

  public DialogVideoRoundBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressView progressView, @NonNull ImageView image,
      @NonNull LottieAnimationView firstAnimation, @NonNull LottieAnimationView secondAnimation,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.image = image;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaving out parent gives a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done below so that bind gets the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_video_round, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent cannot be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296728;
      // A null result here means no view under rootView has this id, and the block ends at once.
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = 2131296851;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297945;
      // The two animation views are typed as LottieAnimationView; a view of another class under
      // either id throws ClassCastException on assignment.
      LottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = 2131297946;
      LottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      id = 2131298121;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to work.
      return new DialogVideoRoundBinding((RelativeLayout) rootView, progressView, image,
          firstAnimation, secondAnimation, layout);
    }
    // Only the first missing id is reported; for example, if both animation views are gone, the
    // message names firstAnimation, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
