/*
 * A VideoView whose measurement ignores the video's own size and aspect ratio and takes the size
 * the parent's measure specs allow.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {


    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 宽高均为系统默认宽高，对宽高不进行限制
         */
        int width = FullScreenVideoView.getDefaultSize(0, widthMeasureSpec);
        // getDefaultSize with a default of 0 returns the spec size for AT_MOST and EXACTLY and 0
        // for UNSPECIFIED, so the view fills whatever bounds it is given.
        int height = FullScreenVideoView.getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
