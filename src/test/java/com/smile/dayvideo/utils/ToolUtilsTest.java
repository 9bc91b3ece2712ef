/*
 * Checks ToolUtils' token-expiry comparison and its time and count formatting, building the expiry
 * strings relative to the current time in the pattern that at produces.
 */
package com.smile.dayvideo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ToolUtilsTest {
    private static String at(long offsetMillis) {
        // Formats now plus the offset as yyyy-MM-dd HH:mm:ss in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMillis));
    }

    @Test
    public void tokenExpiryIsLaterThanNowOrNot() {
        assertTrue(ToolUtils.getTimeComparte(at(3600_000)));
        assertFalse(ToolUtils.getTimeComparte(at(-3600_000)));
        // An empty string counts as not later than now.
        assertFalse(ToolUtils.getTimeComparte(""));
    }

    @Test
    public void timesAndCountsAreFormattedForTheScreens() {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds; stringForTime takes milliseconds and
        // drops the final 999.
        assertEquals("01:02:05", ToolUtils.formatTime(3725));
        assertEquals("01:02:05", ToolUtils.stringForTime(3725999L));
        // 9999 stays plain digits, while 12345 is shown in the w form.
        assertEquals("9999", ToolUtils.playNumber(9999));
        assertEquals("1.3w", ToolUtils.playNumber(12345));
    }
}
