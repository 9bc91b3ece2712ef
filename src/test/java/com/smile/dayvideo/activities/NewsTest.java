/*
 * Tests the messages screen against the server's copy of the messages. Rows are laid out at a
 * fixed size, and taps go to the view that owns the listener under a given text. After each local
 * change, the test polls the server's first page to confirm the change reached the server as well.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smile.dayvideo.networds.responses.NewsReponse;
import com.smile.dayvideo.networds.responses.PageResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.ApiRequests;

/** Messages: the list, read on open, swipe delete, clear all; the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        MineFixture.finish();
    }

    private static List<NewsReponse> server() {
        // Fetches page 1 each time it is called, so waitFor can poll it until the server's data
        // changes.
        return MineFixture.<PageResponse<NewsReponse>>call(cb -> ApiRequests.fetchNewsPage(1, cb)).data.getRows();
    }

    private static View row(NewsActivity news, int position) {
        // An exact 1080 by 1920 measure and layout makes the layout manager bind rows; a position
        // that was not laid out returns null and fails the assertion.
        news.recyclerNews.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        news.recyclerNews.layout(0, 0, 1080, 1920);
        View row = news.recyclerNews.getLayoutManager().findViewByPosition(position);
        assertNotNull(row);
        return row;
    }

    /** The view under the given text inside a row, walked up to the one that takes the tap. */
    private static View tappable(View root, String text) {
        // Finds the first TextView with this text, depth first, then climbs to the first ancestor
        // with a click listener. Returns null when no text matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View v = root;
            while (!v.hasOnClickListeners()) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = tappable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void listsReadsDeletesAndClears() {
        MineFixture.visitor();
        NewsActivity news = MineFixture.open(NewsActivity.class);
        // A new visitor session is expected to have three messages.
        waitFor(() -> news.newsList.size() == 3);

        tappable(row(news, 0), news.newsList.get(0).getName()).performClick();
        // The read flag changes in the local list as soon as the row is tapped; the server's flag
        // is checked later by polling.
        assertTrue(news.newsList.get(0).isIsRead());
        Intent open = shadowOf(news).getNextStartedActivity();
        NewsDetailActivity detail = MineFixture.open(NewsDetailActivity.class, open);
        assertEquals(news.newsList.get(0).getName(), detail.tvTitle.getText().toString());
        assertEquals(news.newsList.get(0).getContent(), detail.tvContent.getText().toString());
        waitFor(() -> server().get(0).isIsRead());

        // Deleting row 1 removes it locally and on the server, leaving 2 in each.
        tappable(row(news, 1), "删除").performClick();
        waitFor(() -> news.newsList.size() == 2);
        assertEquals(2, server().size());

        news.rightTitleView.performClick(); // 清空
        // Clearing empties the server first; the local list is checked once the server is empty.
        waitFor(() -> server().isEmpty());
        waitFor(() -> news.newsList.isEmpty());
    }
}
