/*
 * Dialog that pages through speed-up offers in a ViewPager2. The constructor takes the offer list,
 * reverses it in place and drops offers that have ended or are running. It derives speedInterval
 * from a running offer's addRate and hands the list and interval to SpeedUpAdapter. A tapped offer
 * is claimed either directly or after a rewarded video through MbInspire. A successful claim shows
 * the rate and minutes, notifies the OnConfirmListener, and then either closes the dialog or
 * removes the claimed offer and refreshes the adapter. The activity is cast to BaseActivity for
 * its loading dialog.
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
import android.widget.ImageView;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.TreeBeanResponse;
import com.smile.dayvideo.networds.responses.UpdateBeanResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.ScaleInTransformer;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.SystemOutClass;
import com.smile.dayvideo.utils.ToastUtils;
import com.smile.dayvideo.utils.ToolUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AdSlots;
import unnamed.ApiRequests;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventNames;
import unnamed.OnItemClickListener;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import unnamed.SpeedUpAdapter;

public class DialogBeanSpeed extends Dialog {
    public final Activity activity;
    public ViewPager2 vpPager;
    public ImageView ivClose;
    /**
     * The constructor replaces this list with the caller's own list object, so the reversing and
     * pruning below also change the caller's list.
     */
    public List<TreeBeanResponse.SpeedUpsBean> speedList = new ArrayList<>();
    public SpeedUpAdapter adapter;
    public MbInspire inspire;
    public TreeBeanResponse.SpeedUpsBean currentBean;
    public Handler handler = new Handler(Looper.getMainLooper());
    public OnConfirmListener confirmListener;
    /**
     * Holds 10 divided by an addRate, truncated to an int. It stays 10 unless a running or claimed
     * offer sets it.
     */
    public int speedInterval = 10;

    public DialogBeanSpeed(Activity activity, List<TreeBeanResponse.SpeedUpsBean> speedUpsBeans) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        this.speedList = speedUpsBeans;
        initView();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void initView() {
        View sureView = LayoutInflater.from(activity).inflate(R.layout.view_hint_speed_bean, null);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 参数

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setContentView(sureView);
        ButterKnife.bind(this, sureView);
        setCanceledOnTouchOutside(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The list is reversed before pruning, so the pager shows the remaining offers in the
        // reverse order of the list it was given.
        Collections.reverse(speedList);
        // 移除已结束或正在生效的加速项
        for (Iterator<TreeBeanResponse.SpeedUpsBean> iterator = speedList.iterator(); iterator.hasNext(); ) {
            TreeBeanResponse.SpeedUpsBean speedUpsBean = iterator.next();
            // An offer with time > 0 counts as running and is removed just like an ended one. If
            // several offers are running, the last one seen sets the interval.
            if (speedUpsBean.isEnd() || speedUpsBean.getTime() > 0) {
                if (speedUpsBean.getTime() > 0) {
                    // For example, addRate 2 gives 5 and addRate 3 gives (int) 3.33 = 3. An
                    // addRate of 0 gives Infinity, which casts to Integer.MAX_VALUE.
                    speedInterval = (int) (10.0 / speedUpsBean.getAddRate());
                }
                iterator.remove();
            }
        }

        adapter = new SpeedUpAdapter(activity, speedList, speedInterval, itemClickListener);
        vpPager.setAdapter(adapter);
        MarginPageTransformer marginPageTransformer = new MarginPageTransformer(ToolUtils.dip2px(20));
        // Every page stays alive. The limit is kept at 1 or more even when pruning empties the
        // list, because ViewPager2 accepts only limits of 1 or more here.
        vpPager.setOffscreenPageLimit(Math.max(1, speedList.size()));

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Pages get a 20 dp margin and then the scale effect, applied in that order.
        compositePageTransformer.addTransformer(new MarginPageTransformer(ToolUtils.dip2px(20)));
        compositePageTransformer.addTransformer(new ScaleInTransformer());
        vpPager.setPageTransformer(compositePageTransformer);

    }


    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * initView passes it to the adapter.
     */
    public OnItemClickListener itemClickListener = new OnItemClickListener<TreeBeanResponse.SpeedUpsBean>() {
        @Override
        public void onItemClick(int position, TreeBeanResponse.SpeedUpsBean data) {
            if (ButtonUtils.isFastDoubleClick()) {
                return;
            }
            // Kept so that loadAd and the reward callback act on the tapped offer.
            currentBean = data;

            if (currentBean.isAd()) {
                loadAd();
            } else {
                receiveSpeedUp(currentBean);
            }
        }
    };

    public final void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) activity).showLoadingDialog();
            }
        });

        Map<String, String> params = new HashMap<>();
        params.put("code", currentBean.getCode());
        params.put("version", ToolUtils.getAppVersion(false));
        params.put("channelId", "YOUR_CHANNEL_ID");
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");

        inspire = new MbInspire(activity, AdSlots.SPEED_BEAN, userId, params, "", currentBean.getCode(), new MbInspireListener() {
            @Override
            public void onAdCache() {
                SystemOutClass.syso("激励视频","成功");
                inspire.showInspire();
            }

            @Override
            public void onAdShow() {
                ((BaseActivity) activity).dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.AD_SHOW);
            }

            @Override
            public void onAdError(int i, String s) {
                SystemOutClass.syso("激励视频错误",i + ","+s);
                ((BaseActivity) activity).dismissLoadingDialog();
                ToastUtils.show("没有适合您的视频,休息一会再来");
            }

            @Override
            public void onAdReward(String s, int i) {
                // The reward claims the offer stored in currentBean. When the offer grants ingots,
                // a toast with the amount i appears 2000 ms later.
                receiveSpeedUp(currentBean);
                if (currentBean.getIngot()) {
                    vpPager.postDelayed(new Runnable() {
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
                EventBus.getDefault().post(EventNames.AD_DISMISS);
                // Closing the video closes this dialog too.
                dismiss();
            }
        });
    }

    public final void receiveSpeedUp(TreeBeanResponse.SpeedUpsBean bean) {
        ((BaseActivity) activity).showLoadingDialog();
        ApiRequests.exchangeProductBean(bean.getType(), new ResultCallback<UpdateBeanResponse>() {
            @Override
            public void success(UpdateBeanResponse updateBeanResponse, String message) {
                ((BaseActivity) activity).dismissLoadingDialog();
                // The rate is rounded to a whole number with HALF_DOWN, so 2.5 shows as 2 and 2.6
                // shows as 3.
                ToastUtils.showBottom(message + "<br/>速度<font color='#FF5314'>x" + new BigDecimal(updateBeanResponse.getAddRate()).setScale(0, BigDecimal.ROUND_HALF_DOWN).toString() + "倍</font>并持续<font color='#FF5314'>" + updateBeanResponse.getMinute() + "分钟</font>");
                confirmListener.onConfirm(updateBeanResponse);

                // The dialog closes after the last offer or after any offer of type 2. Otherwise
                // it stays open with the remaining offers.
                if (speedList.size() == 1 || bean.getType() == 2) {
                    dismiss();
                } else {
                    // The claimed offer's rate becomes the new interval; for example, addRate 2
                    // gives 5.
                    speedInterval = (int) (10.0 / bean.getAddRate());
                    // The same list object is passed back to the adapter after the claimed offer
                    // is removed.
                    speedList.remove(bean);
                    adapter.setItems(speedList, speedInterval);
                }
            }

            @Override
            public void failed(String errorMessage, String code) {
                ((BaseActivity) activity).dismissLoadingDialog();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(UpdateBeanResponse updateBean);
    }
}
