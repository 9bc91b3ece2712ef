/*
 * Nickname edit dialog: the field starts with the given nick, Cancel closes it, and OK passes the
 * trimmed text to the listener.
 */
package com.smile.dayvideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;

public class DialogNick extends Dialog {

    public final Context context;
    public final String nick;
    public EditText etNick;
    public TextView btnCancel;
    public TextView btnOk;
    public OnNickConfirmListener confirmListener;

    public DialogNick(Context context, String nick) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.nick = nick;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nick, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        // A null nick leaves the field empty.
        etNick.setText(nick);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Trimming means whitespace-only input counts as empty; such input is ignored and
                // the dialog stays open.
                String newNick = etNick.getText().toString().trim();
                if (TextUtils.isEmpty(newNick)) {
                    return;
                }
                // OK never closes the dialog itself, so the listener decides when to dismiss, for
                // example after the new nick is saved.
                if (confirmListener != null) {
                    confirmListener.onConfirm(newNick);
                }
            }
        });
    }

    public void setOnConfirmListener(OnNickConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnNickConfirmListener {
        void onConfirm(String newNick);
    }
}
