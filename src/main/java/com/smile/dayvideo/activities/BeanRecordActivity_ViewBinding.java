/*
 * Connects BeanRecordActivity's empty-state layout, RecyclerView and SmartRefreshLayout to the
 * inflated view. Each is looked up by id and cast, and unbind nulls all three and drops the
 * target.
 */
package com.smile.dayvideo.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class BeanRecordActivity_ViewBinding implements Unbinder {
    public BeanRecordActivity target;

    @UiThread
    public BeanRecordActivity_ViewBinding(BeanRecordActivity target, View source) {
        this.target = target;

        // Throws with the quoted field description if a view with this id is missing or of another
        // type.
        target.llWithdrawNo = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_no, "field 'llWithdrawNo'", LinearLayout.class);
        target.recyclerWithdraw = Utils.findRequiredViewAsType(source, R.id.recycler_withdraw, "field 'recyclerWithdraw'", RecyclerView.class);
        target.refreshWithdraw = Utils.findRequiredViewAsType(source, R.id.refresh_withdraw, "field 'refreshWithdraw'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeanRecordActivity target = this.target;
        // Allows one unbind only; a repeat call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llWithdrawNo = null;
        target.recyclerWithdraw = null;
        target.refreshWithdraw = null;

    }
}
