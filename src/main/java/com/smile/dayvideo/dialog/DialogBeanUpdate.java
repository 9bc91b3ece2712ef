/*
 * Offers a pager of upgrade options. Each option is granted either directly by a server request or
 * only after the user watches a rewarded ad. The constructor reverses the supplied list and
 * removes ended or timed entries before giving it to the pager adapter, and the same list shrinks
 * later as rewards are granted. A tap stores the chosen entry in selectedType, which both the ad
 * path and the reward request read. The OnRewardListener must be set before any reward succeeds,
 * because a successful request calls it.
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
import unnamed.UpdatePagerAdapter;

public class DialogBeanUpdate extends Dialog {

    public ImageView ivClose;
    public ViewPager2 vpPager;
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public OnRewardListener confirmListener;
    public UpdatePagerAdapter adapter;
    /**
     * This is the same list object the caller passed in. It is reversed and filtered in place, so
     * the caller's list changes as well.
     */
    public List<TreeBeanResponse.TypesBean> types;
    public MbInspire inspire;
    /**
     * The last tapped entry. loadInspireAd and the reward callback read it, so it must be set
     * before an ad loads.
     */
    public TreeBeanResponse.TypesBean selectedType;
    public OnItemClickListener itemClickListener = new OnItemClickListener<TreeBeanResponse.TypesBean>() {

        @Override
        public void onItemClick(int position, TreeBeanResponse.TypesBean data) {
            // Repeated taps that come too fast are ignored.
            if (ButtonUtils.isFastDoubleClick()) return;
            selectedType = data;
            // Ad entries need a watched video first; all other entries request the reward at once.
            if (selectedType.isAd()) {
                loadInspireAd();
            } else {
                requestReward(selectedType);
            }
        }
    };

    public DialogBeanUpdate(Activity activity, List<TreeBeanResponse.TypesBean> types) {
        super(activity, R.style.dialog_custom);
        this.activity = activity;
        this.types = types;
        initView();
    }

    public void setOnConfirmListener(OnRewardListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bean_update, null);

        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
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
        // Reverses the list in place before filtering, so the pager shows entries in the opposite
        // of the given order.
        Collections.reverse(types);
        // drop entries that have ended or still have time remaining
        Iterator<TreeBeanResponse.TypesBean> iterator = types.iterator();
        while (iterator.hasNext()) {
            TreeBeanResponse.TypesBean next = iterator.next();
            if (next.isEnd() || next.getTime() > 0) iterator.remove();
        }
        adapter = new UpdatePagerAdapter(activity, types, itemClickListener);
        vpPager.setAdapter(adapter);
        // Keeps every page attached. The max guards against an empty list, because ViewPager2
        // rejects a limit below 1 other than its default value.
        vpPager.setOffscreenPageLimit(Math.max(1, types.size()));
        int dimensionPixelOffset = ToolUtils.dip2px(20);
        MarginPageTransformer transformer = new MarginPageTransformer(dimensionPixelOffset);
        CompositePageTransformer cpt = new CompositePageTransformer();
        // Each page gets a 20 dp gap and a scale effect, applied together.
        cpt.addTransformer(new MarginPageTransformer(ToolUtils.dip2px(20)));
        cpt.addTransformer(new ScaleInTransformer());
        vpPager.setPageTransformer(cpt);

    }

    public final void loadInspireAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) activity).showLoadingDialog();
            }
        });
        // Built from selectedType, which must be non-null when an ad is requested.
        Map<String, String> map = new HashMap<>();
        map.put("code", selectedType.getCode());
        map.put("version", ToolUtils.getAppVersion(false));
        map.put("channelId", "YOUR_CHANNEL_ID");
        String userId = SecurePreferences.getInstance().getString(PrefKeys.USER_ID, "");
        SystemOutClass.syso("激励视频", "请求");
        inspire = new MbInspire(activity, AdSlots.UPDATE_INSPIRE_ID, userId, map, "", selectedType.getCode(), new MbInspireListener() {
            @Override
            public void onAdCache() {
                inspire.showInspire();
            }

            @Override
            public void onAdShow() {
                ((BaseActivity) activity).dismissLoadingDialog();
                EventBus.getDefault().post(EventNames.INSPIRE_AD_SHOW);
            }

            @Override
            public void onAdDismiss() {
                // When the ad closes, the whole dialog closes, even if more entries remain.
                if (inspire != null) inspire.isDestroy();
                EventBus.getDefault().post(EventNames.INSPIRE_AD_DISMISS);
                dismiss();
            }

            @Override
            public void onAdReward(String adInfo, int amount) {
                // The reward grants the chosen entry through the same server request used for
                // non-ad entries.
                requestReward(selectedType);
                // For ingot entries, a toast with the ad's amount appears two seconds later. It is
                // posted on the pager so it runs on the UI thread.
                if (selectedType.getIngot()) {
                    vpPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.addPeas("获得元宝", "+" + amount);
                        }
                    }, 2000);
                }
            }

            @Override
            public void onAdError(int i, String s) {
                SystemOutClass.syso("激励视频错误", i + "," + s);
                ((BaseActivity) activity).dismissLoadingDialog();
                // An ad error shows a toast to the user, while a failed reward request does not.
                ToastUtils.show("没有适合您的视频,休息一会再来");
            }
        });

    }

    public final void requestReward(TreeBeanResponse.TypesBean bean) {
        ((BaseActivity) activity).showLoadingDialog();
        // The server grants the entry by its type. The loading dialog covers the request and is
        // hidden on both success and failure.
        ApiRequests.buyProductBean(bean.getType(), new ResultCallback<UpdateBeanResponse>() {
            @Override
            public void success(UpdateBeanResponse data, String msg) {
                ((BaseActivity) activity).dismissLoadingDialog();
                // Builds an HTML toast from the server message and the multiplier rounded to a
                // whole number, with ties rounded down: a rate of 1.5 shows x1, and 1.6 shows x2.
                ToastUtils.showBottom(msg + "<br/>" + "金豆数量<font color='#FF5314'>x" + new BigDecimal(data.getAddRate()).setScale(0, BigDecimal.ROUND_HALF_DOWN).toString() + "倍</font>并持续<font color='#FF5314'>" + data.getMinute() + "分钟</font>");
                confirmListener.onRewardSuccess(data);
                // Closes the dialog when this was the last entry or the entry type is 2. Otherwise
                // it removes the granted entry and refreshes the pager so the entry cannot be
                // chosen again.
                if (types.size() == 1 || bean.getType() == 2) {
                    dismiss();
                } else {
                    types.remove(bean);
                    adapter.setData(types);
                }
            }

            @Override
            public void failed(String error, String data) {
                ((BaseActivity) activity).dismissLoadingDialog();
            }
        });
    }
    public interface OnRewardListener {
        void onRewardSuccess(UpdateBeanResponse data);
    }
}
