/*
 * Stand-in for the ad-mediation SDK's ad entry (platform and code number).
 */
package com.mb.adsdk.model;

public class AdModel {
    public int plat;
    public String codeNo;

    public AdModel(int plat, String codeNo) {
        this.plat = plat;
        this.codeNo = codeNo;
    }
}
