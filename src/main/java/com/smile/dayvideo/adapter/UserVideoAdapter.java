/*
 * Lists VideoResponse items as cells with cover and title, plus a status label for statuses 2 and
 * 3. onCreateViewHolder inflates layout 2131492915 into a UserViewHolder. onBindViewHolder fills
 * that holder from the item at the position. A cell tap reports position and item to the
 * UserVideoListener. setVideos replaces the list and redraws every cell.
 */
package com.smile.dayvideo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserVideoListener;

public class UserVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public UserVideoListener listener;

    /**
     * Holds the caller's list reference from the constructor or setVideos; a null list makes
     * getItemCount throw.
     */
    public List<VideoResponse> videos = new ArrayList<>();

    public UserVideoAdapter(Context context, List<VideoResponse> videos, UserVideoListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    public void setVideos(List<VideoResponse> videos) {
        this.videos = videos;
        // Every cell is rebound because no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Bind data to the ViewHolder
        ((UserViewHolder) holder).title.setText(videos.get(position).getName());
        // Cover URL is getOss() joined with getThumbnail(), e.g. "p/" and "c.jpg" give "p/c.jpg".
        ImageLoader.loadImage(videos.get(position).getOss() + videos.get(position).getThumbnail(), ((UserViewHolder) holder).cover, 2131231103);
        ((UserViewHolder) holder).title.setText(videos.get(position).getName());
        // Status 2 and status 3 each show their own label text. Any other value hides the label,
        // so a recycled holder does not keep a label from an earlier status-2 or status-3 item.
        if (videos.get(position).getStatus() == 2) {
            ((UserViewHolder) holder).statusText.setVisibility(View.VISIBLE);
            ((UserViewHolder) holder).statusText.setText("审核中");
        } else if (videos.get(position).getStatus() == 3) {
            ((UserViewHolder) holder).statusText.setVisibility(View.VISIBLE);
            ((UserViewHolder) holder).statusText.setText("审核不通过");

        } else {
            ((UserViewHolder) holder).statusText.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time and the list is read at tap time, so the
                // listener receives the item now at that index.
                listener.onItemClick(position, videos.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create and return a new ViewHolder
        View view = LayoutInflater.from(context).inflate(2131492915, parent, false);
        return new UserViewHolder(view);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RoundedImageView cover;
        public TextView statusText;

        /**
         * The three views are looked up once per holder rather than on each bind.
         */
        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(2131298859);
            cover = itemView.findViewById(2131298102);
            statusText = itemView.findViewById(2131298884);
        }
    }

}
