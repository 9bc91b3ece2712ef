/*
 * Reward summary dialog that shows a bean amount, an optional ingot amount and a confirm button.
 * Amounts above 1000 are shown with thousands grouping, and the ingot row is hidden when the count
 * is zero. The confirm button first notifies the ConfirmListener and then dismisses. The close
 * icon and outside touches just dismiss.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToolUtils;

import java.text.DecimalFormat;

import unnamed.Dimens;

public class DialogSecond extends Dialog {
    public final Activity activity;

    public ImageView ivClose;
    public TextView tvBean;
    public TextView tvIngot;
    public Button btSure;
    public RelativeLayout rlIngot;

    public String bean;
    public int ingot;

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Must be set before btSure is tapped, because its handler calls it unconditionally.
     */
    public ConfirmListener confirmListener;

    public DialogSecond(Activity activity, String bean, int ingot) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        this.bean = bean;
        this.ingot = ingot;
        initView();
    }


    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_second, null);
        Window mWindow = this.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        setContentView(view);
        ButterKnife.bind(this, view);
        this.setCanceledOnTouchOutside(true);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        DecimalFormat df = new DecimalFormat();
        // The pattern 0,000 groups digits in threes with at least four integer digits, e.g. 12345
        // becomes 12,345 and 1500 becomes 1,500. It is applied only to values above 1000, which
        // already have four digits.
        df.applyPattern("0,000");

        rlIngot.setVisibility(ingot == 0 ? View.GONE : View.VISIBLE);
        if (ingot > 1000) {
            tvIngot.setText("+" + df.format(ingot));
        } else {
            tvIngot.setText("+" + ingot);
        }

        // bean must hold a decimal integer, since Integer.valueOf throws NumberFormatException
        // otherwise. For example, 1000 prints as +1000 and 1001 as +1,001.
        if (Integer.valueOf(bean) > 1000) {
            tvBean.setText("+" + df.format(Integer.valueOf(bean)));
        } else {
            tvBean.setText("+" + bean);
        }
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.onConfirm();
                dismiss();
            }
        });
    }
}
