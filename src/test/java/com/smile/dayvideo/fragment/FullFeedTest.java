/*
 * Tests the short-video feed inside the full-screen tab under Robolectric against the test
 * backend. It covers playback, watch reports, draw ads, likes, collects, dismissals and the
 * recommendations panel. FullFixture.begin and end wrap each test. openFeed signs a phone user in,
 * and openTab builds the tab on its short-video page and waits until the first child fragment is
 * playing. The helpers read the feed's adapter data, the server's view counts and the views of a
 * given page, and player() reaches the Android MediaPlayer under the video view so its shadow can
 * fire buffering and completion events.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.fragment.FullFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.ShoreActivity;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.ResultCallback;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/** The short-video feed of the full-screen tab (FullChildFragment) and its recommendations panel. */
@RunWith(RobolectricTestRunner.class)
public class FullFeedTest {
    /**
     * The tab owns the ring timer, and feed is its first child fragment, the short-video page.
     */
    private FullFragment tab;
    private FullChildFragment feed;

    @After
    public void tearDown() {
        FullFixture.end();
    }

    @Before
    public void setUp() {
        FullFixture.begin();
    }

    /** The tab with the server's short-video feed, playing its first video. */
    private void openFeed(String mobile) {
        FullFixture.phoneUser(mobile);
        openTab();
    }

    private void openTab() {
        tab = FullTabTest.tab(FullTabTest.SHORT);
        feed = (FullChildFragment) tab.fragments.get(0);
        // Tests start only once the first video is actually playing.
        until(() -> feed.playing);
    }

    private List<ReVideoAdvReponse> entries() {
        return FullChildFragment.getAdapter(feed).getData();
    }

