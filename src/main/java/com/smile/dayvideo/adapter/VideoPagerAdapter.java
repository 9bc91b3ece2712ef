/*
 * Binds each feed row to a full-screen page, putting the row's ad view into the page container.
 * When the row has a video, its title, author, cover and like count are filled and its source is
 * queued for preloading. The like, share and recommend buttons are then routed to the action
 * listener with the live adapter position. Pages without a video keep only the ad.
 */
package com.smile.dayvideo.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.cache.PreloadManager;

import java.util.List;

import unnamed.VideoActionListener;

/**
 * Full-screen pages of the short-video feed (FullChildFragment, ShoreActivity): a video page with
 * its like, share and recommend buttons, and a loaded draw ad over the page when the entry has one.
 * The player is added to the page's container by the host.
 */
public class VideoPagerAdapter extends BaseQuickAdapter<ReVideoAdvReponse, BaseViewHolder> {
    private final VideoActionListener<VideoResponse> listener;

    public VideoPagerAdapter(List<ReVideoAdvReponse> data, VideoActionListener<VideoResponse> listener) {
        super(R.layout.item_full_video, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReVideoAdvReponse item) {
        // The row's index in the data list, used below as the preload key. It is looked up on
        // every bind, so it matches the list at that moment.
        int position = getItemPosition(item);
        FrameLayout adContainer = holder.getView(R.id.fl_ad);
        adContainer.removeAllViews();
        if (item.getView() != null) {
            // A View has one parent, so the ad is removed from its old page before it is added
            // here.
            ToolUtils.removeViewFormParent(item.getView());
            adContainer.addView(item.getView());
        }
        VideoResponse video = item.getVideo();
        holder.setGone(R.id.ll_video_info, video == null);
        if (video == null) {
            return;
        }
        holder.setText(R.id.tv_title, video.getName());
        // An absent user gives an empty author line rather than an "@" with no name.
        holder.setText(R.id.tv_name, video.getUser() == null ? "" : "@" + video.getUser().getName());
        ImageLoader.loadImage(video.getOss() + video.getThumbnail(), holder.getView(R.id.iv_thumb));
        TextView tvApprove = holder.getView(R.id.tv_approve);
        int approve = video.getVideoInfo() == null ? 0 : video.getVideoInfo().getApprove();
        // A count of 0 shows a fixed label instead of a number; any other count goes through
        // ToolUtils.Times.
        tvApprove.setText(approve == 0 ? "赞" : ToolUtils.Times(approve));
        // A missing videoInfo counts as not liked, so the button is shown unselected.
        tvApprove.setSelected(video.getVideoInfo() != null && video.getVideoInfo().isIsApprove());
        TextView tvShare = holder.getView(R.id.tv_share);
        // Videos with isOpenOuter preload from url; the others preload from oss joined with
        // filePath.
        PreloadManager.getInstance(getContext()).addPreloadTask(video.isOpenOuter() ? video.getUrl() : video.getOss() + video.getFilePath(), position);
        tvApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TextView is handed over with the position, giving the listener the widget
                // itself.
                listener.onApproveClick(holder.getAdapterPosition(), tvApprove);
            }
        });
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(holder.getAdapterPosition(), tvShare);
            }
        });
        holder.getView(R.id.tv_recommend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecommendClick(holder.getAdapterPosition(), video);
            }
        });
    }
}
