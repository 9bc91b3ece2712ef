/*
 * Stand-in for the Umeng share SDK's platform keys; only the WeChat app id is kept.
 */
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
