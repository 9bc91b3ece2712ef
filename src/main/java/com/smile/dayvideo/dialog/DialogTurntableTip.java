/*
 * Declares a dialog type that holds a close image, a confirm layout and a confirm text field, with
 * a listener setter and a listener interface that declares no methods.
 */
package com.smile.dayvideo.dialog;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogTurntableTip extends Dialog {
    public ImageView ivClose;
    public LinearLayout llSure;
    public TextView tvSure;

    public void setOnConfirmListener(TurntableTipConfirmListener confirmListener) {
    }

    protected DialogTurntableTip() {
        super(null);
    }

    public interface TurntableTipConfirmListener {
    }

}
