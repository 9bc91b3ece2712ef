/*
 * Drives the short-video detail screen for video v4 through a whole visit, checking each step both
 * on the screen and on the server. It opens the screen and waits for playback, then likes and
 * unlikes the video, collects it and reports it from the share dialog, and finally leaves. Server
 * values are read through HomeHost.call around each step, so the order matters. The view count and
 * the like count are read before the action that should change them.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.fragment.HomeHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.smile.dayvideo.R;
import com.smile.dayvideo.fragment.HomeHost;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ApiRequests;

/** The short-video detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ShortDetailActivityTest {

    @Before
    public void setUp() {
        HomeHost.player();
        // Every media source reports a 60000 ms length with no preparation delay, so playback can
        // start and the screen's playing flag can turn true.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Fetches one video from the server and returns only the response's data, so the test can
     * compare server counters before and after a step.
     */
    static VideoResponse video(String id) {
        return HomeHost.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(id, cb)).data;
    }

    @Test
    public void shortVideoPlaysLikesSharesAndReportsItsWatch() throws Exception {
        HomeHost.phoneUser("13800000078");
        // Read before the screen opens, so the later views + 1 check proves that opening counted
        // exactly one view.
        int views = video("v4").getVideoInfo().getView();
        ActivityController<ShortDetailActivity> controller = Robolectric.buildActivity(ShortDetailActivity.class,
                new Intent().putExtra("videoId", "v4")).setup();
        ShortDetailActivity detail = controller.get();
        // The title and view checks below wait for playback, so the detail load has finished by
        // then.
        until(() -> detail.playing);
        assertEquals("三分钟学会煎蛋", detail.tvVideoTitle.getText().toString());
        assertEquals(views + 1, video("v4").getVideoInfo().getView());

        // Like, then take it back: the count goes up by one on the server and back.
        int likes = HomeHost.likes("v4");
        detail.tvVideoZa.performClick();
        // The like goes through a request, so the test waits for the selected state before it
        // reads the server count and the label.
        until(() -> detail.tvVideoZa.isSelected());
        assertEquals(likes + 1, HomeHost.likes("v4"));
        assertEquals(String.valueOf(likes + 1), detail.tvVideoZa.getText().toString());
        detail.tvVideoZa.performClick();
        until(() -> !detail.tvVideoZa.isSelected());
        assertEquals(likes, HomeHost.likes("v4"));
        // After the second click the server also reports the video as not approved (isIsApprove
        // false) for this user.
        assertFalse(video("v4").getVideoInfo().isIsApprove());

        detail.tvVideoShare.performClick();
        until(() -> detail.shareDialog != null && detail.shareDialog.isShowing());
        detail.shareDialog.getContentView().findViewById(R.id.tv_share_collect).performClick();
        until(() -> "收藏成功".equals(HomeHost.toast()));
        // After collecting, the first row of page 1 of the liked videos must be v4.
        assertEquals("v4", HomeHost.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikedVideoPage(1, cb)).data.getRows().get(0).getId());
        detail.tvVideoShare.performClick();
        until(() -> detail.shareDialog.isShowing());
        detail.shareDialog.getContentView().findViewById(R.id.tv_share_report).performClick();
        // The report entry of the share dialog opens the screen's reportDialog as the newest
        // dialog, which is then filled in and submitted.
        assertTrue(ShadowDialog.getLatestDialog() == detail.reportDialog);
        ((EditText) detail.reportDialog.findViewById(R.id.etTiltle)).setText("标题");
        ((EditText) detail.reportDialog.findViewById(R.id.etContext)).setText("内容不实");
        detail.reportDialog.findViewById(R.id.btSubmit).performClick();
        until(() -> "举报成功".equals(HomeHost.toast()));

        // Leaving while it plays ends the watch: the watched second is counted.
        Thread.sleep(1100);
        // The real 1.1 s sleep before this line makes at least one whole second of watching pass,
        // so destroying the screen should report a duration of 1 or more.
        controller.pause().stop().destroy();
        until(() -> HomeHost.<TaskAcountResponse>call(ApiRequests::fetchTaskAccount).data.getDuration() >= 1);
    }
}
