/*
 * Presents a reward from an AdKingResponse: the bean amount, optional video and ingot icons, and
 * buttons whose meaning depends on the task's flags. The main button calls the listener's watchAd
 * when the task is an ad, and claimReward otherwise. The secondary button appears only for
 * double-reward tasks and always calls claimReward. For those tasks, each show starts a
 * three-second ClaimCountdown that hides the close icon and disables the secondary button, then
 * restores both when it finishes.
 */
package com.smile.dayvideo.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.AdKingResponse;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.Dimens;

public class DialogKing extends Dialog {
    public TextView tvBean;
    public ImageView ivClose;
    public TextView tvSure;
    public TextView tvCancel;
    public ImageView ivVideo;
    public RelativeLayout rlSure;
    public ImageView ivIngot;
    public final AdKingResponse response;
    public final Activity activity;
    public RewardListener listener;
    /**
     * A new one is created on each show of a double-reward task. As an inner class, it writes to
     * this dialog's tvCancel and ivClose directly.
     */
    public ClaimCountdown countDownTimer;

    public DialogKing(Activity activity, AdKingResponse response) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        this.response = response;
        initView();
    }

    public void setOnConfirmListener(RewardListener listener) {
        this.listener = listener;
    }

    public final void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_king, null);
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is the screen width minus Dimens.dialogMargin dp, so the dialog leaves that
        // total gap across its two sides.
        layoutParams.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);

        tvBean.setText("+"+response.getTask().getBean());
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Neither this button nor tvCancel dismisses the dialog, so closing after a choice is left
        // to the listener or the close icon.
        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response.getTask().isAd()) {
                    listener.watchAd(response);
                } else {
                    listener.claimReward(response);
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.claimReward(response);
            }
        });

        // isDouble decides the button layout. With it, the main button offers the doubled reward
        // through a video and tvCancel offers the plain claim. Without it, tvCancel is hidden,
        // which also keeps the countdown in onShow from starting.
        if (response.getTask().isDouble()) {
            tvCancel.setVisibility(View.VISIBLE);
            tvSure.setText("看视频翻倍领取");
        } else {
            tvCancel.setVisibility(View.GONE);
            tvSure.setText("领取");
        }
        ivVideo.setVisibility(response.getTask().isAd() ? View.VISIBLE : View.GONE);
        ivIngot.setVisibility(response.getTask().isIngot() ? View.VISIBLE : View.GONE);
        // onShow fires on every show, not just the first, so showing the same dialog again
        // restarts the countdown.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // 倒计时结束前不能普通领取或关闭
                if (tvCancel.getVisibility() == View.VISIBLE) {
                    tvCancel.setText("3s");
                    ivClose.setVisibility(View.GONE);
                    tvCancel.setEnabled(false);
                    // The countdown runs 3000 ms in total with 1000 ms ticks. "3s" is set first so
                    // the label is not blank before the first tick arrives.
                    countDownTimer = new ClaimCountdown(3000, 1000);
                    countDownTimer.start();
                }
            }
        });

    }


    public interface RewardListener {
        void watchAd(AdKingResponse response);
        void claimReward(AdKingResponse response);
    }

    public class ClaimCountdown extends CountDownTimer {

        public ClaimCountdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvCancel.setText("普通领取");
            tvCancel.setEnabled(true);
            ivClose.setVisibility(View.VISIBLE);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so for example 1999 ms left shows "1s".
            tvCancel.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
