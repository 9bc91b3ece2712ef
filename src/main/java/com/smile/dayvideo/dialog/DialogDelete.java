/*
 * Shows a confirmation dialog with cancel and OK buttons from the dialog_delete layout, and
 * ButterKnife fills its button fields through DialogDelete_ViewBinding. Cancel dismisses the
 * dialog. OK calls the ConfirmListener if one was set.
 */
package com.smile.dayvideo.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.smile.dayvideo.R;

public class DialogDelete extends Dialog {
    public TextView btnCancel;
    public TextView btnOk;
    public final Context context;
    /**
     * Null until setOnConfirmListener is called. It is read only inside the OK click, so the
     * listener can be set any time before the user taps OK.
     */
    public ConfirmListener confirmListener;

    public DialogDelete(Context activity) {
        super(activity, R.style.dialog_custom);
        context = activity;
        initView();
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_delete, null);
        setContentView(view);
        // Has to run after setContentView and before the click listeners below are attached,
        // because btnCancel and btnOk stay null until the binding assigns them.
        ButterKnife.bind(this,view);
        setCanceledOnTouchOutside(false);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK does not dismiss the dialog, so closing it after confirming is left to the
                // listener.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
