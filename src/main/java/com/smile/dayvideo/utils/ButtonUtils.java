/*
 * Two independent tap guards share one 500 ms window. One is global and one is keyed by view id,
 * and each keeps its own last-tap state.
 */
package com.smile.dayvideo.utils;

import android.os.SystemClock;

/**
 * Guards buttons against a second tap in quick succession.
 */
public class ButtonUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the previous tap was less than 500 ms ago; each call counts as a tap.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < INTERVAL;
        // This is updated even when the tap is rejected. Taps at 10,000, 10,300 and 10,600 ms all
        // return true after the first, because each is within 500 ms of the one before.
        lastClickTime = now;
        return fast;
    }

    private static int lastViewId;
    private static long lastViewClickTime;

    /** The same guard per view: true when this view was tapped less than 500 ms ago. */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // Only the last view is remembered: tapping A, then B, then A within 500 ms returns false
        // for the second A.
        boolean fast = viewId == lastViewId && now - lastViewClickTime < INTERVAL;
        lastViewId = viewId;
        lastViewClickTime = now;
        return fast;
    }
}
