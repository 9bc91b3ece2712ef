/*
 * Stand-in for the ad-mediation SDK's network load-failure callback.
 */
package com.mb.adsdk.interfaces;

public interface MbListener {
    void fail(int code, String message);
}
