/*
 * Shows how many ingots the user still lacks for one withdrawal tier of an IngotSettingResponse,
 * chosen by position in its item list. It shows this as highlighted text, a progress bar and a
 * "current/target" label. The confirm area calls the listener and then dismisses, while the close
 * icon only dismisses. The constructor calls initView, which computes all text and progress once,
 * so they reflect the response as it was at construction.
 */
package com.smile.dayvideo.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.IngotSettingResponse;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.view.GaProgressBar;

public class DialogIngot extends Dialog {
    public TextView tvNumber;
    public GaProgressBar progressBar;
    public TextView tvProgress;
    public LinearLayout llSure;
    public ImageView ivVideo;
    public TextView tvSure;
    public ImageView ivClose;
    public final Activity activity;
    /**
     * response and position are read only in initView, so changing them afterwards does not update
     * what the dialog shows.
     */
    public IngotSettingResponse response;
    /**
     * Read when the confirm area is clicked, so set it through setOnConfirmListener before the
     * dialog is shown.
     */
    public ConfirmListener listener;
    public int position;

    public DialogIngot(Activity activity, IngotSettingResponse response, int position) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        this.response = response;
        this.position = position;
        initView();
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void initView() {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_ingot, null);
        final Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixed width of 280 dp converted to pixels, with the height following the content. These
        // attributes are applied before setContentView.
        layoutParams.width = ToolUtils.dip2px(280);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Unlike the delete and logout dialogs, this one is dismissed by a touch outside it.
        setCanceledOnTouchOutside(true);
        llSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing.
                listener.onConfirm();
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The missing count is the tier's target minus the current balance. For example, target
        // 100 and balance 30 give "还差70…". The highlight span starts at index 2, just after the
        // two-character prefix, and ends at 2 plus the length of that number as text. For 70 it
        // covers indices 2 to 4. A negative difference such as -5 also includes its minus sign.
        SpannableString spannableString = new SpannableString("还差" +
                (response.getItems().get(position).getTxIngot() - response.getIngot())
                + "个元宝即可提现，看视频即可获得元宝，无门槛，秒到账！");
        // 高亮显示还差的元宝数
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.ingot_highlight)),
                2, String.valueOf(response.getItems().get(position).getTxIngot() - response.getIngot())
                        .length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNumber.setText(spannableString);
        // The bar maximum is the tier target and the progress is the current balance, matching the
        // label below. For example, 30 of 100 shows "30/100".
        progressBar.setMax(response.getItems().get(position).getTxIngot());
        progressBar.setProgress(response.getIngot());
        tvProgress.setText(response.getIngot() + "/" + response.getItems().get(position).getTxIngot());
    }


    public interface ConfirmListener {
        void onConfirm();
    }
}
