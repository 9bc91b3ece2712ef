/*
 * Generated ButterKnife binder for DialogRound. Its constructor finds the eight views of
 * dialog_round by id and type and writes them into the dialog's fields, and unbind releases them.
 * DialogRound.initView relies on all eight being set, since it changes their text and visibility
 * right after binding.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogRound_ViewBinding implements Unbinder {
    public DialogRound target;

    @UiThread
    public DialogRound_ViewBinding(DialogRound target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class. The string
        // argument names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
        target.tvBean = Utils.findRequiredViewAsType(source, R.id.tvBean, "field 'tvBean'", TextView.class);
        target.rlSure = Utils.findRequiredViewAsType(source, R.id.rlSure, "field 'rlSure'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        target.ivIngot = Utils.findRequiredViewAsType(source, R.id.ivIngot, "field 'ivIngot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRound target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder drops its own reference before nulling the fields, so a second unbind throws
        // instead of repeating the work.
        this.target = null;

        target.tvTitle = null;
        target.tvSubtitle = null;
        target.tvBean = null;
        target.rlSure = null;
        target.ivVideo = null;
        target.tvSure = null;
        target.ivClose = null;
        target.ivIngot = null;
    }
}
