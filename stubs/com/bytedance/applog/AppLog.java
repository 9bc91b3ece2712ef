/*
 * Stand-in for the AppLog analytics SDK; it records nothing.
 */
package com.bytedance.applog;

import android.content.Context;

public class AppLog {
    public static void setEncryptAndCompress(boolean enabled) {
    }

    public static void init(Context context, InitConfig config) {
    }
}
