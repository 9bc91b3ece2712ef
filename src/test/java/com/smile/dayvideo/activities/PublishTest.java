/*
 * Tests the My videos list, the publish pick flow and the settings screen's publish against the
 * backend reached through ApiRequests, signing in with WalletFixture and closing all screens in
 * tearDown. Gallery is a content provider that answers any query with one row holding a static
 * path. videoFile creates a temp file whose duration, first frame and player info the Robolectric
 * shadows report, so a picked clip has a known length. The settings test routes the OSS client
 * through HTTP proxy system properties, which tearDown clears.
 */
package com.smile.dayvideo.activities;

import static com.smile.dayvideo.TestSupport.waitFor;
import static com.smile.dayvideo.activities.WalletFixture.send;
import static com.smile.dayvideo.activities.WalletFixture.layout;
import static com.smile.dayvideo.activities.WalletFixture.signIn;
import static com.smile.dayvideo.activities.WalletFixture.start;
import static com.smile.dayvideo.activities.WalletFixture.finishAll;
import static com.smile.dayvideo.activities.WalletFixture.toastText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.smile.dayvideo.R;
import com.smile.dayvideo.TestSupport;
import com.smile.dayvideo.adapter.VideoUserAdapter;
import com.smile.dayvideo.dialog.DialogDelete;
import com.smile.dayvideo.dialog.DialogPower;
import com.smile.dayvideo.networds.requests.VideoRequest;
import com.smile.dayvideo.networds.responses.PageResponse;
import com.smile.dayvideo.networds.responses.VideoResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import unnamed.ApiRequests;
import unnamed.Dimens;
import unnamed.EventNames;

