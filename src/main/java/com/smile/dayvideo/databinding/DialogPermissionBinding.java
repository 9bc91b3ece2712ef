/*
 * Holds typed handles to the two buttons and the text view of the dialog_permission layout, whose
 * root is a RelativeLayout. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each child once and keeps the references for the caller. bind can also wrap a tree that
 * was inflated elsewhere, and it throws if any of the three views is absent.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.dayvideo.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button action1;

  @NonNull
  public final Button action2;

  @NonNull
  public final TextView content;

  public DialogPermissionBinding(@NonNull RelativeLayout rootView, @NonNull Button action1,
      @NonNull Button action2, @NonNull TextView content) {
    this.rootView = rootView;
    this.action1 = action1;
    this.action2 = action2;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so attaching happens by hand below; a non-null parent
    // still lets it build fitting layout params for the root.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131296672;
      Button action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = 2131296681;
      Button action2 = ViewBindings.findChildViewById(rootView, id);
      if (action2 == null) {
        break missingId;
      }

      id = 2131298890;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast only works if the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogPermissionBinding((RelativeLayout) rootView, action1, action2, content);
    }
    // Control gets here only through a break, so id holds the first lookup, in the order above,
    // that returned null; for example, a missing action2 is reported even if content is also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
