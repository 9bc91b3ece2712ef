/*
 * Stand-in for the content (DP) SDK: a built widget, whose fragment the app places in its layout.
 */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void destroy();

    void backRefresh();
}
