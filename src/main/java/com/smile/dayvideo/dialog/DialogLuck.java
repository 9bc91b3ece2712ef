/*
 * Shows a 280 dp wide dialog that claims ingots for a task and, unless a stored preference marks
 * the video as hidden, offers a rewarded video ad. The constructor reads that preference into
 * watched, which picks both the layout variant and the type sent to requestIngot. The confirm
 * button sends one ingot request, notifies the listener, and then either closes or starts
 * loadLuckAd. The ad callbacks toggle the loading dialog, post show and dismiss events on
 * EventBus, and close the dialog when the ad ends. setOnConfirmListener must be called before any
 * tap, since both button handlers call the listener without a null check.
 */
package com.smile.dayvideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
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

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.requests.ReceiveIngotRequest;
import com.smile.dayvideo.networds.responses.IngotResponse;
import com.smile.dayvideo.networds.responses.TaskFunctionResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdSlots;
import unnamed.ApiRequests;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import org.greenrobot.eventbus.EventBus;

/**
 * 幸运领取元宝
 */
public class DialogLuck extends Dialog {
    public final Activity activity;
    public TaskFunctionResponse taskResponse;
    /**
     * Read once from the HIDE_VIDEO preference; true gives the plain "知道了" variant and ingot type
     * 2, false gives the video variant and type 1.
     */
    public boolean watched;
    public RelativeLayout rlSure;
    public ImageView ivVideo;
    public TextView tvSure;
    public ImageView ivClose;
    public ImageView ivIngot;
    public OnLuckConfirmListener confirmListener;
    /**
     * Bound to the main looper so the loading dialog is shown on the UI thread whichever thread
     * calls loadLuckAd.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so the cache callback can call showInspire on the same object.
     */
    public MbInspire inspire;
    /**
     * Lets the confirm button send its ingot request at most once per dialog; later taps, for
     * example after an ad error, only retry the ad.
     */
    private boolean ingotRequested;

    public DialogLuck(Activity context, TaskFunctionResponse taskResponse) {
        super(context, R.style.dialog_custom);
        this.activity = context;
        this.taskResponse = taskResponse;
        // Must be set before initView, which branches on it for both the views and the click
        // behaviour.
        watched = SecurePreferences.getInstance().getBoolean(PrefKeys.HIDE_VIDEO, false);
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_left, null);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ToolUtils.dip2px(280.0F);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setContentView(view);
        // Binding must come before the listeners below, because the view fields stay null until
        // DialogLuck_ViewBinding fills them.
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);

        rlSure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // An empty task id skips both the request and the listener call, but the tap still
                // closes or loads the ad below.
                if (!ingotRequested && !TextUtils.isEmpty(taskResponse.getId())) {
                    ingotRequested = true;
                    confirmListener.onConfirm(false, 1);
                    // Example: with watched false, the first tap reports (false, 1), sends type 1
                    // and then loads the ad; a second tap skips this block and only loads the ad
                    // again.
                    requestIngot(watched ? 2 : 1);
                }
                if (watched) {
                    dismiss();
                } else {
                    loadLuckAd();
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!TextUtils.isEmpty(taskResponse.getId())) {
                    requestIngot(2);
                    confirmListener.onConfirm(false, 2);
                }
                dismiss();
            }
        });
        // The watched variant hides the video and ingot icons; the other variant pulses the
        // confirm button.
        if (watched) {
            ivVideo.setVisibility(View.GONE);
            tvSure.setText("知道了");
            ivIngot.setVisibility(View.GONE);
        } else {
            Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.heartbeat_kjmh);
            rlSure.setAnimation(loadAnimation);
            // Returning false leaves every key to the dialog's default handling, so back still
            // cancels it.
            setOnKeyListener(new OnKeyListener() {
                @Override public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    return false;
                }
            });
        }
    }

    /**
     * Shows the loading dialog, then builds a rewarded ad for the bean_tree slot, passing the user
     * id and a bundle with the task id and app version; the ad is shown as soon as it is cached.
     */
    public final void loadLuckAd() {
        handler.post(new Runnable() {
            @Override public void run() {
                ((BaseActivity) activity).showLoadingDialog();
            }
        });
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        Map<String, String> bundle = new HashMap<>();
        bundle.put("code", "bean_tree");
        bundle.put("id", taskResponse.getId());
        bundle.put("version", ToolUtils.getAppVersion(false));
        bundle.put("channelId", "YOUR_CHANNEL_ID");
        inspire = new MbInspire(activity, AdSlots.BEAN_TREE_INSPIRE, userId, bundle, taskResponse.getId(), "bean_tree", new MbInspireListener() {
            @Override public void onAdCache() {
                SystemOutClass.syso("激励视频", "成功");
                inspire.showInspire();
            }

            @Override public void onAdShow() {
                SystemOutClass.syso("激励视频", "展示");
                ((BaseActivity) activity).dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.AD_SHOW);
            }

            @Override public void onAdReward(String id, int quantity) {
                ToastUtils.addPeas("获得元宝", "+"+quantity);
            }

            @Override public void onAdDismiss() {
                if (inspire != null) {
                    // The dismiss path runs in order: isDestroy on the ad, the listener with
                    // (true, 2), the AD_DISMISS event, and then this dialog closes.
                    inspire.isDestroy();
                }
                confirmListener.onConfirm(true, 2);
                EventBus.getDefault().post(EventNames.AD_DISMISS);
                dismiss();
            }

            @Override public void onAdError(int code, String message) {
                // The dialog stays open here, so the user can tap confirm again to retry the ad.
                ToastUtils.show("没有适合您的视频,休息一会再来");
                SystemOutClass.syso("激励视频错误", code + "," + message);
                ((BaseActivity) activity).dismissLoadingDialog();
            }
        });
    }

    public void setOnConfirmListener(OnLuckConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnLuckConfirmListener {
        void onConfirm(Boolean confirm, int type);
    }

    /**
     * Sends the task id and type to the receive-ingot API; both callbacks are empty, so the dialog
     * neither waits for nor reacts to the result.
     */
    public final void requestIngot(int type) {
        ReceiveIngotRequest any = new ReceiveIngotRequest();
        any.setId(taskResponse.getId());
        any.setType(type);
        ApiRequests.receiveIngot(any, new ResultCallback<IngotResponse>() {
            @Override public void success(IngotResponse response, String msg) {
            }

            @Override public void failed(String code, String msg) {
            }
        });
    }
}
