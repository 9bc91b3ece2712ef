/*
 * Stand-in for the ad-mediation SDK's API ad callback.
 */
package com.mb.adsdk.interfaces;

public interface MbApiListener {
    void success(String imageUrl, String clickUrl);

    void fail(String code, String message);
}
