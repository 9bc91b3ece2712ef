/*
 * Shows a prompt after many beans have been collected, in one of two modes that showTask picks
 * from the task's remaining time. With time left, it runs a one-second countdown that writes the
 * seconds left back into the response and calls the confirm listener when the countdown ends. With
 * no time left, the confirm button loads a rewarded ad, and the ad's reward callback calls the
 * listener. Callers construct the dialog, set the listener and call showTask before the confirm
 * button can be tapped, because the click handler reads taskResponse. Dismissing the dialog
 * cancels any running countdown.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.TaskFunctionResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.AdSlots;
import unnamed.Dimens;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.PrefKeys;

public class DialogBeanTip extends Dialog {

    public LinearLayout llSure;
    public ImageView ivClose;
    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvBean;
    public TextView tvSure;
    public ImageView ivVideo;
    public final Activity activity;
    public OnConfirmListener confirmListener;
    /**
     * Bound to the main looper, so the loading dialog is always shown on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept so that the ad callbacks can show and then release the same ad instance.
     */
    public MbInspire inspire;
    /**
     * Set by showTask and kept current by each countdown tick, so the confirm button's branch
     * follows the live countdown.
     */
    public TaskFunctionResponse taskResponse;
    /**
     * Only one countdown runs at a time: showTask cancels the old one before creating another, and
     * dismissal cancels it too.
     */
    public CountDownTimer countDownTimer;

    public DialogBeanTip(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        initView();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bean, null);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus the margin converted to pixels; for example, a 1080
        // px screen with a 60 px margin gives 1020 px.
        lp.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.DIALOG_MARGIN);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(view);
        // Binding must come after setContentView and before the listeners below, because it fills
        // ivClose and llSure.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);//点击外部Dialog不消失
        //Dialog消失
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that follow too quickly are dropped, so a double tap cannot confirm twice
                // or load two ads.
                if (ButtonUtils.isFastDoubleClick()) return;
                // While time remains, the button only acknowledges: it tells the listener and
                // closes the dialog. At zero or less, the user must watch an ad instead.
                if (taskResponse.getTime() > 0) {
                    confirmListener.onConfirm();
                    dismiss();
                } else {
                    loadInspireAd();
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countDownTimer != null) countDownTimer.cancel();
            }
        });
    }

    public final void loadInspireAd() {
        // Posted through the main-thread handler, then hidden again in onAdShow or onAdError. The
        // activity must be a BaseActivity for these casts to work.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) activity).showLoadingDialog();
            }
        });
        // Falls back to an empty string when no user id is stored.
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        inspire = new MbInspire(activity, AdSlots.TIP_INSPIRE_ID, userId, "", "", new MbInspireListener() {
            @Override
            public void onAdCache() {
                // The ad is shown as soon as it is cached, so loading and showing happen in one
                // step.
                inspire.showInspire();
            }

            @Override
            public void onAdShow() {
                ((BaseActivity) activity).dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.INSPIRE_AD_SHOW);
            }

            @Override
            public void onAdDismiss() {
                // Releases the ad and closes this dialog when the ad closes; the reward arrives
                // separately through onAdReward.
                if (inspire != null) inspire.isDestroy();
                EventBus.getDefault().post(EventNames.INSPIRE_AD_DISMISS);
                dismiss();
            }

            @Override
            public void onAdReward(String adInfo, int errorCode) {
                // The listener runs on reward and not on dismissal, so an ad closed without a
                // reward confirms nothing.
                confirmListener.onConfirm();
            }

            @Override
            public void onAdError(int i, String s) {
                // On an ad error only the loading dialog is hidden; this dialog stays open so the
                // user can tap again.
                SystemOutClass.syso("激励视频错误", i + "," + s);
                ((BaseActivity) activity).dismissLoadingDialog();
            }
        });

    }

    public void showTask(TaskFunctionResponse taskResponse) {
        this.taskResponse = taskResponse;
        // A positive time selects the cooldown mode with a visible timer; zero or less selects the
        // watch-video mode.
        if (taskResponse.getTime() > 0) {
            tvTitle.setText("防沉迷提示");
            tvSubtitle.setText("收集了好多金豆，稍微休息下吧！\n请在以下时间结束后继续…");


            tvBean.setVisibility(View.VISIBLE);
            tvBean.setText(ToolUtils.formatTime(taskResponse.getTime()));
            if (countDownTimer != null) countDownTimer.cancel();
            // The time is in seconds, so 90 becomes a 90,000 ms countdown that ticks every 1000
            // ms.
            countDownTimer = new BeanCountDown(taskResponse.getTime() * 1000, 1000);
            countDownTimer.start();

            ivVideo.setVisibility(View.GONE);
            tvSure.setText("知道了");
        } else {
            tvBean.setVisibility(View.GONE);
            ivVideo.setVisibility(View.VISIBLE);
            tvSure.setText("看视频后继续");

            tvTitle.setText("提示");
            tvSubtitle.setText("收集了好多金豆，看个视频休息一\n下吧～");
        }
    }

    /**
     * Inner countdown that updates this dialog's taskResponse and tvBean on each tick.
     */
    public class BeanCountDown extends CountDownTimer {


        public BeanCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 89,600 ms left stores 89 seconds.
            taskResponse.setTime((int) (millisUntilFinished / 1000));
            tvBean.setText(ToolUtils.stringForTime(millisUntilFinished));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the listener is called but the dialog stays open.
            confirmListener.onConfirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
