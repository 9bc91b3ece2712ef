/*
 * Drives the app end to end inside Robolectric and prints the visible text of each screen rather
 * than asserting anything. It starts the test server and makes every media source report a
 * one-minute length. It then launches FlashActivity, prints and accepts its agreement dialog,
 * waits for the intent that activity starts, and builds MainActivity from that same intent. Each
 * tab is selected in turn, with the main looper advanced by runFor, because Robolectric's paused
 * looper runs nothing until told to. print gathers text through collect's tree walk.
 */
package com.smile.dayvideo;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.smile.dayvideo.activities.FlashActivity;
import com.smile.dayvideo.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * The app's start (README: "Start"), not part of the test run: the backend stand-in on loopback,
 * the launcher through the agreement into MainActivity and each of its tabs, printing what each
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Advances the main looper's clock by the given milliseconds, running every message and
     * delayed post that falls due in that window, so timers and loads scheduled for later actually
     * fire.
     */
    private static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(String screen, View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        System.out.println("== " + screen + "\n" + text.toString().trim() + "\n");
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE (INVISIBLE or GONE) is skipped
     * together with its whole subtree. Only TextViews with non-empty text contribute, one line
     * each, so buttons and edit fields, being TextViews, show up too.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void start() {
        System.out.println("backend stand-in: " + TestSupport.server().baseUrl());
        // Robolectric's media player plays any video for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Activity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        print("FlashActivity: agreement", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // A one-element array because the lambda may capture only effectively final locals; the
        // loop stores the started intent in its slot.
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so it is polled once per 100 ms
        // step and kept the moment it is non-null. waitFor fails the run after 10 s without one.
        waitFor(() -> {
            runFor(100);
            return (next[0] = shadowOf(flash).getNextStartedActivity()) != null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        TabLayout tabs = main.findViewById(R.id.tab_main);
        waitFor(() -> tabs.getTabCount() > 0);
        print("MainActivity: tabs", tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Three seconds of looper time per tab lets the tab's fragment load from the server
            // before its text is printed; fragments is indexed by tab position.
            runFor(3000);
            print("MainActivity: tab " + (i + 1) + ", " + main.fragments.get(i).getClass().getSimpleName(),
                    main.fragments.get(i).getView());
        }
        // A dialog raised while the tabs loaded is printed last; getLatestDialog is null when no
        // dialog was ever shown.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            print("MainActivity: dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
    }
}
