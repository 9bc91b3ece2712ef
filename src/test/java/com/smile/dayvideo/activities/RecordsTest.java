/*
 * Checks the ingot and bean record screens against the backend, creating the data through
 * ApiRequests before opening each screen and closing all screens after each test. The ingot test
 * funds the user, binds an Alipay account, withdraws, then changes the account so the payout fails
 * and is refunded. The screen's two ViewPager2 tabs then show the ledger and the withdraw list,
 * whose failed row opens a dialog with the reason. The bean test creates twelve rows and pages
 * them ten at a time through load-more and refresh, then checks the empty view for a second user.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.activities.WalletFixture.send;
import static com.smile.dayvideo.activities.WalletFixture.layout;
import static com.smile.dayvideo.activities.WalletFixture.runFor;
import static com.smile.dayvideo.activities.WalletFixture.setIngots;
import static com.smile.dayvideo.activities.WalletFixture.signIn;
import static com.smile.dayvideo.activities.WalletFixture.start;
import static com.smile.dayvideo.activities.WalletFixture.finishAll;
import static com.smile.dayvideo.activities.WalletFixture.text;
import static com.smile.dayvideo.activities.WalletFixture.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.smile.dayvideo.dialog.DialogWithdrawFail;
import com.smile.dayvideo.fragment.IngotRecordFragment;
import com.smile.dayvideo.fragment.IngotWithdrawRecordFragment;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.LoginResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiRequests;

/** The ingot records and bean records, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @After
    public void closeScreens() {
        finishAll();
    }

    /**
     * Returns the first current fragment of the given type, or null while that tab's fragment has
     * not been created, which is why the waits check for null first.
     */
    private static <T extends Fragment> T page(IngotRecordActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void ingotLedgerAndWithdrawPagesAndAFailedWithdrawShowsItsReason() throws Exception {
        LoginResponse user = signIn();
        // 700 ingots; the withdraw below, type 2 with option "1", appears in the ledger as a
        // 300-ingot debit.
        setIngots(user.getUserId(), 700);
        send(cb -> ApiRequests.submitAlipayAccount("13800001234", cb));
        WithDrawRequest request = new WithDrawRequest();
        request.setType(2);
        request.setOption("1");
        send(cb -> ApiRequests.confirmWithdraw(request, cb));
        // the account changes before the order is paid out, so it fails and is refunded
        send(cb -> ApiRequests.submitAlipayAccount("13800005678", cb));
        // Blocks 2.1 s so the server has handled the order before the screen loads, leaving two
        // ledger rows.
        Thread.sleep(2100);

        IngotRecordActivity activity = start(IngotRecordActivity.class);
        assertEquals(2, activity.tabLayout.getTabCount());
        assertEquals("提现", activity.tabLayout.getTabAt(1).getText().toString());
        // Laying out the decor view lets ViewPager2 create the first tab's fragment.
        layout(activity.getWindow().getDecorView());
        waitFor(() -> page(activity, IngotRecordFragment.class) != null && page(activity, IngotRecordFragment.class).records.size() == 2);
        IngotRecordFragment ledger = page(activity, IngotRecordFragment.class);
        layout(ledger.recyclerWithdraw);
        // Newest first: the refund row is at 0 and the debit at 1.
        assertTrue(text(ledger.recyclerWithdraw.getChildAt(0)).contains("提现失败退回 "));
        assertTrue(text(ledger.recyclerWithdraw.getChildAt(1)).contains("-300元宝"));

        // false switches pages without a smooth scroll, so the second fragment is requested at
        // once.
        activity.viewPager2.setCurrentItem(1, false);
        layout(activity.getWindow().getDecorView());
        // The wait also needs failRemark loaded, since a row click shows it.
        waitFor(() -> page(activity, IngotWithdrawRecordFragment.class) != null
                && page(activity, IngotWithdrawRecordFragment.class).records.size() == 1
                && !page(activity, IngotWithdrawRecordFragment.class).failRemark.isEmpty());
        IngotWithdrawRecordFragment withdraws = page(activity, IngotWithdrawRecordFragment.class);
        layout(withdraws.recyclerWithdraw);
        View row = withdraws.recyclerWithdraw.getChildAt(0);
        assertTrue(text(row).contains("失败"));
        row.performClick();
        DialogWithdrawFail reason = (DialogWithdrawFail) ShadowDialog.getLatestDialog();
        assertEquals("账户信息有误，请核对后重试", reason.tvTitle.getText().toString());
    }

    @Test
    public void beanLedgerPagesInLoadsMoreRefreshesAndShowsTheEmptyView() {
        signIn();
        // twelve bean rows: the watch-round rewards (five per round)
        for (int i = 0; i < 12; i++) {
            // current cycles 1 to 5 twice, then 1 and 2, giving twelve submitVideoRound(5,
            // current) calls.
            int current = i % 5 + 1;
            send(cb -> ApiRequests.submitVideoRound(5, current, cb));
        }
        // the screen is reached through a class name the server hands out
        Class<?> screen = Robolectric.buildActivity(IngotActivity.class).get().getTargetClass(BeanRecordActivity.class.getName());
        BeanRecordActivity activity = start(screen.asSubclass(BeanRecordActivity.class),
                new Intent(RuntimeEnvironment.getApplication(), screen));
        // The first page holds 10 of the 12 rows.
        waitFor(() -> activity.records.size() == 10);
        assertEquals(View.GONE, activity.llWithdrawNo.getVisibility());

        activity.refreshWithdraw.autoLoadMore();
        // runFor advances the clock so the load-more finishes; page 2 adds the last two rows.
        runFor(3000);
        waitFor(() -> activity.records.size() == 12);
        assertEquals(12, activity.adapter.getItemCount());
        // A third page has no rows, which shows the no-more-data toast.
        activity.refreshWithdraw.autoLoadMore();
        runFor(3000);
        waitFor(() -> toastText().contains("无更多数据"));

        activity.refreshWithdraw.autoRefresh();
        runFor(3000);
        // Refresh resets pageNo to 1 and replaces the list with the first 10 rows.
        waitFor(() -> activity.pageNo == 1 && activity.records.size() == 10);

        // The second signIn gives a user with no bean rows, so the new screen shows the empty view
        // and hides the refresh layout.
        signIn();
        BeanRecordActivity empty = start(screen.asSubclass(BeanRecordActivity.class),
                new Intent(RuntimeEnvironment.getApplication(), screen));
        waitFor(() -> empty.llWithdrawNo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.refreshWithdraw.getVisibility());
    }
}
