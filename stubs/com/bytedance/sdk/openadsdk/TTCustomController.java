/*
 * Stand-in for the Pangolin/GroMore ad SDK's privacy controller, which the app implements.
 */
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseAndroidId();

    public abstract String getDevImei();

    public abstract String getAndroidId();
}
