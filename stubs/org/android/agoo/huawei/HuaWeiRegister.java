/*
 * Stand-in for the Umeng Huawei push-channel registrar; it does nothing.
 */
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
