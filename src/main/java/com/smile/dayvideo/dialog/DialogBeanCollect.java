/*
 * Dialog that offers to turn on automatic collecting. The constructor inflates the layout, sizes
 * the window and binds the views. bindData must then supply the TreeBeanResponse that the confirm
 * button reads. A confirm tap either requests auto-collect directly, or first plays a rewarded
 * video through MbInspire whose reward callback makes the same request. A successful request shows
 * the granted minutes and passes the response to the OnConfirmListener, which must be set
 * beforehand. The activity is cast to BaseActivity for its loading dialog, so it must be one.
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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.TreeBeanResponse;
import com.smile.dayvideo.networds.responses.UpdateBeanResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdSlots;
import unnamed.ApiRequests;
import unnamed.Dimens;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

public class DialogBeanCollect extends Dialog {

    public final Activity activity;
    public RelativeLayout rlSure;
    public ImageView ivVideo;
    public TextView tvSure;
    public ImageView ivClose;
    public TextView tvTitle;
    public ImageView ivIngot;
    public TreeBeanResponse treeBean;
    public MbInspire inspire;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Called without a null check on every successful request.
     */
    public OnConfirmListener confirmListener;

    public DialogBeanCollect(Activity activity) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        initView();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Must run before the confirm button is tapped. The ad icon and the ingot icon follow the
     * flags from getAutoReceive.
     */
    public void bindData(TreeBeanResponse treeBeanResponse) {
        treeBean = treeBeanResponse;
        tvSure.setText("立即开启");
        ivVideo.setVisibility(treeBeanResponse.getAutoReceive().isAd() ? View.VISIBLE: View.GONE);
        ivIngot.setVisibility(treeBeanResponse.getAutoReceive().getIngot() ? View.VISIBLE: View.GONE);
        Animation shake = AnimationUtils.loadAnimation( activity,R.anim.alpha_animation); //加载动画资源文件
        rlSure.setAnimation(shake); //给组件播放动画效果

    }

    public final void initView() {
        View sureView = LayoutInflater.from(activity).inflate(R.layout.view_hint_collect_bean, null);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 参数

        lp.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.DIALOG_MARGIN);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        setContentView(sureView);
        // Binds against the inflated view and fills the view fields through
        // DialogBeanCollect_ViewBinding.
        ButterKnife.bind(this, sureView);

        // Only the close icon or the back key closes the dialog.
        setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores repeated taps that come too close together.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // An ended offer skips the ad even when isAd is set. An offer that has not ended
                // and has isAd set plays the ad; otherwise the request goes out directly.
                if (treeBean.getAutoReceive().isEnd() ) {
                    requestAutoReceive();
                } else if (treeBean.getAutoReceive().isAd()) {
                    loadAd();
                } else {
                    requestAutoReceive();
                }
            }
        });

    }


    public final void loadAd() {
        // The loading dialog is shown through the main-thread handler rather than called directly.
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) activity).showLoadingDialog();
            }
        });

        Map<String, String> params = new HashMap<>();
        // The offer code goes into the parameters and is also passed as a separate argument to
        // MbInspire.
        params.put("code", treeBean.getAutoReceive().getCode());
        params.put("version", ToolUtils.getAppVersion(false));
        params.put("channelId", "YOUR_CHANNEL_ID");
        // Falls back to an empty id when none is stored.
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");

        inspire = new MbInspire(activity, AdSlots.COLLECT_BEAN, userId, params, "", treeBean.getAutoReceive().getCode(), new MbInspireListener() {
            @Override
            public void onAdCache() {
                // The video is shown as soon as it has loaded.
                inspire.showInspire();
            }

            @Override
            public void onAdShow() {
                ((BaseActivity) activity).dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.AD_SHOW);
            }

            @Override
            public void onAdError(int i, String s) {
                ((BaseActivity) activity).dismissLoadingDialog();
                ToastUtils.show("没有适合您的视频,休息一会再来");
            }

            @Override
            public void onAdReward(String s, int i) {
                // The reward sends the same request as the path without an ad. When ingots apply,
                // a toast with the reward amount i appears 2000 ms later, for example "+50" for i
                // = 50.
                requestAutoReceive();
                if (treeBean.getAutoReceive().getIngot()) {
                    rlSure.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.addPeas("获得元宝", "+" + i);
                        }
                    }, 2000L);
                }

            }

            @Override
            public void onAdDismiss() {
                if (inspire != null) {
                    inspire.isDestroy();
                }
                // Closing the video also closes this dialog.
                EventBus.getDefault().post(EventNames.AD_DISMISS);
                dismiss();
            }
        });
    }

    public final void requestAutoReceive() {
        ((BaseActivity) activity).showLoadingDialog();
        ApiRequests.fetchUpdateBean(new ResultCallback<UpdateBeanResponse>() {
            @Override
            public void success(UpdateBeanResponse updateBeanResponse, String message) {
                ((BaseActivity) activity).dismissLoadingDialog();
                ToastUtils.showBottom("已开启自动收取，持续<font color='#FF5314'>" + updateBeanResponse.getMinute() + "分钟</font>");
                // The dialog is not dismissed on success here; in the ad path it closes when the
                // video is dismissed.
                confirmListener.onConfirm(updateBeanResponse);
            }

            @Override
            public void failed(String errorMessage, String code) {
                ((BaseActivity) activity).dismissLoadingDialog();
            }
        });
    }

    /**
     * Receives the server's response once auto-collect has been granted.
     */
    public interface OnConfirmListener {
        void onConfirm(UpdateBeanResponse updateBean);
    }
}
