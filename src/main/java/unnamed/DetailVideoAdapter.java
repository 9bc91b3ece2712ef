/*
 * Mixes two kinds of item in one list: VideoResponse entries bound into item_detail_video rows,
 * and ad Views hosted inside a bare FrameLayout. getItemViewType picks the kind with an instanceof
 * View check, and onCreateViewHolder builds the matching container. onBindViewHolder then either
 * moves the ad into its frame or fills in the title, author and cover. A tap on a video reports
 * the current position and its item to the listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.VideoResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.List;

/** The detail screen's related videos; an item that is a View is an ad shown as it is. */
public class DetailVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_VIDEO = 0, TYPE_AD = 1;
    private final Context context;
    private List<Object> items;
    private final OnItemClickListener listener;

    public DetailVideoAdapter(Context context, List<Object> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any View in the list counts as an ad, and every other object is cast to VideoResponse
        // during binding.
        return items.get(position) instanceof View ? TYPE_AD : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == TYPE_AD ? new FrameLayout(context)
                : LayoutInflater.from(context).inflate(R.layout.item_detail_video, parent, false);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract. Child views
        // are looked up at bind time rather than stored in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof View) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A recycled frame may still hold an earlier ad, so it is emptied first. The ad is
            // also detached from any previous parent, because addView throws when a view already
            // has one.
            frame.removeAllViews();
            ToolUtils.removeViewFormParent((View) item);
            frame.addView((View) item);
            return;
        }
        VideoResponse video = (VideoResponse) item;
        ((TextView) holder.itemView.findViewById(R.id.tv_item_title)).setText(video.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_item_name)).setText(video.getUser() != null ? video.getUser().getName() : "");
        // The cover URL is the oss base joined directly to the thumbnail path, with no separator
        // added between them.
        ImageLoader.loadImage(video.getOss() + video.getThumbnail(), (ImageView) holder.itemView.findViewById(R.id.iv_item_cover));
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
