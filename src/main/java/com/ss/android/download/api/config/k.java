/*
 * Declares a single no-argument method, mh, with no return value.
 */
package com.ss.android.download.api.config;

public interface k {
    void mh();
}
