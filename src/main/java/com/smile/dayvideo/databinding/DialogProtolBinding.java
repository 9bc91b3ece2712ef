/*
 * Binds the dialog_protol layout, with a LinearLayout root, two buttons and a content text view,
 * into one object with final fields. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and delegates to bind. bind resolves each child by id in a fixed order and
 * gives up at the first one it cannot find.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.dayvideo.R;

public final class DialogProtolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button action1;

  @NonNull
  public final Button action2;

  @NonNull
  public final TextView content;

  public DialogProtolBinding(@NonNull LinearLayout rootView, @NonNull Button action1,
      @NonNull Button action2, @NonNull TextView content) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtolBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with no parent and no attachment, so the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params that fit that parent, even
    // when it is never added to it.
    View root = inflater.inflate(R.layout.dialog_protol, parent, false);
    if (attachToParent) {
      // This throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296669;
      // findChildViewById returns null when no view under rootView carries the id, which sends
      // control to the error path.
      Button action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = 2131296671;
      Button action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = 2131298878;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // rootView must really be a LinearLayout, or this cast fails with ClassCastException.
      return new DialogProtolBinding((LinearLayout) rootView, action1, action2, content);
    }
    // The numeric id of the failed lookup is turned into its resource name, so the message names
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
