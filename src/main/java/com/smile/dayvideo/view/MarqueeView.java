/*
 * A TextView set up in code for an endless marquee.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One line of text that scrolls sideways when it does not fit.
 */
public class MarqueeView extends TextView {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // The marquee runs only while the view is selected or focused. Selecting it starts the
        // scrolling without taking focus.
        setSelected(true);
    }
}
