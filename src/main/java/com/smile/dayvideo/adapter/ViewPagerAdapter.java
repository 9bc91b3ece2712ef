/*
 * Feeds a ViewPager2 from a list of ready-made fragments, returning the list entry at each page
 * index and the list size as the page count.
 */
package com.smile.dayvideo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {
    /**
     * createFragment returns these stored instances rather than new ones, so the list needs one
     * fragment per page, in page order.
     */
    public final List<? extends Fragment> fragments;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<? extends Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    /**
     * Takes an explicit FragmentManager and Lifecycle, e.g. a parent fragment's child manager,
     * instead of an activity's.
     */
    public ViewPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<? extends Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position at or past the list size throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
