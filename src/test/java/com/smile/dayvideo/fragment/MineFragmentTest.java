/*
 * Tests MineFragment created the way MainActivity creates its pages, through
 * BaseActivity.createFragment("MineFragment") in a nested Host activity, with MineFixture starting
 * and finishing each test. showMine() starts the host and runs posted main-thread work, and next()
 * takes the intent of the next activity the host started, so each click's target is checked in
 * click order. The first test follows the account display from a visitor, through a phone login on
 * its own screen, a bean claim picked up on resume and a nickname change on REFRESH_USER. The
 * second checks the entry grid, the ad views and an app task claimed doubled through DialogKing.
 * The third checks which entries send a visitor to login and where each entry goes for a signed-in
 * user.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.activities.MineFixture.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.activities.CollectionActivity;
import com.smile.dayvideo.activities.DsWebActivity;
import com.smile.dayvideo.activities.IngotActivity;
import com.smile.dayvideo.activities.LoginActivity;
import com.smile.dayvideo.activities.MineFixture;
import com.smile.dayvideo.activities.PersonalActivity;
import com.smile.dayvideo.activities.PhoneActivity;
import com.smile.dayvideo.activities.PraiseActivity;
import com.smile.dayvideo.activities.PublishActivity;
import com.smile.dayvideo.activities.SettingActivity;
import com.smile.dayvideo.activities.WebActivity;
import com.smile.dayvideo.activities.base.BaseActivity;
import com.smile.dayvideo.dialog.DialogKing;
import com.smile.dayvideo.networds.responses.AdKingResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.ApiRequests;
import unnamed.EventNames;
import unnamed.PrefKeys;

/** The Mine tab as the app builds it (createFragment of its nav's page class), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /** A screen hosting the tab the way MainActivity makes its pages. */
    public static class Host extends BaseActivity {
        /**
         * Set in initView and read by showMine.
         */
        MineFragment mine;

        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void initView() {
            // The page is made by name, as MainActivity does; the cast fails if that name yields
            // another type.
            mine = (MineFragment) createFragment("MineFragment");
            // commitNow adds the fragment synchronously, so its views exist as soon as the host is
            // set up.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        }

        @Override
        public void initData() {
        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Null until showMine runs; tearDown checks it.
     */
    private ActivityController<Host> host;

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        if (host != null) {
            // The host is driven to destroy before MineFixture.finish runs.
            host.pause().stop().destroy();
        }
        MineFixture.finish();
    }

    private MineFragment showMine() {
        host = MineFixture.start(Host.class, new Intent());
        // Runs work the fragment posted while starting, so the first assertions see its bound
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return host.get().mine;
    }

    private Intent next() {
        // Each call takes one started intent from the queue, so every click must be followed by
        // exactly one next().
        return shadowOf(host.get()).getNextStartedActivity();
    }

    @Test
    public void showsTheAccountAndRefreshesAfterALogin() {
        MineFixture.visitor();
        MineFragment mine = showMine();
        // A visitor sees the login prompt, 0 beans and ¥0.00.
        assertEquals("登陆 / 注册", mine.tvMineName.getText().toString());
        assertEquals("0", mine.tvMineBean.getText().toString());
        assertEquals("¥0.00", mine.tvMineMoney.getText().toString());

        // a phone login on its own screen: the tab hears its events
        String code = MineFixture.smsCode("13800000011", unnamed.AccountActionType.Register);
        PhoneActivity phone = MineFixture.open(PhoneActivity.class);
        phone.etPhone.setText("13800000011");
        phone.etCode.setText(code);
        phone.btLogin.performClick();
        // The name becomes "用户" plus the number's last four digits, and the phone shows with its
        // middle digits masked.
        waitFor(() -> mine.tvMineName.getText().toString().equals("用户0011"));
        assertEquals("138****0011", mine.tvMinePhone.getText().toString());
        assertEquals(View.VISIBLE, mine.tvMinePhone.getVisibility());

        // beans earned elsewhere show on the next resume; a renamed user on REFRESH_USER
        TaskReceviceResponse got = MineFixture.<TaskReceviceResponse>call(cb -> ApiRequests.receiveTask("t1", false, 0, cb)).data;
        host.pause().resume();
        waitFor(() -> mine.tvMineBean.getText().toString().equals(got.getBean()));
        assertEquals("已连续签到0天", mine.tvSign.getText().toString());
        // The rename goes straight to the server; the tab reloads only when it receives
        // REFRESH_USER.
        call((unnamed.ResultCallback<String> cb) -> ApiRequests.updateNickname("小明", cb));
        EventBus.getDefault().post(EventNames.REFRESH_USER);
        waitFor(() -> mine.tvMineName.getText().toString().equals("小明"));
    }

    @Test
    public void entryGridAdsAndAppTasks() {
        MineFixture.phoneUser("13800000012");
        MineFragment mine = showMine();
        // The grid fills asynchronously; the test waits for its three entries.
        waitFor(() -> mine.recyclerMine.getAdapter().getItemCount() == 3);
        // the flow ad fills its frame; the banner (bound to gif) opens its link
        assertTrue(mine.flMineAd.getChildCount() > 0);
        mine.gifImageView.performClick();
        Intent web = next();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The banner opens WebActivity with the ad's link for the MINE_BANNER slot.
        assertEquals("https://ad.example/" + unnamed.AdSlots.MINE_BANNER, web.getStringExtra("url"));

        // invite: the H5 page
        gridItem(mine, 0).performClick();
        Intent invite = next();
        assertEquals(DsWebActivity.class.getName(), invite.getComponent().getClassName());
        assertTrue(invite.getStringExtra("url").endsWith("/h5/invite"));

        // an app task is done in another app; back in the tab it is checked, then claimed doubled after the video
        gridItem(mine, 2).performClick();
        Intent market = next();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        host.pause().resume();
        // Resuming makes the tab check the task; status 3 is what it shows before the claim, and
        // status 2 after it.
        waitFor(() -> shown(mine, 2).getTask().getStatus() == 3);
        int before = account().getBean();
        gridItem(mine, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The claim dialog is the latest dialog shown once the looper has run.
        DialogKing dialog = (DialogKing) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("看视频翻倍领取", dialog.tvSure.getText().toString());
        // the plain claim and the close button wait 3 s
        assertEquals(View.GONE, dialog.ivClose.getVisibility());
        assertTrue(!dialog.tvCancel.isEnabled());
        // The doubled claim is the button tapped here.
        dialog.rlSure.performClick();
        waitFor(() -> !dialog.isShowing());
        // The doubled claim adds twice the task's 300 beans: from 1000 the total becomes 1600.
        assertEquals(before + 2 * 300, account().getBean());
        waitFor(() -> shown(mine, 2).getTask().getStatus() == 2);
    }

    @Test
    public void navigationAndTheLoginGate() {
        MineFixture.visitor();
        MineFragment mine = showMine();
        // Settings opens without a login, while the collection and the invite entry send a visitor
        // to LoginActivity.
        mine.rlMineSetting.performClick();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        mine.rlMineCollection.performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        waitFor(() -> mine.recyclerMine.getAdapter().getItemCount() == 3);
        gridItem(mine, 0).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // The session changes while the same fragment is still shown; the clicks after this go to
        // their own screens.
        MineFixture.phoneUser("13800000013");
        // The sign and wallet URLs are stored first, so the clicks below find them in preferences.
        SecurePreferences.getInstance().edit().putString(PrefKeys.SIGNIN_URL, "http://h5/sign")
                .putString(PrefKeys.WALLET_URL, "http://h5/wallet").commit();
        mine.ivSign.performClick();
        assertEquals("http://h5/sign", next().getStringExtra("url"));
        mine.llMoney.performClick();
        Intent wallet = next();
        assertEquals(DsWebActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("http://h5/wallet", wallet.getStringExtra("url"));
        // Each row pairs a view with the activity its click must start.
        Object[][] rows = {{mine.ivMineHead, PersonalActivity.class}, {mine.llIngot, IngotActivity.class},
                {mine.rlMinePublish, PublishActivity.class}, {mine.rlMinePraise, PraiseActivity.class},
                {mine.rlMineCollection, CollectionActivity.class}};
        for (Object[] row : rows) {
            ((View) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), next().getComponent().getClassName());
        }
    }

    private static View gridItem(MineFragment mine, int position) {
        // The recycler is measured and laid out at 1080 by 1000, so the layout manager creates
        // item views and findViewByPosition can return one.
        mine.recyclerMine.measure(0, 0);
        mine.recyclerMine.layout(0, 0, 1080, 1000);
        View item = mine.recyclerMine.getLayoutManager().findViewByPosition(position);
        assertNotNull(item);
        return item;
    }

    /** The entry the grid shows at this position. */
    @SuppressWarnings("unchecked")
    private static AdKingResponse shown(MineFragment mine, int position) {
        try {
            // KingAdapter's private items list is read by reflection; a reflective failure becomes
            // an AssertionError.
            java.lang.reflect.Field items = unnamed.KingAdapter.class.getDeclaredField("items");
            items.setAccessible(true);
            return ((List<AdKingResponse>) items.get(mine.recyclerMine.getAdapter())).get(position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static TaskAcountResponse account() {
        // Fetches the task account and returns its data, which is null if the request failed.
        return MineFixture.<TaskAcountResponse>call(ApiRequests::fetchTaskAccount).data;
    }
}
