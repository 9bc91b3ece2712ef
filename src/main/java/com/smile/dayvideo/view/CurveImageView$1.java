package com.smile.dayvideo.view;

import android.animation.Animator;

/**
 * Shows imageView (0 is VISIBLE) when an animation starts and makes it GONE (8) when it ends.
 */
public class CurveImageView$1 implements Animator.AnimatorListener {

    public CurveImageView imageView;

    @Override
    public void onAnimationStart(Animator animation) {
        this.imageView.setVisibility(0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.imageView.setVisibility(8);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
