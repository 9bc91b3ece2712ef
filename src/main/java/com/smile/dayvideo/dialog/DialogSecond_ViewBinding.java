/*
 * Generated ButterKnife binder for DialogSecond. It finds the close icon, the bean and ingot
 * texts, the confirm button and the ingot row in dialog_second, and nulls them on unbind.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogSecond_ViewBinding implements Unbinder {
    public DialogSecond target;

    @UiThread
    public DialogSecond_ViewBinding(DialogSecond target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.tvBean = Utils.findRequiredViewAsType(source, R.id.tvBean, "field 'tvBean'", TextView.class);
        target.tvIngot = Utils.findRequiredViewAsType(source, R.id.tvIngot, "field 'tvIngot'", TextView.class);
        target.btSure = Utils.findRequiredViewAsType(source, R.id.btSure, "field 'btSure'", Button.class);
        // rlIngot is the container that DialogSecond hides when the ingot count is zero. It must
        // exist in the layout with this id and class, or binding throws.
        target.rlIngot = Utils.findRequiredViewAsType(source, R.id.rlIngot, "field 'rlIngot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogSecond target = this.target;
        // Throws on a second call, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvBean = null;
        target.tvIngot = null;
        target.btSure = null;
        target.rlIngot = null;
    }
}
