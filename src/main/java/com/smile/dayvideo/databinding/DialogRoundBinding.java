/*
 * Binds the dialog_round layout, whose LinearLayout root holds an image, two inner LinearLayouts,
 * two text views and a title. The inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind, which is also usable on a tree built elsewhere. bind resolves six
 * children in order and creates the binding only after all six are found. If one is missing, it
 * throws a NullPointerException that carries that view's resource name. Each field is final and
 * set once in the constructor.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.dayvideo.R;

public final class DialogRoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView title;

  public DialogRoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached case, with no parent for layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the attach flag is applied by hand so the
    // returned root is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.dialog_round, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and leads straight to the error path
    // below.
    missingId: {
      id = 2131296837;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297968;
      // The inner layouts are typed as LinearLayout, so a different container type under this id
      // fails with ClassCastException on assignment.
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131297980;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131298844;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131298887;
      // When this lookup fails, id already holds secondText's value, so the message names it even
      // though image through firstText were found.
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131298890;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast succeeds only when the inflated root is a LinearLayout.
      return new DialogRoundBinding((LinearLayout) rootView, image, firstLayout, secondLayout,
          firstText, secondText, title);
    }
    // The resource name from getResourceName is used in the message because the raw integer id
    // says nothing to a reader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
