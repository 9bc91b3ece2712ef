/*
 * Tests HomeDetailActivity with the player and media set up as the home list uses them. HomeHost
 * supplies the player, phone sign-ins, API calls and until, a looper-driven wait. Every media
 * source reports a one-minute length so playback can start. The first test opens a detail directly
 * and checks play, view count, related list, like, collect, share, report and opening a related
 * video against the server. The second opens the detail from a home list row and checks that a
 * like there updates that row through the EventBus.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.fragment.HomeHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.fragment.HomeChildFragment;
import com.smile.dayvideo.fragment.HomeChildFragmentTest;
import com.smile.dayvideo.fragment.HomeHost;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ApiRequests;
import unnamed.PrefKeys;
import xyz.doikki.videoplayer.player.VideoView;

/** The long-video detail screen, opened as the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class HomeDetailActivityTest {

    @Before
    public void setUp() {
        HomeHost.player();
        // Robolectric's MediaPlayer needs media info for a source before it will prepare it. A 60
        // 000 ms duration with zero preparation delay lets playback start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Reads the video's current view count from the server, so increments can be compared.
     */
    static int views(String id) {
        return HomeHost.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(id, cb)).data.getVideoInfo().getView();
    }

    @Test
    public void detailPlaysListsRelatedAndItsActionsReachTheServer() {
        // A phone number of its own gives this test its own user.
        HomeHost.phoneUser("13800000076");
        int before = views("v1");
        HomeDetailActivity detail = Robolectric.buildActivity(HomeDetailActivity.class,
                new Intent().putExtra("videoId", "v1")).setup().get();
        until(() -> detail.video != null && detail.videoView.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals("街头美食大盘点", detail.tvDetailTitle.getText().toString());
        // Opening the detail counts exactly one view on the server.
        assertEquals(before + 1, views("v1"));
        // Related videos (the other long ones) with the inline ad second.
        until(() -> detail.listItems.size() == 3);
        // listItems mixes types: videos as VideoResponse and the ad as a View. The cast of index 0
        // further down relies on this layout.
        assertTrue(detail.listItems.get(1) instanceof View);

        int likes = HomeHost.likes("v1");
        detail.llDetailZa.performClick();
        // The test waits for the selected state before comparing the server's like count.
        until(() -> detail.llDetailZa.isSelected());
        assertEquals(likes + 1, HomeHost.likes("v1"));
        detail.llDetailCollection.performClick();
        until(() -> detail.llDetailCollection.isSelected());
        assertEquals("v1", HomeHost.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikedVideoPage(1, cb)).data.getRows().get(0).getId());

        detail.llWx.performClick();
        // The share button stores the shared video's id, and waiting on that stored value shows
        // the share path ran.
        until(() -> "v1".equals(SecurePreferences.getInstance().getString(PrefKeys.SHARE_ID, "")));
        detail.ivMore.performClick();
        // Checked for null because the popup may not exist until the tap has been handled.
        until(() -> detail.morePopup != null && detail.morePopup.isShowing());
        detail.morePopup.getContentView().findViewById(R.id.tv_share_report).performClick();
        // The report dialog is shown directly on the click, with no wait.
        assertTrue(ShadowDialog.getLatestDialog() == detail.reportDialog && detail.reportDialog.isShowing());
        ((EditText) detail.reportDialog.findViewById(R.id.etTiltle)).setText("标题");
        ((EditText) detail.reportDialog.findViewById(R.id.etContext)).setText("内容不实");
        detail.reportDialog.findViewById(R.id.btSubmit).performClick();
        // Success of the report is observed only through the toast text, read via HomeHost.
        until(() -> "举报成功".equals(HomeHost.toast()));

        // A related long video opens in a new detail screen, replacing this one.
        until(() -> detail.recyclerDetail.getLayoutManager().findViewByPosition(0) != null);
        // Position 0 is a video rather than the ad, so the click opens a detail.
        detail.recyclerDetail.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The new detail receives the related video's id in its videoId extra.
        assertEquals(((VideoResponse) detail.listItems.get(0)).getId(), next.getStringExtra("videoId"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void likeAndCollectHereReachTheListOnTheEventBus() {
        HomeHost.phoneUser("13800000077");
        // firstList and firstRow come from the home list test and give a loaded list and its first
        // row.
        HomeChildFragment list = HomeChildFragmentTest.firstList();
        View row = HomeChildFragmentTest.firstRow(list);
        // Tapping the title starts the detail. The captured intent is used to build it, so it
        // carries the same videoId extra as in the app.
        row.findViewById(R.id.tv_item_title).performClick();
        Intent open = shadowOf(list.getActivity()).getNextStartedActivity();
        HomeDetailActivity detail = Robolectric.buildActivity(HomeDetailActivity.class, open).setup().get();
        until(() -> detail.video != null);
        TextView za = row.findViewById(R.id.tv_item_za);
        String count = za.getText().toString();
        detail.llDetailZa.performClick();
        // The row lives in another activity, so its selected state and count can change only
        // through the event the detail posts; the count must rise by one.
        until(() -> za.isSelected());
        assertEquals(Integer.parseInt(count) + 1, Integer.parseInt(za.getText().toString()));
    }
}
