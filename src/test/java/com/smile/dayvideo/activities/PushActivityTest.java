/*
 * Feeds notification-click intents to PushActivity and checks where each one routes. route() opens
 * the screen with the click's extras, requires it to finish at once and returns the intent it
 * started. Routing data comes either as flat type, pageClass and params extras or as a JSON body
 * whose extra object carries the same keys. Type 1 opens the named class with params turned into
 * extras, type 2 opens MainActivity at the tab index held in pageClass, and type 0 or a missing
 * type opens MainActivity.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A notification click: a screen by class with params, a main tab, or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        MineFixture.finish();
    }

    private Intent route(Intent click) {
        // setClass replaces any component, so every click intent targets PushActivity.
        PushActivity push = MineFixture.open(PushActivity.class, click.setClass(RuntimeEnvironment.getApplication(), PushActivity.class));
        assertTrue(push.isFinishing());
        return shadowOf(push).getNextStartedActivity();
    }

    @Test
    public void routesTheNotification() {
        Intent page = route(new Intent().putExtra("type", "1").putExtra("pageClass", ProtocolActivity.class.getName())
                .putExtra("params", "{\"code\":\"Service\"}"));
        assertEquals(ProtocolActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Service", page.getStringExtra("code"));

        Intent tab = route(new Intent().putExtra("body",
                "{\"extra\":{\"type\":\"2\",\"pageClass\":\"3\",\"params\":{}}}"));
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals(3, tab.getIntExtra("pageIndex", -1));
        // MainActivity, started from it, fetches the tabs and selects that one.
        MineFixture.visitor();
        MainActivity opened = MineFixture.open(MainActivity.class, tab);
        // Four tabs, so index 3 is the last one.
        waitFor(() -> opened.tabMain.getTabCount() == 4);
        assertEquals(3, opened.vpHome.getCurrentItem());
        assertEquals(3, opened.tabMain.getSelectedTabPosition());

        // With type 0, pageClass "x" is ignored and the index is 0.
        Intent main = route(new Intent().putExtra("type", "0").putExtra("pageClass", "x").putExtra("params", "{}"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("pageIndex", -1));
        // A push whose extra has no type opens it as well.
        Intent untyped = route(new Intent().putExtra("body", "{\"extra\":{\"pageClass\":\"x\",\"params\":{}}}"));
        assertEquals(MainActivity.class.getName(), untyped.getComponent().getClassName());
    }
}
