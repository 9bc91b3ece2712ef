/*
 * ButterKnife view binding for DialogPower: the constructor finds the close icon, the three
 * permission rows, their labels and the request button by id and writes them into the dialog's
 * fields. unbind nulls all eight fields again.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogPower_ViewBinding implements Unbinder {
  public DialogPower target;

  @UiThread
  public DialogPower_ViewBinding(DialogPower target, View source) {
    this.target = target;

    // A missing id leaves its field null; initView and refreshPermissionState call methods on
    // every field except tvAudio, so those ids must be in dialog_power.
    target.ivClose = Utils.findOptionalViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llCamera = Utils.findOptionalViewAsType(source, R.id.ll_camera, "field 'llCamera'", LinearLayout.class);
    target.llAudio = Utils.findOptionalViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.llPhoto = Utils.findOptionalViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.btPower = Utils.findOptionalViewAsType(source, R.id.bt_power, "field 'btPower'", Button.class);
    target.tvCamera = Utils.findOptionalViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    target.tvAudio = Utils.findOptionalViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.tvPhoto = Utils.findOptionalViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPower target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llCamera = null;
    target.llAudio = null;
    target.llPhoto = null;
    target.btPower = null;
    target.tvCamera = null;
    target.tvAudio = null;
    target.tvPhoto = null;
  }
}
