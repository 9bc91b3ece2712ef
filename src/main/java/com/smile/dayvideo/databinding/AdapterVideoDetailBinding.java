package com.smile.dayvideo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterVideoDetailBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    /**
     * rootView is not final, so getRoot returns whatever it currently holds.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