/** My videos and the publish form against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /** The gallery's answer to a video pick: one row with the file's path. */
    public static class Gallery extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share one value; it
         * must be set before a pick result is delivered.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns follow whatever projection the caller passes, and the single row has one
            // value, so MatrixCursor rejects the row unless exactly one column is requested.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same type, whatever video it names.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A small local video file whose length and first frame the media retriever and player know. */
    private static String videoFile(int seconds) throws Exception {
        File file = File.createTempFile("clip", ".mp4");
        // 2048 zero bytes; the content is never decoded because the shadows supply the metadata,
        // and the same size is checked after upload.
        Files.write(file.toPath(), new byte[2048]);
        // The duration is given in milliseconds, so 70 seconds becomes "70000".
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        // A 32x18 frame at time 1, available as the video's first frame.
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        // The media player also knows the clip's length, for example 70000 ms for videoFile(70).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        return file.getPath();
    }

    /**
     * Publishes straight through the API with fixed duration, type and category; the paths come
     * from the name, so "第一条" gives video/第一条.mp4 and thumbnail/第一条.png.
     */
    private static void publish(String name) {
        VideoRequest request = new VideoRequest();
        request.setName(name);
        request.setFilePath("video/" + name + ".mp4");
        request.setThumbnail("thumbnail/" + name + ".png");
        request.setDuration("01:10");
        request.setType(1);
        request.setCategoryId("1");
        send(cb -> ApiRequests.submitVideo(request, cb));
    }

    private static PageResponse<VideoResponse> myVideos() {
        // Fetches page 1 of the signed-in user's videos; call returns a result whose data holds
        // the page.
        return WalletFixture.<PageResponse<VideoResponse>>call(cb -> ApiRequests.fetchVideoPage(1, cb)).data;
    }

    @Test
    public void myVideosPageInRefreshOnPublishAndDeleteThroughTheDialog() {
        signIn();
        // Published before the screen opens, so its first load finds exactly one video.
        publish("第一条");
        PublishActivity activity = start(PublishActivity.class);
        waitFor(() -> activity.videoList.size() == 1);

        publish("第二条");
        // The open screen learns of the second publish only through this event, which makes it
        // reload; the newest video comes first.
        EventBus.getDefault().post(EventNames.VIDEO_PUBLISHED);
        waitFor(() -> activity.videoList.size() == 2);
        assertEquals("第二条", activity.videoList.get(0).getName());

        // Laying out the RecyclerView binds its holders, without which
        // findViewHolderForAdapterPosition(0) would return null.
        layout(activity.recyclerVideo);
        ((VideoUserAdapter.VideoViewHolder) activity.recyclerVideo.findViewHolderForAdapterPosition(0)).moreButton.performClick();
        DialogDelete dialog = (DialogDelete) ShadowDialog.getLatestDialog();
        // Confirming deletes the first row both on screen and on the server, which the page-size
        // check below confirms.
        dialog.btnOk.performClick();
        waitFor(() -> activity.videoList.size() == 1);
        assertEquals("第一条", activity.videoList.get(0).getName());
        assertEquals(1, myVideos().getRows().size());
    }

    @Test
    public void publishAsksForPermissionsThenPicksALongVideoAndOpensItsSettings() throws Exception {
        signIn();
        // A 70 s clip falls outside the short range of 10–60 s but is accepted as a long video.
        Gallery.path = videoFile(70);
        Robolectric.setupContentProvider(Gallery.class, "wallet.gallery");
        PublishActivity activity = start(PublishActivity.class);

        activity.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogPower);
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Grants on the shadow application, then delivers the result itself with request code 200
        // and all three granted.
        activity.onRequestPermissionsResult(200, asked, new int[]{0, 0, 0});
        assertTrue(activity.selectPopup.isShowing());

        // a short video must run 10-60 s
        activity.selectPopup.getContentView().findViewById(R.id.tv_short_video).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://wallet.gallery/video/1")));
        // The 70 s clip is rejected as a short video and only a toast appears.
        assertEquals("请选择10s-60s时长视频", toastText().trim());

        // Reopens the select popup by calling the handler directly with the submit view.
        activity.selectVideo(activity.findViewById(R.id.tv_submit));
        activity.selectPopup.getContentView().findViewById(R.id.tv_long_video).performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("video/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://wallet.gallery/video/1")));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoSettingActivity.class.getName(), settings.getComponent().getClassName());
        // The picked path, the length formatted as minutes and seconds (70 s gives 01:10) and type
        // 1 reach the settings screen as extras.
        assertEquals(Gallery.path, settings.getStringExtra("url"));
        assertEquals("01:10", settings.getStringExtra("duration"));
        assertEquals(1, settings.getIntExtra("type", 0));
    }

    @After
    public void tearDown() {
        // Clearing the proxy properties set in the settings test keeps later HTTP connections in
        // the JVM from going through the proxy.
        finishAll();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void settingsPublishUploadsVideoAndCoverThroughOssAndAddsItToMyVideos() throws Exception {
        signIn();
        // the OSS client reaches the backend stand-in: an endpoint that does not resolve, the backend as HTTP proxy
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(TestSupport.server().port()));
        // .invalid is a reserved top-level domain that never resolves, so only the proxy can carry
        // the request.
        Dimens.OSS_ENDPOINT = "http://oss.invalid";
        String clip = videoFile(70);
        VideoSettingActivity activity = start(VideoSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoSettingActivity.class)
                        .putExtra("url", clip).putExtra("duration", "01:10").putExtra("type", 1));

        activity.etVideo.setText("海边的一天");
        // The counter shows the title's five characters against a limit of 30.
        assertEquals("5/30", activity.tvRecordNum.getText().toString());
        activity.btPublish.performClick();
        // Publishing without a category stops at a toast before any upload.
        assertEquals("请选择视频分类", toastText().trim());

        activity.rlVideo.performClick();
        waitFor(() -> activity.categoryPicker.isShowing());
        // Wheel value 2 selects the category shown as 旅行.
        activity.categoryPicker.wheel.setValue(2);
        activity.categoryPicker.findViewById(R.id.tv_options_sure).performClick();
        assertEquals("旅行", activity.tvVideo.getText().toString());

        activity.tvVideoProtol.performClick();
        Intent protocol = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());

        activity.cbVideo.setChecked(true);
        // With title, category and the checkbox set, publishing uploads the video and cover, and
        // the screen finishes afterwards.
        activity.btPublish.performClick();
        waitFor(activity::isFinishing);
        // The newest row on page 1 is the clip just published.
        VideoResponse mine = myVideos().getRows().get(0);
        assertEquals("海边的一天", mine.getName());
        assertTrue(mine.getFilePath().startsWith("video/") && mine.getFilePath().endsWith(".mp4"));
        assertTrue(mine.getThumbnail().startsWith("thumbnail/") && mine.getThumbnail().endsWith(".png"));
        // The server serves uploaded objects under /files/ plus their key; 2048 bytes is the size
        // of the temp clip.
        try (InputStream uploaded = new URL("http://127.0.0.1:" + TestSupport.server().port() + "/files/" + mine.getFilePath()).openStream()) {
            assertEquals(2048, uploaded.readAllBytes().length);
        }
    }
}
