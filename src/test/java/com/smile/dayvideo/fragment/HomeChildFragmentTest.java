/*
 * Tests one category list on the home tab through HomeHost. firstList hosts a HomeFragment, waits
 * for its three pages, and waits for the first list to choose row 0 to play. The tests then drive
 * that list's rows, share popup and report dialog, and post EventBus events. They read the server
 * back through HomeHost.call to check views, likes, collections and the task account.
 * pullToRefresh, firstRow and views are static helpers that other tests can use too.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.fragment.HomeHost.call;
import static com.smile.dayvideo.fragment.HomeHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.HomeDetailActivity;
import com.smile.dayvideo.activities.LoginActivity;
import com.smile.dayvideo.networds.requests.EventBusRequest;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Method;

import unnamed.ApiRequests;
import unnamed.EventNames;
import unnamed.PrefKeys;
import xyz.doikki.videoplayer.player.VideoView;

/** One category's list on the home tab: paging, inline playback with watch reports and end ads, item actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeChildFragmentTest {

    /** The home tab's first page, once its list has loaded and the first item is set to play. */
    public static HomeChildFragment firstList() {
        HomeFragment home = HomeHost.show(new HomeFragment());
        // The home tab builds its category pages asynchronously; three are expected once they
        // arrive.
        until(() -> home.fragments.size() == 3);
        HomeChildFragment list = (HomeChildFragment) home.fragments.get(0);
        // playingPosition 0 means the list has loaded and chosen its first row to play.
        until(() -> list.playingPosition == 0);
        return list;
    }

    /** What the refresh layout does when a pull is released past the header. */
    static void pullToRefresh(SmartRefreshLayout layout) throws Exception {
        // setStateRefreshing is private in SmartRefreshLayout; calling it with true starts a
        // refresh, and notifies the refresh listener, as a released pull would.
        Method refreshing = SmartRefreshLayout.class.getDeclaredMethod("setStateRefreshing", boolean.class);
        refreshing.setAccessible(true);
        refreshing.invoke(layout, true);
    }

    public static View firstRow(HomeChildFragment list) {
        // Returns null when row 0 is not laid out, for example after the list has scrolled.
        return list.recyclerHome.getLayoutManager().findViewByPosition(0);
    }

    static int views(String id) {
        // This reads the count from getVideoInfo().getView(), whereas FullFeedTest reads it from
        // getVideoTotal().
        return HomeHost.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(id, cb)).data.getVideoInfo().getView();
    }

    @Test
    public void shownListPlaysItsFirstVideoInlineWithWatchReportsAndEndAds() throws Exception {
        HomeHost.phoneUser("13800000072");
        // The count is read before the list opens, because showing the list plays v1 and reports
        // one view.
        int before = views("v1");
        HomeChildFragment list = firstList();
        until(() -> list.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // Inline playback means the video view sits inside the row's video_view_layout.
        assertEquals(R.id.video_view_layout, ((View) list.videoView.getParent()).getId());
        assertEquals("v1", list.currentVideo.getId());
        assertEquals(before + 1, views("v1"));
        // Near the end of the list the next page is asked for.
        assertEquals(2, list.lastRequestedPage);

        // A little over a second of real time passes before the wait for completion; after that,
        // the task account's duration reaches at least 1.
        Thread.sleep(1100);
        until(() -> list.videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED);
        until(() -> HomeHost.<TaskAcountResponse>call(ApiRequests::fetchTaskAccount).data.getDuration() >= 1);
        // After completion, row 0's ad_container gets exactly one child and becomes visible.
        FrameLayout ad = list.recyclerHome.getLayoutManager().findViewByPosition(0).findViewById(R.id.ad_container);
        until(() -> ad.getChildCount() == 1);
        assertEquals(View.VISIBLE, ad.getVisibility());

        // Pull to refresh reloads the first page and plays its top video again (a second Begin).
        pullToRefresh(list.smartRefreshLayout);
        // The refresh plays v1 again, so its count ends two above the first reading, and the list
        // holds three items again.
        until(() -> views("v1") == before + 2);
        assertEquals(3, list.recyclerHome.getAdapter().getItemCount());
    }

    @Test
    public void itemActionsLikeCollectShareReportAndOpenTheDetail() {
        HomeHost.visitor();
        HomeChildFragment list = firstList();
        View row = list.recyclerHome.getLayoutManager().findViewByPosition(0);
        TextView za = row.findViewById(R.id.tv_item_za);
        // A visitor's like tap starts LoginActivity instead of liking.
        za.performClick();
        Intent login = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        HomeHost.phoneUser("13800000073");
        // The count is read from the server after login, so the +1 checked below compares server
        // counts.
        int likes = HomeHost.likes("v1");
        // The login reloads the list: the row is bound anew.
        row = list.recyclerHome.getLayoutManager().findViewByPosition(0);
        TextView like = row.findViewById(R.id.tv_item_za);
        like.performClick();
        until(() -> like.isSelected());
        assertEquals(likes + 1, HomeHost.likes("v1"));

        // Share: the popup shares to WeChat, and its collect and report act on this video.
        row.findViewById(R.id.tv_item_share).performClick();
        until(() -> list.shareDialog != null && list.shareDialog.isShowing());
        // Sharing to WeChat stores a SHARE_ID that begins with "s" and closes the popup.
        list.shareDialog.getContentView().findViewById(R.id.tv_share_wx).performClick();
        assertTrue(SecurePreferences.getInstance().getString(PrefKeys.SHARE_ID, "").startsWith("s"));
        assertTrue(!list.shareDialog.isShowing());
        row.findViewById(R.id.tv_item_share).performClick();
        until(() -> list.shareDialog.isShowing());
        // Each action starts by reopening the popup from the row's share button.
        list.shareDialog.getContentView().findViewById(R.id.tv_share_collect).performClick();
        until(() -> "收藏成功".equals(HomeHost.toast()));
        // After collecting, the first row of the liked-video page is this video.
        LikeResponse collected = HomeHost.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikedVideoPage(1, cb)).data.getRows().get(0);
        assertEquals("v1", collected.getId());

        row.findViewById(R.id.tv_item_share).performClick();
        until(() -> list.shareDialog.isShowing());
        list.shareDialog.getContentView().findViewById(R.id.tv_share_report).performClick();
        // Report opens the list's reportDialog as the latest dialog; the dialog is filled in and
        // submitted, and success is read from the toast.
        assertTrue(ShadowDialog.getLatestDialog() == list.reportDialog && list.reportDialog.isShowing());
        ((EditText) list.reportDialog.findViewById(R.id.etTiltle)).setText("标题");
        ((EditText) list.reportDialog.findViewById(R.id.etContext)).setText("内容不实");
        list.reportDialog.findViewById(R.id.btSubmit).performClick();
        until(() -> "举报成功".equals(HomeHost.toast()));

        // Tapping the title starts HomeDetailActivity with the video's id as "videoId".
        row.findViewById(R.id.tv_item_title).performClick();
        Intent detail = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("v1", detail.getStringExtra("videoId"));
    }

    @Test
    public void likeAndCollectEventsFromAnotherScreenUpdateTheListWithNoDetailOpenedFromIt() {
        HomeHost.visitor();
        HomeChildFragment list = firstList();
        VideoResponse first = list.currentVideo;
        int likes = first.getVideoInfo().getApprove();
        boolean liked = first.getVideoInfo().isIsApprove();
        boolean collected = first.getVideoInfo().isCollect();
        // The events are posted straight to the default bus, and the checks read the same
        // VideoResponse object afterwards, so the list updates it in place.
        EventBus.getDefault().post(new EventBusRequest(EventNames.APPROVE_CHANGED, first.getId()));
        EventBus.getDefault().post(new EventBusRequest(EventNames.COLLECT_CHANGED, first.getId()));
        // Each event flips its flag, and the like count moves with the like flag: liked with 10
        // likes becomes unliked with 9, and unliked with 10 becomes liked with 11.
        assertEquals(!liked, first.getVideoInfo().isIsApprove());
        assertEquals(liked ? likes - 1 : likes + 1, first.getVideoInfo().getApprove());
        assertEquals(!collected, first.getVideoInfo().isCollect());
    }
}
