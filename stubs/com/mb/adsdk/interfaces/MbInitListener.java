/*
 * Stand-in for the ad-mediation SDK's init callback.
 */
package com.mb.adsdk.interfaces;

public interface MbInitListener {
    void fail(int code, String message);

    void success(String mbId);
}
