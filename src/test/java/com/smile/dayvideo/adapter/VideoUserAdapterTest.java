/*
 * Checks the adapter that lists a user's published videos. The user publishes one video, and the
 * adapter is placed in a RecyclerView on a FullFixture host screen and fed the server's first
 * page. The test then checks the row's title, duration and view text, and that the more icon and
 * the row report taps to the VideoItemListener in the order they happen. Finally it removes the
 * row and waits for the list to empty. FullFixture.begin and end bracket the test.
 */
package com.smile.dayvideo.adapter;

import static com.smile.dayvideo.fragment.FullFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.fragment.FullFixture;
import com.smile.dayvideo.networds.requests.VideoRequest;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequests;
import unnamed.ResultCallback;
import unnamed.VideoItemListener;

/** The other version's "my videos" adapter (PublishActivity's list): rows of the user's published videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoUserAdapterTest {

    @After
    public void tearDown() {
        FullFixture.end();
    }

    @Before
    public void setUp() {
        FullFixture.begin();
    }

    @Test
    public void rowsShowThePublishedVideosAndReportTheirTaps() {
        FullFixture.phoneUser("13800000851");
        VideoRequest publish = new VideoRequest();
        publish.setName("我的第一个视频");
        publish.setFilePath("mine.mp4");
        publish.setDuration("00:12");
        publish.setType(2);
        // Publishes one video for this user, so page 1 holds exactly that row.
        FullFixture.call((ResultCallback<String> cb) -> ApiRequests.submitVideo(publish, cb));
        List<VideoResponse> rows = FullFixture.<PageResponse<VideoResponse>>call(cb -> ApiRequests.fetchVideoPage(1, cb)).getRows();

        // started registers the host screen, so FullFixture.end can close it.
        FullFixture.Host host = FullFixture.started(Robolectric.buildActivity(FullFixture.Host.class).setup()).get();
        List<String> taps = new ArrayList<>();
        // The adapter starts empty; the listener records each tap as text with the item name, so
        // the order of taps can be compared at the end.
        VideoUserAdapter adapter = new VideoUserAdapter(host, new ArrayList<>(), new VideoItemListener<VideoResponse>() {
            @Override
            public void onItemClick(int position, VideoResponse item) {
                taps.add("open " + item.getName());
            }

            @Override
            public void onActionClick(int position, VideoResponse item) {
                taps.add("more " + item.getName());
            }
        });
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        ((ViewGroup) host.findViewById(R.id.container)).addView(list);
        adapter.setVideos(rows);
        // Rows appear only after a layout pass, so the test waits for the single published video's
        // row.
        until(() -> list.getChildCount() == 1);

        View row = list.getChildAt(0);
        assertEquals("我的第一个视频", ((TextView) row.findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("00:12", ((TextView) row.findViewById(R.id.tv_video_duration)).getText().toString());
        // Only the end of the info line is fixed: a new video has "  0次观看" after whatever precedes
        // it.
        assertTrue(((TextView) row.findViewById(R.id.tv_video_info)).getText().toString().endsWith("  0次观看"));
        row.findViewById(R.id.iv_video_more).performClick();
        row.performClick();
        // The more icon reports onActionClick and the row itself reports onItemClick, in that
        // click order.
        assertEquals(List.of("more 我的第一个视频", "open 我的第一个视频"), taps);

        // Removing the only item must leave the list with no rows.
        adapter.removeItem(0);
        until(() -> list.getChildCount() == 0);
    }
}
