/*
 * Stand-in for the Umeng vivo push-channel registrar; it does nothing.
 */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
