/*
 * A LinearLayout that inflates a custom header layout into itself and drives the Lottie loading
 * animation in it through the callbacks of the q01 interface it implements. While the user drags,
 * the drag fraction becomes the animation's progress. Other callbacks call methods on the
 * animation view or the refresh layout, and several are left empty. getView returns the inflated
 * layout, and getSpinnerStyle returns a fixed x01 value.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.smile.dayvideo.R;

import unnamed.q01;
import unnamed.s01;
import unnamed.t01;
import unnamed.w01;
import unnamed.x01;

public class CustomClassicsHeader extends LinearLayout implements q01 {


    public final View view;
    public final LottieAnimationView animationView;

    public CustomClassicsHeader(Context context) {
        this(context, null);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // With this as the root, the layout is attached here and the returned view is the header
        // itself, so getView hands back this object.
        view = LayoutInflater.from(context).inflate(R.layout.layout_custom_classic_header, this);
        animationView = view.findViewById(R.id.anim_loading);

    }

    @Override
    public void a(@NonNull t01 refreshLayout, int headerHeight, int extendHeight) {
        animationView.g();
    }

    @Override
    public int a(@NonNull t01 refreshLayout, boolean success) {
        animationView.a();
        // Returns the same 500 whether or not the refresh succeeded.
        return 500;
    }

    @Override
    public void a(@NonNull t01 refreshLayout, @NonNull w01 oldState, @NonNull w01 newState) {
        // Passes the transparent color resource for both arguments on every state change; the
        // switch below takes no action for any state.
        refreshLayout.a(R.color.transparent, R.color.transparent);
        switch (newState) {
            default:
                break;
        }
    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(@NonNull s01 kernel, int height, int maxDragHeight) {

    }

    @NonNull
    @Override
    public View getView() {
        return view;
    }

    @NonNull
    @Override
    public x01 getSpinnerStyle() {
        return x01.d;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void b(@NonNull t01 refreshLayout, int headerHeight, int extendHeight) {

    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only updates while a drag is in progress; a drag at percent 0.4, for example, sets the
        // animation to 0.4 of its progress, and non-dragging movement leaves it where it was.
        if (isDragging) {
            animationView.setProgress(percent);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
