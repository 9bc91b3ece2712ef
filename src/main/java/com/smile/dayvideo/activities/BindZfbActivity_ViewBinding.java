/*
 * Connects BindZfbActivity's code button, four input fields and bind button to the inflated layout
 * by id. unbind later nulls each field and drops the target, so the activity no longer holds those
 * views.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class BindZfbActivity_ViewBinding implements Unbinder {
    public BindZfbActivity target;

    @UiThread
    public BindZfbActivity_ViewBinding(BindZfbActivity target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description if its id is missing from the
        // layout or the view is not of the expected type.
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.btBind = Utils.findRequiredViewAsType(source, R.id.bt_bind, "field 'btBind'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindZfbActivity target = this.target;
        // Guards against a second unbind: target is already null then, so the call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
        target.etName = null;
        target.etAccount = null;
        target.etPhone = null;
        target.etCode = null;
        target.btBind = null;

    }
}
