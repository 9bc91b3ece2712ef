/*
 * A LinearSnapHelper that also installs a scroll listener when attached. Each time scrolling
 * settles to idle, the listener asks findSnapView for the snapped child, maps it to its adapter
 * position, and calls onPageChanged only when that position differs from the last one reported,
 * which is held in current.
 */
package com.smile.dayvideo.view.helper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/** Snaps a list to one item and tells its listener when the snapped item changes. */
public class VanSnapHelper extends LinearSnapHelper {

    public interface OnPagerChangListener {
        void onPageChanged(int index, int oldIndex);
    }

    private final OnPagerChangListener listener;
    /**
     * Stays at -1 until the first report, so the first settled page arrives with an oldIndex of
     * -1.
     */
    private int current = -1;

    public VanSnapHelper(OnPagerChangListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The super call attaches the snapping behaviour; detaching with null stops here without
        // adding a listener.
        super.attachToRecyclerView(recyclerView);
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only the idle state counts, so a drag or a fling in progress never reports a
                // page.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) {
                    return;
                }
                View snap = findSnapView(rv.getLayoutManager());
                // A missing snap view, or one with no adapter position, yields NO_POSITION and is
                // ignored.
                int index = snap == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(snap);
                // Example: settling on 3 after 2 calls onPageChanged(3, 2); settling on 3 again
                // calls nothing. The listener is called without a null check, so it must be given.
                if (index != RecyclerView.NO_POSITION && index != current) {
                    int old = current;
                    current = index;
                    listener.onPageChanged(index, old);
                }
            }
        });
    }
}