    private static int views(String id) {
        // Reads the server's current view count for a video, used to check that playback was
        // reported.
        return FullFixture.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(id, cb)).getVideoTotal().getView();
    }

    /**
     * Looks up a view on the adapter page at the given position.
     */
    private View pageView(int position, int id) {
        return FullChildFragment.getAdapter(feed).getViewByPosition(position, id);
    }

    private MediaPlayer player() throws ReflectiveOperationException {
        // Two private fields named mMediaPlayer are followed: first the video view's player
        // wrapper, then the Android MediaPlayer inside it. This works only while the wrapper is an
        // AndroidMediaPlayer, because Field.get on any other object throws
        // IllegalArgumentException.
        Field player = BaseVideoView.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        Field media = AndroidMediaPlayer.class.getDeclaredField("mMediaPlayer");
        media.setAccessible(true);
        return (MediaPlayer) media.get(player.get(FullChildFragment.getVideoView(feed)));
    }

    @Test
    public void theFeedPlaysWithWatchReportsAndTheServersDrawAds() {
        FullFixture.phoneUser("13800000811");
        // Read before the tab opens, so the first begin report shows up as one more view.
        int viewed = views("v4");
        openTab();
        // The server's short videos, the third with a draw ad.
        assertEquals(3, entries().size());
        assertEquals("v4", entries().get(0).getVideo().getId());
        assertEquals(0, FullChildFragment.getCurrentPosition(feed));
        assertEquals(VideoView.STATE_PLAYING, FullChildFragment.getVideoView(feed).getCurrentPlayState());
        // Begin was reported (the server counts a view) and the ring runs while the video plays.
        assertEquals(viewed + 1, views("v4"));
        assertNotNull(tab.timer);
        // The draw ad three entries ahead was asked for with the server's slot code and shown on its page.
        until(() -> entries().get(2).getView() != null);

        FullChildFragment.getVideoView(feed).pause();
        // Pausing stops the ring: the tab's timer is cleared and playing turns false.
        assertNull(tab.timer);
        assertFalse(feed.playing);
        // Pull to refresh loads the first page again, replaces the list and plays its first video.
        feed.smartRefreshLayout.autoRefresh();
        until(() -> feed.playing);
        assertEquals(3, entries().size());
        // A refresh plays v4 again and reports a second view.
        assertEquals(viewed + 2, views("v4"));
    }

    @Test
    public void aStallIsNotAnEndButCompletionMovesOn() throws Exception {
        openFeed("13800000812");
        // The shadow fires the player's info listener as if buffering had started.
        shadowOf(player()).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertTrue(feed.playing);
        assertEquals(0, feed.vpFull.getCurrentItem());
        // During a stall the feed stays on page 0 and keeps the timer running.
        assertNotNull(tab.timer);
        shadowOf(player()).invokeInfoListener(MediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        // Completion, unlike buffering, advances the pager to the next entry.
        shadowOf(player()).invokeCompletionListener();
        until(() -> FullChildFragment.getCurrentPosition(feed) == 1);
        assertEquals(1, feed.vpFull.getCurrentItem());
    }

    @Test
    public void likeCollectAndNotInterested() {
        openFeed("13800000813");
        VideoResponse video = entries().get(0).getVideo();
        TextView like = (TextView) pageView(0, R.id.tv_approve);
        int likes = video.getVideoInfo().getApprove();
        like.performClick();
        // The like goes to the server and back before the button shows as selected.
        until(() -> like.isSelected());
        assertEquals(String.valueOf(likes + 1), like.getText().toString());
        // The server now marks the video as liked for this user.
        assertTrue(FullFixture.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(video.getId(), cb)).getVideoInfo().isIsApprove());
        // A second tap takes the like back (and leaves the shared server's count as it was).
        like.performClick();
        until(() -> !like.isSelected());
        assertEquals(likes, FullFixture.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(video.getId(), cb)).getVideoInfo().getApprove());

        // Share: the server's share info opens the share dialog; collect there.
        pageView(0, R.id.tv_share).performClick();
        until(() -> FullChildFragment.getShareDialog(feed) != null && FullChildFragment.getShareDialog(feed).isShowing());
        FullChildFragment.getShareDialog(feed).getContentView().findViewById(R.id.tv_share_collect).performClick();
        // The collect flag is read from the same VideoResponse object the adapter holds.
        until(() -> video.getVideoInfo().isCollect());
        PageResponse<LikeResponse> collected = FullFixture.call(
                (ResultCallback<PageResponse<LikeResponse>> cb) -> ApiRequests.fetchLikedVideoPage(1, cb));
        // The collected video heads the user's collected list.
        assertEquals(video.getId(), collected.getRows().get(0).getId());

        // "Not interested" drops the entry and plays the next one in its place.
        String next = entries().get(1).getVideo().getId();
        pageView(0, R.id.tv_share).performClick();
        until(() -> FullChildFragment.getShareDialog(feed).isShowing());
        FullChildFragment.getShareDialog(feed).getContentView().findViewById(R.id.tv_share_dislike).performClick();
        // Three entries drop to two synchronously, right after the tap.
        assertEquals(2, entries().size());
        until(() -> feed.playing && next.equals(entries().get(FullChildFragment.getCurrentPosition(feed)).getVideo().getId()));
        // The reused dialog acts on the video shared last: collecting there collects the one now shown.
        pageView(0, R.id.tv_share).performClick();
        until(() -> FullChildFragment.getShareDialog(feed).isShowing());
        FullChildFragment.getShareDialog(feed).getContentView().findViewById(R.id.tv_share_collect).performClick();
        until(() -> entries().get(0).getVideo().getVideoInfo().isCollect());
        // video is still the first, now dropped entry, and it stays collected as well.
        assertTrue(video.getVideoInfo().isCollect());
    }

    @Test
    public void theRecommendButtonOpensTheRelatedGrid() {
        openFeed("13800000814");
        String id = entries().get(0).getVideo().getId();
        pageView(0, R.id.tv_recommend).performClick();
        // The panel's container shows at once, while the fragment inside it arrives later.
        assertEquals(View.VISIBLE, feed.flRecommend.getVisibility());
        until(() -> feed.getChildFragmentManager().findFragmentById(R.id.fl_recommend) != null);
        RecommendFragment panel = (RecommendFragment) feed.getChildFragmentManager().findFragmentById(R.id.fl_recommend);
        // fetchVideoAdvByType(id, 1): the video itself, then the long videos, one of them with a flow ad.
        until(() -> panel.videos.size() == 4);
        assertEquals(id, panel.videos.get(0).getVideo().getId());
        RecyclerView grid = panel.recyclerView;
        // Scrolling binds the later rows so the flow ad at index 2 gets its view.
        grid.smoothScrollToPosition(3);
        until(() -> panel.videos.get(2).getView() != null);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent shore = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ShoreActivity.class.getName(), shore.getComponent().getClassName());
        // Tapping a related video opens ShoreActivity with that video's id.
        assertEquals(panel.videos.get(1).getVideo().getId(), shore.getStringExtra("videoId"));

        panel.ivClose.performClick();
        // Closing the panel hides the container again.
        assertEquals(View.GONE, feed.flRecommend.getVisibility());
    }
}
