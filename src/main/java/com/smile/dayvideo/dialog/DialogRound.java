/*
 * Round reward dialog built from a VideoRoundResponse. initView picks texts and icons from the
 * response's ad and ingot flags, and shows a bean amount chosen by the round counters. The confirm
 * area only notifies the ConfirmListener and leaves dismissal to it, while the close icon
 * dismisses directly. Neither outside touches nor the back key close it.
 */
package com.smile.dayvideo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.VideoRoundResponse;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.TypefaceUtils;

import unnamed.Dimens;

/**
 * 回合奖励
 */
public class DialogRound extends Dialog {

    public final Context context;

    public TextView tvTitle;
    public TextView tvSubtitle;
    public TextView tvBean;
    public RelativeLayout rlSure;
    public ImageView ivVideo;
    public TextView tvSure;
    public ImageView ivClose;
    public ImageView ivIngot;

    public final VideoRoundResponse response;
    /**
     * Must be set before rlSure is tapped, because the click handler calls it without a null
     * check.
     */
    public ConfirmListener confirmListener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public DialogRound(Context context, VideoRoundResponse response) {
        super(context, R.style.dialog_custom);
        this.context = context;
        this.response = response;
        initView();
    }


    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_round, null);
        Window mWindow = this.getWindow();
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.dialogMargin);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(params);

        setContentView(view);
        ButterKnife.bind(this, view);
        this.setCanceledOnTouchOutside(false);
        // With the ad flag, the dialog invites the user to watch a video and shows the video icon.
        // Without it, the texts describe a plain bean reward and the video icon is hidden.
        if (response.getAd() == true) {
            tvTitle.setText("提示");
            tvSubtitle.setText("收集了好多金豆，看个视频休息一\n下吧～");
            tvSure.setText("看视频领取");
            ivVideo.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("金豆奖励");
            tvSure.setText("收取金豆");
            ivIngot.setVisibility(View.GONE);
            ivVideo.setVisibility(View.GONE);
            tvSubtitle.setText("恭喜你阅览APP获得了大量金豆，\n赶紧收下吧～");
        }
        // This decides ivIngot's final visibility, so when the ingot flag is true it overrides the
        // GONE set in the non-ad branch above.
        if (response.getIngot() == true) {
            ivIngot.setVisibility(View.VISIBLE);
        } else {
            ivIngot.setVisibility(View.GONE);
        }

        // Shows the full bean amount only when currentNumber + 1 equals number. For example, with
        // number 5, currentNumber 4 shows getBean, while currentNumber 2 shows getSmallBean.
        if (response.getCurrentNumber() + 1 == response.getNumber()) {
            tvBean.setText("+ " + response.getBean());
        } else {
            tvBean.setText("+ " + response.getSmallBean());
        }
        TypefaceUtils.setDINMedium(tvBean);

        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.onConfirm();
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
                // Consuming the back key keeps the dialog open. Other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        TypefaceUtils.setDINMedium(tvBean);
    }
}
