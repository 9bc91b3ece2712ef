/*
 * Runs the liked-items and collected-items screens under Robolectric against the test server. Each
 * test signs in, sends two requests whose results make the screen's list hold two items, then
 * waits for the list to load. It taps rows to check which detail screen each one launches, removes
 * entries through the row's swipe menu, and reads the server's page afterwards to confirm the
 * removal reached it. Sign-in, requests, screen starts and layout all go through WalletFixture,
 * and closeScreens runs after every test.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.activities.WalletFixture.send;
import static com.smile.dayvideo.activities.WalletFixture.layout;
import static com.smile.dayvideo.activities.WalletFixture.signIn;
import static com.smile.dayvideo.activities.WalletFixture.start;
import static com.smile.dayvideo.activities.WalletFixture.finishAll;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import unnamed.ApiRequests;

/** Liked and collected items against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LikedAndCollectedTest {

    @After
    public void closeScreens() {
        // Runs after every test, including a failing one, so screens started here are ended
        // through WalletFixture before the next test.
        finishAll();
    }

    /** Taps the swipe-menu button with this text in the row (the menu's own click path). */
    private static void tapMenu(View row, String label) {
        // If no TextView in the row carries the label, find returns null and the loop below throws
        // before anything is clicked.
        View item = find(row, label);
        // The label's TextView usually has no listener of its own, so the walk climbs to the first
        // ancestor that has one, which is the view the menu clicks.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /**
     * Depth-first and in child order, so the first matching TextView wins. contentEquals compares
     * characters, so styled text with the same content also matches. Returns null when nothing
     * matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String opened(Activity activity) {
        // getNextStartedActivity also removes the intent it returns, so each call sees only
        // launches made since the last one. If nothing was launched, the intent is null and the
        // next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Builds one string from the screen and the item, for example
        // ".activities.HomeDetailActivity v1" for a tap on the v1 item.
        return intent.getComponent().getShortClassName() + " " + intent.getStringExtra("videoId");
    }

    @Test
    public void likedItemsOpenTheirDetailAndSwipeUnlikeRemovesThemOnTheServer() {
        signIn();
        send(cb -> ApiRequests.submitVideoType("v1", 1, cb));
        send(cb -> ApiRequests.publishVideo("news-7", 1, "text", "0", "作者甲", "一篇文章", Collections.emptyList(), cb));

        PraiseActivity activity = start(PraiseActivity.class);
        // Waits for both items from the two requests above to load before laying out, because rows
        // exist only after the adapter has data.
        waitFor(() -> activity.likes.size() == 2);
        // Lays out the list so getChildAt returns real rows. Child 0 is the first row shown.
        layout(activity.recyclerLike);
        activity.recyclerLike.getChildAt(0).performClick();
        assertEquals(".activities.HomeDetailActivity v1", opened(activity));

        // Unliking v1 through its menu should leave only the published item, news-7, at position
        // 0.
        tapMenu(activity.recyclerLike.getChildAt(0), "取消点赞");
        waitFor(() -> activity.adapter.getItemCount() == 1);
        assertEquals("news-7", activity.likes.get(0).getId());
        // Reads page 1 of likes straight from the server, so the test checks the server's copy and
        // not just the adapter.
        PageResponse<LikeResponse> left = WalletFixture.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikePage(1, cb)).data;
        assertEquals(1, left.getRows().size());
    }

    @Test
    public void collectedItemsOpenTheirDetailAndSwipeUncollectRemovesThemOnTheServer() {
        signIn();
        send(cb -> ApiRequests.fetchVideoDetail("v4", cb));
        send(cb -> ApiRequests.uploadVideo("news-8", 1, "video", "75", "作者乙", "一段视频", Collections.singletonList("http://127.0.0.1/c.jpg"), cb));

        CollectionActivity activity = start(CollectionActivity.class);
        // The field read here is also named likes on the collection screen; the test waits until
        // it holds both collected items.
        waitFor(() -> activity.likes.size() == 2);
        layout(activity.recyclerCollect);
        activity.recyclerCollect.getChildAt(0).performClick();
        assertEquals(".activities.ShortDetailActivity v4", opened(activity));
        // a third-party item opens nothing
        activity.recyclerCollect.getChildAt(1).performClick();
        // The earlier opened() call already consumed the first launch, so null here means this tap
        // launched nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The second row is removed first; the adapter then holds one item.
        tapMenu(activity.recyclerCollect.getChildAt(1), "取消收藏");
        waitFor(() -> activity.adapter.getItemCount() == 1);
        // A fresh layout is needed after the change, so that child 0 is the remaining row and not
        // a stale view.
        layout(activity.recyclerCollect);
        tapMenu(activity.recyclerCollect.getChildAt(0), "取消收藏");
        waitFor(() -> activity.adapter.getItemCount() == 0);
        PageResponse<LikeResponse> left = WalletFixture.<PageResponse<LikeResponse>>call(cb -> ApiRequests.fetchLikedVideoPage(1, cb)).data;
        assertEquals(0, left.getRows().size());
    }
}
