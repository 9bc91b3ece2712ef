/*
 * Generated ButterKnife binder for DialogRich. It fills tvSure, ivClose and webview from the
 * dialog_rich layout by id and clears them on unbind.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogRich_ViewBinding implements Unbinder {
    public DialogRich target;

    @UiThread
    public DialogRich_ViewBinding(DialogRich target, View source) {
        this.target = target;

        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
        // The WebView must exist in the layout under the id webview. Otherwise the lookup throws
        // and DialogRich's constructor fails.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogRich target = this.target;
        // unbind may run only once. The target reference is cleared first, so a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
        target.ivClose = null;
        target.webview = null;
    }
}
