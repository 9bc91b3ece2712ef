/*
 * A vertical snap helper that picks the child whose decorated top is closest to the list's top
 * padding edge, then scrolls by exactly that offset so the item lands flush at the top.
 * Page-change reporting is inherited: VanSnapHelper calls findSnapView once scrolling settles.
 */
package com.smile.dayvideo.view.helper;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps the item nearest the top of the list to the top. */
public class TopSnapHelper extends VanSnapHelper {

    public TopSnapHelper(OnPagerChangListener listener) {
        super(listener);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View target) {
        OrientationHelper helper = OrientationHelper.createVerticalHelper(lm);
        // The x distance is always 0. Example: a decorated start of 120 with a top padding of 20
        // gives a scroll of 100 downward; a negative value scrolls back up.
        return new int[]{0, helper.getDecoratedStart(target) - helper.getStartAfterPadding()};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        OrientationHelper helper = OrientationHelper.createVerticalHelper(lm);
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            // Taking the absolute value lets an item partly above the top compete on equal terms
            // with one just below it.
            int distance = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            // Because the comparison is strict, a tie keeps the earlier child. With no children
            // the loop never runs and null is returned.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
