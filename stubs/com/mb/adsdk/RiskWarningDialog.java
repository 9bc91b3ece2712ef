/*
 * Stand-in for the ad-mediation SDK's risk warning: a plain dialog built in code.
 */
package com.mb.adsdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class RiskWarningDialog extends Dialog {
    public RiskWarningDialog(Context context) {
        super(context);
        TextView message = new TextView(context);
        message.setText("账号存在风险");
        message.setPadding(48, 48, 48, 48);
        setContentView(message);
    }
}
