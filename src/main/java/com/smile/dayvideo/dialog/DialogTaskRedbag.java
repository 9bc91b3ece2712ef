/*
 * Shows a task reward dialog. The constructor inflates the layout, sizes the window and wires the
 * buttons. bindData then fills the text and visibility from a task and one of its child entries.
 * The chosen claim mode goes back to the caller through TaskRedbagConfirmListener. A claim never
 * dismisses the dialog; only the close icon does.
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

public class DialogTaskRedbag extends Dialog {
    public final Activity activity;

    public ImageView ivIngot;
    public TextView tvBean;
    public ImageView ivVideo;
    public TextView tvCancel;
    public TextView tvSure;
    public ImageView ivClose;
    public RelativeLayout rlSure;
    public TaskRedbagConfirmListener confirmListener;
    /**
     * Both beans stay null until bindData runs. The confirm and secondary clicks dereference them,
     * so bindData must be called before the dialog can be tapped.
     */
    public TaskResponse.ListsChildBean childBean;
    public TaskResponse.ListsBean taskBean;

    public void setOnConfirmListener(TaskRedbagConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DialogTaskRedbag(Activity act) {
        super(act, R.style.dialog_custom);
        activity = act;
        this.initView();
    }


    public final void initView() {
        // get view
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_task, null);
        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus the Dimens margin, converted from dip to pixels. The
        // height follows the content.
        lp.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        this.setContentView(view);

        // This must come after setContentView and before the listeners below, because it assigns
        // rlSure, tvCancel and the other view fields through the generated binding.
        ButterKnife.bind(this, view);

        this.setCanceledOnTouchOutside(false);

        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Reports the task's ad and double flags together with the child's minutes. Taps
                // that ButtonUtils flags as a fast repeat are dropped. confirmListener must
                // already be set.
                confirmListener.onConfirm(taskBean.getAd(), taskBean.isDouble(), childBean.getMinutes());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // The secondary choice always reports no ad and no doubling, keeping only the
                // minutes. bindData shows it only for doubling tasks.
                confirmListener.onConfirm(false, false, childBean.getMinutes());
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning false leaves every key, back included, to the default dialog handling.
                return false;
            }
        });

        TypefaceUtils.setDINMedium(tvBean);
    }


    public interface TaskRedbagConfirmListener {
        void onConfirm(Boolean isAd, Boolean isDouble, int duration);
    }

    public void bindData(TaskResponse.ListsChildBean childBean, TaskResponse.ListsBean taskBean) {
        this.childBean = childBean;
        this.taskBean = taskBean;
        // Shows the child's bean amount with a leading plus, e.g. 50 becomes +50.
        tvBean.setText("+" + childBean.getBean());
        // Doubling tasks get two labelled choices and a pulsing alpha animation on the main
        // button. Other tasks get one claim label, and the secondary choice is hidden.
        if (taskBean.isDouble()) {
            tvSure.setText("翻倍领取");
            tvCancel.setText("普通领取");
            tvCancel.setVisibility(View.VISIBLE);
            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.alpha_animation);
            rlSure.setAnimation(loadAnimation);
        } else {
            tvSure.setText("领取");
            tvCancel.setVisibility(View.GONE);
        }
        ivIngot.setVisibility(taskBean.isIngot() ? View.VISIBLE : View.GONE);
        ivVideo.setVisibility(taskBean.getAd() ? View.VISIBLE : View.GONE);
    }
}
