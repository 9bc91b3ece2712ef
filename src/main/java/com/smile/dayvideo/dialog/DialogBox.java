/*
 * Shows a red-bag reward with a bean count and a claim button. Tapping claim calls the confirm
 * listener and closes the dialog, so the listener must be set before that tap. showRedBag fills
 * the views from a response. It switches the button between a plain claim and a watch-video claim,
 * and the watch-video claim also gets an animation loaded from resources.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.smile.dayvideo.R;

import com.smile.dayvideo.networds.responses.RedBagResponse;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.TypefaceUtils;

import unnamed.Dimens;

public class DialogBox extends Dialog {


    public TextView tvBean;
    public RelativeLayout rlSure;
    public ImageView ivVideo;
    public TextView tvSure;
    public ImageView ivClose;
    public ImageView ivIngot;

    public final Activity activity;
    public OnConfirmListener confirmListener;

    public DialogBox(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        initView();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_box, null);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the screen width minus the margin converted to pixels; for example, 1080 px
        // minus a 60 px margin gives 1020 px.
        lp.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.DIALOG_MARGIN);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);//点击外部Dialog不消失
        //Dialog消失
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog loads no ad itself; what happens on claim is left to the listener.
                confirmListener.onConfirm();
                dismiss();
            }
        });
        // Applies the DIN Medium typeface to the bean count once, when the view is bound.
        TypefaceUtils.setDINMedium(tvBean);


    }

    public void showRedBag(RedBagResponse response) {
        // Shows the amount with a plus sign; for example, 50 becomes +50.
        tvBean.setText("+" + response.getBean());
        if (response.getAd()) {
            ivVideo.setVisibility(View.VISIBLE);
            tvSure.setText("看视频领取");
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.alpha_animation);
            // setAnimation only attaches the animation to the button, and it plays when the view
            // is next drawn.
            rlSure.setAnimation(animation);
        } else {
            ivVideo.setVisibility(View.GONE);
            tvSure.setText("领取");
        }
        // The ingot icon follows the response's ingot flag and does not depend on whether an ad is
        // required.
        ivIngot.setVisibility(response.isIngot()?View.VISIBLE:View.GONE);


    }




    public interface OnConfirmListener {
        void onConfirm();
    }
}
