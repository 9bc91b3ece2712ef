/*
 * ButterKnife view binding for DialogLuck: the constructor finds five views by id in the inflated
 * layout and writes them into the dialog's public fields, and unbind clears them again.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogLuck_ViewBinding implements Unbinder {
  public DialogLuck target;

  @UiThread
  public DialogLuck_ViewBinding(DialogLuck target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves a field null when the id is absent, so the layout must hold
    // each id for initView's calls to work.
    target.rlSure = Utils.findOptionalViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    target.ivVideo = Utils.findOptionalViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvSure = Utils.findOptionalViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivIngot = Utils.findOptionalViewAsType(source, R.id.iv_ingot, "field 'ivIngot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogLuck target = this.target;
    // A second unbind throws, because target is cleared here before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSure = null;
    target.ivVideo = null;
    target.tvSure = null;
    target.ivClose = null;
    target.ivIngot = null;
  }
}
