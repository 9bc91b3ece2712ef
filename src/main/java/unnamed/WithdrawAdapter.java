/*
 * Grid adapter for ingot withdrawal tiers. Each cell shows the cash amount, the ingot cost and an
 * ad mark. A cell is selected when its position equals selected and is drawn at 40% opacity when
 * disabled. Tapping a cell does not change selected: the listener receives the tap, and the host
 * calls updateData with a list and a selection to redraw every cell.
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
import com.smile.dayvideo.networds.responses.IngotSettingResponse;

import java.util.List;

/**
 * The ingot withdrawal tiers in IngotActivity's grid: one cell per tier with its amount; the
 * selected cell is marked, a used-up tier is dimmed, and a tap reports (position, tier).
 */
public class WithdrawAdapter extends RecyclerView.Adapter<WithdrawAdapter.Holder> {

    public final Context context;
    public List<IngotSettingResponse.ItemsDTO> items;
    /**
     * Index of the marked cell; a value outside the list, such as -1, marks no cell.
     */
    public int selected;
    public final OnItemClickListener<IngotSettingResponse.ItemsDTO> listener;

    public WithdrawAdapter(Context context, List<IngotSettingResponse.ItemsDTO> items, int selected, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.listener = listener;
    }

    /**
     * Replaces both the list and the selection, then redraws every cell rather than just the
     * changed ones.
     */
    public void updateData(List<IngotSettingResponse.ItemsDTO> items, int selected) {
        this.items = items;
        this.selected = selected;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_withdraw, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IngotSettingResponse.ItemsDTO item = items.get(position);
        holder.amount.setText(item.getAmount() + "元");
        holder.ingot.setText(item.getTxIngot() + "元宝");
        holder.ad.setVisibility(item.isAd() ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(position == selected);
        // Disabled tiers still accept taps; only their opacity shows them as used up.
        holder.itemView.setAlpha(item.isDisable() ? 0.4f : 1f);
        // The position is read at tap time, and the item is taken from the current list.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), items.get(holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView amount, ingot;
        final ImageView ad;

        Holder(View itemView) {
            super(itemView);
            amount = itemView.findViewById(R.id.tv_withdraw_amount);
            ingot = itemView.findViewById(R.id.tv_withdraw_ingot);
            ad = itemView.findViewById(R.id.iv_withdraw_ad);
        }
    }
}
