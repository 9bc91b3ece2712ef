/*
 * Stand-in for the content (DP) SDK's privacy controller, which the app implements.
 */
package com.bytedance.sdk.dp;

public interface IDPPrivacyController {
    boolean isCanUsePhoneState();

    boolean isCanUseAndroidId();

    String getImei();

    String getAndroidId();
}
