/*
 * Stand-in for the ad-mediation SDK's report kinds.
 */
package com.mb.adsdk.enums;

public enum AdTypeEnum {
    Show(1), Click(2);

    private final int code;

    AdTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
