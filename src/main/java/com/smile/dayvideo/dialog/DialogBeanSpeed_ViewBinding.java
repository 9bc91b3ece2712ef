/*
 * Connects a DialogBeanSpeed to its inflated layout: the constructor finds the close image and the
 * ViewPager2 by resource id and stores them in the dialog's fields, and unbind clears them again.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.smile.dayvideo.R;

public class DialogBeanSpeed_ViewBinding implements Unbinder {
  public DialogBeanSpeed target;

  @UiThread
  public DialogBeanSpeed_ViewBinding(DialogBeanSpeed target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, so the layout must contain both
    // views.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBeanSpeed target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.vpPager = null;
  }
}
