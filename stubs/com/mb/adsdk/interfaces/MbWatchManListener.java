/*
 * Stand-in for the ad-mediation SDK's risk-check callback.
 */
package com.mb.adsdk.interfaces;

public interface MbWatchManListener {
    void result(Boolean ok);
}
