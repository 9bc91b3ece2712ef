/*
 * Builds a full-width, wrap-height popup from popup_choice and fills in its title and two option
 * texts. Taps on the options go to an OnChoiceListener set after construction. Cancel or an
 * outside touch dismisses the popup, and every dismissal sets the activity window's alpha back to
 * 1 through setBackgroundAlpha.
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

/** A bottom sheet with a title, two options and cancel; the screen behind dims while it shows. */
public class ChoicePopup extends PopupWindow {
    private OnChoiceListener listener;

    public ChoicePopup(Activity activity, String title, String option1, String option2) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_choice, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_choice_title)).setText(title);
        TextView first = view.findViewById(R.id.tv_choice_1);
        TextView second = view.findViewById(R.id.tv_choice_2);
        first.setText(option1);
        second.setText(option2);
        first.setOnClickListener(v -> {
            // Taps made before a listener is set do nothing. An option tap does not dismiss the
            // popup, so that is left to the listener.
            if (listener != null) {
                listener.onOption1Clicked();
            }
        });
        second.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOption2Clicked();
            }
        });
        view.findViewById(R.id.tv_choice_cancel).setOnClickListener(v -> dismiss());
        // A transparent background drawable goes with setOutsideTouchable, because PopupWindow has
        // needed a background for outside touches to dismiss it on older platform releases.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setOnDismissListener(() -> setBackgroundAlpha(activity, 1f));
    }

    public void setOnConfirmListener(OnChoiceListener listener) {
        this.listener = listener;
    }

    /** Dims (alpha below 1) or restores the activity's window. */
    public void setBackgroundAlpha(Activity activity, float alpha) {
        // Changes the window attributes in place and applies them again; an alpha of 1 is fully
        // opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public interface OnChoiceListener {
        void onOption1Clicked();

        void onOption2Clicked();
    }
}
