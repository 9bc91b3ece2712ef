/*
 * Shows a small, undimmed tip image near the top-left of the screen. It also shows a toast hint to
 * watch the full video for the reward, both when the dialog is built and whenever the image is
 * tapped. The window settings let touches outside the dialog reach what lies behind it, so the
 * screen underneath stays usable while the tip is up.
 */
package com.smile.dayvideo.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

public class DialogInspireTip extends Dialog {
    public ImageView ivTip;
    public final Context context;

    public DialogInspireTip(Context activity) {
        super(activity, R.style.dialog_custom);
        context = activity;
        initView();
    }


    public final void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.dialog_inspire_tip, null);
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Clearing the dim flag and setting dimAmount to zero together keep the content behind
        // fully visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.dimAmount = 0f;
        // 不拦截对话框外的触摸事件
        try {
            // This is a plain assignment, so this single flag becomes the whole flags value that
            // setAttributes writes back.
            wlp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP|LEFT gravity, y is an offset of 80 dp down from the top edge, and x stays as
        // the attributes already had it.
        wlp.y = ToolUtils.dip2px(80);
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        window.setAttributes(wlp);

        setContentView(view);
        ButterKnife.bind(this, view);

        setCanceledOnTouchOutside(true);
        ivTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.show("观看完整视频领取奖励");
            }
        });
        // initView runs from the constructor, so this toast appears when the dialog is created,
        // even before show is called.
        ToastUtils.show("观看完整视频领取奖励");
    }


}
