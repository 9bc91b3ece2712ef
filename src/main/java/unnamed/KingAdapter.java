/*
 * Fills the Mine tab's grid with one item_king cell per AdKingResponse, showing its name and icon,
 * and reports the tapped item with its position. setData swaps in a new list and redraws all
 * cells.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.AdKingResponse;
import com.smile.dayvideo.utils.ImageLoader;

import java.util.List;

/** The Mine tab's entry grid: one icon and name per AdKingResponse; a tap goes to the listener. */
public class KingAdapter extends RecyclerView.Adapter<KingAdapter.Holder> {
    private final Context context;
    private List<AdKingResponse> items;
    private final OnItemClickListener<AdKingResponse> listener;

    public KingAdapter(Context context, List<AdKingResponse> items, OnItemClickListener<AdKingResponse> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setData(List<AdKingResponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_king, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AdKingResponse item = items.get(position);
        holder.name.setText(item.getName());
        // An empty or null icon URL skips the load and leaves the ImageView as it is.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadImage(item.getIcon(), holder.icon);
        }
        // The position and item are looked up when the cell is tapped, so they match the list as
        // it stands at that moment rather than at binding.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the icon and name views once per cell, so binding does no view lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_king_icon);
            name = view.findViewById(R.id.tv_king_name);
        }
    }
}
