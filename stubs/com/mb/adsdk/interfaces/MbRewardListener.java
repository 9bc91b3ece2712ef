/*
 * Stand-in for the ad-mediation SDK's network reward callback.
 */
package com.mb.adsdk.interfaces;

public interface MbRewardListener {
    void fail(int code, String message);

    void reward(String key, String ecpm, String action, String showId);
}
