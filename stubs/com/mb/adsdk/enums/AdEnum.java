/*
 * Stand-in for the ad-mediation SDK's platform codes.
 */
package com.mb.adsdk.enums;

public enum AdEnum {
    Pangolin(1), GroMore(2), Translate(3), TranslateG(4), KuaiS(5), TopOn(6), TuiA(7), CAT(8);

    private final int code;

    AdEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
