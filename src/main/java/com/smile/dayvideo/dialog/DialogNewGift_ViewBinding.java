/*
 * ButterKnife view binding for DialogNewGift: the constructor looks up the close icon, ad
 * container and confirm image by id and stores them in the dialog, and unbind clears them.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogNewGift_ViewBinding implements Unbinder {
  public DialogNewGift target;

  @UiThread
  public DialogNewGift_ViewBinding(DialogNewGift target, View source) {
    this.target = target;

    // A missing id leaves its field null, so initView's calls need each id in dialog_newgift.
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.flAd = Utils.findOptionalViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.ivSure = Utils.findOptionalViewAsType(source, R.id.iv_sure, "field 'ivSure'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogNewGift target = this.target;
    // A second unbind throws, since target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.flAd = null;
    target.ivSure = null;
  }
}
