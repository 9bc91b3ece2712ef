/*
 * Stand-in for the Kuaishou content SDK's horizontal feed page.
 */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsHorizontalFeedPage {
    Fragment getFragment();

    void setVideoListener(KsContentPage.VideoListener listener);

    void setPageListener(KsContentPage.PageListener listener);
}
