/*
 * Pads every cell of a RecyclerView by half of space on all four sides, so two neighbouring cells
 * end up space apart while the list's outer border gets only half that.
 */
package com.smile.dayvideo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space (in px) around every cell of a grid.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer division drops the odd pixel: a space of 5 gives 2 per side, so cells end up 4
        // apart.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
