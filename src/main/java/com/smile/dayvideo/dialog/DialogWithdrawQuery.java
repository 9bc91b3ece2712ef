/*
 * Shows a withdrawal-status dialog that polls the server for one order and switches its title,
 * button text and icon once a settled status arrives. Construction inflates the layout, fixes the
 * window width, binds views through ButterKnife, starts a spinning loading icon and schedules the
 * first query on a main-looper Handler. Each successful queryStatus result is kept in the shared
 * response field, and the confirm button reads it to choose between opening the market, opening
 * DialogWithdrawFail or just closing. dismiss clears every runnable queued on the handler, and a
 * late callback that re-posts stops at the isShowing check.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.WithdrawStatusResponse;
import com.smile.dayvideo.utils.ToolUtils;

import unnamed.ApiRequests;
import unnamed.ResultCallback;

public class DialogWithdrawQuery extends Dialog {

    public ImageView ivClose;
    public ImageView ivLoading;
    public Button btSure;
    public TextView tvTitle;
    public TextView tvTip;
    public Activity activity;
    public String orderId;
    /**
     * Handed on to DialogWithdrawFail when the button is pressed while the stored status is 2 or
     * 4.
     */
    public String failReason = "";
    /**
     * Stays null until the first successful query, and while it is null the confirm button only
     * closes the dialog.
     */
    public WithdrawStatusResponse response;
    /**
     * Bound to the main looper, so every scheduled queryStatus call starts on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DialogWithdrawQuery(Activity context, String orderId, String failReason) {
        super(context, R.style.dialog_custom);
        this.activity = context;
        this.orderId = orderId;
        this.failReason = failReason;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_withdraw_query, null);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 280 dp converted to pixels by ToolUtils.dip2px, and height wraps the content,
        // so only the width is fixed.
        layoutParams.width = ToolUtils.dip2px(280f);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setContentView(view);
        // Fills ivClose, ivLoading, btSure, tvTitle and tvTip. The listeners and animation below
        // dereference these fields, so this call must come first.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Spins the loading icon endlessly about its centre, one 0–359° turn per 1000 ms, with a
        // linear interpolator so each lap runs at even speed. A settled status clears it.
        AnimationSet animationSet = new AnimationSet(true);
        RotateAnimation rotateAnimation =
                new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(rotateAnimation);
        ivLoading.startAnimation(animationSet);

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (response == null) {
                    dismiss();
                    return;
                }
                // Status 3 with getStar true opens the market, and status 2 or 4 opens the failure
                // dialog. Any other status, such as 1, falls through to a plain dismiss.
                if (response.getStar() && response.getStatus() == 3) {
                    ToolUtils.toMarket();
                } else if (response.getStatus() == 4 || response.getStatus() == 2) {
                    DialogWithdrawFail dialog = new DialogWithdrawFail(activity, failReason);
                    dialog.show();
                }
                // Runs on every path that has a response, so the query dialog always closes after
                // its action.
                dismiss();
            }
        });

        // The first query runs 3 s after the dialog is built, if it is showing by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryStatus();
            }
        }, 3000);
    }

    /**
     * Asks ApiRequests.fetchWithdrawStatus about orderId. A status of 1 to 4 updates the UI and
     * ends the chain, and any other status or a failure posts another call in 5 s.
     */
    private void queryStatus() {
        // A dismissed dialog asks no more.
        if (!isShowing()) return;
        ApiRequests.fetchWithdrawStatus(orderId, new ResultCallback<WithdrawStatusResponse>() {
            @Override
            public void success(WithdrawStatusResponse data, String info) {
                // Stored before the switch, so even an unsettled status reaches the button. For
                // example, after a status 0 reply a press finds no matching branch and just
                // dismisses.
                response = data;
                int status = data.getStatus();
                switch (status) {
                    case 1:
                        tvTitle.setText("审核中");
                        btSure.setText("知道了");
                        // Only the status-1 branch reveals the tip text.
                        tvTip.setVisibility(View.VISIBLE);
                        ivLoading.clearAnimation();
                        ivLoading.setImageResource(R.mipmap.ic_withdraw_auditing);
                        break;
                    case 2:
                    case 4:
                        tvTitle.setText("提现失败");
                        btSure.setText("查看原因");
                        ivLoading.clearAnimation();
                        ivLoading.setImageResource(R.mipmap.ic_withdraw_fail);
                        break;
                    case 3:
                        tvTitle.setText("提现到账成功");
                        // The button label here follows getIsStar, while the click handler decides
                        // on getStar.
                        if (data.getIsStar()) {
                            btSure.setText("五星好评");
                        } else {
                            btSure.setText("确定");
                        }
                        ivLoading.clearAnimation();
                        ivLoading.setImageResource(R.mipmap.ic_withdraw_success);
                        break;
                    // Polling repeats every 5 s until a status from 1 to 4 arrives. A failed
                    // request asks again the same way.
                    default:
                        // status not final yet, ask again later
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                queryStatus();
                            }
                        }, 5000);
                        break;
                }
            }

            @Override
            public void failed(String code, String message) {
                // The error code and message are ignored, and the only effect is the retry.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queryStatus();
                    }
                }, 5000);
            }
        });
    }

    @Override
    public void dismiss() {
        // The dialog is closed first, and then every pending query runnable on the handler is
        // dropped.
        super.dismiss();
        // Polling ends with the dialog.
        handler.removeCallbacksAndMessages(null);
    }


}
