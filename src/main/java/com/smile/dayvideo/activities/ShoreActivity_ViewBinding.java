/*
 * Binds ShoreActivity's three view fields: the constructor finds each required view by id in
 * source and assigns it to the target, and unbind sets the fields back to null.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class ShoreActivity_ViewBinding implements Unbinder {
    private ShoreActivity target;

    @UiThread
    public ShoreActivity_ViewBinding(ShoreActivity target, View source) {
        this.target = target;

        target.vpFull = Utils.findRequiredViewAsType(source, R.id.vp_full, "field 'vpFull'", ViewPager2.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.flRecommend = Utils.findRequiredViewAsType(source, R.id.fl_recommend, "field 'flRecommend'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoreActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpFull = null;
        target.ivBack = null;
        target.flRecommend = null;
    }
}
