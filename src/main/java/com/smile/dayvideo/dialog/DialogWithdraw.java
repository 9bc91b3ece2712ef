/*
 * Shows a withdrawal dialog with an amount and an optional ingot icon, all set once in the
 * constructor from its arguments. A tap on the confirm area calls WithdrawConfirmListener and
 * closes the dialog. The close icon or a tap outside only closes it.
 */
package com.smile.dayvideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.Dimens;

public class DialogWithdraw extends Dialog {
    public Context context;

    public ImageView ivIngot;
    public TextView tvBean;
    public ImageView ivClose;
    public RelativeLayout rlSure;
    public WithdrawConfirmListener confirmListener;
    public String amount;
    public boolean showIngot;

    public void setOnConfirmListener(WithdrawConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DialogWithdraw(Context context, String amount, boolean showIngot) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.amount = amount;
        this.showIngot = showIngot;
        this.initView();
    }


    public final void initView() {
        // get view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw, null);
        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width less the dialog margin converted to pixels, and the height
        // follows the content.
        lp.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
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

        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that ButtonUtils reports as a fast repeat for this id skip the listener but
                // still dismiss. confirmListener must be set before the first tap.
                if (!ButtonUtils.isFastDoubleClick(R.id.rlSure)) {
                    confirmListener.onConfirm();
                }
                dismiss();
            }
        });

        // The amount string is shown as given, with a plus sign and the yuan suffix, e.g. 0.3
        // becomes +0.3元.
        tvBean.setText("+" + amount + "元");
        ivIngot.setVisibility(showIngot == true ? View.VISIBLE : View.GONE);
    }


    public interface WithdrawConfirmListener {
        void onConfirm();
    }
}
