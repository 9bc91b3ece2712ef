/*
 * Stand-in for the Kuaishou content SDK's feed page.
 */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsFeedPage {
    Fragment getFragment();

    void setVideoListener(KsContentPage.VideoListener listener);

    void setPageListener(KsContentPage.PageListener listener);
}
