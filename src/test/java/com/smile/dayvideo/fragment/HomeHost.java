/*
 * Shared helpers for the home-tab tests. show() first resets the video player, then builds a Host
 * activity through its whole start lifecycle and adds the fragment to the window content with
 * commitNow, so the fragment's view exists when show() returns. visitor() and phoneUser() first
 * point ApiClient at the current BackendServer, then log in through ApiRequests and keep the token
 * and user type in SecurePreferences, as the app's screens expect. until() wraps
 * TestSupport.waitFor and moves the main looper's clock 100 ms on each poll, so posted and delayed
 * work can run while a condition is checked.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.TestSupport.Answer;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.ApiClient;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import xyz.doikki.videoplayer.player.VideoViewManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import unnamed.ApiRequests;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/** The home tab's tests: a plain app screen to put a tab in, sessions, and waits with the clock running. */
public final class HomeHost {
    /**
     * Only static helpers; never instantiated.
     */
    private HomeHost() {
    }

    /** A screen of the app's own kind (BaseActivity) holding one tab fragment, as MainActivity's pager does. */
    public static class Host extends BaseActivity {
        @Override
        public int getLayoutId() {
            // All hooks are empty, so the screen shows only what show() adds to
            // android.R.id.content.
            return 0;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * player() runs before the activity exists, so any player the fragment creates sees the clip
     * settings; the same fragment is returned for chaining.
     */
    public static <F extends Fragment> F show(F fragment) {
        player();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The player's side of the test environment: clips of 1.5 s, playing allowed over the mobile
     * network, and no player left registered by an earlier test.
     */
    public static void player() {
        // Every media source reports a 1500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        VideoViewManager.instance().setPlayOnMobileNetwork(true);
        // Drops players registered by an earlier test, which would otherwise still be tracked by
        // the shared manager.
        VideoViewManager.instance().removeAll();
    }

    /** A video's like count on the server. */
    public static int likes(String id) {
        // Fetches the video and reads its approve count; a failed request leaves data null and
        // throws NullPointerException here.
        return HomeHost.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(id, cb)).data.getVideoInfo().getApprove();
    }

    /** Runs the main looper with the clock moving until the condition holds. */
    public static void until(BooleanSupplier condition) {
        // Each poll idles the main looper for 100 ms of clock time before the condition is
        // checked.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The text of the latest toast (the app's toasts are a custom view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast was shown or it has no custom view; otherwise returns the
        // text of its toast_tv.
        return toast == null || toast.getView() == null ? null
                : ((android.widget.TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    public static <T> Answer<T> call(Consumer<ResultCallback<T>> request) {
        // Delegates to TestSupport.call so tests in this package can import call from here.
        return TestSupport.call(request);
    }

    /** Logs in as a visitor and stores the session as FlashActivity does. */
    public static LoginResponse visitor() {
        // server() runs first so the login goes to the current server's URL.
        server();
        return store(call(ApiRequests::loginGuest).data);
    }

    /** Logs in with a phone number and its SMS code and stores the session as the login screens do. */
    public static LoginResponse phoneUser(String mobile) {
        server();
        // The "register" purpose is used; its answer is kept only for the failure message.
        Answer<String> sms = HomeHost.<String>call(cb -> ApiRequests.requestVerificationCode(mobile, "register", cb));
        // Reads the code the server last issued for this number, so no SMS is needed.
        String code = TestSupport.server().lastCode(mobile);
        Answer<LoginResponse> login = HomeHost.<LoginResponse>call(cb -> ApiRequests.login(mobile, code, cb));
        // A failed login becomes an AssertionError that carries both the SMS and login messages.
        if (login.data == null) {
            throw new AssertionError("login failed: " + sms.msg + " / " + login.msg);
        }
        return store(login.data);
    }

    /** The backend stand-in, with the API client pointed at it (an earlier test may have moved it). */
    static void server() {
        String url = TestSupport.server().baseUrl();
        // The client is rebuilt only when the URL changed; the property is set before the new
        // ApiClient is constructed.
        if (!url.equals(System.getProperty("dayvideo.api.url"))) {
            System.setProperty("dayvideo.api.url", url);
            ApiClient.InstanceHolder.instance = new ApiClient();
        }
    }

    private static LoginResponse store(LoginResponse login) {
        // commit() writes synchronously, so code that reads the token right after sees it.
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, login.getAccessToken())
                .putInt(PrefKeys.USER_TYPE, login.getUserType()).commit();
        return login;
    }

}
