/*
 * Tests the full-screen tab as MainActivity would host it. tab builds a FullFragment and hosts it
 * through FullFixture.host, either with nav contents parsed from JSON under "navContentResponses"
 * or with no nav contents at all. The tests then check the pages and tab strip the tab builds, the
 * watch ring with its round reward dialog, and the API ad. They read the server back through
 * FullFixture. Every test runs between FullFixture.begin and end.
 */
package com.smile.dayvideo.fragment;

import static com.smile.dayvideo.fragment.FullFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mb.adsdk.tools.MbApiAd;
import com.smile.dayvideo.R;
import com.smile.dayvideo.activities.LoginActivity;
import com.smile.dayvideo.activities.WebActivity;
import com.smile.dayvideo.dialog.DialogRound;
import com.smile.dayvideo.networds.responses.LoginResponse;
import com.smile.dayvideo.networds.responses.NavContentResponse;
import com.smile.dayvideo.utils.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrefKeys;

/** The full-screen tab (FullFragment) as MainActivity hosts it: its pages, the watch ring and the API ad. */
@RunWith(RobolectricTestRunner.class)
public class FullTabTest {

    @After
    public void tearDown() {
        FullFixture.end();
    }

    @Before
    public void setUp() {
        FullFixture.begin();
    }

    /** The tab as MainActivity makes it: its nav contents in "navContentResponses" (none: none handed over). */
    static FullFragment tab(String navJson) {
        FullFragment tab = new FullFragment();
        // The arguments bundle is always set, even when empty; only the nav key depends on
        // navJson.
        Bundle args = new Bundle();
        if (navJson != null) {
            // The JSON is parsed into an ArrayList, which is Serializable, so the cast for
            // putSerializable holds.
            List<NavContentResponse> navs = new Gson().fromJson(navJson, new TypeToken<ArrayList<NavContentResponse>>() {
            }.getType());
            args.putSerializable("navContentResponses", (Serializable) navs);
        }
        tab.setArguments(args);
        // When this returns, the tab is already attached to a host that has been set up.
        FullFixture.host(tab);
        return tab;
    }

    /**
     * A single nav entry of type 1, which makes the tab's only page a FullChildFragment.
     */
    static final String SHORT = "[{\"name\":\"推荐\",\"codeNo\":\"ShortRecommend\",\"type\":1}]";

