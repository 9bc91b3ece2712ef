/*
 * An item decoration that adds a vertical gap after each item.
 */
package com.smile.dayvideo.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Leaves the given space (px) below each list item. */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public RecyclerViewSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom is set; RecyclerView resets the other sides to zero before this call.
        // The last item gets the gap too, and callers must convert dp to px themselves.
        outRect.bottom = space;
    }
}
