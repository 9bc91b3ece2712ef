/*
 * Provides a video-player overlay that gives on-screen feedback while the user slides to change
 * volume, brightness or playback position. The controller drives it as an IGestureComponent:
 * onStartSlide hides the other controls and shows the info panel, the change callbacks update its
 * icon, percent text and progress bar, and onStopSlide fades the panel out. Play state separately
 * decides whether the whole view is visible at all. The three constructors perform identical
 * setup.
 */
package com.smile.dayvideo.dk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smile.dayvideo.R;

import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class GestureView extends FrameLayout implements IGestureComponent {

    public ControlWrapper controller;
    /**
     * The icon, progress bar, percent text and info panel are looked up once in each constructor
     * and reused by every callback.
     */
    public final ImageView ivIcon;
    public final ProgressBar progressBar;
    public final TextView tvPercent;
    public final LinearLayout infoLayout;

    public GestureView(@NonNull Context context) {
        super(context);
        // Starts hidden until onPlayStateChanged shows it.
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_gesture_view, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pb_progress);
        tvPercent = findViewById(R.id.tv_percent);
        infoLayout = findViewById(R.id.info_layout);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_gesture_view, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pb_progress);
        tvPercent = findViewById(R.id.tv_percent);
        infoLayout = findViewById(R.id.info_layout);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_gesture_view, this, true);
        ivIcon = findViewById(R.id.iv_icon);
        progressBar = findViewById(R.id.pb_progress);
        tvPercent = findViewById(R.id.tv_percent);
        infoLayout = findViewById(R.id.info_layout);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 0, 5, 1, 2, -1 and 8 hide the whole view, and every other state shows it.
        switch (playState) {
            case 0:
            case 5:
            case 1:
            case 2:
            case -1:
            case 8:
                setVisibility(View.GONE);
                break;
            default:
                setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playMode) {

    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void setProgress(int duration, int newPosition) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onStartSlide() {
        // Hides the controller's other components so only the gesture panel is visible during the
        // slide.
        controller.hide();
        infoLayout.setVisibility(View.VISIBLE);
        // Alpha is reset because onStopSlide fades the panel to 0. Without the reset, the next
        // slide would show an invisible panel.
        infoLayout.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // Fades the panel out over 300 ms and sets it to GONE only once the fade ends.
        infoLayout.animate().alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                infoLayout.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    public void onVolumeChange(int percent) {
        progressBar.setVisibility(View.VISIBLE);
        // A percent of 0 or below picks the muted icon, and anything higher picks the volume-up
        // icon. For example, 35 shows the up icon and "35%".
        if (percent <= 0) {
            ivIcon.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
        } else {
            ivIcon.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
        }
        tvPercent.setText(percent + "%");
        // The bar shows the same percent value as the text.
        progressBar.setProgress(percent);
    }

    @Override
    public void onBrightnessChange(int percent) {
        progressBar.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.drawable.dkplayer_ic_action_brightness);
        tvPercent.setText(percent + "%");
        progressBar.setProgress(percent);
    }

    @Override
    public void onPositionChange(int curPos, int deltaPos, int duration) {
        // Seeking shows no bar, only the direction icon and the time text.
        progressBar.setVisibility(View.GONE);
        // The icon is chosen by comparing curPos with deltaPos. For example, curPos 5000 with
        // deltaPos 3000 picks fast-forward, and equal values pick rewind.
        if (curPos > deltaPos) {
            ivIcon.setImageResource(R.drawable.dkplayer_ic_action_fast_forward);
        } else {
            ivIcon.setImageResource(R.drawable.dkplayer_ic_action_fast_rewind);
        }
        // Shows the current position and the duration, each formatted by
        // PlayerUtils.stringForTime, separated by a slash.
        tvPercent.setText(String.format("%s/%s", PlayerUtils.stringForTime(curPos), PlayerUtils.stringForTime(duration)));
    }
}
