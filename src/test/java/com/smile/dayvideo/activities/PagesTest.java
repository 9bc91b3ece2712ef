/*
 * Covers the About screen, a protocol page opened by code and the plain web screen. About launches
 * the privacy page with a code extra, and that intent is reused to open the protocol screen. The
 * web screen's title and progress are driven through its WebChromeClient as a real page would
 * drive them. An EventBus subscriber, registered for each test, records the event posted when the
 * web screen closes.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.smile.dayvideo.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventNames;
import unnamed.ProtocolType;

/** About, the protocol pages by code, and the plain web page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Holds every string event posted while this instance is registered.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void on(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        MineFixture.begin();
        // Registered after begin(); in tearDown it is unregistered first, so events posted during
        // finish() are not recorded there.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        MineFixture.finish();
    }

    @Test
    public void aboutProtocolAndWebPages() {
        MineFixture.visitor();
        AboutActivity about = MineFixture.open(AboutActivity.class);
        assertEquals("版本号" + ToolUtils.getAppVersion(false), about.tvAboutVersion.getText().toString());
        about.rlAboutPrivate.performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        // The privacy row passes the Privacy code as the "code" extra.
        assertEquals(ProtocolType.Privacy.getCode(), privacy.getStringExtra("code"));

        ProtocolActivity protocol = MineFixture.open(ProtocolActivity.class, privacy);
        assertEquals("隐私政策", protocol.titleView.getText().toString());
        // The page HTML loads asynchronously, so the test polls for the loadDataWithBaseURL call.
        waitFor(() -> shadowOf(protocol.webProtocol).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(protocol.webProtocol).getLastLoadDataWithBaseURL().data.contains("<h3>隐私政策</h3>"));

        WebActivity web = MineFixture.open(WebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/h5/invite"));
        assertEquals("http://127.0.0.1/h5/invite", shadowOf(web.webView).getLastLoadedUrl());
        // the page reports its title and its progress as a WebView does
        shadowOf(web.webView).getWebChromeClient().onReceivedTitle(web.webView, "邀请好友");
        assertEquals("邀请好友", web.titleView.getText().toString());
        shadowOf(web.webView).getWebChromeClient().onProgressChanged(web.webView, 100);
        // Progress of 100 hides the title bar's loading area.
        assertEquals(View.GONE, web.llTitle.getVisibility());
        web.ivBack.performClick();
        assertTrue(web.isFinishing());
        // Destroying the screens here posts the close event while this test is still subscribed;
        // tearDown's second finish() then finds nothing left to do.
        MineFixture.finish();
        assertTrue(events.contains(EventNames.WEB_PAGE_CLOSED));
    }
}
