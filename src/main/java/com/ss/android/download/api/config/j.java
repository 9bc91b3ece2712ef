/*
 * Declares a single no-argument method, mh, that returns a boolean.
 */
package com.ss.android.download.api.config;

public interface j {

    boolean mh();

}
