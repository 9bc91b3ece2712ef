/*
 * Stand-in for the ad-mediation SDK's account kinds in risk checks.
 */
package com.mb.adsdk.antienums;

public enum AntiLoginEnum {
    Other("0"), Wechat("1"), Alipay("2"), Mobile("3");

    private final String code;

    AntiLoginEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
