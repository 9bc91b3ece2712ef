/*
 * Binds feed rows to the related-videos grid. Each cell first shows the row's prepared ad view, if
 * it has one. It then shows either a video card wired to the click listener or, when the row has
 * no video, an ad-only cell with the card hidden and no click handling.
 */
package com.smile.dayvideo.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.List;

import unnamed.OnItemClickListener;

/**
 * The related-videos grid: a cover card per video, or the flow ad loaded for that cell.
 */
public class RecommendAdapter extends BaseQuickAdapter<ReVideoAdvReponse, BaseViewHolder> {
    private final OnItemClickListener<VideoResponse> listener;

    public RecommendAdapter(List<ReVideoAdvReponse> data, OnItemClickListener<VideoResponse> listener) {
        super(R.layout.item_recommend, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReVideoAdvReponse item) {
        FrameLayout adContainer = holder.getView(R.id.fl_ad);
        // A recycled holder may still hold the ad of an earlier row, so the container is emptied
        // before anything is added.
        adContainer.removeAllViews();
        if (item.getView() != null) {
            // A View can have only one parent and addView throws if it still has one, so the ad is
            // first detached from the cell that showed it before.
            ToolUtils.removeViewFormParent(item.getView());
            adContainer.addView(item.getView());
        }
        VideoResponse video = item.getVideo();
        holder.setGone(R.id.ll_video_info, video == null);
        if (video == null) {
            // Clears a listener left from a video this holder showed earlier, so tapping an ad
            // cell reports nothing.
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.setText(R.id.tv_title, video.getName());
        // A missing videoInfo counts as 0 likes before ToolUtils.Times formats the number.
        holder.setText(R.id.tv_approve, ToolUtils.Times(video.getVideoInfo() == null ? 0 : video.getVideoInfo().getApprove()));
        ImageLoader.loadImage(video.getOss() + video.getThumbnail(), holder.getView(R.id.iv_thumb));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not bind time, so it stays right after rows
                // are inserted or removed above.
                listener.onItemClick(holder.getAdapterPosition(), video);
            }
        });
    }
}
