/*
 * Builds a withdraw history on the test server through direct API calls, then opens
 * CashRecordActivity and checks both pages of its ViewPager2. The first page is the bean ledger.
 * The second holds the withdraw requests, whose rows open a dialog matching each request's state.
 * list lays the window out at 1080×1920 by hand on every poll, because RecyclerView attaches its
 * rows only during a layout pass.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.dialog.DialogWithdrawAuditing;
import com.smile.dayvideo.dialog.DialogWithdrawFail;
import com.smile.dayvideo.fragment.TaskFixture;
import com.smile.dayvideo.networds.requests.WithDrawRequest;
import com.smile.dayvideo.networds.responses.TaskReceviceResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiRequests;

/** CashRecordActivity: the bean ledger and the withdraw requests, and their row dialogs. */
@RunWith(RobolectricTestRunner.class)
public class CashRecordActivityTest {

    private static void withdraw(String amount) {
        WithDrawRequest request = new WithDrawRequest();
        request.setAmount(amount);
        request.setType(2);
        TaskFixture.<String>call(cb -> ApiRequests.applyWithdraw(request, cb));
    }

    private static RecyclerView list(CashRecordActivity screen, int rows) {
        View root = screen.getWindow().getDecorView();
        waitFor(() -> {
            TaskFixture.runFor(100);
            // Measured and laid out on each poll because rows arrive asynchronously. The wait ends
            // once the visible page shows exactly the expected number of rows.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            RecyclerView list = currentList(screen);
            return list != null && list.getChildCount() == rows;
        });
        return currentList(screen);
    }

    private static RecyclerView currentList(CashRecordActivity screen) {
        // ViewPager2's first child is its internal RecyclerView of pages. The current page's view
        // is found by adapter position and is null until that page has been laid out.
        RecyclerView pages = (RecyclerView) screen.viewPager2.getChildAt(0);
        View page = pages.getLayoutManager().findViewByPosition(screen.viewPager2.getCurrentItem());
        return page == null ? null : page.findViewById(R.id.recycler_cash);
    }

    @Test
    public void showsTheLedgerAndOpensTheDialogOfAWithdrawRow() throws Exception {
        // Reset so the row clicks below are not swallowed as repeats of earlier taps.
        TaskFixture.resetTapGuard();
        String userId = TaskFixture.signIn().getUserId();
        TaskFixture.<TaskReceviceResponse>call(cb -> ApiRequests.receiveTask("gift", false, 0, cb)); // 0.30 yuan
        withdraw("0.10");
        TaskFixture.<String>call(cb -> ApiRequests.submitAlipayAccount("alipay-code", cb)); // the first went to no account
        Thread.sleep(2100); // the stand-in pays (or fails) a withdraw after 2 s
        // Sets the balance in cents to 500 (5.00 yuan) directly on the server, so the second
        // withdraw has the funds it asks for.
        TaskFixture.setUser(userId, "cents", 500L);
        withdraw("5.00"); // held for review (the stand-in's audit amount)
        CashRecordActivity screen = Robolectric.buildActivity(CashRecordActivity.class).setup().get();
        assertEquals("金豆", screen.tabLayout.getTabAt(0).getText());
        // The bean page holds a single row, the gift reward of 0.30 yuan.
        RecyclerView beans = list(screen, 1);
        assertTrue(((TextView) beans.getChildAt(0).findViewById(R.id.item_bean)).getText().toString().contains("0.30元"));
        screen.viewPager2.setCurrentItem(1, false);
        // Two rows, one per withdraw request; the clicks below rely on the newest request coming
        // first.
        RecyclerView cash = list(screen, 2);
        cash.getChildAt(0).performClick(); // the second: under review
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogWithdrawAuditing);
        ShadowDialog.getLatestDialog().dismiss();
        cash.getChildAt(1).performClick(); // the first: failed
        // Waited for rather than asserted at once, since this dialog may need looper work before
        // it shows.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DialogWithdrawFail);
        assertEquals("账户信息有误，请核对后重试", ((DialogWithdrawFail) ShadowDialog.getLatestDialog()).tvTitle.getText().toString());
        // The back button finishes the screen rather than navigating elsewhere.
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