    private static String tabText(FullFragment tab, int i) {
        // Each tab has a custom view, and its label is the tv_tab_text view inside it.
        return ((TextView) tab.tabFull.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_text)).getText().toString();
    }

    @Test
    public void pagesFollowTheNavContents() {
        FullFixture.visitor();
        // Two entries give two pages: the type 1 entry gives a FullChildFragment, and the type 2
        // entry's page gets its codeNo "News" as an argument.
        FullFragment tab = tab("[{\"name\":\"推荐\",\"codeNo\":\"ShortRecommend\",\"type\":1},{\"name\":\"资讯\",\"codeNo\":\"News\",\"type\":2}]");
        assertEquals(2, tab.fragments.size());
        assertTrue(tab.fragments.get(0) instanceof FullChildFragment);
        assertEquals("News", tab.fragments.get(1).getArguments().getString("codeNo"));
        assertEquals(2, tab.tabFull.getTabCount());
        assertEquals("资讯", tabText(tab, 1));
        // It opens on the last page.
        assertEquals(1, tab.vpHome.getCurrentItem());
    }

    @Test
    public void withoutNavContentsTheServersAreFetchedAndADrawEntryGivesOneDrawPage() {
        FullFixture.visitor();
        // With no nav contents, the tab builds its pages only after the server replies, which is
        // why the code waits.
        FullFragment fetched = tab(null);
        until(() -> !fetched.fragments.isEmpty());
        assertEquals(1, fetched.fragments.size());
        assertTrue(fetched.fragments.get(0) instanceof FullChildFragment);
        assertEquals("推荐", tabText(fetched, 0));

        // Adding a type 3 entry changes the result to a single page whose codeNo is "Draw" rather
        // than the entry's own, and the tab strip is hidden.
        FullFragment draw = tab("[{\"name\":\"推荐\",\"codeNo\":\"ShortRecommend\",\"type\":1},{\"name\":\"小视频\",\"codeNo\":\"DrawVideo\",\"type\":3}]");
        assertEquals(1, draw.fragments.size());
        assertEquals("Draw", draw.fragments.get(0).getArguments().getString("codeNo"));
        assertEquals(View.GONE, draw.tabFull.getVisibility());
    }

    @Test
    public void aFullRingOpensTheRoundRewardWhichCreditsItsBeans() throws Exception {
        LoginResponse user = FullFixture.phoneUser("13800000801");
        // Progress is kept per user: this user's ring resumes 5 steps before the end.
        SecurePreferences.getInstance().edit().putInt(user.getUserId() + PrefKeys.PROGRESS_SUFFIX, 595).commit();
        FullFragment tab = tab(SHORT);
        until(() -> tab.laRound.getVisibility() == View.VISIBLE);
        // 30 s rounds tick 20 times a second.
        assertEquals(600, tab.circularProgressView.getMaxProgress());
        assertEquals(600, SecurePreferences.getInstance().getInt(user.getUserId() + PrefKeys.PROGRESS_SUFFIX, 0));
        int before = FullFixture.bean();

        // When a logged-in user taps the full ring, a DialogRound opens.
        tab.rlProgress.performClick();
        DialogRound dialog = (DialogRound) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The server's round comes with a rewarded video.
        assertEquals("看视频领取", dialog.tvSure.getText().toString());
        dialog.rlSure.performClick();
        // The reward is both shown as "+10" in a toast and credited, so the bean balance rises by
        // exactly 10.
        until(() -> "+10".equals(FullFixture.peas()));
        assertEquals(before + 10, FullFixture.bean());
        until(() -> !dialog.isShowing());
        // The ring starts over.
        assertEquals(View.GONE, tab.laRound.getVisibility());
        // Once the reward is taken, the ring is hidden and its stored progress starts over, so it
        // is still below 100 here.
        assertTrue(SecurePreferences.getInstance().getInt(user.getUserId() + PrefKeys.PROGRESS_SUFFIX, -1) < 100);

        // On another tab the ring stands still; back on this one it fills on.
        FragmentManager pages = tab.getFragmentManager();
        // Capping the tab at STARTED leaves it started but not resumed.
        pages.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.STARTED).commitNow();
        int paused = tab.circularProgressView.getProgress();
        // Real time passes and the looper is drained, yet the progress stays the same while the
        // tab is not resumed.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(paused, tab.circularProgressView.getProgress());
        pages.beginTransaction().setMaxLifecycle(tab, Lifecycle.State.RESUMED).commitNow();
        // Once resumed again, the ring fills on from where it stopped.
        until(() -> tab.circularProgressView.getProgress() > paused);
    }

    @Test
    public void aVisitorsRingIsFullAndATapGoesToLogin() {
        FullFixture.visitor();
        FullFragment tab = tab(SHORT);
        // For a visitor the ring is shown even though no progress was stored.
        until(() -> tab.laRound.getVisibility() == View.VISIBLE);
        tab.rlProgress.performClick();
        // For a visitor, the tap starts LoginActivity and no reward dialog opens.
        Intent next = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theApiAdOpensItsPageAndReloads() {
        FullFixture.phoneUser("13800000802");
        FullFragment tab = tab(SHORT);
        until(() -> tab.gifImageView.getVisibility() == View.VISIBLE);
        MbApiAd shown = tab.apiAd;
        tab.gifImageView.performClick();
        Intent web = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The url carries the API ad slot; afterwards the tab swaps apiAd for a newly requested
        // ad, which the wait below checks by identity.
        assertEquals("https://ad.example/" + unnamed.AdSlots.API_AD_SLOT, web.getStringExtra("url"));
        // The shown ad's click went out; 2 s later a new ad is asked for.
        until(() -> tab.apiAd != shown);
    }

    @Test
    public void theServersCloseAdFlagHidesTheAd() {
        FullFixture.phoneUser("13800000803");
        SecurePreferences.getInstance().edit().putBoolean(PrefKeys.CLOSE_AD, true).commit();
        FullFragment tab = tab(SHORT);
        // Waiting for roundResponse gives the tab's loading time to run before the ad is checked.
        until(() -> tab.roundResponse != null);
        // With CLOSE_AD stored as true, the ad image stays hidden and both apiAd and url stay
        // null.
        assertEquals(View.GONE, tab.gifImageView.getVisibility());
        assertNull(tab.apiAd);
        assertNull(tab.url);
    }
}
