/*
 * Stand-in for the Umeng OPPO push-channel registrar; it does nothing.
 */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
