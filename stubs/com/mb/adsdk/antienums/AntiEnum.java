/*
 * Stand-in for the ad-mediation SDK's risk-check stages.
 */
package com.mb.adsdk.antienums;

public enum AntiEnum {
    Register("register"), Login("login"), Activity("activity"), Withdrawal("withdrawal");

    private final String code;

    AntiEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
