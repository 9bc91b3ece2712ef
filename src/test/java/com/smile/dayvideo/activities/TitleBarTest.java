/*
 * Opens every screen that has a title bar, presses its back button and checks that the screen
 * finishes; then checks two right-title actions. Each screen gets the extras it needs to start,
 * built with to(). The ingots screen's right title must open IngotRecordActivity, and the messages
 * screen's right title must mark every message on the first page as read on the server.
 * MineFixture provides the signed-in user, the calls and the opened screens, and begin and finish
 * bracket each test.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.NewsReponse;
import com.smile.dayvideo.networds.responses.PageResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiRequests;
import unnamed.ProtocolType;

/** The title bar's back button closes each screen that has one; the right titles (messages: clear, ingots: records) act. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Before
    public void setUp() {
        MineFixture.begin();
    }

    @After
    public void tearDown() {
        MineFixture.finish();
    }

    private static Intent to(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void backAndRightTitleWork() {
        MineFixture.phoneUser("13800000061");
        // The first message on page 1 is passed to NewsDetailActivity, which needs one to open.
        NewsReponse message = MineFixture.<PageResponse<NewsReponse>>call(cb -> ApiRequests.fetchNewsPage(1, cb)).data.getRows().get(0);
        Intent[] screens = {to(AboutActivity.class), to(CodeActivity.class).putExtra("phone", "13800000061"), to(LoginActivity.class),
                to(LogoutActivity.class), to(LogoutInfoActivity.class), to(NewsActivity.class), to(NewsDetailActivity.class).putExtra("data", message),
                to(PersonalActivity.class), to(PersonalizedPushActivity.class), to(PhoneActivity.class),
                to(ProtocolActivity.class).putExtra("code", ProtocolType.Service.getCode()), to(SettingActivity.class),
                to(WebActivity.class).putExtra("url", "http://127.0.0.1/h5/x"),
                // the other areas' screens that call setTitleBar
                to(BeanRecordActivity.class), to(BindZfbActivity.class), to(CashRecordActivity.class), to(CollectionActivity.class),
                to(IngotActivity.class), to(IngotRecordActivity.class), to(PraiseActivity.class), to(PublishActivity.class)};
        for (Intent intent : screens) {
            @SuppressWarnings("unchecked")
            Activity screen = MineFixture.open((Class<Activity>) forName(intent), intent);
            screen.findViewById(R.id.btn_back).performClick();
            // The short class name is the failure message, so a screen whose back button does not
            // finish is named in the report.
            assertTrue(intent.getComponent().getShortClassName(), screen.isFinishing());
        }

        IngotActivity ingot = MineFixture.open(IngotActivity.class);
        ingot.findViewById(R.id.tv_right_title).performClick();
        // The right title on the ingots screen starts IngotRecordActivity; the class name is
        // matched by its end.
        assertTrue(org.robolectric.Shadows.shadowOf(ingot).getNextStartedActivity().getComponent().getClassName().endsWith("IngotRecordActivity"));
        NewsActivity news = MineFixture.open(NewsActivity.class);
        news.findViewById(R.id.tv_right_title).performClick();
        // Marking the messages read happens on the server, so the first page is fetched again
        // until every row reports isIsRead.
        waitFor(() -> MineFixture.<PageResponse<NewsReponse>>call(cb -> ApiRequests.fetchNewsPage(1, cb)).data.getRows()
                .stream().allMatch(NewsReponse::isIsRead));
    }

    /**
     * Turns a class name that does not resolve into an AssertionError, so the test fails instead
     * of needing a checked exception.
     */
    private static Class<?> forName(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
