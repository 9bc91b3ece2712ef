/*
 * Collects a feedback title and body from two text fields, checks that both are non-empty after
 * trimming, and submits them through ApiRequests.submitFeedback. The constructor calls initView,
 * which binds the views through DialogFeedback_ViewBinding, sets the title and hint text, and
 * wires the close and submit buttons. A successful reply clears both fields, closes the dialog and
 * shows the server's message as a toast. A failed reply leaves the fields and the dialog as they
 * were.
 */
package com.smile.dayvideo.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.ApiRequests;
import unnamed.ResultCallback;

public class DialogFeedback extends Dialog {
    public ImageView ivClose;
    public TextView tvTitle;
    public EditText etTiltle;
    public EditText etContext;
    public Button btSubmit;
    public final Context context;

    public DialogFeedback(Context activity) {
        super(activity, R.style.dialog_custom);
        context = activity;
        initView();
    }
    public final void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_reflect, null);
        setContentView(view);
        // Binding has to come before the text and listener setup below, because that setup
        // dereferences the view fields.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvTitle.setText("意见反馈");
        etContext.setHint("请输入意见反馈内容...");
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = etTiltle.getText().toString().trim();
                String context1 = etContext.getText().toString().trim();
                // The title is checked before the body, so when both are empty only the title
                // prompt appears. Whitespace-only input counts as empty because of the trim above.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(context1)) {
                    ToastUtils.show("请输入意见反馈内容");
                    return;
                }
                // The keyboard is hidden before the request starts, so it is gone whether or not
                // the request succeeds.
                ToolUtils.hideSoftKeyboard(context, etContext);
                sendFeedback(title, context1);
            }
        });


    }

    /**
     * Inside this method, the parameter named context is the feedback body and hides the Context
     * field of the same name.
     */
    public final void sendFeedback(String title, String context) {
        ApiRequests.submitFeedback(title, context, new ResultCallback<String>() {
            @Override
            public void success(String data, String msg) {
                etTiltle.setText("");
                etContext.setText("");
                dismiss();
                ToastUtils.show(msg);
            }

            @Override
            public void failed(String errorMsg, String errorCode) {
            }
        });

    }
}
