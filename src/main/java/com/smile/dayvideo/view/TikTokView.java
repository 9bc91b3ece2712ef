/*
 * A FrameLayout registered as a player control component. The player calls attach to hand it a
 * ControlWrapper, after which a click toggles playback. onPlayStateChanged keeps the view's
 * selected state in step with playback, so selector drawables on it and its children reflect
 * playing.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The page's touch layer over the video: a tap pauses or resumes. It is selected while playing.
 */
public class TikTokView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;

    public TikTokView(@NonNull Context context) {
        this(context, null);
    }

    public TikTokView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that comes before attach does nothing.
                if (controlWrapper != null) {
                    controlWrapper.togglePlay();
                }
            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The visibility, player-state, progress and lock callbacks have no work here because the
     * layer has no UI that depends on them.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Every state other than STATE_PLAYING, such as paused, buffering or error, clears the
        // selected state.
        setSelected(playState == VideoView.STATE_PLAYING);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
