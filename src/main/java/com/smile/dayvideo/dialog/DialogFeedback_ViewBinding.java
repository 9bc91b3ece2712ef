/*
 * Looks up DialogFeedback's five view fields by id in the inflated layout when ButterKnife binds
 * the dialog, and sets them back to null on unbind.
 */
package com.smile.dayvideo.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

public class DialogFeedback_ViewBinding implements Unbinder {
  public DialogFeedback target;

  @UiThread
  public DialogFeedback_ViewBinding(DialogFeedback target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type, so the layout must
    // contain all five ids with matching view classes.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.etTiltle = Utils.findRequiredViewAsType(source, R.id.etTiltle, "field 'etTiltle'", EditText.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.etContext, "field 'etContext'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
    // tvTitle comes from R.id.tv_title. DialogFeedback replaces that view's text with its own
    // title right after binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFeedback target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etTiltle = null;
    target.etContext = null;
    target.btSubmit = null;
    target.tvTitle = null;
  }
}
