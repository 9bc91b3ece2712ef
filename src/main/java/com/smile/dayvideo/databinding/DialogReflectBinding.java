/*
 * Collects the views of the dialog_reflect layout: a LinearLayout root, one button, two EditTexts,
 * an image and a title text view. Callers get the object from inflate, which inflates the layout
 * and may attach it, or from bind when they already hold the tree. bind fetches the five children
 * one by one and fails fast on the first missing id, so a built instance always has all five
 * references non-null. The fields are final and refer to views inside the tree that rootView
 * holds.
 */
package com.smile.dayvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.dayvideo.R;

public final class DialogReflectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button action1;

  @NonNull
  public final EditText content1;

  @NonNull
  public final EditText content2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public DialogReflectBinding(@NonNull LinearLayout rootView, @NonNull Button action1,
      @NonNull EditText content1, @NonNull EditText content2, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action1 = action1;
    this.content1 = content1;
    this.content2 = content2;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReflectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the caller chooses where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReflectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the flag is handled below so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.dialog_reflect, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReflectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The five lookups run in a fixed order: action1, content1, content2, image, title.
      id = 2131296680;
      Button action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = 2131296766;
      // The unchecked generic return is assigned to EditText, so a view of another type under this
      // id throws ClassCastException.
      EditText content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = 2131296770;
      EditText content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = 2131296837;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131298890;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogReflectBinding((LinearLayout) rootView, action1, content1, content2, image,
          title);
    }
    // id still holds the value that failed; for example, if action1, content1 and content2 were
    // found but image was not, the message names the image id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
