/*
 * Shrinks ViewPager2 pages as they move away from the centre. Position 0 is the current page at
 * full size; the scale falls linearly to mMinScale at positions -1 and 1 and stays there beyond.
 * Pivots are moved so that neighbouring pages shrink toward the current page.
 */
package com.smile.dayvideo.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {

    public static final float DEFAULT_MIN_SCALE = 0.85f;
    public static final float DEFAULT_CENTER = 0.5F;

    public float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    public void transformPage(@NonNull View page, float v) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        int pageCenter = pageWidth / 2;

        // The centred pivot is only a default; every branch below overrides pivotX.
        page.setPivotX(pageCenter);
        page.setPivotY(pageHeight / 2);


        if (v < -1) { //[-Infinity,-1)
            //在左侧
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (v <= 1) { //[-1,1]
            if (v < 0) {
                //[-1,0)

                float scale = (v + 1) * (1 - mMinScale) + mMinScale;

                // With mMinScale 0.85, v = -0.5 gives 0.5 * 0.15 + 0.85 = 0.925.
                page.setScaleX(scale);
                page.setScaleY(scale);

                // A pivot at the right edge makes the left page shrink toward the current page.
                page.setPivotX(pageWidth);
            } else {
                //[0,1]
                float scale = (1 - v) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scale);
                page.setScaleY(scale);

                // The pivot slides from the centre at v = 0 to the left edge at v = 1; a width of
                // 1000 and v = 0.5 give 1000 * 0.5 * 0.5 = 250.
                page.setPivotX(pageWidth * ((1 - v) * DEFAULT_CENTER));
            }
        } else {
            //(1,+Infinity]
            //在右侧
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
