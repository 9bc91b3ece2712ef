/*
 * Wires MineFragment's view fields to the views of its inflated layout for the ButterKnife binder,
 * then releases them. The constructor looks up each id under source, casts the view to the field's
 * type and assigns it, so it must run after the layout exists and before the fragment touches any
 * of these fields. unbind drops the fragment reference first and then nulls every field, so a
 * second call finds no target and throws. Because the fields are nulled, code in MineFragment that
 * runs after unbind and reads them gets null.
 */
package com.smile.dayvideo.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;

import pl.droidsonroids.gif.GifImageView;

import butterknife.internal.Utils;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null after unbind, which is how a repeated unbind
   * is detected.
   */
  public MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, and the quoted text names the
    // field in that error.
    target.ivMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'ivMineHead'", RoundedImageView.class);
    target.rlMinePraise = Utils.findRequiredViewAsType(source, R.id.rl_mine_praise, "field 'rlMinePraise'", RelativeLayout.class);
    target.rlMineCollection = Utils.findRequiredViewAsType(source, R.id.rl_mine_collection, "field 'rlMineCollection'", RelativeLayout.class);
    target.rlMineSetting = Utils.findRequiredViewAsType(source, R.id.rl_mine_setting, "field 'rlMineSetting'", RelativeLayout.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    // The id here is R.id.gif while the field is gifImageView, so renaming either side means
    // editing this line.
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gifImageView'", GifImageView.class);
    target.flMineAd = Utils.findRequiredViewAsType(source, R.id.fl_mine_ad, "field 'flMineAd'", FrameLayout.class);
    target.rlMinePublish = Utils.findRequiredViewAsType(source, R.id.rl_mine_publish, "field 'rlMinePublish'", RelativeLayout.class);
    target.tvMineBean = Utils.findRequiredViewAsType(source, R.id.tv_mine_bean, "field 'tvMineBean'", TextView.class);
    target.tvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'tvMineMoney'", TextView.class);
    target.tvCoinMoney = Utils.findRequiredViewAsType(source, R.id.tv_coin_money, "field 'tvCoinMoney'", TextView.class);
    target.tvMineVideo = Utils.findRequiredViewAsType(source, R.id.tv_mine_video, "field 'tvMineVideo'", TextView.class);
    target.recyclerMine = Utils.findRequiredViewAsType(source, R.id.recycler_mine, "field 'recyclerMine'", RecyclerView.class);
    target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llIngot = Utils.findRequiredViewAsType(source, R.id.ll_ingot, "field 'llIngot'", LinearLayout.class);
    target.tvMineCoin = Utils.findRequiredViewAsType(source, R.id.tv_mine_coin, "field 'tvMineCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against unbinding twice; the second call sees the target already cleared and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the binder stops holding the fragment even while the
    // field resets below run.
    this.target = null;

    // Nulling each field lets the views be collected with the destroyed view hierarchy while the
    // fragment object itself lives on.
    target.ivMineHead = null;
    target.rlMinePraise = null;
    target.rlMineCollection = null;
    target.rlMineSetting = null;
    target.tvMinePhone = null;
    target.tvMineName = null;
    target.gifImageView = null;
    target.flMineAd = null;
    target.rlMinePublish = null;
    target.tvMineBean = null;
    target.tvMineMoney = null;
    target.tvCoinMoney = null;
    target.tvMineVideo = null;
    target.recyclerMine = null;
    target.ivSign = null;
    target.tvMoney = null;
    target.tvSign = null;
    target.llAd = null;
    target.llMoney = null;
    target.llIngot = null;
    target.tvMineCoin = null;
  }
}
