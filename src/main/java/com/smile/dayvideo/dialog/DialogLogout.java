/*
 * Shows a confirmation dialog with cancel and OK buttons from the dialog_logout layout, bound by
 * ButterKnife through DialogLogout_ViewBinding. Cancel dismisses the dialog. OK calls the
 * ConfirmListener if one was set and leaves closing the dialog to it.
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

public class DialogLogout extends Dialog {
    public TextView btnCancel;
    public TextView btnOk;
    public final Context context;
    /**
     * Null until setOnConfirmListener is called, and with no listener a tap on OK does nothing.
     */
    public ConfirmListener confirmListener;

    public DialogLogout(Context activity) {
        super(activity, R.style.dialog_custom);
        context = activity;
        initView();
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }


    public final void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        setContentView(view);
        // Has to come after setContentView and before the listeners below, which need btnCancel
        // and btnOk already assigned.
        ButterKnife.bind(this,view);
        // Touches outside the dialog do not dismiss it.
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
