package com.smile.dayvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.mb.adsdk.interfaces.MbInspireListener;
import com.mb.adsdk.tools.MbInspire;
import com.smile.dayvideo.utils.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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
        Object factory = VideoViewManager.getConfig().mPlayerFactory;
        app.onCreate();
        assertNull(MyApplication.wxApi);
        assertFalse(MyApplication.adInited);
        assertEquals(factory, VideoViewManager.getConfig().mPlayerFactory);
    }

    @Test
    public void storedAgreementStartsTheSdksAndTheAdSdk() {
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.AGREEMENT_CONFIRMED, true).commit();
        Object factory = VideoViewManager.getConfig().mPlayerFactory;
        app.onCreate();
        assertNotNull(MyApplication.wxApi);
        assertNotSame(factory, VideoViewManager.getConfig().mPlayerFactory);

        app.initOaid();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SecurePreferences.getInstance().getString(PrefKeys.KEY_OAID, "").isEmpty());
        assertFalse(SecurePreferences.getInstance().getString(PrefKeys.KEY_MB_ID, "").isEmpty());
        assertTrue(MyApplication.adInited);
        assertTrue(MyApplication.sdkStarted);
    }

    @Test
    public void rewardedVideoRewardsBeforeItCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> calls = new ArrayList<>();
        final MbInspire[] inspire = new MbInspire[1];
        inspire[0] = new MbInspire(activity, "reward-slot", "user-1", new MbInspireListener() {
            @Override public void onAdCache() { calls.add("cache"); inspire[0].showInspire(); }
            @Override public void onAdShow() { calls.add("show"); }
            @Override public void onAdError(int code, String message) { calls.add("error " + message); }
            @Override public void onAdReward(String rewardName, int rewardNumber) { calls.add("reward"); }
            @Override public void onAdDismiss() { calls.add("dismiss"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[cache, show, reward, dismiss]", calls.toString());
    }
}
