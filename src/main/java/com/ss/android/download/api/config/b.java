/*
 * Declares one method, mh, mapping a boolean argument to a boolean result.
 */
package com.ss.android.download.api.config;

public interface b {

    boolean mh(boolean value);

}
