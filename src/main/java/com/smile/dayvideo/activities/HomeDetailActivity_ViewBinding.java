/*
 * Binds the views of the detail screen into the fields of a HomeDetailActivity, and later clears
 * them. The constructor looks up each view by resource id inside the given root view and casts it
 * to the field's type. unbind then nulls the same fields so the activity stops referring to them.
 * The constructor has to run before the activity reads any of these fields. unbind may be called
 * only once for each binding.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import xyz.doikki.videoplayer.player.VideoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class HomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public HomeDetailActivity target;

  @UiThread
  public HomeDetailActivity_ViewBinding(HomeDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required. findRequiredViewAsType throws an exception naming the field if the
    // id is missing from source or the view is not of the given class. A layout change that drops
    // or retypes one of these ids therefore fails here, at bind time, rather than later at first
    // use.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.ivDetailBack = Utils.findRequiredViewAsType(source, R.id.iv_detail_back, "field 'ivDetailBack'", ImageView.class);
    target.ivDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_detail_head, "field 'ivDetailHead'", RoundedImageView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.llDetailCollection = Utils.findRequiredViewAsType(source, R.id.ll_detail_collection, "field 'llDetailCollection'", LinearLayout.class);
    target.tvVideoNumber = Utils.findRequiredViewAsType(source, R.id.tv_video_number, "field 'tvVideoNumber'", TextView.class);
    target.llDetailZa = Utils.findRequiredViewAsType(source, R.id.ll_detail_za, "field 'llDetailZa'", LinearLayout.class);
    target.recyclerDetail = Utils.findRequiredViewAsType(source, R.id.recycler_detail, "field 'recyclerDetail'", RecyclerView.class);
    target.flDetailAd = Utils.findRequiredViewAsType(source, R.id.fl_detail_ad, "field 'flDetailAd'", FrameLayout.class);
    target.tvDetailZa = Utils.findRequiredViewAsType(source, R.id.tv_detail_za, "field 'tvDetailZa'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llWxc = Utils.findRequiredViewAsType(source, R.id.ll_wxc, "field 'llWxc'", LinearLayout.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDetailActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fifteen fields the constructor set. A field added there must also be
    // nulled here.
    target.videoView = null;
    target.ivDetailBack = null;
    target.ivDetailHead = null;
    target.tvDetailTitle = null;
    target.tvDetailName = null;
    target.llDetailCollection = null;
    target.tvVideoNumber = null;
    target.llDetailZa = null;
    target.recyclerDetail = null;
    target.flDetailAd = null;
    target.tvDetailZa = null;
    target.ivMore = null;
    target.llWx = null;
    target.llWxc = null;
    target.llOperate = null;
  }
}
