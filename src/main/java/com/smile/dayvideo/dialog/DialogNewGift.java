/*
 * Shows a new-user gift dialog that neither the back key nor an outside touch can close and that
 * pays out through a rewarded video. When the gift response asks for an ad, a feed ad is loaded
 * into flAd, the dialog shows itself once that ad loads or fails, and the close icon appears two
 * seconds later; otherwise the close icon is visible at once. The confirm image starts a rewarded
 * ad, whose reward callback closes the dialog and reports the quantity to the listener two seconds
 * afterwards. Ad show and dismiss are also posted on EventBus.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.mb.adsdk.interfaces.MbFlowListener;
import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbFlow;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.NewGiftResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdSlots;
import unnamed.Dimens;
import unnamed.EventNames;
import unnamed.PrefKeys;
import org.greenrobot.eventbus.EventBus;

public class DialogNewGift extends Dialog {
    public final NewGiftResponse giftResponse;
    public final Activity activity;
    public OnGiftConfirmListener confirmListener;
    /**
     * Kept in a field so the cache callback can call showInspire on the same object.
     */
    public MbInspire inspire;
    public ImageView ivClose;
    public FrameLayout flAd;
    public ImageView ivSure;

    public DialogNewGift(Activity context, NewGiftResponse giftResponse) {
        super(context, R.style.dialog_custom);
        this.activity = context;
        this.giftResponse = giftResponse;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_newgift, null);
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The window spans the screen width minus the dialog margin converted from dp, with its
        // height wrapped to the content.
        layoutParams.width = ToolUtils.getScreenWidth(false) - ToolUtils.dip2px(Dimens.DIALOG_MARGIN);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Consuming the back key makes the close icon and the ad callbacks the only ways
                // out.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Only a visible close icon dismisses the dialog, which holds it shut until the
                // delayed reveal below has run.
                if (ivClose.getVisibility() == View.VISIBLE) {
                    dismiss();
                }
            }
        });
        if (giftResponse.getAd()) {
            loadFlowAd();
            // The close icon appears 2000 ms after the feed ad load starts, whether or not the ad
            // has arrived by then.
            flAd.postDelayed(new Runnable() {
                @Override public void run() {
                    ivClose.setVisibility(View.VISIBLE);
                }
            }, 2000);
        } else {
            // show() is called only from the feed ad callbacks, so in this branch the caller must
            // show the dialog itself.
            ivClose.setVisibility(View.VISIBLE);
        }
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                loadInspireAd();
            }
        });
    }

    public final void loadFlowAd() {
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        // ad width: screen width minus the dialog margin and a fixed inset
        int screenWidth = ToolUtils.getScreenWidth(true) - Dimens.DIALOG_MARGIN - 46;
        new MbFlow(activity, AdSlots.NEW_GIFT_FLOW, userId, screenWidth, new MbFlowListener() {
            @Override public void onAdLoad(View view) {
                flAd.setVisibility(View.VISIBLE);
                // Clearing first leaves only the newest ad view in the container.
                flAd.removeAllViews();
                flAd.addView(view);
                show();
            }

            @Override public void onAdShow() {

            }

            @Override public void onAdDismiss(View view) {
                flAd.setVisibility(View.GONE);
            }

            @Override public void onAdError(int code, String message) {
                // The dialog shows on an error too, so a failed feed ad still reaches the user,
                // just without an ad.
                show();
            }
        });
    }

    /**
     * Unlike loadFlowAd, this shows the loading dialog directly, and it passes an empty id where
     * DialogLuck passes the task id.
     */
    public final void loadInspireAd() {
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        ((BaseActivity) activity).showLoadingDialog();
        Map<String, String> bundle = new HashMap<>();
        bundle.put("code", "newgift");
        bundle.put("version", ToolUtils.getAppVersion(false));
        bundle.put("channelId", "YOUR_CHANNEL_ID");
        inspire = new MbInspire(activity, AdSlots.NEW_GIFT_INSPIRE, userId, bundle, "", "newgift", new MbInspireListener() {
            @Override public void onAdCache() {
                inspire.showInspire();
            }

            @Override public void onAdShow() {
                ((BaseActivity) activity).dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.AD_SHOW);
            }

            @Override public void onAdReward(String id, int quantity) {
                // The listener call is queued while the dialog's view is still attached, because
                // dismiss below runs right after; the quantity arrives 2000 ms later.
                ivSure.postDelayed(new Runnable() {
                    @Override public void run() {
                        confirmListener.onConfirm(quantity);
                    }
                }, 2000);
                dismiss();
            }

            @Override public void onAdDismiss() {
                EventBus.getDefault().post(EventNames.AD_DISMISS);
                dismiss();
            }

            // The dialog stays open after an error, so tapping confirm retries the ad.
            @Override public void onAdError(int code, String message) {
                SystemOutClass.syso("新人弹窗", code + "：" + message);
                ((BaseActivity) activity).dismissLoadingDialog();
                ToastUtils.show("没有适合您的视频,休息一会再来");
            }
        });
    }

    public void setOnConfirmListener(OnGiftConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface OnGiftConfirmListener {
        void onConfirm(int quantity);
    }
}
