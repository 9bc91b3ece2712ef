/*
 * Builds the under-review dialog entirely in its constructor. It inflates the layout, sizes the
 * window to a fixed width and content height, sets the content, and makes both controls dismiss
 * it. Nothing is reported back, so showing it is the caller's only step.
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

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToolUtils;

/** "Under review" notice for a withdraw request; both views close it. */
public class DialogWithdrawAuditing extends Dialog {
    public ImageView ivClose;
    public Button btSure;

    public DialogWithdrawAuditing(Activity context) {
        super(context, R.style.dialog_custom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_auditing, null);
        Window dialogWindow = getWindow();
        // Padding is removed so the 280 dp width is the visible width of the content.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 280 dp converted to pixels for the current screen density.
        lp.width = ToolUtils.dip2px(280.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Tapping outside closes it too, the same as the two controls.
        setCanceledOnTouchOutside(true);
        ivClose.setOnClickListener(v -> dismiss());
        btSure.setOnClickListener(v -> dismiss());
    }
}
