/*
 * Static helpers shared by the account tests. begin() prepares the app and server before each
 * test, and finish() undoes it afterwards. Sessions are fetched from the server with call() and
 * saved by store() under the keys the app reads. Screens opened through start(), open() or
 * wechatAuthorizes() are kept in started so that finish() can destroy them. WeChat requests are
 * kept in wxRequests, and finish() clears both lists so no test sees another's screens or
 * requests.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.TestSupport.Answer;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.smile.dayvideo.wxapi.WXEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import unnamed.AccountActionType;
import unnamed.ApiRequests;
import unnamed.PrefKeys;
import unnamed.ResultCallback;

/** Set-up for the account tests: sessions on the backend stand-in, started screens, WeChat's part. */
public final class MineFixture {
    /**
     * Controllers for every screen this fixture opened; finish() destroys them and empties the
     * list.
     */
    private static final List<ActivityController<?>> started = new ArrayList<>();
    /** The requests the app sent to WeChat. */
    public static final List<BaseReq> wxRequests = new ArrayList<>();

    private MineFixture() {
    }

    public static <T> Answer<T> call(Consumer<ResultCallback<T>> request) {
        return TestSupport.call(request);
    }

    /** Stores a session as the login screens do. */
    public static LoginResponse store(LoginResponse login) {
        // commit() writes synchronously, so the app sees the new id, token and type as soon as
        // this returns.
        SecurePreferences.getInstance().edit().putString(PrefKeys.USER_ID, login.getUserId())
                .putString(PrefKeys.ACCESS_TOKEN, login.getAccessToken()).putInt(PrefKeys.USER_TYPE, login.getUserType()).commit();
        return login;
    }

    public static LoginResponse visitor() {
        TestSupport.server();
        return store(MineFixture.<LoginResponse>call(ApiRequests::loginGuest).data);
    }

    /** The SMS code the stand-in sent for this purpose. */
    public static String smsCode(String mobile, AccountActionType purpose) {
        TestSupport.server();
        // The response is ignored; the code is then read from the server's record of the last code
        // sent to this number.
        call((ResultCallback<String> cb) -> ApiRequests.requestVerificationCode(mobile, purpose.getType(), cb));
        return TestSupport.server().lastCode(mobile);
    }

    public static LoginResponse phoneUser(String mobile) {
        // Asks for a Register code and logs in with it. When the number already has an account,
        // the result is that account's session, as LogoutTest relies on.
        String code = smsCode(mobile, AccountActionType.Register);
        return store(MineFixture.<LoginResponse>call(cb -> ApiRequests.login(mobile, code, cb)).data);
    }

    public static MineResponse mine() {
        return MineFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data;
    }

    /** Starts a screen from its intent; finish() closes every started one. */
    public static <A extends Activity> ActivityController<A> start(Class<A> cls, Intent intent) {
        // setup() runs the screen through create, start and resume, so its views are ready on
        // return.
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller;
    }

    public static <A extends Activity> A open(Class<A> cls, Intent intent) {
        return start(cls, intent).get();
    }

    public static <A extends Activity> A open(Class<A> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Before each test: the backend, the SDKs as a launch after the agreement starts them, and no tap
     * remembered from an earlier test (ButtonUtils' guard). finish() resets RxJava's error handler.
     */
    public static void begin() {
        TestSupport.server();
        // The agreement flag is set before onCreate, so the app starts its SDKs as it would on a
        // launch after the user has agreed.
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.AGREEMENT_CONFIRMED, true).commit();
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        app.initOaid();
        // Waits for the ad SDK's initialisation flag, so no test starts before it is set.
        waitFor(() -> MyApplication.adInited);
        try {
            // ButtonUtils remembers the last tap time in a static field. Resetting it to 0 stops
            // the first tap of a test from being dropped as a repeat of an earlier test's tap.
            java.lang.reflect.Field last = com.smile.dayvideo.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void finish() {
        for (ActivityController<?> c : started) {
            // Only screens not yet destroyed are run through pause, stop and destroy.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // Clearing the lists makes a second finish() in the same test do nothing further.
        started.clear();
        wxRequests.clear();
        // Resets RxJava's plugin hooks, including the error handler set during the test.
        rx.plugins.RxJavaPlugins.getInstance().reset();
        // Removes the proxy settings ossToBackend may have set, so later tests connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** OSS uploads reach the backend this way: an endpoint that does not resolve, the backend as HTTP proxy. */
    public static void ossToBackend() {
        // A host under .invalid never resolves in DNS; with the proxy set below, the request goes
        // to the server instead.
        System.setProperty("dayvideo.oss.url", "http://oss.invalid");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(TestSupport.server().port()));
        // The static endpoint is overwritten after the property is set, so upload code reading it
        // sees the new host.
        unnamed.Dimens.OSS_ENDPOINT = System.getProperty("dayvideo.oss.url");
    }

    /** The text of the last toast the app showed (ToastUtils.show lays it out itself). */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // Returns null when no toast was shown; otherwise reads the text from the toast's own
        // layout.
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(com.smile.dayvideo.R.id.toast_tv)).getText().toString();
    }

    /** WeChat installed, and the app's WeChat API recording what it sends. */
    public static void wechatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Registering the WeChat package makes the app's check for an installed WeChat pass.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // A dynamic proxy stands in for the SDK: sendReq records the request and reports success,
        // other boolean methods return false, and everything else returns null.
        MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        wxRequests.add((BaseReq) args[0]);
                        return true;
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    /** WeChat's answer to the last SendAuth request: its callback screen gets the response. */
    public static void wechatAuthorizes(String code) {
        // Answers the newest request; this throws if nothing was sent or if that request is not a
        // SendAuth.Req.
        SendAuth.Req req = (SendAuth.Req) wxRequests.get(wxRequests.size() - 1);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The state is echoed back so the callback screen can tell a login request from a
        // bind_task request.
        resp.state = req.state;
        resp.errCode = 0;
        Bundle bundle = new Bundle();
        // The response travels in the intent's extras, as a real launch from WeChat would carry
        // it.
        resp.toBundle(bundle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle);
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class, intent).create();
        // onResp is called directly with a response rebuilt from the bundle, before start and
        // resume, so the screen handles it while it is only created.
        controller.get().onResp(new SendAuth.Resp(bundle));
        controller.start().resume();
        // Added to started so finish() destroys this screen too.
        started.add(controller);
    }
}
