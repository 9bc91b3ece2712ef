/*
 * Spins a view one full turn around its vertical axis over three seconds, slowing toward the end.
 * initialize fixes the duration, the interpolator and the pivot, then applyTransformation builds
 * each frame's matrix from a Camera rotation shifted to turn around that pivot.
 */
package com.smile.dayvideo.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class YAnimation extends Animation {
    public Camera camera = new Camera();
    public int centerY;
    public int centerX;

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // 要把原来的矩阵拿出来，再在里面操作它
        Matrix matrix = t.getMatrix();
        camera.save(); // 保存原来的状态
        camera.rotateY(360 * interpolatedTime); // 绕着Y轴旋转
       camera.getMatrix(matrix); // 给原来的matrix进行赋值
        // preTranslate moves the pivot to the origin before the rotation and postTranslate moves
        // it back. Without both, the view would swing around its left edge.
        matrix.preTranslate(-centerX, -centerY); // 向左移动
        matrix.postTranslate(centerX, centerY); // 向右移动
        camera.restore(); // 恢复相机原来的状态
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
         // Both coordinates are taken from the width, so the pivot sits at (width/2, width/2).
         centerX = centerY = width / 2;
        setDuration(3000);
        setInterpolator(new DecelerateInterpolator());

    }
}
