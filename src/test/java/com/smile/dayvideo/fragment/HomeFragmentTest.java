/*
 * Tests HomeFragment under Robolectric against the test backend. It covers one tab per navigation
 * entry, the news mode backed by the content SDK's widget, retrying a failed nav request, and
 * ignoring work that arrives after the fragment is gone. setUp reaches by reflection into the
 * server's seed data and keeps the navContents entry "1", which some tests replace with a single
 * news entry. tearDown puts that entry back, since every test uses the same server. HomeHost shows
 * the fragment and makes the API calls the checks need.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.fragment.HomeHost.call;
import static com.smile.dayvideo.fragment.HomeHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.StandInDPWidget;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.smile.dayvideo.MyApplication;
import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.TaskAcountResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import unnamed.ApiRequests;

/** The home tab: one page per nav entry, and the news mode with the content SDK's widget. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private JsonObject navContents;
    /**
     * The seed's original home nav list, restored after each test.
     */
    private com.google.gson.JsonElement savedHome;

    @Before
    public void setUp() throws Exception {
        BackendServer server = TestSupport.server();
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object s = store.get(server);
        // From the server's store to its seed JsonObject; editing navContents there changes what
        // the server answers for the home navigation.
        Field seed = s.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        navContents = ((JsonObject) seed.get(s)).getAsJsonObject("navContents");
        savedHome = navContents.get("1");
        // Marks the SDK as started so the news widget can be built right away; the late-work test
        // turns this off.
        MyApplication.sdkStarted = true;
    }

    @After
    public void tearDown() {
        navContents.add("1", savedHome);
    }

    @Test
    public void oneTabPerNavEntryEachWithItsOwnPage() {
        HomeHost.visitor();
        HomeFragment home = HomeHost.show(new HomeFragment());
        // The seed lists three nav entries, one tab for each.
        until(() -> home.tabHome.getTabCount() == 3);
        JsonArray navs = savedHome.getAsJsonArray();
        for (int i = 0; i < navs.size(); i++) {
            TextView name = home.tabHome.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
            // Each tab's label is its entry's name, in seed order.
            assertEquals(navs.get(i).getAsJsonObject().get("name").getAsString(), name.getText().toString());
        }
        assertTrue(home.fragments.get(0) instanceof HomeChildFragment);
        // The second entry's codeNo reaches its PangFragment as an argument.
        assertEquals("News", home.fragments.get(1).getArguments().getString("codeNo"));
        assertTrue(home.fragments.get(1) instanceof PangFragment);
        // The category tab lists its own category: the food tab shows only food videos.
        HomeChildFragment food = (HomeChildFragment) home.fragments.get(2);
        assertEquals("2", food.getArguments().getString("id"));
        home.tabHome.getTabAt(2).select();
        // Selecting a tab records its index as the current tab.
        assertEquals(2, home.currentTab);
        // The food category holds a single video on the server.
        until(() -> food.recyclerHome != null && food.recyclerHome.getAdapter() != null
                && food.recyclerHome.getAdapter().getItemCount() == 1);
        until(() -> food.recyclerHome.getLayoutManager().findViewByPosition(0) != null);
        TextView title = food.recyclerHome.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_item_title);
        assertEquals("街头美食大盘点", title.getText().toString());
    }

    @Test
    public void newsModeShowsTheWidgetAndItsLikeFavourAndReadsReachTheServer() {
        // A single entry of type 3 switches home into news mode.
        navContents.add("1", JsonParser.parseString("[{\"name\": \"资讯\", \"codeNo\": \"NewsTab\", \"type\": 3}]"));
        HomeHost.phoneUser("13800000071");
        HomeFragment home = HomeHost.show(new HomeFragment());
        until(() -> home.newsWidget != null && home.newsWidget.getFragment().isResumed());
        assertEquals(View.VISIBLE, home.flNews.getVisibility());
        assertEquals(View.GONE, home.tabHome.getVisibility());
        // The widget's fragment view is placed straight into flNews.
        assertSame(home.flNews, home.newsWidget.getFragment().getView().getParent());

        // The widget keeps the params it was built with, which gives the test the news listener.
        DPWidgetNewsParams params = (DPWidgetNewsParams) ((StandInDPWidget) home.newsWidget).params;
        assertEquals("__all__", params.mChannelCategory);
        Map<String, Object> map = StandInDPWidget.item();
        IDPNativeData item = news(true, false);
        params.mListener.onDPNewsLike(null, item); // no map: no report
        params.mListener.onDPNewsLike(map, item);
        until(() -> "点赞成功".equals(HomeHost.toast()));
        Map<String, Object> noAuthor = new HashMap<>(map);
        noAuthor.remove("author_name");
        // The favour still counts with the author name removed.
        params.mListener.onDPNewsFavor(noAuthor, news(true, true));
        params.mListener.onDPNewsDetailEnter(map);
        // Entering and leaving a news detail makes up a read that is reported to the server.
        params.mListener.onDPNewsDetailExit(map);

        // Only the reported like reached the like list, titled as the news item.
        List<LikeResponse> liked = HomeHost.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikePage(1, cb)).data.getRows();
        assertEquals(1, liked.size());
        assertEquals("精选视频", liked.get(0).getTitle());
        // The favour lands on the liked-video page asynchronously, so the test waits for it.
        until(() -> HomeHost.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikedVideoPage(1, cb)).data.getRows().size() == 1);
        // The read's end reports its 15 seconds.
        until(() -> HomeHost.<TaskAcountResponse>call(ApiRequests::fetchTaskAccount).data.getDuration() == 15);
    }

    @Test
    public void aNavRequestThatFailedIsAskedAgain() {
        HomeHost.visitor();
        // The nav request fails while offline, and settle runs past the nav delay while still
        // offline.
        HomeFragment home = TestSupport.offline(() -> {
            HomeFragment h = HomeHost.show(new HomeFragment());
            settle();
            return h;
        });
        // Back online, the request asked again fills in the three tabs.
        until(() -> home.tabHome.getTabCount() == 3);
    }

    @Test
    public void aHomeLeftBeforeItsLateWorkIgnoresIt() {
        HomeHost.visitor();
        // The news widget still waits for the SDK when home is left.
        navContents.add("1", JsonParser.parseString("[{\"name\": \"资讯\", \"codeNo\": \"NewsTab\", \"type\": 3}]"));
        MyApplication.sdkStarted = false;
        // With the SDK not started, the news widget cannot be built yet.
        HomeFragment waiting = HomeHost.show(new HomeFragment());
        until(() -> waiting.hasNewsTab);
        leave(waiting);
        // Late work now runs after home was removed and must not fail.
        settle();

        // A news widget without a fragment, when home pauses.
        MyApplication.sdkStarted = true;
        HomeFragment bare = HomeHost.show(new HomeFragment());
        until(() -> bare.newsWidget != null);
        // A widget whose getFragment returns null, so pausing home meets a missing fragment.
        bare.newsWidget = new IDPWidget() {
            public Fragment getFragment() { return null; }
            public void destroy() { }
            public void backRefresh() { }
        };
        leave(bare);
    }

    private static void leave(Fragment home) {
        // commitNow runs the removal and its lifecycle callbacks at once rather than on a later
        // looper pass.
        home.requireFragmentManager().beginTransaction().remove(home).commitNow();
    }

    /** Runs the main looper past the one-second nav delay and lets the replies come in. */
    private static void settle() {
        // 40 rounds advance the looper 100 ms each, 4 s of its time, and sleep 50 ms each, 2 s of
        // real time, for replies from background threads.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * A fixed news item whose title is what the like list must show; like and favor come from the
     * arguments.
     */
    static IDPNativeData news(boolean like, boolean favor) {
        return new IDPNativeData() {
            public long getGroupId() { return 2001; }
            public String getTitle() { return "精选视频"; }
            public int getWatchCount() { return 0; }
            public boolean isLike() { return like; }
            public boolean isFavor() { return favor; }
            public List<Image> getCoverImageList() { return Collections.singletonList(() -> "http://127.0.0.1/files/c.png"); }
            public void enterDetail() { }
        };
    }
}
