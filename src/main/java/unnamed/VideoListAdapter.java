/*
 * Adapter for the home feed, where each ReVideoAdvReponse may carry a video, an ad view, or both.
 * Binding moves the item's ad view into the row and fills the video part only when a video is
 * present. Taps on like, share, title and cover go to an ItemActionListener along with the row's
 * current position. The adapter keeps the RecyclerView it is attached to, so getItemView can reach
 * views inside a row on screen. addItem appends to the same list object the caller passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.ReVideoAdvReponse;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.List;

/**
 * The home list: each row is a video (cover, title, author, like and share) with a frame the
 * shared player is put in, and a feed ad once one is loaded for it; an ad-only row shows just the ad.
 */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.Holder> {
    private final List<ReVideoAdvReponse> items;
    private final ItemActionListener<ReVideoAdvReponse> listener;
    /**
     * Set on attach; until then getItemView returns null.
     */
    private RecyclerView recyclerView;

    public VideoListAdapter(List<ReVideoAdvReponse> items, ItemActionListener<ReVideoAdvReponse> listener) {
        this.items = items;
        this.listener = listener;
    }

    public void addItem(ReVideoAdvReponse item) {
        items.add(item);
        // Only the new last row is announced, so existing rows keep their views.
        notifyItemInserted(items.size() - 1);
    }

    /** The view of that id in the row now showing position, or null when the row is not laid out. */
    public View getItemView(int position, int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(viewId);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ReVideoAdvReponse item = items.get(position);
        VideoResponse video = item.getVideo();
        // Rows are recycled, so content left from the previous item is cleared before binding: the
        // ad container is emptied and hidden, and the feed-ad frame is emptied.
        holder.adContainer.removeAllViews();
        holder.adContainer.setVisibility(View.GONE);
        holder.feedAd.removeAllViews();
        if (item.getView() != null) {
            // A view can have only one parent, and the ad view may still sit in another row, so it
            // is detached before being added here.
            ToolUtils.removeViewFormParent(item.getView());
            holder.feedAd.addView(item.getView());
        }
        // Ad-only items hide the video part and return before any video field is touched.
        holder.videoRow.setVisibility(video == null ? View.GONE : View.VISIBLE);
        if (video == null) {
            return;
        }
        holder.title.setText(video.getName());
        holder.name.setText(video.getUser() != null ? video.getUser().getName() : "");
        // The cover URL is the oss base joined directly to the thumbnail path.
        ImageLoader.loadImage(video.getOss() + video.getThumbnail(), holder.cover);
        int approve = video.getVideoInfo() != null ? video.getVideoInfo().getApprove() : 0;
        // Zero likes shows the word 赞; otherwise ToolUtils.Times formats the count.
        holder.za.setText(approve == 0 ? "赞" : ToolUtils.Times(approve));
        holder.za.setSelected(video.getVideoInfo() != null && video.getVideoInfo().isIsApprove());
        // Positions are read when the tap happens, so they follow the row after inserts; like,
        // share and detail all pass the like view za.
        holder.za.setOnClickListener(v -> listener.onApproveClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()), holder.za));
        // Share hands over the like view, not the share button.
        holder.share.setOnClickListener(v -> listener.onShareClick(holder.getAdapterPosition(), holder.za));
        holder.title.setOnClickListener(v -> listener.onDetailClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition()), holder.za));
        holder.itemView.findViewById(R.id.pre_play).setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View videoRow;
        final FrameLayout adContainer;
        final FrameLayout feedAd;
        final ImageView cover;
        final TextView title;
        final TextView name;
        final TextView za;
        final TextView share;

        Holder(View itemView) {
            super(itemView);
            videoRow = itemView.findViewById(R.id.ll_video_row);
            adContainer = itemView.findViewById(R.id.ad_container);
            feedAd = itemView.findViewById(R.id.fl_feed_ad);
            // The cover image is looked up inside pre_play, the area whose tap reports
            // onItemClick.
            cover = itemView.findViewById(R.id.pre_play).findViewById(R.id.thumb);
            title = itemView.findViewById(R.id.tv_item_title);
            name = itemView.findViewById(R.id.tv_item_name);
            za = itemView.findViewById(R.id.tv_item_za);
            share = itemView.findViewById(R.id.tv_item_share);
        }
    }
}
