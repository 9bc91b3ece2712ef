/*
 * Stand-in for the ad-mediation SDK's server callback.
 */
package com.mb.adsdk;

public interface ApiCallback<T> {
    void success(T result);

    void failed(String code, String message);
}
