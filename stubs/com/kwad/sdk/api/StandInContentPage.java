/*
 * Stand-in for the Kuaishou content SDK's pages: a fragment that "plays" made-up items one after
 * another (no video) and calls the page, video and button listeners the way the SDK does: enter
 * and play on resume, pause on pause, completion and the next item on "下一个", the like button,
 * leave on destroy.
 */
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

class StandInContentPage implements KsContentPage, KsFeedPage, KsHorizontalFeedPage {
    static final long DURATION = 15000;
    final KsScene scene;
    final PageFragment fragment = new PageFragment();
    VideoListener videoListener;
    PageListener pageListener;
    KsVideoBtnClickListener btnListener;
    int index;
    boolean liked;

    StandInContentPage(KsScene scene) {
        this.scene = scene;
        fragment.page = this;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    @Override
    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    @Override
    public void setVideoBtnClickListener(KsVideoBtnClickListener listener) {
        btnListener = listener;
    }

    ContentItem item() {
        ContentItem item = new ContentItem();
        // Ids are made up from the scene's position id and the index, so posId 5 at index 2 gives
        // "ks5-2"; the real page reports the ids of its server content.
        item.id = "ks" + scene.getPosId() + "-" + index;
        item.videoDuration = DURATION;
        return item;
    }

    public static class PageFragment extends Fragment {
        StandInContentPage page;
        TextView title;
        boolean started;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(inflater.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(inflater.getContext());
            Button like = new Button(inflater.getContext());
            like.setText("赞");
            like.setOnClickListener(v -> {
                page.liked = !page.liked;
                if (page.btnListener != null) {
                    page.btnListener.onClickLikeBtn(page.index, page.liked);
                }
            });
            Button next = new Button(inflater.getContext());
            next.setText("下一个");
            next.setOnClickListener(v -> {
                if (page.videoListener != null) {
                    page.videoListener.onVideoPlayCompleted(page.item());
                }
                page.index++;
                page.liked = false;
                show();
                if (page.videoListener != null) {
                    page.videoListener.onVideoPlayStart(page.item());
                }
            });
            root.addView(title);
            root.addView(like);
            root.addView(next);
            show();
            return root;
        }

        void show() {
            title.setText("内容 " + page.item().id);
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page.pageListener != null) {
                if (!started) {
                    page.pageListener.onPageEnter(page.item());
                }
                page.pageListener.onPageResume(page.item());
            }
            if (page.videoListener != null) {
                if (started) {
                    page.videoListener.onVideoPlayResume(page.item());
                } else {
                    page.videoListener.onVideoPlayStart(page.item());
                }
            }
            started = true;
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page.videoListener != null) {
                page.videoListener.onVideoPlayPaused(page.item());
            }
            if (page.pageListener != null) {
                page.pageListener.onPagePause(page.item());
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (page.pageListener != null) {
                page.pageListener.onPageLeave(page.item());
            }
        }
    }
}
