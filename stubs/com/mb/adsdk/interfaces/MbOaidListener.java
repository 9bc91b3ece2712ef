/*
 * Stand-in for the ad-mediation SDK's aid callback.
 */
package com.mb.adsdk.interfaces;

public interface MbOaidListener {
    void success(String aid);

    void fail(int code, String message);
}
