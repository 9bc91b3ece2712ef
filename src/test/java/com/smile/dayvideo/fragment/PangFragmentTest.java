/*
 * Robolectric tests of PangFragment, the page that hosts the content SDK's widgets, with the
 * widget's listener called by hand. The draw test passes FullFragment one nav entry of type 3 with
 * codeNo "Draw", waits until its first page has a widget and the watch ring's round data has
 * loaded, then checks that a play fills the ring, a like reaches the server and a pause reports
 * the watched time and clears the timer. It also posts REFRESH_CONTENT and counts widget
 * refreshes. The news test shows PangFragment alone with codeNo "News" and checks that a favour
 * reaches the server.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.fragment.HomeHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.StandInDPWidget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.NavContentResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import unnamed.ApiRequests;
import unnamed.EventCodes;

/** The content SDK's pages: the draw feed in the full-screen tab, with its reports and the watch ring. */
@RunWith(RobolectricTestRunner.class)
public class PangFragmentTest {

    @Before
    public void setUp() {
        // Set before each test, before any page is shown; the widget checks depend on it.
        MyApplication.sdkStarted = true;
    }

    @Test
    public void drawFeedReportsPlaysAndLikesAndDrivesTheWatchRing() {
        HomeHost.phoneUser("13800000074");
        // The nav list is parsed into NavContentResponse objects and handed over as a Serializable
        // argument, just as a real nav list would be.
        ArrayList<NavContentResponse> navs = new Gson().fromJson("[{\"name\": \"视频\", \"codeNo\": \"Draw\", \"type\": 3}]",
                new TypeToken<ArrayList<NavContentResponse>>() { }.getType());
        Bundle args = new Bundle();
        args.putSerializable("navContentResponses", (Serializable) navs);
        FullFragment full = new FullFragment();
        full.setArguments(args);
        HomeHost.show(full);
        // Both the widget and the round data load asynchronously, so the test waits for the first
        // page's widget and for roundResponse.
        until(() -> full.fragments != null && !full.fragments.isEmpty()
                && ((PangFragment) full.fragments.get(0)).widget != null && full.roundResponse != null);
        PangFragment pang = (PangFragment) full.fragments.get(0);
        // The widget's fragment view must sit directly inside the page's frameLayout.
        assertSame(pang.frameLayout, pang.widget.getFragment().getView().getParent());
        DPWidgetDrawParams params = (DPWidgetDrawParams) ((StandInDPWidget) pang.widget).params;
        Map<String, Object> item = StandInDPWidget.item();

        // A play fills the ring; a like reaches the server; a pause ends the play and stops the ring.
        params.mListener.onDPVideoPlay(item);
        // A play starts the ring, so its progress rises above 0 as the clock moves.
        until(() -> full.circularProgressView.getProgress() > 0);
        params.mListener.onDPClickLike(true, item);
        until(() -> "点赞成功".equals(HomeHost.toast()));
        assertEquals("精选视频", HomeHost.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikePage(1, cb)).data.getRows().get(0).getTitle());
        // The pause ends the play; the report brings the watched total to at least 15 s, and the
        // ring's timer is cleared.
        params.mListener.onDPVideoPause(item);
        until(() -> HomeHost.<TaskAcountResponse>call(ApiRequests::fetchTaskAccount).data.getDuration() >= 15);
        assertTrue(full.timer == null);

        // The count is checked right after post, so this relies on the subscriber running during
        // post on this thread.
        EventBus.getDefault().post(EventCodes.REFRESH_CONTENT);
        assertEquals(1, ((StandInDPWidget) pang.widget).refreshes);
    }

    @Test
    public void newsFeedFavoursReachTheServer() {
        HomeHost.phoneUser("13800000075");
        // A PangFragment with codeNo "News" builds the news widget instead of the draw feed.
        PangFragment pang = new PangFragment();
        Bundle args = new Bundle();
        args.putString("codeNo", "News");
        pang.setArguments(args);
        HomeHost.show(pang);
        until(() -> pang.widget != null);
        DPWidgetNewsParams params = (DPWidgetNewsParams) ((StandInDPWidget) pang.widget).params;
        // The item is favoured but not liked, so only the favoured list changes.
        params.mListener.onDPNewsFavor(StandInDPWidget.item(), HomeFragmentTest.news(false, true));
        until(() -> HomeHost.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikedVideoPage(1, cb)).data.getRows().size() == 1);
    }
}
