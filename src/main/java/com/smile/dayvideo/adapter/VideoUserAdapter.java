/*
 * Shows VideoResponse items as rows with thumbnail, title and duration. Status 3 shows an info
 * line with creation date and view count; any other status shows a status overlay and label. Rows
 * come from R.layout.adapter_video_user via VideoViewHolder. The more button and the row tap both
 * report position and item to the VideoItemListener. removeItem drops a single row; setVideos
 * replaces the whole list.
 */
package com.smile.dayvideo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoItemListener;

public class VideoUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;

    /**
     * Holds the caller's list reference, so removeItem removes the entry from that same list
     * object.
     */
    public List<VideoResponse> videos = new ArrayList<>();
    public final VideoItemListener listener;

    public VideoUserAdapter(Context context, List<VideoResponse> videos, VideoItemListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    /**
     * List.remove throws IndexOutOfBoundsException for a position outside 0 to size-1, before any
     * notify call.
     */
    public void removeItem(int position) {
        videos.remove(position);
        notifyItemRemoved(position);
        // Rebinds rows from the removed index onward so their click listeners capture the new
        // positions. For example, after removing index 2 of 5, the row that was at 3 is rebound at
        // 2 and then reports 2.
        notifyItemRangeChanged(position, getItemCount());
    }

    public void setVideos(List<VideoResponse> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Bind data to the ViewHolder
        if (videos.get(position).getStatus() == 3) {
            ((VideoViewHolder) holder).statusCover.setVisibility(View.GONE);
            ((VideoViewHolder) holder).statusText.setVisibility(View.GONE);
            ((VideoViewHolder) holder).infoText.setVisibility(View.VISIBLE);
        } else {
            ((VideoViewHolder) holder).statusCover.setVisibility(View.VISIBLE);
            ((VideoViewHolder) holder).statusText.setVisibility(View.VISIBLE);
            // Reached only when status is not 3: status 2 gets "审核中" and every other value gets
            // "审核不通过".
            if (videos.get(position).getStatus() == 2) {
                ((VideoViewHolder) holder).statusText.setText("审核中");
            } else {
                ((VideoViewHolder) holder).statusText.setText("审核不通过");
            }
        }
        ((VideoViewHolder) holder).title.setText(videos.get(position).getName());
        // Thumbnail URL is getOss() joined with getThumbnail(), with R.drawable.cover_default
        // passed to the loader. The info line that follows joins the formatted creation date, two
        // spaces, the formatted view count and "次观看".
        ImageLoader.loadImage(videos.get(position).getOss() + videos.get(position).getThumbnail(), ((VideoViewHolder) holder).thumbnail, R.drawable.cover_default);
        ((VideoViewHolder) holder).duration.setText(videos.get(position).getDuration());
        ((VideoViewHolder) holder).infoText.setText(ToolUtils.DateToString(ToolUtils.dateToStamp(videos.get(position).getCreateTime())) +
                "  " + ToolUtils.Times(videos.get(position).getVideoTotal().getView()) + "次观看");
        ((VideoViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
            // The more button and row tap both pair the bind-time position with the item read from
            // the list when tapped.
            @Override
            public void onClick(View v) {
                listener.onActionClick(position, videos.get(position));
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, videos.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create and return a new ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_video_user, parent, false);
        return new VideoViewHolder(view);
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * All seven views are final and resolved once from adapter_video_user by their named ids.
         */
        public final RoundedImageView thumbnail;
        public final RoundedImageView statusCover;
        public final TextView title;
        public final TextView infoText;
        public final ImageView moreButton;
        public final TextView duration;
        public final TextView statusText;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_video_thumb);
            statusCover = itemView.findViewById(R.id.iv_video_status);
            title = itemView.findViewById(R.id.tv_video_title);
            infoText = itemView.findViewById(R.id.tv_video_info);
            moreButton = itemView.findViewById(R.id.iv_video_more);
            duration = itemView.findViewById(R.id.tv_video_duration);
            statusText = itemView.findViewById(R.id.tv_video_status);

        }
    }

}
