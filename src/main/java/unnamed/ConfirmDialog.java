/*
 * Shows dialog_confirm in a dialog that back and outside taps cannot cancel. OK dismisses the
 * dialog and then calls the listener, and cancel dismisses it and finishes the owning activity.
 * That makes one of the two buttons the only way out.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.smile.dayvideo.R;

/**
 * The user agreement and privacy policy shown on first launch. Agreeing calls the listener;
 * declining closes the screen, so the app does not start.
 */
public class ConfirmDialog extends Dialog {
    private OnConfirmListener onConfirmListener;

    public ConfirmDialog(final Activity activity) {
        super(activity, R.style.dialog_custom);
        setContentView(R.layout.dialog_confirm);
        setCancelable(false);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the listener runs, so the listener sees it
                // already closed; with no listener set, OK only closes it.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.finish();
            }
        });
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
