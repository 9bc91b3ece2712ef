/*
 * Binds a list of LikeResponse items to RecyclerView rows, using an image row when an item has
 * covers and a text row otherwise. getItemViewType picks the row type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills in title, author, type label and duration, then
 * wires a click that hands the clicked item to the listener. The list is the caller's own object;
 * setItems replaces it, removeItem edits it, and each sends the matching change notification.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.LikeResponse;
import com.smile.dayvideo.utils.ImageLoader;
import com.smile.dayvideo.utils.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final OnItemClickListener listener;

    /**
     * The constructor overwrites this empty list with the caller's list reference, so removeItem
     * changes the caller's list object too.
     */
    public List<LikeResponse> items = new ArrayList<>();

    public ArticleAdapter(Context context, List<LikeResponse> mData, OnItemClickListener listener) {
        this.context = context;
        this.items = mData;
        this.listener = listener;
    }

    /**
     * Swaps the list reference and tells the view that everything changed, so all visible rows
     * rebind.
     */
    public void setItems(List<LikeResponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry and animates its row out; the second notification marks the row now at
     * that index as changed, with the new item count as payload. The position must be in 0..size-1
     * or List.remove throws.
     */
    public void removeItem(int position){
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemChanged(position,getItemCount());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Row type 2 (text) when coverList is null or empty, and type 1 (image) otherwise; for
        // example, covers [a.jpg] give 1 and [] gives 2.
        if (this.items.get(position).getCoverList() == null || this.items.get(position).getCoverList().isEmpty()){
            return 2;
        }else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the layout with a cover image; any other type value falls through to
        // the text layout.
        if (viewType == 1){
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_postcard_type_image, parent, false);
            return new ImageViewHolder(view);
        }else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_postcard_type_text, parent, false);
            return new TextViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ImageViewHolder){
            // Only the first cover URL is shown, with cover_default passed to the loader as the
            // fallback image.
            String coverUrl = this.items.get(position).getCoverList().get(0);
            ImageLoader.loadImage(coverUrl, ((ImageViewHolder) holder).coverView,R.drawable.cover_default);
            ((ImageViewHolder) holder).titleView.setText(this.items.get(position).getTitle());
            ((ImageViewHolder) holder).authorView.setText("作者："+this.items.get(position).getAuthorName());
            // The type "text" is labelled 文章 (article); any other type string is labelled 视频
            // (video).
            if (this.items.get(position).getType().equals("text")) {
                ((ImageViewHolder) holder).typeView.setText("文章");
            }else {
                ((ImageViewHolder) holder).typeView.setText("视频");
            }
            // A duration of 0 hides the label; any other value is formatted by
            // ToolUtils.formatTime. VISIBLE is set explicitly because a recycled holder may still
            // be GONE from an earlier item.
            if (this.items.get(position).getDuration() == 0) {
                ((ImageViewHolder) holder).durationView.setVisibility(View.GONE);
            }else {
                ((ImageViewHolder) holder).durationView.setVisibility(View.VISIBLE);
                ((ImageViewHolder) holder).durationView.setText(ToolUtils.formatTime(this.items.get(position).getDuration()));
            }
        }else {
            ((TextViewHolder) holder).titleView.setText(this.items.get(position).getTitle());
            ((TextViewHolder) holder).authorView.setText("作者："+this.items.get(position).getAuthorName());
            if (this.items.get(position).getType().equals("text")) {
                ((TextViewHolder) holder).typeView.setText("文章");
            }else {
                ((TextViewHolder) holder).typeView.setText("视频");
            }
            if (this.items.get(position).getDuration() == 0) {
                ((TextViewHolder) holder).durationView.setVisibility(View.GONE);
            }else {
                ((TextViewHolder) holder).durationView.setVisibility(View.VISIBLE);
                ((TextViewHolder) holder).durationView.setText(ToolUtils.formatTime(this.items.get(position).getDuration()));
            }
        }
        // The listener reads the holder's current adapter position when the item is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                // NO_POSITION means the row was removed or is awaiting layout, so the click is
                // dropped instead of indexing the list with -1.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                listener.onItemClick(currentPosition,items.get(currentPosition));
            }
        });
    }

    public class ImageViewHolder extends  RecyclerView.ViewHolder{

        public RoundedImageView coverView;

        public TextView titleView;

        public TextView authorView;

        public TextView typeView;

        public TextView durationView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.cover);
            typeView = itemView.findViewById(R.id.type);
            titleView = itemView.findViewById(R.id.title);
            authorView = itemView.findViewById(R.id.author);
            durationView = itemView.findViewById(R.id.duration);
        }
    }

    public class TextViewHolder extends  RecyclerView.ViewHolder{

        public TextView titleView;

        public TextView authorView;

        public TextView typeView;

        public TextView durationView;

        public TextViewHolder(View itemView) {
            super(itemView);
            typeView = itemView.findViewById(R.id.type);
            titleView = itemView.findViewById(R.id.title);
            authorView = itemView.findViewById(R.id.author);
            durationView = itemView.findViewById(R.id.duration);
        }
    }

}
