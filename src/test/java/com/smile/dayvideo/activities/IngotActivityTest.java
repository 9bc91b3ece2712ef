/*
 * Drives IngotActivity, the ingot withdrawal screen, through Robolectric against the test backend.
 * It covers tier choice, the payment-account binding, ad-backed tiers and the order status dialog.
 * open() starts the SDKs, clears the tap guard and launches the screen, then waits until it shows
 * the expected balance and three tiers and lays the window out. Tests that need earlier orders
 * seed them with setIngots and the withdraw helper, which places Alipay orders straight through
 * the API. Ad events reach adEvents only after a test registers this class on EventBus, and
 * tearDown finishes all activities, unregisters and resets RxJava's hooks.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.activities.WalletFixture.send;
import static com.smile.dayvideo.activities.WalletFixture.layout;
import static com.smile.dayvideo.activities.WalletFixture.resetTapGuard;
import static com.smile.dayvideo.activities.WalletFixture.runFor;
import static com.smile.dayvideo.activities.WalletFixture.setIngots;
import static com.smile.dayvideo.activities.WalletFixture.signIn;
import static com.smile.dayvideo.activities.WalletFixture.start;
import static com.smile.dayvideo.activities.WalletFixture.finishAll;
import static com.smile.dayvideo.activities.WalletFixture.startSdks;
import static com.smile.dayvideo.activities.WalletFixture.toastText;
import static com.smile.dayvideo.activities.WalletFixture.waitTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.dialog.DialogIngot;
import com.smile.dayvideo.dialog.DialogWithdraw;
import com.smile.dayvideo.dialog.DialogWithdrawFail;
import com.smile.dayvideo.dialog.DialogWithdrawQuery;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.MineResponse;
import com.smile.dayvideo.utils.SecurePreferences;
import com.smile.dayvideo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaPlugins;
import unnamed.ApiRequests;
import unnamed.EventNames;
import unnamed.PrefKeys;

/** Ingot withdrawal against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IngotActivityTest {

    /**
     * Ad lifecycle in arrival order as "show" and "dismiss", so one played ad reads "[show,
     * dismiss]".
     */
    private final List<String> adEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        // Other string events on the bus are ignored.
        if (event.equals(EventNames.AD_SHOW) || event.equals(EventNames.AD_DISMISS)) {
            adEvents.add(event.equals(EventNames.AD_SHOW) ? "show" : "dismiss");
        }
    }

    @After
    public void tearDown() {
        finishAll();
        EventBus.getDefault().unregister(this);
        // A failed request leaves RxJava's default error handler set, and resetting keeps it from
        // reaching the next test.
        RxJavaPlugins.getInstance().reset();
    }

    private IngotActivity open(int ingots) throws Exception {
        startSdks();
        resetTapGuard();
        IngotActivity activity = start(IngotActivity.class);
        // Both the balance and the three tiers must be in before taps make sense, since a tap
        // before the tiers load only asks for an amount. contentEquals compares the shown
        // CharSequence directly.
        waitFor(() -> String.valueOf(ingots).contentEquals(activity.tvIngot.getText()) && activity.items.size() == 3);
        // Without a layout pass the tier list has no child views for getChildAt or performClick to
        // reach.
        layout(activity.getWindow().getDecorView());
        runFor(1000); // past the double-tap guard
        return activity;
    }

    /**
     * Places an Alipay order (type 2) for the given tier option through the API and returns the
     * reply's data, which the tests hand to DialogWithdrawQuery as the order to query.
     */
    private static String withdraw(String option) {
        WithDrawRequest request = new WithDrawRequest();
        request.setType(2);
        request.setOption(option);
        return WalletFixture.<String>call(cb -> ApiRequests.confirmWithdraw(request, cb)).data;
    }

    @Test
    public void withdrawBindsAlipayFirstThenPollsTheOrderToSuccessAndAsksForAStarRating() throws Exception {
        LoginResponse user = signIn();
        // 400 ingots cover the first tier of 300, leaving 100.
        setIngots(user.getUserId(), 400);
        IngotActivity activity = open(400);
        assertEquals("元宝满额即可提现，1-3个工作日到账", activity.tvWithdrawTip.getText().toString());

        // Selecting Alipay shows its check mark, and the withdrawal then binds an Alipay account
        // before ordering.
        activity.findViewById(R.id.rl_withdraw_zfb).performClick();
        assertEquals(View.VISIBLE, activity.ivWithdrawZfb.getVisibility());
        activity.btWithdraw.performClick();

        // Alipay auth, the account binding, the risk check and the order, then the status dialog
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogWithdrawQuery);
        DialogWithdrawQuery query = (DialogWithdrawQuery) ShadowDialog.getLatestDialog();
        // 400 minus the 300-ingot first tier.
        waitFor(() -> "100".contentEquals(activity.tvIngot.getText()));
        MineResponse mine = WalletFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data;
        assertFalse(mine.getAlipayAccount().isEmpty());
        // A tier already taken is shown disabled.
        assertTrue(activity.items.get(0).isDisable());

        // waitTicking advances the looper in 1000 ms steps while the dialog keeps querying the
        // order, until it reports success.
        waitTicking(1000, () -> "提现到账成功".contentEquals(query.tvTitle.getText()));
        // On success the dialog's button turns into a five-star rating request.
        assertEquals("五星好评", query.btSure.getText().toString());
        query.btSure.performClick();
        // The rating page is read off the application's started activities.
        Intent rating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        // The same click also dismisses the dialog.
        assertFalse(query.isShowing());

        // The title bar's right-hand text opens the ingot records.
        activity.findViewById(R.id.tv_right_title).performClick();
        assertEquals(IngotRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWeChatWithdrawBindsWeChatThroughItsCallbackFirst() throws Exception {
        LoginResponse user = signIn();
        setIngots(user.getUserId(), 300);
        // No payment choice is clicked here, so the withdrawal goes the WeChat way.
        IngotActivity activity = open(300);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers a package under WeChat's package name so the app finds it installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        List<BaseReq> sent = new ArrayList<>();
        // Replaces the shared WeChat API with a proxy that records every sendReq, answers boolean
        // methods with true and answers all others with null.
        MyApplication.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.add((BaseReq) args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });

        activity.btWithdraw.performClick();
        // The first request sent is an authorisation whose state is "bind".
        assertEquals("bind", ((SendAuth.Req) sent.get(0)).state);
        // WeChat answers through the app's callback screen
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "bind";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The response is packed into a bundle for the callback screen's intent, and onResp is
        // then called directly with a response rebuilt from that bundle.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(bundle))
                .create().get().onResp(new SendAuth.Resp(bundle));

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogWithdrawQuery);
        assertFalse(WalletFixture.<MineResponse>call(ApiRequests::fetchMineInfo).data.getOpenId().isEmpty());
        // 300 ingots less the 300-ingot first tier.
        waitFor(() -> "0".contentEquals(activity.tvIngot.getText()));
    }

    @Test
    public void aLaunchShowsTheInterstitialAtTheNextOpeningOnly() {
        signIn();
        startSdks();
        // Launching through the flash screen arms the interstitial, so the next ingot screen gets
        // an insert ad.
        start(FlashActivity.class);
        assertNotNull(start(IngotActivity.class).insertAd);
        // cleared once the ad has shown
        waitFor(() -> !SecurePreferences.getInstance().getBoolean(PrefKeys.SHOW_INSERT, true));
        // With the flag cleared, a further opening gets none.
        assertNull(start(IngotActivity.class).insertAd);
    }

    @Test
    public void aLowBalanceOffersTheRewardedVideoAndTiersGoInOrder() throws Exception {
        LoginResponse user = signIn();
        setIngots(user.getUserId(), 100);
        // Before the tiers have loaded (here, offline) a tap only asks for an amount.
        TestSupport.offline(() -> start(IngotActivity.class).btWithdraw.performClick());
        RxJavaPlugins.getInstance().reset(); // the failed request set the default error handler
        assertEquals("请选择提现金额", toastText().trim());
        IngotActivity activity = open(100);
        // Registered only now so the ad events counted are those of the rewarded video.
        EventBus.getDefault().register(this);

        activity.btWithdraw.performClick();
        DialogIngot dialog = (DialogIngot) ShadowDialog.getLatestDialog();
        // 100 of the first tier's 300 ingots leaves 200 short, shown with the progress 100/300.
        assertTrue(dialog.tvNumber.getText().toString().startsWith("还差200个元宝"));
        assertEquals("100/300", dialog.tvProgress.getText().toString());
        // Accepting plays the rewarded video.
        dialog.llSure.performClick();
        // the video's ingots are on the account when the screen reloads after the reward
        setIngots(user.getUserId(), 2000);
        // Gives the video time to show and close, and the screen time to reload the balance.
        runFor(2500);
        assertEquals("[show, dismiss]", adEvents.toString());
        assertFalse(dialog.isShowing());
        assertTrue(toastText().contains("获得元宝"));
        waitFor(() -> "2000".contentEquals(activity.tvIngot.getText()));

        // enough ingots for the second tier, but the first must be taken first
        layout(activity.getWindow().getDecorView());
        activity.recyclerWithdraw.getChildAt(1).performClick();
        // The second tier becomes the selection even though it cannot be withdrawn yet.
        assertEquals(1, activity.position);
        runFor(1000);
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity.btWithdraw.performClick();
        assertEquals("请先提现上一档次额度", toastText().trim());
        // The refusal is a toast only, and no new dialog is shown.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anAdBackedTierIsConfirmedAndPlaysTheVideoBeforeTheOrder() throws Exception {
        LoginResponse user = signIn();
        setIngots(user.getUserId(), 1300);
        // Binds an Alipay account up front so the later order needs no binding step.
        send(cb -> ApiRequests.submitAlipayAccount("13800001234", cb));
        withdraw("1");
        // 1300 less the first tier's 300 leaves 1000, which is exactly what the second tier takes.
        IngotActivity activity = open(1000);
        EventBus.getDefault().register(this);
        activity.findViewById(R.id.rl_withdraw_zfb).performClick();
        activity.recyclerWithdraw.getChildAt(1).performClick();
        runFor(1000);

        activity.btWithdraw.performClick();
        DialogWithdraw confirm = (DialogWithdraw) ShadowDialog.getLatestDialog();
        // The second tier pays 1.00 yuan, and its confirm dialog comes before the video.
        assertEquals("+1.00元", confirm.tvBean.getText().toString());
        confirm.rlSure.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogWithdrawQuery);
        // The ad shows and closes before the order's status dialog appears.
        assertEquals("[show, dismiss]", adEvents.toString());
        // The second tier uses up all of the remaining 1000.
        waitFor(() -> "0".contentEquals(activity.tvIngot.getText()));
    }

    @Test
    public void anOrderToAnAccountChangedMeanwhileFailsWithItsReasonAndBigOnesWaitForReview() throws Exception {
        LoginResponse user = signIn();
        setIngots(user.getUserId(), 5300);
        send(cb -> ApiRequests.submitAlipayAccount("13800001234", cb));
        // Both orders go to the first account, so changing it afterwards makes the first one fail
        // on payout.
        String failing = withdraw("1");
        String big = withdraw("3");
        send(cb -> ApiRequests.submitAlipayAccount("13800005678", cb));
        // paid out after the stand-in's pay delay: to a changed account it fails and is refunded
        Thread.sleep(2100);
        // After both orders and the refund of the failing one, the screen must show 300.
        IngotActivity activity = open(300);

        // The dialog is built by hand for a known order, together with the failure reason to show.
        DialogWithdrawQuery query = new DialogWithdrawQuery(activity, failing, "账户信息有误，请核对后重试");
        query.show();
        waitTicking(1000, () -> "提现失败".contentEquals(query.tvTitle.getText()));
        query.btSure.performClick();
        // Confirming a failed order opens the failure dialog carrying the given reason.
        DialogWithdrawFail fail = (DialogWithdrawFail) ShadowDialog.getLatestDialog();
        assertEquals("账户信息有误，请核对后重试", fail.tvTitle.getText().toString());

        DialogWithdrawQuery review = new DialogWithdrawQuery(activity, big, "");
        review.show();
        waitTicking(1000, () -> "审核中".contentEquals(review.tvTitle.getText()));
        // An order under review shows its tip and a plain acknowledge button.
        assertEquals(View.VISIBLE, review.tvTip.getVisibility());
        assertEquals("知道了", review.btSure.getText().toString());

        // Closed before it asks, the dialog keeps no query waiting.
        DialogWithdrawQuery closed = new DialogWithdrawQuery(activity, big, "");
        closed.show();
        closed.dismiss();
        // hasMessages(0) checks the dialog's handler for a queued what-0 message after the
        // dismissal.
        assertFalse(closed.handler.hasMessages(0));
    }
}
