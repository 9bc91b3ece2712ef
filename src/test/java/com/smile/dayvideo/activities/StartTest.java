/*
 * Covers the app's start and what MainActivity runs, under Robolectric against the test backend.
 * Helpers cover starting a screen, advancing the paused main looper, polling for the next started
 * activity, finding a shown dialog by type and storing a guest session the way the app stores it.
 * Screens started through start() are kept in a list, and tearDown destroys them, resets RxJava
 * hooks and clears any version forced on BackendServer. The prefs singleton and the static
 * MyApplication flags carry across tests, so setUp clears the flags each test asserts on.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.dialog.DialogInspireTip;
import com.smile.dayvideo.dialog.DialogNewGift;
import com.smile.dayvideo.dialog.DialogSecond;
import com.smile.dayvideo.dialog.DialogVersion;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.NavResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import rx.plugins.RxJavaPlugins;
import unnamed.ApiRequests;
import unnamed.ConfirmDialog;
import unnamed.EventNames;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/** The start: FlashActivity through the agreement into MainActivity, and what MainActivity runs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The app's preference singleton, read here to check what the start wrote: agreement flag,
     * tokens, login type.
     */
    private final SecurePreferences prefs = SecurePreferences.getInstance();
    /**
     * Every controller opened in a test, so tearDown can take each through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.server();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Static flags survive between tests, so they are cleared here; otherwise the wxApi and
        // adInited checks could pass on an earlier test's start.
        MyApplication.wxApi = null;
        MyApplication.adInited = false;
    }

    @After
    public void tearDown() {
        // Closing the screens stops their timers, as leaving them would.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        RxJavaPlugins.getInstance().reset();
        // Clears the version the update tests force, so later tests do not get an update dialog.
        BackendServer.setVersion(null, null);
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type) {
        // setup() takes the activity through create, start and resume, as a launch would.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        started.add(controller);
        return controller;
    }

    private static void runFor(long millis) {
        // The main looper is paused in Robolectric tests; idleFor moves its clock forward and runs
        // every task due in that window, such as delayed posts and timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits, with the clock running, until the activity starts another one. */
    private static Intent nextStarted(Activity activity) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            runFor(100);
            // getNextStartedActivity removes the intent it returns, so each poll sees a newly
            // started activity, not the same one twice.
            return (next[0] = shadowOf(activity).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /** The dialog of that type the app has shown, or null. */
    private static <T extends Dialog> T shown(Class<T> type) {
        // Searches the shown dialogs in the order they were shown and returns the first that is an
        // instance of the type.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /**
     * Logs in as a guest and stores the access token, expiry and user type, so screens opened
     * afterwards have a visitor session. The failure callback is empty, so a failed login leaves
     * login[0] null and the wait below never succeeds.
     */
    private static LoginResponse visitorSession() {
        LoginResponse[] login = new LoginResponse[1];
        ApiRequests.loginGuest(new ResultCallback<LoginResponse>() {
            @Override
            public void success(LoginResponse data, String msg) {
                login[0] = data;
            }

            @Override
            public void failed(String code, String msg) {
            }
        });
        waitFor(() -> login[0] != null);
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, login[0].getAccessToken())
                .putString(PrefKeys.TOKEN_EXPIRES, login[0].getExpires())
                .putInt(PrefKeys.USER_TYPE, login[0].getUserType()).commit();
        return login[0];
    }

    @Test
    public void firstLaunchAgreesLogsInAndOpensMain() {
        ActivityController<FlashActivity> flash = start(FlashActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof ConfirmDialog && agreement.isShowing());
        // Accepting the agreement must store AGREEMENT_CONFIRMED at once, before any clock time
        // passes.
        agreement.findViewById(R.id.btn_ok).performClick();
        assertTrue(prefs.getBoolean(PrefKeys.AGREEMENT_CONFIRMED, false));

        Intent main = nextStarted(flash.get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The nav list handed to MainActivity has four entries here, one per tab that
        // mainShowsOneTabPerNavAndReloadsAfterAFailure expects.
        assertEquals(4, ((List<?>) main.getSerializableExtra("nav")).size());
        assertFalse(((List<?>) main.getSerializableExtra("navContentResponses")).isEmpty());
        assertNotNull(MyApplication.wxApi);
        assertTrue(MyApplication.adInited);
        // The splash ad stand-in was shown in its container.
        assertTrue(((FrameLayout) flash.get().findViewById(R.id.flFlashAd)).getChildCount() > 0);
        assertFalse(prefs.getString(PrefKeys.TOKEN, "").isEmpty());
        assertEquals(4, prefs.getInt(PrefKeys.LOGIN_TYPE, 0));
        assertTrue(flash.get().isFinishing());
    }

    @Test
    public void decliningTheAgreementLeavesTheAppUnstarted() {
        ActivityController<FlashActivity> flash = start(FlashActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Five simulated seconds give any delayed start work the chance to run; none of it may
        // store a token or the agreement.
        runFor(5000);
        assertTrue(flash.get().isFinishing());
        assertFalse(prefs.getBoolean(PrefKeys.AGREEMENT_CONFIRMED, false));
        assertEquals("", prefs.getString(PrefKeys.TOKEN, ""));
    }

    @Test
    public void laterLaunchStartsTheSdksAndRefreshesOnlyAnExpiredSession() {
        prefs.edit().putBoolean(PrefKeys.KEY_PRIVACY_AGREED, true).commit();
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertNotNull(MyApplication.wxApi);

        // The stored expiry has passed: the token is exchanged for a new one (loginWithToken).
        String old = visitorSession().getAccessToken();
        // An expiry in the past makes the next FlashActivity replace the stored token.
        prefs.edit().putString(PrefKeys.EXPIRES, "2000-01-01 00:00:00").commit();
        ActivityController<FlashActivity> flash = start(FlashActivity.class);
        waitFor(() -> !old.equals(prefs.getString(PrefKeys.TOKEN, "")));
        // The new expiry must pass ToolUtils.getTimeComparte.
        assertTrue(ToolUtils.getTimeComparte(prefs.getString(PrefKeys.TOKEN_EXPIRES, "")));
        nextStarted(flash.get());

        // An unexpired session is kept as it is: no login call.
        String current = prefs.getString(PrefKeys.TOKEN, "");
        // A second launch right after the refresh must leave the token unchanged.
        nextStarted(start(FlashActivity.class).get());
        assertEquals(current, prefs.getString(PrefKeys.TOKEN, ""));

        // Offline the version request fails, and the start still goes on to MainActivity.
        Intent offline = TestSupport.offline(() -> nextStarted(start(FlashActivity.class).get()));
        assertEquals(MainActivity.class.getName(), offline.getComponent().getClassName());
    }

    @Test
    public void mainShowsOneTabPerNavAndReloadsAfterAFailure() {
        visitorSession();
        // Opening MainActivity offline makes its nav request fail, so the error view (rl_notdata)
        // shows. The reload button is pressed only after the offline block ends, so the retry can
        // succeed.
        ActivityController<MainActivity> main = TestSupport.offline(() -> {
            ActivityController<MainActivity> opened = start(MainActivity.class);
            View error = opened.get().findViewById(R.id.rl_notdata);
            waitFor(() -> error.getVisibility() == View.VISIBLE);
            return opened;
        });
        main.get().findViewById(R.id.bt_reload).performClick();
        TabLayout tabs = main.get().findViewById(R.id.tab_main);
        waitFor(() -> {
            runFor(100);
            return tabs.getTabCount() == 4;
        });
        assertEquals(View.GONE, main.get().findViewById(R.id.rl_notdata).getVisibility());
        List<NavResponse> navs = main.get().navs;
        for (int i = 0; i < navs.size(); i++) {
            // Each tab's custom view shows its nav's name, and the fragment at the same index has
            // the class the nav names in getPageClass.
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_name);
            assertEquals(navs.get(i).getName(), name.getText().toString());
            assertEquals(navs.get(i).getPageClass(), main.get().fragments.get(i).getClass().getName());
        }

        // Back twice to leave (the clock is past the first 3 s, as on a device).
        runFor(3000);
        main.get().onBackPressed();
        assertFalse(main.get().isFinishing());
        // The second back press comes without any clock advance, so it falls inside the window the
        // first press opened and finishes the screen.
        main.get().onBackPressed();
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void aSingleNavShowsItsOneTab() {
        visitorSession();
        // subList(3, 4) keeps only the fourth nav entry, and passing it as the "nav" extra makes
        // MainActivity build from that one entry.
        ArrayList<NavResponse> navs = new ArrayList<>(TestSupport.<List<NavResponse>>call(ApiRequests::fetchNavList).data.subList(3, 4));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("nav", navs)).setup();
        started.add(main);
        assertEquals(1, ((TabLayout) main.get().findViewById(R.id.tab_main)).getTabCount());
    }

    @Test
    public void newUserGiftIsClaimedAfterTheVideoAndSendsAVisitorToLogin() {
        visitorSession();
        MainActivity main = start(MainActivity.class).get();
        waitFor(() -> {
            runFor(100);
            return shown(DialogNewGift.class) != null && shown(DialogNewGift.class).isShowing();
        });
        shown(DialogNewGift.class).findViewById(R.id.iv_sure).performClick();
        waitFor(() -> {
            runFor(100);
            return shown(DialogSecond.class) != null;
        });
        // Discards any activity started earlier, so the read after btSure sees only what that
        // click started.
        shadowOf(main).getNextStartedActivity();
        shown(DialogSecond.class).findViewById(R.id.btSure).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A visitor is sent to LoginActivity with type 1.
        assertEquals(1, login.getIntExtra("type", 0));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalledThroughTheFileProvider() throws Exception {
        visitorSession();
        // A newer version that is not enforced; the close icon must stay visible.
        BackendServer.setVersion("9.9.9", false);
        // Storage permissions are granted before the screen opens, because the download writes the
        // apk to a file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start(MainActivity.class).get();
        waitFor(() -> {
            runFor(100);
            return shown(DialogVersion.class) != null;
        });
        DialogVersion dialog = shown(DialogVersion.class);
        assertEquals("发现新版v9.9.9", dialog.tvVersion.getText().toString());
        assertEquals(View.VISIBLE, dialog.ivClose.getVisibility());
        dialog.btVersion.performClick();
        Intent install = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent views a content URI from the app's file provider authority, not a
        // plain file path.
        assertEquals("com.smile.dayvideo.fileprovider", install.getData().getAuthority());
        // The downloaded file's bytes must be exactly what the backend served for version 9.9.9.
        assertEquals("file app-9.9.9.apk\n", new String(Files.readAllBytes(new File(dialog.apkPath).toPath())));
    }

    @Test
    public void enforcedUpdateCannotBeClosedOrBackedOutOf() {
        visitorSession();
        BackendServer.setVersion("9.9.9", true);
        start(MainActivity.class);
        waitFor(() -> {
            runFor(100);
            return shown(DialogVersion.class) != null;
        });
        DialogVersion dialog = shown(DialogVersion.class);
        assertEquals(View.GONE, dialog.ivClose.getVisibility());
        // Both halves of a back key press go to the dialog; an enforced update must still be
        // showing afterwards.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rewardedVideoTipShowsAndHidesOnTheAdEvents() {
        visitorSession();
        MainActivity main = start(MainActivity.class).get();
        // What the lifecycle callbacks keep when the agreement was stored at start.
        MyApplication.currentActivity = main;
        EventBus.getDefault().post(EventNames.INSPIRE_SHOW);
        assertTrue(main.inspireTipDialog instanceof DialogInspireTip && main.inspireTipDialog.isShowing());
        EventBus.getDefault().post(EventNames.INSPIRE_DISMISS);
        assertFalse(main.inspireTipDialog.isShowing());
    }

    @Test
    public void loginEventsOpenLoginAndAnExpiredSessionGetsAVisitorOne() {
        String token = visitorSession().getAccessToken();
        MainActivity main = start(MainActivity.class).get();
        EventBus.getDefault().post(EventNames.LOGIN);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(EventNames.UNAUTHORIZED);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // UNAUTHORIZED also replaces the token with a fresh guest one, so the stored token must
        // change from the one made above.
        waitFor(() -> !token.equals(prefs.getString(PrefKeys.TOKEN, "")));
        assertEquals(4, prefs.getInt(PrefKeys.LOGIN_TYPE, 0));
    }

    @Test
    public void serverNamedClassesFallBackToTheProfileScreen() {
        // get() without setup() skips the lifecycle; only the name-to-class and name-to-fragment
        // lookups are used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        assertEquals(BeanRecordActivity.class, main.getTargetClass(BeanRecordActivity.class.getName()));
        // A class name that cannot be resolved falls back to PersonalActivity instead of failing.
        assertEquals(PersonalActivity.class, main.getTargetClass("com.smile.dayvideo.activities.Nothing"));
        assertNotEquals(null, main.createFragment("HomeFragment"));
    }
}
