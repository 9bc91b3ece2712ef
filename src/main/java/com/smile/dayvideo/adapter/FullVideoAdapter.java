/*
 * Binds each VideoResponse into a full-screen video row of a BaseQuickAdapter list. convert shows
 * the creator, title, play count, like state and thumbnail. It queues the video address with
 * PreloadManager under the row's position. It routes like, comment and share taps to the
 * FullVideoListener given at construction. Every listener reports the layout position read when
 * the row was bound.
 */
package com.smile.dayvideo.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;
import com.smile.dayvideo.utils.cache.PreloadManager;

import java.util.List;

import unnamed.FullVideoListener;

public class FullVideoAdapter extends BaseQuickAdapter<VideoResponse, BaseViewHolder> {
    /**
     * Target of every forwarded tap; a null listener makes the first like, comment or share tap
     * throw NullPointerException.
     */
    public final FullVideoListener listener;

    public FullVideoAdapter(@Nullable List<VideoResponse> data, FullVideoListener listener) {
        // The first argument is the item layout resource the base adapter inflates for each row.
        super(2131492913, data);
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, VideoResponse item) {
        // Read once and captured by every click listener below, so a tap reports the position the
        // row had at its last bind, not its current one.
        int position = holder.getLayoutPosition();
        // setGone with false makes each of these six views visible on every bind.
        holder.setGone(2131298933, false);
        holder.setGone(2131297970, false);
        holder.setGone(2131298896, false);
        holder.setGone(2131298902, false);
        holder.setGone(2131298897, false);
        holder.setGone(2131298895, false);
        // Avatar and both name texts come from the user when one is attached; otherwise they are reset.
        if (item.getUser() != null) {
            ImageLoader.loadImage(item.getOss() + item.getUser().getAvatar(), holder.getView(2131298102), 2131231085);
            holder.setText(2131298895, "@" + item.getUser().getName());
            holder.setText(2131298896, "@来自" + item.getUser().getName() + "的创作");
        } else {
            holder.setImageResource(2131298102, 2131231085);
            holder.setText(2131298895, "");
            holder.setText(2131298896, "");
        }
        holder.setText(2131298902, item.getName());
        // getVideoTotal() must be non-null here and in the like branch below; the formatted view
        // count gets "播放" appended.
        holder.setText(2131298897, ToolUtils.playNumber(item.getVideoTotal().getView()) + "播放");
        // The like view's selected state follows isIsApprove(), so it is reset on every bind.
        holder.getView(2131298903).setSelected(item.isIsApprove());
        // A count of 0 shows the literal "赞"; any other count goes through ToolUtils.Times.
        if (item.getVideoTotal().getApprove() == 0) {
            holder.setText(2131298903, "赞");

        } else {
            holder.setText(2131298903, ToolUtils.Times(item.getVideoTotal().getApprove()));
        }
        ImageLoader.loadImage(item.getOss() + item.getThumbnail(), holder.getView(2131296855));
        // Outer videos are preloaded from getUrl(); others from getOss() joined with
        // getFilePath(). Both are keyed by the same position as the row.
        if (item.isOpenOuter()) {
            PreloadManager.getInstance(getContext()).addPreloadTask(item.getUrl(), position);
        } else {
            PreloadManager.getInstance(getContext()).addPreloadTask(item.getOss() + item.getFilePath(), position);

        }
        // Like and comment taps both pass the position and view 2131298903 to the listener.
        holder.getView(2131298903).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(position, holder.getView(2131298903));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.getView(2131298900).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(position, holder.getView(2131298903));
            }
        });
        holder.getView(2131298899).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share is the only tap that hands the listener the bound item itself.
                listener.onShareClick(position, item);
            }
        });
    }
}
