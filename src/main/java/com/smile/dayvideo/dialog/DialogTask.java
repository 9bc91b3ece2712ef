/*
 * Task reward dialog that is built once and then filled for each task through showTask. showTask
 * sets the bean amount, button texts and icons from a TaskResponse.ListsBean. Both claim buttons
 * report to a TaskConfirmListener instead of dismissing: the main button passes the task's ad and
 * double flags, and the cancel text passes false for both. Outside touches are ignored; of its own
 * controls, only ivClose and the back key close it.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;

import com.smile.dayvideo.networds.responses.TaskResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.TypefaceUtils;

import unnamed.Dimens;

public class DialogTask extends Dialog {
    public final Activity activity;

    public ImageView ivClose;
    public TextView tvBean;
    public TextView tvCancel;
    public TextView tvSure;
    public RelativeLayout rlSure;
    public ImageView ivVideo;
    public ImageView ivIngot;

    /**
     * Null until showTask runs. The rlSure handler reads it, so showTask must come before any tap.
     */
    public TaskResponse.ListsBean task;
    public TaskConfirmListener confirmListener;

    public interface TaskConfirmListener {
        void onConfirm(Boolean ad, Boolean idDouble);
    }

    public void setOnConfirmListener(TaskConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DialogTask(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        initView();
    }


    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task, null);
        Window mWindow = this.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        setContentView(view);
        ButterKnife.bind(this, view);
        this.setCanceledOnTouchOutside(false);
        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastDoubleClick drops taps on the same view id that come too quickly after an
                // earlier one.
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    confirmListener.onConfirm(task.getAd(), task.isDouble());
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ButtonUtils.isFastDoubleClick(view.getId())) {
                    // The plain claim always reports no ad and no doubling, whatever the task's
                    // flags are.
                    confirmListener.onConfirm(false, false);
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves key handling to the dialog, so back still cancels it,
                // unlike in DialogRound.
                return false;
            }
        });
        TypefaceUtils.setDINMedium(tvBean);
    }

    public void showTask(TaskResponse.ListsBean task) {
        this.task = task;
        tvBean.setText("+" + task.getBean());
        // A double task offers two choices: the main button becomes the doubled claim, with the
        // alpha_animation resource attached, and the cancel text becomes the plain claim. Other
        // tasks show a single claim button.
        if (task.isDouble()) {
            tvSure.setText("翻倍领取");
            tvCancel.setText("普通领取");
            tvCancel.setVisibility(View.VISIBLE);
            Animation shake = AnimationUtils.loadAnimation(activity, R.anim.alpha_animation);//加载动画资源文件
            rlSure.setAnimation(shake);//给组件播放动画效果
        } else {
            tvSure.setText("领取");
            tvCancel.setVisibility(View.GONE);
        }
        // The icons follow the task flags. For example, an ad task without ingot shows ivVideo and
        // hides ivIngot.
        ivIngot.setVisibility(task.isIngot() ? View.VISIBLE : View.GONE);
        ivVideo.setVisibility(task.getAd() ? View.VISIBLE : View.GONE);
    }
}
