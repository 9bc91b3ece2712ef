/*
 * Shows VideoResponse cards in a RecyclerView. onCreateViewHolder inflates layout 2131492912 into
 * a HomeViewHolder that looks up its six child views once. onBindViewHolder fills the cover,
 * title, creator, like count and like state from the item at that position. Taps on the card and
 * on the like area go to the VideoItemListener with position and item. setVideos swaps the whole
 * list and redraws every row.
 */
package com.smile.dayvideo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoItemListener;

public class HomeVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public VideoItemListener listener;

    /**
     * Replaced by the constructor and setVideos with the caller's list reference, so later changes
     * to that list appear only after a notify call. A null list makes getItemCount throw.
     */
    public List<VideoResponse> videos = new ArrayList<>();

    public HomeVideoAdapter(Context context, List<VideoResponse> videos, VideoItemListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    public void setVideos(List<VideoResponse> videos) {
        this.videos = videos;
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Bind data to the ViewHolder
        String image = videos.get(position).getOss() + videos.get(position).getThumbnail();
        // The URL is getOss() joined with the thumbnail path; e.g. "p/" and "t.jpg" give
        // "p/t.jpg". 2131231103 is passed as the loader's third argument, as it is for the avatar.
        ImageLoader.loadImage(image, ((HomeViewHolder) holder).cover, 2131231103);
        ((HomeViewHolder) holder).title.setText(videos.get(position).getName());
        // With no user, avatar shows the placeholder and user name is cleared.
        if (videos.get(position).getUser() != null) {
            // The avatar uses the same getOss() prefix as the cover, joined with the user's avatar
            // path.
            ImageLoader.loadImage(videos.get(position).getOss() + videos.get(position).getUser().getAvatar(), ((HomeViewHolder) holder).avatar, 2131231103);
            ((HomeViewHolder) holder).userName.setText(videos.get(position).getUser().getName());
        } else {
            ((HomeViewHolder) holder).avatar.setImageResource(2131231103);
            ((HomeViewHolder) holder).userName.setText("");
        }
        ((HomeViewHolder) holder).likeCount.setText(ToolUtils.Times(videos.get(position).getVideoTotal().getApprove()));
        ((HomeViewHolder) holder).likeLayout.setSelected(videos.get(position).isApprove());
        // Both listeners use the position captured at bind time but read videos.get(position) only
        // when tapped. They receive whatever item is at that index in the current list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position, videos.get(position));
            }
        });
        ((HomeViewHolder) holder).likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onActionClick(position, videos.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Create and return a new ViewHolder
        View view = LayoutInflater.from(context).inflate(2131492912, parent, false);
        // View lookups happen once here, so onBindViewHolder does no findViewById calls per bind.
        return new HomeViewHolder(view);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView title;
        public RoundedImageView avatar;
        public RoundedImageView cover;
        public LinearLayout likeLayout;
        public TextView likeCount;

        /**
         * Lookup results are not checked; an id absent from the inflated layout leaves its field
         * null, and binding then throws.
         */
        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            userName = itemView.findViewById(2131298859);
            title = itemView.findViewById(2131298890);
            avatar = itemView.findViewById(2131298102);
            cover = itemView.findViewById(2131296856);
            likeLayout = itemView.findViewById(2131297987);
            likeCount = itemView.findViewById(2131298903);

        }
    }

}
