/*
 * Stand-in for the content (DP) SDK's draw and news widgets: the widget's fragment is a plain
 * page; a draw widget plays one video while its page is resumed (play on resume, pause on pause),
 * a news widget waits for the user. Tests reach the app's listener through params.
 */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class StandInDPWidget implements IDPWidget {
    /** DPWidgetDrawParams or DPWidgetNewsParams. */
    public final Object params;
    public final ContentFragment fragment = new ContentFragment();
    public int refreshes;
    public boolean destroyed;

    StandInDPWidget(Object params) {
        this.params = params;
        fragment.widget = this;
    }

    /** What the SDK hands its listeners for its one video: ids as strings, as the real maps carry. */
    public static Map<String, Object> item() {
        Map<String, Object> map = new HashMap<>();
        map.put("group_id", "2001");
        map.put("content_type", "video");
        map.put("video_duration", "15");
        map.put("author_name", "内容作者");
        map.put("title", "精选视频");
        return map;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void destroy() {
        // Only marks the widget; nothing is released.
        destroyed = true;
    }

    @Override
    public void backRefresh() {
        refreshes++;
    }

    public static class ContentFragment extends Fragment {
        StandInDPWidget widget;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(widget != null && widget.params instanceof DPWidgetDrawParams ? "视频" : "资讯");
            return text;
        }

        @Override
        public void onResume() {
            super.onResume();
            // Each resume reports a play, and each pause a pause, of the same fixed item; the real
            // widget plays a feed of videos.
            if (widget != null && widget.params instanceof DPWidgetDrawParams && ((DPWidgetDrawParams) widget.params).mListener != null) {
                ((DPWidgetDrawParams) widget.params).mListener.onDPVideoPlay(item());
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            if (widget != null && widget.params instanceof DPWidgetDrawParams && ((DPWidgetDrawParams) widget.params).mListener != null) {
                ((DPWidgetDrawParams) widget.params).mListener.onDPVideoPause(item());
            }
        }
    }
}
