/*
 * Provides typed access to the dialog_version layout: a LinearLayout root with a button, an image,
 * two title text views and a GADownloadingView from an external library. Callers get the object
 * from inflate, which inflates and optionally attaches the tree before calling bind, or from bind
 * on an existing tree. bind resolves the five children in a fixed order and builds the binding
 * only when all five exist; otherwise it throws with the name of the first missing view.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gastudio.downloadloadding.library.GADownloadingView;
import com.smile.dayvideo.R;

public final class DialogVersionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button action1;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final GADownloadingView downloadingView;

  public DialogVersionBinding(@NonNull LinearLayout rootView, @NonNull Button action1,
      @NonNull ImageView image, @NonNull TextView title, @NonNull TextView title2,
      @NonNull GADownloadingView downloadingView) {
    this.rootView = rootView;
    this.action1 = action1;
    this.image = image;
    this.title = title;
    this.title2 = title2;
    this.downloadingView = downloadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take that parent's layout params
    // before the optional manual add.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order, from action1 and image to title, title2 and downloadingView, decides
      // which missing view the error reports first.
      id = 2131296682;
      Button action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = 2131296837;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298892;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131298893;
      TextView title2 =ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = 2131298930;
      // The result is taken as a GADownloadingView, so any other view type under this id throws
      // ClassCastException.
      GADownloadingView downloadingView = ViewBindings.findChildViewById(rootView, id);
      if (downloadingView == null) {
        break missingId;
      }

      // This requires the inflated root to be a LinearLayout.
      return new DialogVersionBinding((LinearLayout) rootView, action1, image, title, title2,
          downloadingView);
    }
    // id is the value whose lookup returned null; for example, a missing title2 with action1,
    // image and title present yields a message naming title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
