/*
 * Opens ShoreActivity at video v5 under FullFixture and drives the pager adapter's buttons,
 * checking each effect on the server through ApiRequests. views() reads a video's view count, and
 * shareDialog() reads the activity's private shareDialog field by reflection. share() taps the
 * first item's share button, waits for that popup to show and taps one of its options. The test
 * covers the view counted on play, the like toggle, collect, report, the recommend panel and back.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.fragment.FullFixture.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.smile.dayvideo.R;
import com.smile.dayvideo.adapter.VideoPagerAdapter;
import com.smile.dayvideo.dialog.DialogReflect;
import com.smile.dayvideo.fragment.FullFixture;
import com.smile.dayvideo.fragment.RecommendFragment;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiRequests;
import unnamed.ResultCallback;

/** ShoreActivity: the short-video feed opened from a recommended video. */
@RunWith(RobolectricTestRunner.class)
public class ShoreActivityTest {

    @After
    public void tearDown() {
        FullFixture.end();
    }

    @Before
    public void setUp() {
        FullFixture.begin();
    }

    private static int views(String id) {
        // Fetches the video by id and reads the view count from its totals.
        return FullFixture.<VideoResponse>call(cb -> ApiRequests.fetchVideoById(id, cb)).getVideoTotal().getView();
    }

    private static PopupWindow shareDialog(ShoreActivity activity) throws ReflectiveOperationException {
        java.lang.reflect.Field field = ShoreActivity.class.getDeclaredField("shareDialog");
        field.setAccessible(true);
        // The field stays null until the popup is first created, which the wait in share checks.
        return (PopupWindow) field.get(activity);
    }

    private static void share(ShoreActivity activity, VideoPagerAdapter adapter, int option) throws ReflectiveOperationException {
        adapter.getViewByPosition(0, R.id.tv_share).performClick();
        until(() -> {
            try {
                return shareDialog(activity) != null && shareDialog(activity).isShowing();
            } catch (ReflectiveOperationException e) {
                // The lambda cannot throw checked exceptions, so reflection errors become an
                // AssertionError.
                throw new AssertionError(e);
            }
        });
        shareDialog(activity).getContentView().findViewById(option).performClick();
    }

    @Test
    public void theFeedFromAVideoPlaysAndItsButtonsWork() throws Exception {
        FullFixture.phoneUser("13800000831");
        // Read before the screen opens, so the wait below compares against this baseline plus one.
        int viewed = views("v5");
        ShoreActivity activity = FullFixture.started(Robolectric.buildActivity(ShoreActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoreActivity.class).putExtra("videoId", "v5")).setup()).get();
        VideoPagerAdapter adapter = (VideoPagerAdapter) activity.vpFull.getAdapter();
        // The videos from v5 on; reaching the end of the list asks for more, which the server answers with the same list.
        until(() -> adapter.getData().size() >= 3);
        assertEquals("v5", adapter.getData().get(0).getVideo().getId());
        // The first video plays (a watch Begin: the server counts a view); the third entry's draw ad is shown.
        until(() -> adapter.getData().get(2).getView() != null);
        until(() -> views("v5") == viewed + 1);

        TextView like = (TextView) adapter.getViewByPosition(0, R.id.tv_approve);
        like.performClick();
        // A click selects the like button and sets isApprove on the server; a second click clears
        // the selection.
        until(like::isSelected);
        assertTrue(FullFixture.<VideoResponse>call(cb -> ApiRequests.fetchVideoById("v5", cb)).getVideoInfo().isIsApprove());
        like.performClick();
        until(() -> !like.isSelected());

        share(activity, adapter, R.id.tv_share_collect);
        // Collecting marks the local item and puts v5 first in the liked-videos page.
        until(() -> adapter.getData().get(0).getVideo().getVideoInfo().isCollect());
        PageResponse<LikeResponse> collected = FullFixture.call(
                (ResultCallback<PageResponse<LikeResponse>> cb) -> ApiRequests.fetchLikedVideoPage(1, cb));
        assertEquals("v5", collected.getRows().get(0).getId());

        share(activity, adapter, R.id.tv_share_report);
        DialogReflect report = (DialogReflect) ShadowDialog.getLatestDialog();
        report.etTiltle.setText("内容不适");
        report.etContext.setText("画面不适合观看");
        report.btSubmit.performClick();
        until(() -> {
            Toast toast = ShadowToast.getLatestToast();
            // The toast uses a custom view, so its text is read from toast_tv.
            return toast != null && "举报成功".equals(((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString());
        });
        assertFalse(report.isShowing());

        adapter.getViewByPosition(0, R.id.tv_recommend).performClick();
        // The panel is visible right after the click, while its fragment is attached later.
        assertEquals(View.VISIBLE, activity.flRecommend.getVisibility());
        until(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_recommend) != null);
        RecommendFragment panel = (RecommendFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_recommend);
        until(() -> !panel.videos.isEmpty());
        panel.ivClose.performClick();
        assertEquals(View.GONE, activity.flRecommend.getVisibility());

        activity.ivBack.performClick();
        // The back button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
