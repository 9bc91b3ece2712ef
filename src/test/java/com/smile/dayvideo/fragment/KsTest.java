/*
 * Robolectric tests that drive the Ks activities and KSFragment inside the shared environment
 * FullFixture opens before each test and closes after it. The helpers build a hosted KSFragment
 * from its arguments, click child views of the page it places in R.id.frameLayout, and read the
 * task account through a blocking FullFixture.call. Results arrive asynchronously, so most checks
 * poll with until. Only the activity test registers this object on the default EventBus to collect
 * String events, and it unregisters in a finally block so later tests stay unsubscribed.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.fragment.FullFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.KsActivity;
import com.smile.dayvideo.activities.KsHotActivity;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.kwad.sdk.api.KsContentPage;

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
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdvType;
import unnamed.ApiRequests;
import unnamed.AppState;
import unnamed.EventNames;
import unnamed.ResultCallback;

/** The other version's Ks screens on the Ks content stand-in: KsActivity, KsHotActivity and KSFragment. */
@RunWith(RobolectricTestRunner.class)
public class KsTest {
    /**
     * Filled by onEvent only while this instance is registered, so it stays empty in the tests
     * that never register.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String name) {
        events.add(name);
    }

    @After
    public void tearDown() {
        // Pairs with FullFixture.begin in setUp so each test gets a fresh environment.
        FullFixture.end();
    }

    @Before
    public void setUp() {
        FullFixture.begin();
        // Every test starts from page mode 0; the activity test expects 4 inside KsHotActivity and
        // 0 again after it is destroyed, and the feed test sets 1 itself.
        AppState.pageMode = 0;
    }

    /**
     * The codeNo and advType arguments are set before FullFixture.host attaches the fragment, so
     * they are already in place when its lifecycle runs.
     */
    private static KSFragment ks(String codeNo, int advType) {
        KSFragment ks = new KSFragment();
        Bundle args = new Bundle();
        args.putString("codeNo", codeNo);
        args.putInt("advType", advType);
        ks.setArguments(args);
        FullFixture.host(ks);
        return ks;
    }

    /** The stand-in page's buttons: 1 = like, 2 = next. */
    private static void press(KSFragment ks, int button) {
        // The button number is a child index in the page's root ViewGroup, so 1 and 2 depend on
        // the order in which that page adds its views.
        Fragment page = ks.getChildFragmentManager().findFragmentById(R.id.frameLayout);
        ((ViewGroup) page.getView()).getChildAt(button).performClick();
    }

    private static TaskAcountResponse account() {
        // Turns the callback-based fetchTaskAccount into a returned value, so tests can compare
        // account fields directly.
        return FullFixture.call(ApiRequests::fetchTaskAccount);
    }

    @Test
    public void theKsActivitiesHostTheContentPages() {
        EventBus.getDefault().register(this);
        try {
            // The posId extra "500" reaches the content page, whose first child shows the text for
            // item ks500-0.
            ActivityController<KsActivity> ks = FullFixture.started(Robolectric.buildActivity(KsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), KsActivity.class).putExtra("posId", "500")).setup());
            Fragment page = ks.get().getSupportFragmentManager().findFragmentById(R.id.frame_layout);
            assertEquals("内容 ks500-0", ((TextView) ((ViewGroup) page.getView()).getChildAt(0)).getText().toString());
            ks.get().binding.back.performClick();
            assertTrue(ks.get().isFinishing());
            // The closing event is checked only after the controller has run pause, stop and
            // destroy.
            ks.pause().stop().destroy();
            assertTrue(events.contains(EventNames.KS_PAGE_CLOSED));
        } finally {
            // Unregistering in finally keeps this instance off the bus even when an assertion
            // above fails.
            EventBus.getDefault().unregister(this);
        }

        ActivityController<KsHotActivity> hot = FullFixture.started(Robolectric.buildActivity(KsHotActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KsHotActivity.class).putExtra("code", "600")).setup());
        // KsHotActivity switches the shared page mode to 4 while it lives, and destroying it puts
        // 0 back, as checked at the end.
        assertEquals(4, AppState.pageMode);
        assertEquals("快手热点", hot.get().titleView.getText().toString());
        // The container is filled asynchronously, so the test waits for exactly one child before
        // reading its text.
        until(() -> hot.get().binding.container.getChildCount() == 1);
        assertEquals("热点 600", ((TextView) hot.get().binding.container.getChildAt(0)).getText().toString());
        hot.get().findViewById(R.id.btn_back).performClick();
        assertTrue(hot.get().isFinishing());
        hot.pause().stop().destroy();
        assertEquals(0, AppState.pageMode);
    }

    @Test
    public void theKsFeedReportsPlaysAndRunsTheWatchTask() {
        FullFixture.phoneUser("13800000841");
        // A baseline is taken because the phone user may already have watch time, so the end check
        // is baseline + 15 rather than an absolute value.
        int watched = account().duration;
        AppState.pageMode = 1;
        // Page mode 1 together with the BigMangFeed ad type is the case in which the feed fetches
        // and shows the watch task.
        KSFragment ks = ks("300", AdvType.BigMangFeed.getValue());
        // Play starts: the task of the watch type is fetched and shown, counting down while the video plays.
        until(() -> ks.taskDialog != null && ks.taskDialog.isShowing());
        TextView title = ks.taskDialog.findViewById(R.id.tv_title);
        TextView sure = ks.taskDialog.findViewById(R.id.tv_sure);
        until(() -> title.getText().length() > 0);
        assertEquals("刷视频领金豆 +30", title.getText().toString());
        // A bean baseline, so the claim is checked as exactly +30 whatever the user held before.
        int bean = FullFixture.bean();
        until(() -> "领取".equals(sure.getText().toString()));
        sure.performClick();
        until(() -> FullFixture.bean() == bean + 30);
        // The next task of the type counts again.
        until(() -> "观看中".equals(sure.getText().toString()));

        // Completing a video reports its End with the item's 15 s.
        press(ks, 2);
        // Pressing next completes the current item, which adds its 15 seconds, e.g. 120 before
        // gives 135 after.
        until(() -> account().duration == watched + 15);
    }

    @Test
    public void theKsContentPageReportsLikes() {
        FullFixture.phoneUser("13800000842");
        KSFragment ks = ks("400", 0);
        // A fresh content page can play before any pause event arrives.
        assertTrue(ks.canPlay());
        press(ks, 1);
        until(() -> {
            PageResponse<LikeResponse> liked = FullFixture.call(
                    (ResultCallback<PageResponse<LikeResponse>> cb) -> ApiRequests.fetchLikePage(1, cb));
            return !liked.getRows().isEmpty() && "ks400-0".equals(liked.getRows().get(0).getId());
        });

        // Paused, then swiped on to another item before the first ended: the new item plays.
        KsContentPage.VideoListener video = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ks.getChildFragmentManager().findFragmentById(R.id.frameLayout), "page"), "videoListener");
        // The listener is reached through the private fields page and videoListener; pausing the
        // current item makes canPlay false until another item starts.
        video.onVideoPlayPaused(ks.currentItem);
        assertFalse(ks.canPlay());
        KsContentPage.ContentItem other = new KsContentPage.ContentItem();
        other.id = "ks400-5";
        video.onVideoPlayStart(other);
        assertTrue(ks.canPlay());
    }
}
