/*
 * Generated ButterKnife binder for DialogReflect. It assigns the close icon, the two EditTexts and
 * the submit button from the inflated dialog_reflect layout, and nulls them again on unbind.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogReflect_ViewBinding implements Unbinder {
    public DialogReflect target;

    @UiThread
    public DialogReflect_ViewBinding(DialogReflect target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type. Layout ids and field names must therefore stay in step.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.etTiltle = Utils.findRequiredViewAsType(source, R.id.etTiltle, "field 'etTiltle'", EditText.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.etContext, "field 'etContext'", EditText.class);
        target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogReflect target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.etTiltle = null;
        target.etContext = null;
        target.btSubmit = null;
    }
}
