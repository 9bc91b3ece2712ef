/*
 * Exercises the web screen's JavaScript bridge under Robolectric against the test backend, and
 * checks what each call does to the server's data or to the screen. setUp signs a user in, starts
 * the SDKs and launches DsWebActivity on the wallet page. Only after that does it register this
 * class on the default EventBus. Bridge calls go through TaskFixture: page returns a method's
 * answer, js fires a call, and told and waitTold read the messages the bridge sent back to the
 * page. tearDown unregisters, drives the screen to destroyed and resets RxJava's global hooks so
 * nothing carries into the next test.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.fragment.TaskFixture.js;
import static com.smile.dayvideo.fragment.TaskFixture.page;
import static com.smile.dayvideo.fragment.TaskFixture.told;
import static com.smile.dayvideo.fragment.TaskFixture.waitTold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.fragment.TaskFixture;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskResponse;
import com.smile.dayvideo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaPlugins;
import unnamed.ApiRequests;
import unnamed.EventNames;

/** DsWebActivity: the task bridge in a screen of its own, on the named API. */
@RunWith(RobolectricTestRunner.class)
public class DsWebActivityTest {
    /**
     * Built with setup(), so the activity has been created, started and resumed before any test
     * body runs.
     */
    private ActivityController<DsWebActivity> screen;
    private DsWebActivity web;
    private String userId;
    /**
     * Filled by onEvent in posting order, and only while this test is registered, so index 0 is
     * the first request posted after launch.
     */
    private final List<EventBusRequest> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusRequest event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TaskFixture.resetTapGuard();
        TaskFixture.freshEventBus();
        // Kept for the WeChat response code built in the withdrawal test.
        userId = TaskFixture.signIn().getUserId();
        TaskFixture.startSdks();
        screen = Robolectric.buildActivity(DsWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), DsWebActivity.class)
                .putExtra("url", TestSupport.server().baseUrl() + "/h5/wallet")).setup();
        web = screen.get();
        // Registered after launch so anything the activity posts while starting up stays out of
        // the posted list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        screen.pause().stop().destroy();
        RxJavaPlugins.getInstance().reset();
    }

    private TaskAcountResponse account() {
        return TaskFixture.<TaskAcountResponse>call(ApiRequests::fetchTaskAccount).data;
    }

    @Test
    public void answersThePageRewardsAndOpensPages() {
        assertEquals(TestSupport.server().baseUrl() + "/h5/wallet", shadowOf((WebView) web.webView).getLastLoadedUrl());
        // Each of these bridge queries must answer with some value when it is called with a null
        // argument.
        for (String method : new String[]{"daySigninAsyn", "getInviteAysn", "getVerionAsyn", "getTurnTableAsyn",
                "getTurntableResultAsyn", "getWithdrawSettingAsyn"}) {
            assertNotNull(method, page(web.webView, method, null));
        }
        assertTrue(((String) page(web.webView, "getWithDrawRecordAsyn", 1)).contains("\"rows\":[]"));
        assertTrue(((String) page(web.webView, "signinDrawAsyn", "gift")).contains("\"bean\":\"1000\""));
        page(web.webView, "receiveInviteAsyn", "{\"signIn\":1}");
        // After the gift draw and the invite reward, the account reports 1040 beans.
        assertTrue(((String) page(web.webView, "getAccountAsyn", null)).contains("\"bean\":1040"));
        js(web.webView, "getTurntableReceive", "{\"number\":1,\"isView\":false}");
        waitTold(web.webView, "reloadTask:turntableDraw");
        js(web.webView, "addTurntable", null);
        waitTold(web.webView, "reloadTask:couponDraw");
        js(web.webView, "doPayfor", "{\"payType\":1,\"goodsName\":\"6000金豆\",\"code\":\"G2\",\"price\":6.0,\"bean\":6000}");
        // Each action ends with the bridge telling the page which task to reload, and waitTold
        // blocks until that exact message has been sent.
        waitTold(web.webView, "reloadTask:pay,cancel");
        String next = TestSupport.server().baseUrl() + "/h5/next";
        js(web.webView, "openNewH5", next);
        // A page on the server's own host opens in a new screen that receives the address as its
        // url extra.
        assertEquals(next, shadowOf(web).getNextStartedActivity().getStringExtra("url"));
        // Pages on another host get no bridge: they open in the browser, asked for or followed.
        js(web.webView, "openNewH5", "http://h5/next");
        assertEquals("http://h5/next", shadowOf(web).getNextStartedActivity().getDataString());
        WebView view = web.webView;
        // True means the web view does not load the address itself: a browser intent is started
        // instead, and the loaded page stays the wallet.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://h5/other"));
        assertEquals("http://h5/other", shadowOf(web).getNextStartedActivity().getDataString());
        assertEquals(TestSupport.server().baseUrl() + "/h5/wallet", shadowOf(view).getLastLoadedUrl());
        // A link to the server's own host is loaded in place by the web view.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, next);
        assertEquals(next, shadowOf(view).getLastLoadedUrl());
        js(web.webView, "cashRecord", null);
        assertEquals(CashRecordActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // The five-star request opens the app's page (no market installed); coming back counts the star task done.
        js(web.webView, "jumpApply", null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        // Pausing and resuming models the user coming back from the rating page, which is when the
        // star task gets counted.
        screen.pause().resume();
        // Polls the server until item 1 of task group 3 has status 3.
        waitFor(() -> TaskFixture.<List<TaskResponse>>call(ApiRequests::fetchTaskList).data.get(3).getLists().get(1).getStatus() == 3);
        js(web.webView, "back", "task");
        assertEquals(EventNames.SWITCH_PAGE, posted.get(0).getName());
        // Going back to the task page posts a SWITCH_PAGE request with context "2" and also closes
        // the screen.
        assertEquals("2", posted.get(0).getContext());
        assertTrue(web.isFinishing());
    }

    @Test
    public void withdrawBindsAlipayOrWeChatFirst() {
        page(web.webView, "signinDrawAsyn", "gift"); // 0.30 yuan
        // Type 2 takes the Alipay route, and the account gets an Alipay binding before the order,
        // as the next assertion checks.
        js(web.webView, "applyWithDraw", "{\"amount\":\"0.10\",\"type\":2}");
        waitTold(web.webView, "reloadTask:withdraw");
        assertFalse(TaskFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data.getAlipayAccount().isEmpty());
        // With WeChat installed, a type 1 withdrawal first asks WeChat to authorise a binding.
        TaskFixture.installWeChat();
        // Messages already told, including the earlier reloadTask:withdraw, are skipped, so only a
        // reload caused by the WeChat withdrawal can satisfy the wait.
        int before = told(web.webView).size();
        js(web.webView, "applyWithDraw", "{\"amount\":\"0.20\",\"type\":1}");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-" + userId;
        resp.state = "bind";
        // Delivers the authorisation answer through the app's callback screen, carrying the same
        // state, "bind", that the binding request is sent with.
        Robolectric.buildActivity(WXEntryActivity.class, TaskFixture.fromWeChat(WXEntryActivity.class, resp)).setup();
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms so the callback's main-thread work can
            // run.
            TaskFixture.runFor(100);
            return told(web.webView).subList(before, told(web.webView).size()).contains("reloadTask:withdraw");
        });
        assertFalse(TaskFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data.getOpenId().isEmpty());
        // The 0.30 yuan from the gift, less 0.10 and then 0.20 withdrawn, leaves 0.00.
        assertEquals("0.00", account().getBalance());
    }
}
