/*
 * Gives ViewBinding access to a FrameLayout root held in a public, reassignable field that
 * defaults to null.
 */
package com.smile.dayvideo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DkplayerLayoutVodControlViewBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
