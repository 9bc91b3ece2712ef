/*
 * RecyclerView adapter that shows one bean-upgrade option per page of DialogBeanUpdate. Each page
 * formats the option's rate multiplier and duration and shows or hides the ad and ingot marks. A
 * tap reports the page's current position and item to the OnItemClickListener given at
 * construction. setData replaces the whole list and redraws every page.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.TreeBeanResponse;

import java.math.BigDecimal;
import java.util.List;

/** Pages of DialogBeanUpdate: one bean upgrade each (rate, minutes, ad and ingot marks); a tap picks it. */
public class UpdatePagerAdapter extends RecyclerView.Adapter<UpdatePagerAdapter.Holder> {
    public final Context context;
    public List<TreeBeanResponse.TypesBean> items;
    /**
     * Raw type; it must be non-null, because taps call it without a check.
     */
    public final OnItemClickListener listener;

    public UpdatePagerAdapter(Context context, List<TreeBeanResponse.TypesBean> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setData(List<TreeBeanResponse.TypesBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // items must be non-null, including any list passed to setData.
        return items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bean_update, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TreeBeanResponse.TypesBean item = items.get(position);
        // The rate is rounded half-down to a whole number: 2.5 shows "x2倍" and 2.6 shows "x3倍".
        holder.rate.setText("x" + new BigDecimal(item.getAddRate()).setScale(0, BigDecimal.ROUND_HALF_DOWN) + "倍");
        holder.minute.setText("持续" + item.getMinute() + "分钟");
        holder.adIcon.setVisibility(item.isAd() ? View.VISIBLE : View.GONE);
        // getIngot is a nullable Boolean; null counts as false and hides the badge.
        holder.ingotBadge.setVisibility(Boolean.TRUE.equals(item.getIngot()) ? View.VISIBLE : View.GONE);
        // The position is read at tap time rather than bind time, so it stays correct after rows
        // move.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition())));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView rate, minute;
        public final ImageView adIcon, ingotBadge;

        public Holder(View view) {
            super(view);
            rate = view.findViewById(R.id.tv_rate);
            minute = view.findViewById(R.id.tv_minute);
            adIcon = view.findViewById(R.id.ad_icon);
            ingotBadge = view.findViewById(R.id.ingot_badge);
        }
    }
}
