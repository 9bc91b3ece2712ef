package com.smile.dayvideo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterVideoUserBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    /**
     * rootView is not final, so getRoot returns whatever it currently holds.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
