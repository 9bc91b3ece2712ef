/*
 * Shared set-up for the wallet and list tests: a guest session on the test backend, SDK start, a
 * tap-guard reset, screen start and clean-up, and small wait and text helpers. Screens opened
 * through start() are kept in one static list that finishAll() must empty after each test;
 * otherwise destroyed or leftover screens pile up across tests. setIngots reaches into the
 * backend's user store by reflection to set a balance directly. toastText and text read all text
 * in a view tree, because the app's toasts carry custom views.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.TestSupport.Answer;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.ApiRequests;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/** Set-up for the wallet and list tests: a signed-in user on the backend stand-in, and small waits. */
final class WalletFixture {

    /**
     * Only static helpers; no instances.
     */
    private WalletFixture() {
    }

    /** Runs one ApiRequests call and waits for its answer. */
    static <T> Answer<T> call(Consumer<ResultCallback<T>> request) {
        return TestSupport.call(request);
    }

    /** Runs one call answered with a String. */
    static Answer<String> send(Consumer<ResultCallback<String>> request) {
        return call(request);
    }

    /** A new guest on the stand-in, its session stored as the app stores it. */
    static LoginResponse signIn() {
        TestSupport.server();
        // Logs in as a guest and stores the token and user id under the keys the app reads, so
        // screens opened afterwards see this user.
        LoginResponse login = WalletFixture.<LoginResponse>call(ApiRequests::loginGuest).data;
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, login.getAccessToken())
                .putString(PrefKeys.USER_ID, login.getUserId()).commit();
        return login;
    }

    /** The SDKs as a launch after the agreement starts them (ads, WeChat, the risk check); reset RxJava after. */
    static void startSdks() {
        // The agreement flag is stored before onCreate runs, so onCreate starts the SDKs as a
        // launch after the agreement does.
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.AGREEMENT_CONFIRMED, true).commit();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        app.initOaid();
        // Ad set-up finishes later, so this waits for the static adInited flag before returning.
        waitFor(() -> MyApplication.adInited);
    }

    /** Forgets earlier taps of the double-tap guard (the test clock starts over in each test). */
    static void resetTapGuard() throws Exception {
        // Both tap times are static fields, so they carry over between tests. Setting them to 0
        // makes the first tap of a test pass the guard even though the test clock starts over.
        for (String name : new String[]{"lastClickTime", "lastViewClickTime"}) {
            Field f = ButtonUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0);
        }
    }

    /**
     * Static, so it outlives each test until finishAll() clears it.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts a screen as the app does (create to resume); finishAll() closes it after the test. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Destroys the screens a test started, so they leave the event bus. */
    static void finishAll() {
        for (ActivityController<?> controller : started) {
            // Screens a test already destroyed are skipped, since destroying them twice would
            // fail.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        // Emptied so the next test does not touch this test's controllers.
        started.clear();
    }

    /** Gives the user an ingot balance (the stand-in earns ingots only through tasks and ads). */
    static void setIngots(String userId, int ingots) throws Exception {
        // Gets the server's store by reflection and locks on it while editing, so requests handled
        // at the same moment see either the old or the new balance.
        Object store = field(TestSupport.server(), "store");
        synchronized (store) {
            Object user = ((Map<?, ?>) field(store, "users")).get(userId);
            // Writes the private ingot field of that user's record; a user id with no record
            // leaves user null and fails here.
            Field f = user.getClass().getDeclaredField("ingot");
            f.setAccessible(true);
            f.setInt(user, ingots);
        }
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Lets the main looper run for this long (delayed posts, the pay delay of the stand-in). */
    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper in steps of simulated time until the condition holds (10 s real time). */
    static void waitTicking(long stepMillis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time while each step advances simulated time. With a step of 100
        // ms and the 50 ms sleep, at most about 200 rounds run, about 20 simulated seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            runFor(stepMillis);
            // The real sleep gives background threads, such as network callbacks, time to post
            // their results before the next check.
            Thread.sleep(50);
        }
    }

    /** All text of the latest toast (ToastUtils shows custom views). */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A toast with no custom view gives its plain text; one with a view gives all text in that
        // view.
        return toast.getView() == null ? String.valueOf(ShadowToast.getTextOfLatestToast()) : text(toast.getView());
    }

    /** The text of a view and everything in it. */
    static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            // Each TextView's text is followed by a space, so two labels "a" and "b" give "a b ".
            out.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays a list out at a phone's size so its rows exist. */
    static void layout(View view) {
        // Exact 1080 by 1920 specs give the list a size, so a RecyclerView lays out and creates
        // the rows a test reads.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
