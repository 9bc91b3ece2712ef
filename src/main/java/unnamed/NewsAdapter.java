/*
 * Binds messages to item_news rows with title, time, content and an unread dot, and reports the
 * tapped message with its position. setData replaces the list, while removeItem deletes one entry
 * and animates only that row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.NewsReponse;

import java.util.List;

/** The message list: title, time, content and an unread dot; a tap goes to the listener. */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    private final Context context;
    private List<NewsReponse> items;
    private final OnItemClickListener listener;

    public NewsAdapter(Context context, List<NewsReponse> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setData(List<NewsReponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry from the held list itself, so that list must be mutable; an index outside
     * the list throws.
     */
    public void removeItem(int position) {
        items.remove(position);
        // notifyItemRemoved shifts the rows below without rebinding them, which is why click
        // handlers read the position when tapped.
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NewsReponse item = items.get(position);
        holder.title.setText(item.getName());
        holder.time.setText(item.getCreateTime());
        holder.content.setText(item.getContent());
        // INVISIBLE, not GONE, keeps the dot's space, so read and unread rows line up the same
        // way.
        holder.dot.setVisibility(item.isIsRead() ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the row's views once when the holder is created, so binding only sets their content.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, time, content;
        final View dot;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_news_title);
            time = view.findViewById(R.id.tv_news_time);
            content = view.findViewById(R.id.tv_news_content);
            dot = view.findViewById(R.id.v_news_dot);
        }
    }
}
