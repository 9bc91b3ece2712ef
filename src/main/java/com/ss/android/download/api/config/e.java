/*
 * Declares seven methods; mh is overloaded three ways, taking no arguments, a long totalBytes, or
 * four event arguments.
 */
package com.ss.android.download.api.config;

public interface e {

    boolean b();

    boolean by();

    void k();

    void kb();

    long mh();

    void mh(long totalBytes);

    boolean mh(int eventType, String eventTag, boolean stealth, long timeout);
}
