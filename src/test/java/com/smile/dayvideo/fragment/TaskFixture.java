/*
 * Shared set-up for the task-centre tests. Host creates the task tab by name and passes it the
 * "url" extra before adding it. signIn() makes a new phone user and stores the session keys the
 * app reads. page(), js(), told() and waitTold() act as the web page's side of the DWebView
 * bridge: they call native methods and read what native sent back. The other helpers reset static
 * state that earlier tests leave behind (tap guards, the default EventBus, the SDK start), edit a
 * server user's fields, install a WeChat package and build a WeChat callback intent, and Calendar
 * keeps calendar events in memory.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.utils.ButtonUtils;
import com.smile.dayvideo.utils.SecurePreferences;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import unnamed.ApiRequests;
import unnamed.BaseFragment;
import unnamed.PrefKeys;
import unnamed.ResultCallback;
import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/** Set-up for the task-centre tests: a signed-in user, the tab in a host screen, the page's side of the bridge. */
public final class TaskFixture {
    private TaskFixture() {
    }

    /** A screen of the app's kind that shows the task tab the way MainActivity makes it (createFragment + "url"). */
    public static class Host extends BaseActivity {
        /**
         * Set at the end of initView, so it is ready when the host's setup returns.
         */
        public TaskFragment fragment;

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initView() {
            // Arguments are set before commitNow, so the tab has its url when it is created.
            BaseFragment tab = createFragment("TaskFragment");
            Bundle args = new Bundle();
            args.putString("url", getIntent().getStringExtra("url"));
            tab.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            fragment = (TaskFragment) tab;
        }

        @Override
        public void initData() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /** The bridge's answer to one async method. */
    public static final class Answer<T> implements CompletionHandler<T> {
        /**
         * Stays null when the method completes with no value.
         */
        public T data;
        /**
         * Set by both complete overloads, so waiting on it also ends for answers that carry no
         * value.
         */
        public boolean done;

        @Override
        public void complete(T value) {
            data = value;
            done = true;
        }

        @Override
        public void complete() {
            done = true;
        }
    }

    public static <T> TestSupport.Answer<T> call(Consumer<ResultCallback<T>> request) {
        return TestSupport.call(request);
    }

    /** The page calls an async bridge method and waits for its answer. */
    public static Object page(DWebView web, String method, Object arg) {
        // Blocks until the native side completes the handler; a method that never completes leaves
        // it to waitFor to stop.
        Answer<Object> answer = new Answer<>();
        web.callJava(method, arg, answer);
        waitFor(() -> answer.done);
        return answer.data;
    }

    /** The page calls a bridge method that answers nothing. */
    public static void js(DWebView web, String method, Object arg) {
        // With no handler, no answer is awaited; the call only has its side effects.
        web.callJava(method, arg, null);
    }

    /** What native told the page so far, as "handler:arg,arg". */
    public static List<String> told(DWebView web) {
        // Each recorded call is formatted as name, colon, comma-joined args: a call "reloadTask"
        // with arg "task" gives "reloadTask:task", and one with no args gives "name:".
        List<String> out = new ArrayList<>();
        for (DWebView.HandlerCall call : web.getHandlerCalls()) {
            StringBuilder s = new StringBuilder(call.name).append(':');
            for (int i = 0; i < call.args.length; i++) {
                s.append(i > 0 ? "," : "").append(call.args[i]);
            }
            out.add(s.toString());
        }
        return out;
    }

    /** Waits until the page has been told this (e.g. "reloadTask:task"). */
    public static void waitTold(DWebView web, String what) {
        // Each poll advances the main looper 100 ms first, so posted handler calls can happen.
        waitFor(() -> {
            runFor(100);
            return told(web).contains(what);
        });
    }

