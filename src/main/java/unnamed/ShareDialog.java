/*
 * Bottom popup that shares a video link to WeChat or Moments through ShareUtils. It forwards
 * report, like, collect and dislike to an OnConfirmListener as ShareAction codes. Callers call
 * setData with the video and its share info and set the listener before showing the popup. Without
 * share data, the two WeChat buttons only close it. One onClick handles all seven buttons by view
 * id, and any dismissal resets the window's alpha.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.ShareResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The bottom share popup: shares the video to WeChat or Moments itself, and hands report, like,
 * collect and "not interested" to its listener as a {@link ShareAction} code.
 */
public class ShareDialog extends PopupWindow implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm(String code);
    }

    private final Activity activity;
    private OnConfirmListener listener;
    /**
     * Set by setData and null before that; while it is null, the share buttons close the popup
     * without sharing.
     */
    private ShareResponse share;
    /**
     * These two views are kept so that setData can mark the current like and collect state on
     * them.
     */
    private final TextView tvZa;
    private final TextView tvCollect;

    public ShareDialog(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        View root = getContentView();
        tvZa = root.findViewById(R.id.tv_share_za);
        tvCollect = root.findViewById(R.id.tv_share_collect);
        // One listener serves every button, and onClick tells the buttons apart by id.
        for (int id : new int[]{R.id.tv_share_wx, R.id.tv_share_wxc, R.id.tv_share_report, R.id.tv_share_za,
                R.id.tv_share_collect, R.id.tv_share_dislike, R.id.tv_share_cancel}) {
            root.findViewById(id).setOnClickListener(this);
        }
        setBackgroundDrawable(new ColorDrawable(0));
        // A touch outside the popup closes it.
        setOutsideTouchable(true);
        setOnDismissListener(() -> setBackgroundAlpha(activity, 1F));
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /** The video's like and collect state are shown on their buttons. */
    public void setData(VideoResponse video, ShareResponse share) {
        this.share = share;
        // When the video or its info is missing, the buttons keep whatever selection state they
        // had before.
        if (video != null && video.getVideoInfo() != null) {
            tvZa.setSelected(video.getVideoInfo().isIsApprove());
            tvCollect.setSelected(video.getVideoInfo().isCollect());
        }
    }

    /** Dims the activity behind the popup (1 = no dimming). */
    public void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both share buttons close the popup whether or not sharing ran; the tapped id chooses
        // WEIXIN or WEIXIN_CIRCLE.
        if (id == R.id.tv_share_wx || id == R.id.tv_share_wxc) {
            if (share != null) {
                ShareUtils.shareWeb(activity, share, id == R.id.tv_share_wx ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            dismiss();
        } else if (id == R.id.tv_share_cancel || listener == null) {
            dismiss();
        } else if (id == R.id.tv_share_report) {
            listener.onConfirm(ShareAction.Report.getCode());
        } else if (id == R.id.tv_share_za) {
            listener.onConfirm(ShareAction.ZA.getCode());
        } else if (id == R.id.tv_share_collect) {
            listener.onConfirm(ShareAction.Like.getCode());
        } else {
            listener.onConfirm(ShareAction.NO_LIKE.getCode());
        }
    }
}
