/*
 * Shared set-up for the full-screen tab tests. begin prepares the test server, makes every media
 * source playable and clears the tap debounce. The tests then log in a guest or a phone user,
 * whose session is written to SecurePreferences, host a page through host, and move the app
 * forward with until. end closes every screen that was passed to started. That list is static and
 * only end empties it, so end has to run after each test.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.TestSupport.waitFor;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import unnamed.AccountActionType;
import unnamed.ApiRequests;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/** Set-up for the full-screen tab tests: sessions, a host screen, playable videos, the last toast. */
public final class FullFixture {
    private FullFixture() {
    }

    /** A plain screen of the app's kind (BaseActivity) that hosts one tab page, as MainActivity's pager does. */
    public static class Host extends BaseActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so the base screen's views inflate with the
            // app's theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public int getLayoutId() {
            // No layout id is given; initView builds the content itself.
            return 0;
        }

        @Override
        public void initView() {
            FrameLayout root = new FrameLayout(this);
            // This id is the container that host replaces its page into.
            root.setId(R.id.container);
            setContentView(root);
        }

        @Override
        public void initData() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    public static <T> T call(Consumer<ResultCallback<T>> request) {
        // Returns only the data field of what TestSupport.call gives back.
        return TestSupport.call(request).data;
    }

    /** Before each test: the backend, every video playable by the player, no remembered tap. */
    public static void begin() {
        TestSupport.server();
        // Every source reports a 15000 ms duration and a 0 preparation delay, so it can be
        // prepared without a real media file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(15000, 0));
        try {
            // lastClickTime is a static field, so its value outlives a test; setting it to 0
            // clears the last remembered tap.
            java.lang.reflect.Field last = ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the app's clock (main looper, delayed posts, frames) until the condition holds; fails after 15 s. */
    public static void until(java.util.function.BooleanSupplier condition) {
        // The 15 s limit is measured in wall-clock time, not in looper time.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 15 s");
            }
            // Each round moves the main looper 100 ms of virtual time forward, then sleeps 5 ms of
            // real time so work on other threads, such as network replies, can post back.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Stores a session as the login screens do. */
    static LoginResponse store(LoginResponse login) {
        // commit writes synchronously, so requests made straight afterwards see the new user id,
        // token and user type.
        SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, login.getUserId())
                .putString(PrefKeys.ACCESS_TOKEN, login.getAccessToken()).putInt(PrefKeys.USER_TYPE, login.getUserType()).commit();
        return login;
    }

    public static LoginResponse visitor() {
        return store(FullFixture.<LoginResponse>call(ApiRequests::loginGuest));
    }

    public static LoginResponse phoneUser(String mobile) {
        // The code is requested with the Register action type, read back from the test server for
        // this number, and then used for the login.
        call((ResultCallback<String> cb) -> ApiRequests.requestVerificationCode(mobile, AccountActionType.Register.getType(), cb));
        String code = TestSupport.server().lastCode(mobile);
        return store(FullFixture.<LoginResponse>call(cb -> ApiRequests.login(mobile, code, cb)));
    }

    private static final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    /** Keeps a started screen so end() closes it. */
    public static <A extends android.app.Activity> ActivityController<A> started(ActivityController<A> controller) {
        // Returns the same controller, so the caller can keep using it directly.
        started.add(controller);
        return controller;
    }

    /** After each test: closes the started screens (their pages stop their timers and players). */
    public static void end() {
        for (ActivityController<?> c : started) {
            // Screens that are already destroyed are skipped, so each screen is taken down only
            // once.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        started.clear();
    }

    /** Starts the host and puts the page in it. */
    public static ActivityController<Host> host(Fragment page) {
        // setup takes the host through create, start and resume before the page is added.
        ActivityController<Host> controller = started(Robolectric.buildActivity(Host.class).setup());
        // commitNow attaches the page synchronously, so its views already exist when host returns.
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        return controller;
    }

    /** The reward toast's amount ("+N"). */
    public static String peas() {
        Toast toast = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise it returns the tv_content text from
        // the latest toast's custom view.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    public static int bean() {
        // Reads bean from the server's task account on every call.
        return FullFixture.<com.smile.dayvideo.networds.responses.TaskAcountResponse>call(ApiRequests::fetchTaskAccount).bean;
    }
}
