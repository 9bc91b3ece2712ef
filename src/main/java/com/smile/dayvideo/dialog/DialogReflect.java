/*
 * Report/complaint form dialog: the user fills in a title and a content field. Submitting checks
 * both, closes the dialog and posts a ReflectRequest for the video passed to setVideo. The result
 * arrives later through the ApiRequests callback and is shown only as a toast, because the dialog
 * is already dismissed by then.
 */
package com.smile.dayvideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.requests.ReflectRequest;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ToastUtils;

import unnamed.ApiRequests;
import unnamed.ResultCallback;

/**
 * 举报/投诉
 */
public class DialogReflect extends Dialog {
    public final Context context;

    public VideoResponse video;
    public ImageView ivClose;
    public EditText etTiltle;
    public EditText etContext;
    public Button btSubmit;

    public DialogReflect(Context context) {
        super(context, R.style.dialog_custom);
        this.context = context;
        initView();
    }


    /**
     * Must be called before the submit button is tapped, because submit reads video.getId().
     */
    public void setVideo(VideoResponse video) {
        this.video = video;
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reflect, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Touches outside do not close the form. Of its own controls, only ivClose or a submit
        // that passes both checks dismiss it.
        this.setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both inputs are trimmed, so entries of only whitespace count as empty. The title
                // is checked first, so if both are empty only the title prompt shows.
                String title = etTiltle.getText().toString().trim();
                String context = etContext.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.show("请输入标题");
                } else if (TextUtils.isEmpty(context)) {
                    ToastUtils.show("请输入举报/投诉内容");
                } else {
                    // The dialog closes before the request is sent; the result is toasted
                    // on success or failure.
                    dismiss();
                    submit(title, context);
                }
            }
        });
    }


    /**
     * Builds the request from the current video's id, with the title as name and the text as
     * content. On failure an empty server message falls back to a generic retry prompt; on success
     * the server message is toasted as is.
     */
    public void submit(String title, String context) {
        ReflectRequest request = new ReflectRequest();
        request.setVideoId(video.getId());
        request.setName(title);
        request.setContent(context);
        ApiRequests.submitReflect(request, new ResultCallback<String>() {
            @Override
            public void success(String code, String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void failed(String code, String msg) {
                ToastUtils.show(TextUtils.isEmpty(msg) ? "提交失败，请重试" : msg);
            }
        });
    }
}
