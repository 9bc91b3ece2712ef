/*
 * Generated ButterKnife binder used by DialogRead's ButterKnife.bind call. Its constructor finds
 * each view by id in the inflated layout and stores it in the dialog's public fields, and unbind
 * clears them again.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogRead_ViewBinding implements Unbinder {
    public DialogRead target;

    @UiThread
    public DialogRead_ViewBinding(DialogRead target, View source) {
        this.target = target;

        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRead target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
        target.ivClose = null;
    }
}
