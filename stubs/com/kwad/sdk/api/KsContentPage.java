/*
 * Stand-in for the Kuaishou content SDK's content page (a short-video feed in a fragment) and its
 * listener types.
 */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsContentPage {
    Fragment getFragment();

    void setVideoListener(VideoListener listener);

    void setPageListener(PageListener listener);

    void setVideoBtnClickListener(KsVideoBtnClickListener listener);

    class ContentItem {
        public String id;
        public long videoDuration;
    }

    interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    interface KsVideoBtnClickListener {
        void onAvatarClick(int position);

        void onClickLikeBtn(int position, boolean liked);

        void onCommentsClick(int position);
    }
}
