/*
 * Exposes a LinearLayout as the ViewBinding root; getRoot returns whatever the public rootView
 * field currently holds.
 */
package com.smile.dayvideo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPowerBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
