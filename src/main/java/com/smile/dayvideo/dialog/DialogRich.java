/*
 * Dialog that renders an HTML string given by the caller in a WebView, with a confirm text and
 * close icon that both dismiss it. The content is fixed at construction: initView sizes the
 * window, binds the views and loads the HTML once. Assigning the content field afterwards does not
 * change what is shown.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.Dimens;

public class DialogRich extends Dialog {
    public final Activity activity;

    public TextView tvSure;
    public ImageView ivClose;
    public WebView webview;

    public String content;

    public DialogRich(Activity activity, String content) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        this.content = content;
        initView();
    }


    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rich, null);
        Window mWindow = this.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Sized like the sibling dialogs: screen width minus Dimens.dialogMargin in pixels, with
        // height wrapping the content.
        params.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        setContentView(view);
        ButterKnife.bind(this, view);
        this.setCanceledOnTouchOutside(true);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Loads the string as an inline UTF-8 HTML document with no base or history URL. webview
        // is only non-null after the bind above, so this must stay after it.
        webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

}
