/*
 * Robolectric tests of TaskFragment hosted in TaskFixture.Host, which loads the test server's
 * /h5/task URL and drives the tab's DSBridge methods from the test the way the page would. page
 * reads a bridge method's answer, js calls one, and told or waitTold inspect the strings the tab
 * sends back into the page, such as "reloadTask:…". setUp resets the tap guard and event bus,
 * signs a user in, starts the SDKs, builds the host and advances time before reading the web view;
 * tearDown unregisters, destroys the host and resets RxJavaPlugins. Balances are read back from
 * the server through ApiRequests, and most checks poll with waitFor because rewards land
 * asynchronously.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.fragment.TaskFixture.js;
import static com.smile.dayvideo.fragment.TaskFixture.page;
import static com.smile.dayvideo.fragment.TaskFixture.runFor;
import static com.smile.dayvideo.fragment.TaskFixture.told;
import static com.smile.dayvideo.fragment.TaskFixture.waitTold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alipay.sdk.app.PayTask;
import com.bytedance.sdk.dp.StandInDPFactory;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.activities.CashRecordActivity;
import com.smile.dayvideo.activities.DsWebActivity;
import com.smile.dayvideo.activities.IngotActivity;
import com.smile.dayvideo.activities.LoginActivity;
import com.smile.dayvideo.dialog.DialogBeanCollect;
import com.smile.dayvideo.dialog.DialogBeanTip;
import com.smile.dayvideo.dialog.DialogBox;
import com.smile.dayvideo.dialog.DialogLuck;
import com.smile.dayvideo.dialog.DialogRead;
import com.smile.dayvideo.dialog.DialogRich;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.wxapi.WXEntryActivity;
import com.smile.dayvideo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.plugins.RxJavaPlugins;
import unnamed.ApiRequests;
import unnamed.Dimens;
import unnamed.EventCodes;
import unnamed.EventNames;
import unnamed.PrefKeys;
import wendu.dsbridge.DWebView;

/** The task tab: its JS bridge played as the page plays it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    private ActivityController<TaskFixture.Host> host;
    private TaskFragment tab;
    private DWebView web;
    private LoginResponse user;
    private String url;
    /**
     * Every EventBusRequest posted while this test is registered; tests inspect the last element
     * to see what a bridge call posted.
     */
    private final List<EventBusRequest> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventBusRequest event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Cleared first so a tap from a previous test cannot block this test's first tap.
        TaskFixture.resetTapGuard();
        TaskFixture.freshEventBus();
        user = TaskFixture.signIn();
        TaskFixture.startSdks();
        url = TestSupport.server().baseUrl() + "/h5/task";
        host = Robolectric.buildActivity(TaskFixture.Host.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskFixture.Host.class).putExtra("url", url)).setup();
        tab = host.get().fragment;
        // Advances 1300 ms so the host finishes starting the tab before its webView field is read.
        runFor(1300);
        web = tab.webView;
        // Registered last, so events posted during setup are not recorded.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        host.pause().stop().destroy();
        // Resets RxJavaPlugins so hooks installed for this test do not carry into the next one.
        RxJavaPlugins.getInstance().reset();
    }

    private TaskAcountResponse account() {
        // call wraps the result; .data unwraps it to the account itself.
        return TaskFixture.<TaskAcountResponse>call(ApiRequests::fetchTaskAccount).data;
    }

    private <T extends Dialog> T shown(Class<T> type) {
        // Waits until the latest dialog is both of the requested type and showing, so a dialog of
        // another type still open from an earlier step is not returned by mistake.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** DSBridge runs the page's calls on its own thread, not on the main one. */
    private void jsOnBridgeThread(String method, Object arg) throws Exception {
        // A single-thread executor stands in for the bridge thread; get() blocks until the call
        // ends and rethrows its failure as an ExecutionException, so the test fails on errors from
        // that thread.
        ExecutorService bridge = Executors.newSingleThreadExecutor();
        try {
            bridge.submit(() -> js(web, method, arg)).get();
        } finally {
            // Shut down in finally so the thread does not outlive the call even when it throws.
            bridge.shutdown();
        }
    }

    private static void tap(View view) {
        runFor(600); // past the double-tap guard
        view.performClick();
    }

    /** Lays a dialog out at a phone's size so its pager pages exist; returns the first page. */
    private static View firstPage(Dialog dialog, ViewPager2 pager) {
        View root = dialog.getWindow().getDecorView();
        // Width exactly 1080 and height at most 1920 give the pager a real size, and layout binds
        // its pages; before this, the holder for position 0 does not exist and the lookup below
        // would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // The ViewPager2's first child is its internal RecyclerView, from which the view of
        // adapter position 0 is taken.
        return ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void loadsItsUrlAndAnswersThePageFromTheServer() {
        // The web view's last loaded URL is the url passed in the host's intent in setUp.
        assertEquals(url, shadowOf((WebView) web).getLastLoadedUrl());
        assertTrue(((String) page(web, "getTaskListAsyn", null)).contains("看视频领金豆"));
        assertTrue(((String) page(web, "getAccountAsyn", null)).contains("\"bean\":0"));
        assertTrue(((String) page(web, "getProductBeanAysn", "{\"isFirst\":false,\"type\":1,\"sort\":0}")).contains("1000金豆"));
        assertTrue(((String) page(web, "getWithDrawRecordAsyn", 1)).contains("\"rows\":[]"));
        assertTrue(((String) page(web, "getTextChainAsyn", null)).contains("资讯1"));
        // These methods are only checked for a non-null answer; the method name is the assertion
        // message, so a failure names the call.
        for (String method : new String[]{"getBoxAsyn", "getInviteAysn", "getVerionAsyn", "getBillCarouseAsyn", "daySigninAsyn",
                "getTreeBeanAsyn", "getWithdrawSettingAsyn", "getTurnTableAsyn", "getTurntableResultAsyn"}) {
            assertNotNull(method, page(web, method, null));
        }
        // Calling getWithdrawSettingAsyn in the loop leaves the parsed setting on the tab.
        assertEquals("Star", tab.withdrawSetting.getStar().getCode());
    }

    @Test
    public void rewardsCreditTheAccount() throws Exception {
        assertTrue(((String) page(web, "signinDrawAsyn", "gift")).contains("\"bean\":\"1000\""));
        page(web, "daySigninAsyn", null); // signs in: 20
        page(web, "receiveInviteAsyn", "{\"signIn\":1}"); // doubles it: 20
        // Backdating the tree stamp by 400,000 ms (400 s) gives the tree its grown beans before
        // getTreeBeanAsyn reads them.
        TaskFixture.setUser(user.getUserId(), "treeStamp", System.currentTimeMillis() - 400_000L); // 40 beans grown
        page(web, "getTreeBeanAsyn", null);
        assertEquals("20", page(web, "receiveBeanAsyn", "[\"b1\"]"));
        assertTrue(((String) page(web, "receiveBeanReturnAsyn", null)).contains("\"bean\":20"));
        assertTrue(((String) page(web, "receiveIngotReturnAsyn", "{\"id\":\"t3\",\"type\":1}")).contains("\"ingot\":50"));
        TaskAcountResponse account = account();
        // 1000 from the gift draw, 20 sign-in, 20 doubling, 20 from the tree and 20 from
        // receiveBeanReturn, 1080 in all.
        assertEquals(1000 + 20 + 20 + 20 + 20, account.getBean());
        assertEquals(50, account.getIngot());
    }

    @Test
    public void taskItemsOpenTheirDialogsAndScreens() throws Exception {
        // The list is loaded first so the index, rIndex and cIndex below address rows of the
        // loaded list.
        page(web, "getTaskListAsyn", null);
        // 日常任务: box, t1, t2, t4, t3, t5, t7
        js(web, "taskItemClick", "{\"index\":1,\"rIndex\":1,\"cIndex\":-1}");
        tap(shown(com.smile.dayvideo.dialog.DialogTask.class).rlSure); // double, after the rewarded video
        waitTold(web, "reloadTask:task");
        // The doubled claim leaves the fresh user with 200 beans.
        assertEquals(200, account().getBean());
        // 90 watched seconds unlock the 1-minute bag (cIndex 0) but not the 5-minute one (cIndex
        // 1).
        TaskFixture.setUser(user.getUserId(), "watchSeconds", 90);
        page(web, "getTaskListAsyn", null);
        js(web, "taskItemClick", "{\"index\":1,\"rIndex\":5,\"cIndex\":0}");
        tap(shown(com.smile.dayvideo.dialog.DialogTaskRedbag.class).tvCancel); // the 1-minute bag, normal
        // 200 before plus 50 from the normal claim of the 1-minute bag.
        waitFor(() -> account().getBean() == 250);
        js(web, "taskItemClick", "{\"index\":1,\"rIndex\":5,\"cIndex\":1}"); // 5 minutes not watched yet
        // A bag that is not yet earned posts SWITCH_PAGE with context "0" instead of opening a
        // dialog.
        assertEquals("0", posted.get(posted.size() - 1).getContext());
        assertEquals(EventNames.SWITCH_PAGE, posted.get(posted.size() - 1).getName());
        js(web, "taskItemClick", "{\"index\":1,\"rIndex\":6,\"cIndex\":-1}"); // an app screen by name
        assertEquals(IngotActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        js(web, "taskItemClick", "{\"index\":2,\"rIndex\":0,\"cIndex\":-1}"); // 金豆树: UpgradeBean
        shown(com.smile.dayvideo.dialog.DialogBeanUpdate.class);
    }

    @Test
    public void theReusedTaskDialogOffersTheNormalClaimAgainAfterASingleOnlyTask() throws Exception {
        page(web, "getTaskListAsyn", null);
        // Clicked from a non-main thread; the dialog must still appear, so the tab has to move its
        // UI work to the main thread.
        jsOnBridgeThread("taskItemClick", "{\"index\":1,\"rIndex\":2,\"cIndex\":-1}"); // t2: no double
        com.smile.dayvideo.dialog.DialogTask dialog = shown(com.smile.dayvideo.dialog.DialogTask.class);
        // A single-claim task hides the cancel button, which otherwise offers the normal claim.
        assertEquals(View.GONE, dialog.tvCancel.getVisibility());
        tap(dialog.rlSure);
        waitFor(() -> account().getBean() == 80);
        js(web, "taskItemClick", "{\"index\":1,\"rIndex\":1,\"cIndex\":-1}"); // t1: double or normal
        // The same DialogTask instance is reused, so the earlier reference is tapped next and its
        // cancel button must be visible again for t1.
        assertEquals(View.VISIBLE, shown(com.smile.dayvideo.dialog.DialogTask.class).tvCancel.getVisibility());
        tap(dialog.tvCancel);
        // 80 from t2 plus 100 from t1's normal claim.
        waitFor(() -> account().getBean() == 180);
    }

    @Test
    public void taskFunctionsOpenTheBeanTreeAndLuckDialogs() {
        js(web, "getTaskFunction", "{\"type\":1}");
        com.smile.dayvideo.dialog.DialogBeanUpdate update = shown(com.smile.dayvideo.dialog.DialogBeanUpdate.class);
        // Tapping the first pager page picks that option, then its video plays before the upgrade
        // is reported.
        tap(firstPage(update, update.vpPager)); // type 2 (reversed first), after its video
        // Only the prefix is matched because the value after the comma is not fixed here.
        waitFor(() -> told(web).stream().anyMatch(s -> s.startsWith("reloadTask:upgrade,")));
        js(web, "getTaskFunction", "{\"type\":2}");
        tap(shown(DialogBeanCollect.class).rlSure);
        waitFor(() -> told(web).stream().anyMatch(s -> s.startsWith("reloadTask:autorun,")));
        js(web, "getTaskFunction", "{\"type\":5}");
        com.smile.dayvideo.dialog.DialogBeanSpeed speed = shown(com.smile.dayvideo.dialog.DialogBeanSpeed.class);
        tap(firstPage(speed, speed.vpPager));
        waitFor(() -> told(web).stream().anyMatch(s -> s.startsWith("reloadTask:speedup,")));
        js(web, "getTaskFunction", "{\"type\":7,\"id\":\"t3\"}");
        tap(shown(DialogLuck.class).rlSure);
        waitTold(web, "reloadTask:tree");
        // The luck dialog reports both the tree reload and receiveIngot with value 1, and the
        // server credits 50 ingots.
        assertTrue(told(web).contains("reloadTask:receiveIngot,1"));
        waitFor(() -> account().getIngot() == 50);
        js(web, "getTaskFunction", "{\"type\":9}");
        // runFor(0) runs the tasks already queued on the main looper, so the activity start is
        // recorded before it is read.
        runFor(0);
        assertEquals(IngotActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void taskFunctionsOpenTheBoxReadTipAndRichDialogs() throws Exception {
        page(web, "getBoxAsyn", null);
        jsOnBridgeThread("getTaskFunction", "{\"type\":3}");
        tap(shown(DialogBox.class).rlSure);
        waitTold(web, "reloadTask:box");
        // The box claim adds 100 beans to the fresh account.
        assertEquals(100, account().getBean());
        js(web, "getTaskFunction", "{\"type\":4}");
        shown(DialogRead.class);
        js(web, "getTaskFunction", "{\"type\":6,\"status\":0,\"time\":0}");
        tap(shown(DialogBeanTip.class).llSure); // no time left: a video first
        waitTold(web, "reloadTask:receiveBean");
        // Records the count of page calls so the next one can be read by its position.
        int before = told(web).size();
        js(web, "getTaskFunction", "{\"type\":6,\"status\":0,\"time\":30}"); // a countdown, then confirm
        DialogBeanTip tip = shown(DialogBeanTip.class);
        // A 30-second countdown shows 00:00:28 after 2 s; the check uses the prefix 00:00:2 so any
        // value from 20 to 29 passes.
        runFor(2000);
        assertTrue(tip.tvBean.getText().toString().startsWith("00:00:2"));
        tap(tip.llSure);
        // With time still on the countdown, confirming sends receiveBean right away as the next
        // page call, with no video first.
        assertEquals("reloadTask:receiveBean", told(web).get(before));
        js(web, "getTaskFunction", "{\"type\":6,\"status\":1}"); // an interstitial instead
        // The search starts after the entry checked above, so only a new receiveBean from the
        // status 1 path counts.
        waitFor(() -> told(web).subList(before + 1, told(web).size()).contains("reloadTask:receiveBean"));
        page(web, "getAccountAsyn", null);
        js(web, "getTaskFunction", "{\"type\":8}");
        runFor(100);
        assertTrue(shown(DialogRich.class).isShowing());
    }

    @Test
    public void withdrawBindsAlipayFirstThenChecksAndApplies() {
        page(web, "signinDrawAsyn", "gift"); // 0.30 yuan
        js(web, "applyWithDraw", "{\"amount\":\"0.30\",\"type\":2}");
        waitTold(web, "reloadTask:withdraw");
        MineResponse mine = TaskFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data;
        // Binding stores the Alipay account both on the server and in SecurePreferences, and the
        // two must match.
        assertFalse(mine.getAlipayAccount().isEmpty());
        assertEquals(mine.getAlipayAccount(), SecurePreferences.getInstance().getString(PrefKeys.ALIPAY_ACCOUNT, ""));
        // The whole 0.30 is withdrawn, leaving a balance of 0.00.
        assertEquals("0.00", account().getBalance());
    }

    @Test
    public void withdrawToWeChatGoesOnAfterWeChatsBindAnswer() {
        TaskFixture.installWeChat();
        page(web, "signinDrawAsyn", "gift");
        js(web, "applyWithDraw", "{\"amount\":\"0.30\",\"type\":1}");
        // With WeChat installed, a type 1 withdrawal first waits for WeChat's bind answer, so
        // nothing has reached the page yet.
        assertFalse(told(web).contains("reloadTask:withdraw")); // waits for WeChat
        SendAuth.Resp resp = new SendAuth.Resp();
        // The auth reply carries a code made from the user id and the state bind_task, and is
        // delivered through WXEntryActivity as WeChat would deliver it.
        resp.code = "wx-code-" + user.getUserId();
        resp.state = "bind_task";
        Robolectric.buildActivity(WXEntryActivity.class, TaskFixture.fromWeChat(WXEntryActivity.class, resp)).setup();
        waitTold(web, "reloadTask:withdraw");
        assertFalse(TaskFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data.getOpenId().isEmpty());
        assertEquals("0.00", account().getBalance());
    }

    @Test
    public void payResultsReachThePage() {
        js(web, "doPayfor", "{\"payType\":1,\"goodsName\":\"6000金豆\",\"code\":\"G2\",\"price\":6.0,\"bean\":6000}");
        // A first payment that is not paid reaches the page as cancel.
        waitTold(web, "reloadTask:pay,cancel"); // the Alipay stand-in answers unpaid
        PayTask.setPaidForTest(true);
        try {
            js(web, "doPayfor", "{\"payType\":1,\"goodsName\":\"6000金豆\",\"code\":\"G2\",\"price\":6.0,\"bean\":6000}");
            waitTold(web, "reloadTask:pay,success");
        } finally {
            // Reset in finally so later payments in other tests go back to answering unpaid.
            PayTask.setPaidForTest(false);
        }
        js(web, "doPayfor", "{\"payType\":0,\"goodsName\":\"1000金豆\",\"code\":\"G1\",\"price\":1.0,\"bean\":1000}");
        // Lets the WeChat payment request settle before WXPayEntryActivity delivers the result.
        runFor(500);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class, TaskFixture.fromWeChat(WXPayEntryActivity.class, paid)).setup();
        // Two successes, one from Alipay and one from WeChat, must both reach the page.
        waitFor(() -> java.util.Collections.frequency(told(web), "reloadTask:pay,success") == 2);
    }

    @Test
    public void turntableCalendarTextChainAndNavigation() {
        page(web, "getTurnTableAsyn", null);
        js(web, "getTurntableReceive", "{\"number\":1,\"isView\":false}");
        waitTold(web, "reloadTask:turntableDraw");
        js(web, "addTurntable", null);
        waitTold(web, "reloadTask:couponDraw");
        assertTrue(((String) page(web, "getTurntableResultAsyn", null)).contains("\"number\":9"));
        // The calendar provider is registered and permissions granted first; checkCalendar is
        // false, openCalendar adds one event, and then checkCalendar turns true.
        TaskFixture.Calendar calendar = Robolectric.setupContentProvider(TaskFixture.Calendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        assertEquals(false, page(web, "checkCalendarAsyn", null));
        assertEquals(true, page(web, "openCalendarAsyn", true));
        assertEquals(true, page(web, "checkCalendarAsyn", null));
        assertEquals(1, calendar.events.size());
        js(web, "login", null);
        assertEquals(LoginActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        // A URL under the tab's own url opens DsWebActivity with the URL as an extra; the outside
        // URL below is started as intent data instead.
        js(web, "openNewH5", tab.url + "/page");
        Intent h5 = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(DsWebActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals(tab.url + "/page", h5.getStringExtra("url"));
        js(web, "openNewH5", "http://h5/page");
        assertEquals("http://h5/page", shadowOf(host.get()).getNextStartedActivity().getDataString());
        // The WebViewClient overrides the outside URL, returning true and starting the same
        // intent.
        assertTrue(shadowOf((android.webkit.WebView) web).getWebViewClient().shouldOverrideUrlLoading(web, "http://h5/page"));
        assertEquals("http://h5/page", shadowOf(host.get()).getNextStartedActivity().getDataString());
        js(web, "cashRecord", null);
        assertEquals(CashRecordActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        // A jump away from the task page sets Dimens.outsideTaskPage; jumping back to /task posts
        // TAB_VISIBILITY with context "1".
        assertEquals(true, page(web, "jumpUrl", "/mine?from=task"));
        assertTrue(Dimens.outsideTaskPage);
        assertEquals(true, page(web, "jumpUrl", "/task"));
        assertEquals(EventNames.TAB_VISIBILITY, posted.get(posted.size() - 1).getName());
        assertEquals("1", posted.get(posted.size() - 1).getContext());
        page(web, "getTextChainAsyn", null);
        // The click with group id 1002 opens the details of the text-chain item at index 1, which
        // counts one opening.
        js(web, "texChainClick", "{\"groudId\":\"1002\"}");
        assertEquals(1, ((StandInDPFactory.Item) tab.textChainElement.getApiDatas().get(1)).detailsOpened);
    }

    @Test
    public void eventsReachTheTab() throws Exception {
        page(web, "getTaskListAsyn", null);
        // The try-out app has no market to open, so the game URL opens as data; pause and resume
        // then check it, and the server marks the task status 3.
        js(web, "taskItemClick", "{\"index\":3,\"rIndex\":0,\"cIndex\":-1}"); // an app to try out: checked back in onResume
        assertEquals("https://example.com/game", shadowOf(host.get()).getNextStartedActivity().getDataString()); // no market installed
        host.pause().resume();
        waitFor(() -> TaskFixture.<List<TaskResponse>>call(ApiRequests::fetchTaskList).data.get(3).getLists().get(0).getStatus() == 3);
        // WeChat's mini program hands back a task's code: once the server takes it, the page reloads.
        int sent = told(web).size();
        WXLaunchMiniProgram.Resp reply = new WXLaunchMiniProgram.Resp();
        reply.extMsg = "King01";
        Robolectric.buildActivity(WXEntryActivity.class, TaskFixture.fromWeChat(WXEntryActivity.class, reply)).setup();
        waitFor(() -> told(web).subList(sent, told(web).size()).contains("reloadTask:task"));
        int before = told(web).size();
        // Each posted event must cause its own page call: the task reload, the full reload, the
        // logout reload and h5Back.
        EventBus.getDefault().post(new EventBusRequest(EventNames.TASK_COMPLETE, "King01"));
        EventBus.getDefault().post(EventCodes.LOGIN_NOTIFY);
        EventBus.getDefault().post(EventNames.ACCOUNT_CHANGED);
        EventBus.getDefault().post(EventNames.BACK_INTERCEPTED);
        waitFor(() -> told(web).subList(before, told(web).size()).contains("reloadTask:task"));
        assertTrue(told(web).containsAll(java.util.Arrays.asList("reloadTask:all", "reloadTask:logout", "h5Back:")));
        // The lucky-bag flag on the user makes TREE_LUCKY_BAG open the luck dialog.
        TaskFixture.setUser(user.getUserId(), "luckybag", 1);
        EventBus.getDefault().post(EventNames.TREE_LUCKY_BAG);
        shown(DialogLuck.class);
    }
}
