/*
 * Connects AboutActivity's public view fields to the inflated layout. The constructor looks up
 * each view by id, casts it, and stores it on the target. unbind clears those fields and the
 * target reference.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type. The quoted field description is used in that error message.
        target.rlAboutService = Utils.findRequiredViewAsType(source, R.id.rl_about_service, "field 'rlAboutService'", RelativeLayout.class);
        target.rlAboutPrivate = Utils.findRequiredViewAsType(source, R.id.rl_about_private, "field 'rlAboutPrivate'", RelativeLayout.class);
        target.rlAboutVersion = Utils.findRequiredViewAsType(source, R.id.rl_about_version, "field 'rlAboutVersion'", RelativeLayout.class);
        target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind finds target already null and throws, so bindings can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAboutService = null;
        target.rlAboutPrivate = null;
        target.rlAboutVersion = null;
        target.tvAboutVersion = null;

    }
}
