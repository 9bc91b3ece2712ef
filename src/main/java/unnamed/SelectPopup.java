/*
 * Full-width, focusable bottom popup whose two pick buttons forward to an OnSelectListener and
 * whose cancel button only closes it. The caller sets the listener with setOnConfirmListener and
 * dims the window with setBackgroundAlpha when showing the popup. Every dismissal, whatever its
 * cause, resets the host window's alpha to 1.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.smile.dayvideo.R;

/** Bottom sheet of PublishActivity: publish a long or a short video, or cancel. */
public class SelectPopup extends PopupWindow {

    public OnSelectListener listener;

    public SelectPopup(final Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent drawable, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        // The listener must be set before either pick button is tapped, because the button uses it
        // without a null check.
        view.findViewById(R.id.tv_long_video).setOnClickListener(v -> listener.onPickLongVideo());
        view.findViewById(R.id.tv_short_video).setOnClickListener(v -> listener.onPickShortVideo());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        // Resets the window to full opacity however the popup was closed.
        setOnDismissListener(() -> setBackgroundAlpha(activity, 1f));
    }

    public void setOnConfirmListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /** Dims the screen behind the popup (1 = no dimming). */
    public void setBackgroundAlpha(Activity activity, float alpha) {
        // The window's LayoutParams are changed and then reapplied, because changes take effect
        // only through setAttributes.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface OnSelectListener {
        void onPickLongVideo();

        void onPickShortVideo();
    }
}
