/*
 * Provides a video-player overlay shown when play state is -1 and hidden when it is 0. Tapping its
 * surface container hides it and asks the controller to replay with false. While a finger is down
 * it stops the parent from intercepting touches, and hands control back once the finger moves past
 * the touch slop, so short taps stay here and drags reach a scrolling parent. attach stores the
 * controller that the tap handler needs.
 */
package com.smile.dayvideo.dk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smile.dayvideo.R;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.controller.ControlWrapper;

public class ErrorView extends LinearLayout implements IControlComponent {

    public ControlWrapper controller;

    public ErrorView(Context context) {
        // Delegates to the two-argument constructor with null attributes, so all setup lives
        // there.
        this(context, null);
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_error_view, this, true);

        findViewById(R.id.surface_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay hides itself before replay, so it is already gone when the new play
                // state arrives.
                setVisibility(GONE);
                controller.replay(false);
            }
        });
        // Clickable so taps on the overlay are consumed here rather than reaching views below.
        setClickable(true);
    }

    /**
     * Repeats the two-argument constructor's setup with a default style attribute.
     */
    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dk_error_view, this, true);
        findViewById(R.id.surface_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                controller.replay(false);
            }
        });
        setClickable(true);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Play state -1 brings the overlay to the front and shows it, and state 0 hides it. All
        // other states leave it unchanged.
        if (playState == -1) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playMode) {
    }

    /**
     * Record the ACTION_DOWN position, which later move events compare against to measure drag
     * distance.
     */
    public float downX;
    public float downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // While the finger is down, the parent may not steal the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算滑动距离
                float moveX = Math.abs(ev.getX() - downX);
                float moveY = Math.abs(ev.getY() - downY);
                ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
                // Past the system touch slop on either axis the parent may intercept again. For
                // example, with a slop of 24 px a 30 px horizontal move frees it, while a 10 px
                // jitter does not.
                if (moveX > viewConfiguration.getScaledTouchSlop() || moveY > viewConfiguration.getScaledTouchSlop()) {
                    // 给父级View控件设置是否拦截事件标志位
                    getParent().requestDisallowInterceptTouchEvent(false);

                }
                break;
        }
        // The event still goes to the normal dispatch whatever the branch, so the tap listener
        // keeps working.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void attach(@NonNull ControlWrapper controller) {
        // Must run before the surface is tapped, because the click handler calls
        // controller.replay.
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
}
