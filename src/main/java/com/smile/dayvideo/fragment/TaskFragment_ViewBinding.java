/*
 * Binds the web view of a TaskFragment by id when constructed and nulls it in unbind, which throws
 * if it is called a second time.
 */
package com.smile.dayvideo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.smile.dayvideo.R;

import butterknife.internal.Utils;

import wendu.dsbridge.DWebView;

public class TaskFragment_ViewBinding implements Unbinder {
  public TaskFragment target;

  @UiThread
  public TaskFragment_ViewBinding(TaskFragment target, View source) {
    this.target = target;

    // Throws an exception naming field 'webView' if the id is absent or the view is not a
    // DWebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.webView = null;
  }
}
