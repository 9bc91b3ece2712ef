/*
 * Checks how the player's overlay views react once they are added to a StandardVideoController
 * that is bound to a VideoView. Play-state changes pushed through the controller switch each
 * overlay's visibility, and the gesture overlay's slide callbacks pick its icon, text and progress
 * bar. setUp builds a new controller and new views before each test, so no state carries from one
 * test to the next.
 */
package com.smile.dayvideo.dk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smile.dayvideo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

/** The player overlays as the video screens join them: added to a controller that drives the play states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerComponentsTest {
    private StandardVideoController controller;
    private ErrorView errorView;
    private CompleteView completeView;
    private GestureView gestureView;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The overlays inflate AppCompat-styled layouts, so the theme is set before any of them is
        // built.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        controller = new StandardVideoController(activity);
        errorView = new ErrorView(activity);
        completeView = new CompleteView(activity);
        gestureView = new GestureView(activity);
        // All three overlays are registered on the one controller, and that is how they receive
        // the play states set below.
        controller.addControlComponent(errorView, completeView, gestureView);
        VideoView videoView = new VideoView(activity);
        // The controller is attached to a VideoView, as in the app; the view itself is not kept.
        videoView.setVideoController(controller);
    }

    @Test
    public void errorAndCompletionOverlaysFollowThePlayState() {
        // Right after being added, the error overlay is hidden.
        assertEquals(View.GONE, errorView.getVisibility());
        // This state brings up the error overlay only; the completion and gesture overlays stay
        // hidden.
        controller.setPlayState(-1);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, completeView.getVisibility());
        assertEquals(View.GONE, gestureView.getVisibility());

        // This state shows the completion overlay.
        controller.setPlayState(5);
        assertEquals(View.VISIBLE, completeView.getVisibility());
        // Outside full screen the leave-full-screen button is hidden.
        assertEquals(View.GONE, completeView.findViewById(R.id.iv_fullscreen).getVisibility());

        // Moving to this state hides the completion overlay and shows the gesture overlay, while
        // the error overlay shown earlier stays visible.
        controller.setPlayState(3);
        assertEquals(View.GONE, completeView.getVisibility());
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.VISIBLE, gestureView.getVisibility());

        // Only this state change hides the error overlay again.
        controller.setPlayState(0);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void gestureFeedbackShowsVolumeBrightnessAndSeek() {
        ImageView icon = gestureView.findViewById(R.id.iv_icon);
        TextView percent = gestureView.findViewById(R.id.tv_percent);
        ProgressBar bar = gestureView.findViewById(R.id.pb_progress);
        // Starting a slide shows the info layout that the later change callbacks fill in.
        gestureView.onStartSlide();
        assertEquals(View.VISIBLE, gestureView.findViewById(R.id.info_layout).getVisibility());

        // Volume 0 picks the muted icon; a value above it, such as 45, picks the volume-up icon
        // and shows as the text "45%" and progress 45.
        gestureView.onVolumeChange(0);
        assertEquals(R.drawable.dkplayer_ic_action_volume_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        gestureView.onVolumeChange(45);
        assertEquals(R.drawable.dkplayer_ic_action_volume_up, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("45%", percent.getText().toString());
        assertEquals(45, bar.getProgress());

        gestureView.onBrightnessChange(30);
        assertEquals(R.drawable.dkplayer_ic_action_brightness, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("30%", percent.getText().toString());

        // The first argument, 5000, is past the second, 3000, so the forward icon shows. The text
        // pairs 5000 ms as 00:05 with 60000 ms as 01:00, and the progress bar is hidden while
        // seeking.
        gestureView.onPositionChange(5000, 3000, 60000);
        assertEquals(R.drawable.dkplayer_ic_action_fast_forward, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals("00:05/01:00", percent.getText().toString());
        assertEquals(View.GONE, bar.getVisibility());
        // With 2000 behind 3000 the icon switches to rewind.
        gestureView.onPositionChange(2000, 3000, 60000);
        assertEquals(R.drawable.dkplayer_ic_action_fast_rewind, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
