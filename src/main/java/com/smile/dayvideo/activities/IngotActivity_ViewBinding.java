/*
 * Fills the ten view fields of an IngotActivity from its layout and clears them on unbind. Each
 * view is found by id inside source and checked against the field's type. unbind nulls the same
 * fields and marks the binding as spent by clearing target.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class IngotActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is rejected.
   */
  public IngotActivity target;

  @UiThread
  public IngotActivity_ViewBinding(IngotActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws at bind time and names the field, so every field
    // is non-null once construction finishes.
    target.rlWithdrawWx = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_wx, "field 'rlWithdrawWx'", RelativeLayout.class);
    target.rlWithdrawZfb = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_zfb, "field 'rlWithdrawZfb'", RelativeLayout.class);
    target.ivWithdrawWx = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_wx, "field 'ivWithdrawWx'", ImageView.class);
    target.ivWithdrawZfb = Utils.findRequiredViewAsType(source, R.id.iv_withdraw_zfb, "field 'ivWithdrawZfb'", ImageView.class);
    target.tvIngot = Utils.findRequiredViewAsType(source, R.id.tv_ingot, "field 'tvIngot'", TextView.class);
    target.tvIngotMoney = Utils.findRequiredViewAsType(source, R.id.tv_ingot_money, "field 'tvIngotMoney'", TextView.class);
    target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
    target.recyclerWithdraw = Utils.findRequiredViewAsType(source, R.id.recycler_withdraw, "field 'recyclerWithdraw'", RecyclerView.class);
    target.btWithdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw, "field 'btWithdraw'", Button.class);
    target.rlSure = Utils.findRequiredViewAsType(source, R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IngotActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must clear the same ten fields the constructor sets.
    target.rlWithdrawWx = null;
    target.rlWithdrawZfb = null;
    target.ivWithdrawWx = null;
    target.ivWithdrawZfb = null;
    target.tvIngot = null;
    target.tvIngotMoney = null;
    target.tvWithdrawTip = null;
    target.recyclerWithdraw = null;
    target.btWithdraw = null;
    target.rlSure = null;
  }
}
