/*
 * Checks that MyApplication.onCreate starts the third-party SDKs only once the agreement has been
 * stored. setUp clears the static wxApi, adInited and sdkStarted fields because they outlive a
 * single test in the same JVM. tearDown resets RxJava's global plugins. Each test compares the
 * video player's factory before and after onCreate to tell whether player setup ran.
 */
package com.smile.dayvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.smile.dayvideo.utils.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaPlugins;
import unnamed.PrefKeys;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.wxApi = null;
        MyApplication.adInited = false;
        MyApplication.sdkStarted = false;
    }

    @After
    public void tearDown() {
        // initSdks registers RxJava's one global error handler.
        RxJavaPlugins.getInstance().reset();
    }

    @Test
    public void withoutTheAgreementNothingStarts() {
        // Kept for the comparison after onCreate: an equal factory shows the player configuration
        // was left untouched.
        Object factory = VideoViewManager.getConfig().mPlayerFactory;
        app.onCreate();
        assertNull(MyApplication.wxApi);
        assertFalse(MyApplication.adInited);
        assertEquals(factory, VideoViewManager.getConfig().mPlayerFactory);
    }

    @Test
    public void storedAgreementStartsTheSdksAndTheAdSdk() {
        // The stored flag is what onCreate reads to decide whether to start the SDKs, so it must
        // be written before that call.
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.AGREEMENT_CONFIRMED, true).commit();
        Object factory = VideoViewManager.getConfig().mPlayerFactory;
        app.onCreate();
        assertNotNull(MyApplication.wxApi);
        assertNotSame(factory, VideoViewManager.getConfig().mPlayerFactory);

        // initOaid is invoked by hand after onCreate, and the main looper is idled so its posted
        // work completes. Only then are the OAID and the MB id stored and the ad SDK flags set.
        app.initOaid();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SecurePreferences.getInstance().getString(PrefKeys.KEY_OAID, "").isEmpty());
        assertFalse(SecurePreferences.getInstance().getString(PrefKeys.KEY_MB_ID, "").isEmpty());
        assertTrue(MyApplication.adInited);
        assertTrue(MyApplication.sdkStarted);
    }
}
