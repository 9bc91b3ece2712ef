/*
 * Shows a fixed-width message dialog whose text comes from the constructor. The close icon, the
 * confirm button and a tap outside all simply dismiss it. ButterKnife.bind fills the view fields
 * before the text and listeners are set.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToolUtils;

public class DialogWithdrawFail extends Dialog {
    public TextView tvTitle;
    public Button btSure;
    public ImageView ivClose;
    public Activity activity;
    public String message = "";

    public DialogWithdrawFail(Activity context, String message) {
        super(context, R.style.dialog_custom);
        this.activity = context;
        this.message = message;
        this.initView();
    }

    public final void initView() {
        // get view
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw_fail, null);
        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A fixed 280 dip converted to pixels, unlike the screen-relative width of the other
        // dialogs.
        lp.width = ToolUtils.dip2px(280.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        this.setContentView(view);

        ButterKnife.bind(this, view);

        this.setCanceledOnTouchOutside(true);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The constructor always assigns message before initView runs, so the empty default is
        // never what is shown.
        tvTitle.setText(message);
    }
}
