/*
 * Assigns ShortDetailActivity's view fields from views found by id in the given root and clears
 * them again on unbind. Each field uses findOptionalViewAsType, so an id missing from the layout
 * leaves that field null instead of throwing. unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.view.TikTokView;

import butterknife.internal.Utils;

public class ShortDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  public ShortDetailActivity target;

  @UiThread
  public ShortDetailActivity_ViewBinding(ShortDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view found under this id is not
    // of the requested class.
    target.ttTokview = Utils.findOptionalViewAsType(source, R.id.tt_tokview, "field 'ttTokview'", TikTokView.class);
    target.videoContainer = Utils.findOptionalViewAsType(source, R.id.video_container, "field 'videoContainer'", FrameLayout.class);
    target.tvVideoTitle = Utils.findOptionalViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.riVideo = Utils.findOptionalViewAsType(source, R.id.ri_video, "field 'riVideo'", RoundedImageView.class);
    target.tvVideoName = Utils.findOptionalViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvVideoZa = Utils.findOptionalViewAsType(source, R.id.tv_video_za, "field 'tvVideoZa'", TextView.class);
    target.tvVideoShare = Utils.findOptionalViewAsType(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
    target.llShare = Utils.findOptionalViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.ivVideoBack = Utils.findOptionalViewAsType(source, R.id.iv_video_back, "field 'ivVideoBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortDetailActivity target = this.target;
    // This check is the single-use guard: after the first unbind, target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer holds the bound
    // views.
    target.ttTokview = null;
    target.videoContainer = null;
    target.tvVideoTitle = null;
    target.riVideo = null;
    target.tvVideoName = null;
    target.tvVideoZa = null;
    target.tvVideoShare = null;
    target.llShare = null;
    target.ivVideoBack = null;
  }
}
