package com.smile.dayvideo.view;

import android.animation.Animator;
import android.view.View;

/**
 * Shows imageView when an animation starts and hides it (GONE) when it ends.
 */
public class CurveImageView$1 implements Animator.AnimatorListener {

    public CurveImageView imageView;

    @Override
    public void onAnimationStart(Animator animation) {
        this.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.imageView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
