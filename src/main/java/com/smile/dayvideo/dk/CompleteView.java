/*
 * Provides a video-player overlay that stays hidden until play state 5, then offers a replay
 * button and, in full screen, a button that leaves full screen. It plugs into the player
 * controller as an IControlComponent: attach stores the ControlWrapper that both click handlers
 * and the state callbacks use. All three constructors repeat the same setup. onPlayerStateChanged
 * shows or hides the full-screen button by player mode, and on screens with a cutout it shifts
 * that button's margins to suit the requested orientation.
 */
package com.smile.dayvideo.dk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smile.dayvideo.R;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class CompleteView extends FrameLayout implements IControlComponent {

    /**
     * Set only by attach. Every click handler and state callback dereferences it, so attach must
     * run before any of them.
     */
    public ControlWrapper controller;
    /**
     * Shown or hidden by both state callbacks, so it is kept as a field rather than looked up
     * again.
     */
    public final ImageView ivFullScreen;

    public CompleteView(@NonNull Context context) {
        super(context);
        // Starts hidden, and only onPlayStateChanged makes it visible.
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.replay(true);
            }
        });
        ivFullScreen = findViewById(R.id.iv_fullscreen);
        ivFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    // scanForActivity may return null, and a finishing activity is skipped, so
                    // orientation is changed only on a live activity.
                    if (activity != null && !activity.isFinishing()) {
                        // Portrait is requested before stopFullScreen is called on the controller.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controller.stopFullScreen();
                    }
                }
            }
        });
        // Being clickable makes this overlay consume touches, so taps do not reach the player
        // views beneath it.
        setClickable(true);
    }

    /**
     * Repeats the first constructor's setup, adding the XML attributes.
     */
    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.replay(true);
            }
        });
        ivFullScreen = findViewById(R.id.iv_fullscreen);
        ivFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controller.stopFullScreen();
                    }
                }
            }
        });
        setClickable(true);
    }

    /**
     * Repeats the same setup again, adding a default style attribute.
     */
    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.replay(true);
            }
        });
        ivFullScreen = findViewById(R.id.iv_fullscreen);
        ivFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller.isFullScreen()) {
                    Activity activity = PlayerUtils.scanForActivity(getContext());
                    if (activity != null && !activity.isFinishing()) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        controller.stopFullScreen();
                    }
                }
            }
        });
        setClickable(true);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only play state 5 shows the overlay, and every other state hides it. bringToFront makes
        // it draw above the sibling components.
        if (playState == 5) {
            setVisibility(View.VISIBLE);
            // Shows the full-screen button when the controller is already in full screen and hides
            // it otherwise.
            ivFullScreen.setVisibility(controller.isFullScreen() ? VISIBLE : GONE);
            bringToFront();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int mode) {
        // Mode 11 shows the button and mode 10 hides it. Other modes leave its visibility as it
        // is.
        if (mode == 11) {
            ivFullScreen.setVisibility(View.VISIBLE);
        } else if (mode == 10) {
            ivFullScreen.setVisibility(GONE);
        }
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Runs only for a device with a cutout. In landscape the button's left margin becomes the
        // cutout height, for example 80 px gives a left margin of 80. Portrait and reverse
        // landscape reset it to 0, and other orientations keep the old margins.
        if (activity != null && controller.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controller.getCutoutHeight();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivFullScreen.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lp.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        // Must be called before any click or state callback, because they all read controller.
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Not used by this overlay. Its visibility follows play state only.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void setProgress(int duration, int newPosition) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