    /** A user signed in by phone and SMS code, the session stored as the login screens store it. */
    public static LoginResponse signIn() {
        // 10000000 plus up to 89999998 gives eight digits from 10000000 to 99999998, so each call
        // makes a new 11-digit number and a new user; a repeat is possible but unlikely.
        String mobile = "139" + (10000000 + (int) (Math.random() * 89999999));
        TestSupport.server();
        TaskFixture.<String>call(cb -> ApiRequests.requestVerificationCode(mobile, "register", cb));
        // Reads the code the server last issued for this number, so no SMS is needed.
        String code = TestSupport.server().lastCode(mobile);
        LoginResponse login = TaskFixture.<LoginResponse>call(cb -> ApiRequests.login(mobile, code, cb)).data;
        // Along with the session, the open id and Alipay account are stored blank, so the tests
        // start without those links.
        SecurePreferences.getInstance().edit().putString(PrefKeys.ACCESS_TOKEN, login.getAccessToken())
                .putString(PrefKeys.USER_ID, login.getUserId()).putInt(PrefKeys.USER_TYPE, login.getUserType())
                .putString(PrefKeys.OPEN_ID, "").putString(PrefKeys.ALIPAY_ACCOUNT, "").commit();
        return login;
    }

    /** The SDKs as a launch after the agreement starts them (ads, WeChat); reset RxJava after. */
    public static void startSdks() {
        // The agreement flag is written before onCreate runs again.
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.AGREEMENT_CONFIRMED, true).commit();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        app.initOaid();
        // Waits until the app reports its ads are initialised.
        waitFor(() -> MyApplication.adInited);
    }

    public static void runFor(long millis) {
        // Moves the main looper's clock and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clears the double-tap guards an earlier test's clock left behind. */
    public static void resetTapGuard() throws Exception {
        // Both static tap timestamps are set to 0 so the first tap of a test is not taken for a
        // double tap.
        for (String name : new String[]{"lastClickTime", "lastViewClickTime"}) {
            Field f = ButtonUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0);
        }
    }

    /** A new app event bus: screens an earlier test left alive stay subscribed to the old one. */
    public static void freshEventBus() throws Exception {
        // Clearing defaultInstance makes the next EventBus.getDefault() build a new bus, which
        // drops every subscriber left on the old one.
        Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A field of the backend stand-in's user (state the stand-in builds only over real time). */
    public static void setUser(String userId, String name, Object value) throws Exception {
        // The write holds the store's monitor; an unknown userId gives a null user and a
        // NullPointerException.
        Object store = field(TestSupport.server(), "store");
        synchronized (store) {
            Object user = ((Map<?, ?>) field(store, "users")).get(userId);
            // The field is looked up on the user's runtime class, so it must be declared there and
            // not on a superclass.
            Field f = user.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(user, value);
        }
    }

    /**
     * Reads a declared field of the owner's own class by name, making it accessible first.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** A WeChat app on the phone (not WeChat's own signature, so the SDK sends it nothing). */
    public static void installWeChat() {
        // Installs a package named com.tencent.mm carrying the given signature bytes.
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The intent WeChat opens a callback screen with, carrying resp, as the WeChat SDK checks it. */
    public static Intent fromWeChat(Class<?> screen, BaseResp resp) {
        // resp writes its fields into the extras, which the intent then carries alongside the
        // message keys.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdk = 0x28000000;
        // The checksum is computed with the SDK's own routine from the same content, SDK number
        // and package that the intent carries, so the three must match.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
    }

    /** The phone's calendar: events kept in memory (what CalendarReminderUtils reads and writes). */
    public static class Calendar extends ContentProvider {
        /**
         * Events in insert order; an event's id is its index plus one.
         */
        public final List<ContentValues> events = new ArrayList<>();
        /**
         * Number of calendars created; calendar ids run from 1 to this count.
         */
        int calendars;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has a single "_id" column. For calendars it has one row per calendar
            // created; for events, one row for each event whose title equals args[0] and whose
            // description equals args[1].
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            boolean cal = uri.getPath().startsWith("/calendars");
            for (int i = 0; i < (cal ? calendars : events.size()); i++) {
                if (cal || args[0].equals(events.get(i).getAsString("title")) && args[1].equals(events.get(i).getAsString("description"))) {
                    c.addRow(new Object[]{i + 1});
                }
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().startsWith("/calendars")) {
                // A calendar insert raises the count and returns the new id, so the first calendar
                // gets id 1.
                return ContentUris.withAppendedId(uri, ++calendars);
            }
            if (uri.getPath().startsWith("/events")) {
                events.add(values);
            }
            // An event insert returns the new list size as its id; other paths return the current
            // size without storing anything.
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = events.size();
            // Removes every event whose title equals args[0]; the description is ignored, and the
            // number removed is returned.
            events.removeIf(e -> args[0].equals(e.getAsString("title")));
            return before - events.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
