/*
 * An ImageView subclass whose one- and two-argument constructors pass null attributes and a zero
 * style on to the three-argument form. That form hands everything to ImageView and adds no state
 * of its own.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Random;

public class CurveImageView extends ImageView {

    public CurveImageView(Context context) {
        this(context, null);
    }

    public CurveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Path();
        new Random();
    }
}
