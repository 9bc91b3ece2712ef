/*
 * A LinearLayoutManager that multiplies each scroll delta by scrollScale before scrolling. When
 * the parent consumes the whole scaled delta, it reports the unscaled delta as consumed.
 */
package com.smile.dayvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {
    public double scrollScale;
    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);



    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int tempDx = (int) (scrollScale * dx);
        int res = super.scrollHorizontallyBy(tempDx, recycler, state);
        // With scrollScale 0.5 and dx 30, 15 is requested; if 15 is consumed, 30 is returned, but
        // if an edge stops it at 10, 10 is returned.
        if (res == (int) (scrollScale * dx)) {
            res = dx;
        }
        return res;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int tempDy = (int) (scrollScale * dy);
        int res = super.scrollVerticallyBy(tempDy, recycler, state);
        if (res == (int) (scrollScale * dy)) {
            res = dy;
        }
        return res;
    }

}
