/*
 * Shows a fixed-content notice dialog from the dialog_read layout whose confirm text and close
 * icon both just dismiss it. The constructor does all setup at once through initView. initView
 * inflates the layout, sizes the window, binds the views through ButterKnife and then wires the
 * two click handlers.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.Dimens;

public class DialogRead extends Dialog {
    public final Activity activity;

    public TextView tvSure;
    public ImageView ivClose;

    public DialogRead(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        initView();
    }


    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_read, null);
        Window mWindow = this.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        // Width is the screen width minus Dimens.dialogMargin converted from dp to pixels. Height
        // wraps the content.
        params.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        setContentView(view);
        // Fills tvSure and ivClose through DialogRead_ViewBinding. It has to run before the
        // listeners below, which dereference those fields.
        ButterKnife.bind(this, view);
        // Tapping outside the dialog closes it, as the two buttons do.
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
    }
}
