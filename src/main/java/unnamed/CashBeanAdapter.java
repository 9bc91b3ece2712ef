/*
 * Binds bean-ledger entries to item_bean_record rows, the same layout and view ids that
 * CashAdapter uses, showing name, time, and the bean count with the money it was worth. The rows
 * have no click handling, and notifyDataSetChanged(List) replaces the list and redraws all rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.CashBeanResponse;

import java.util.List;

/** Rows of the bean ledger (CashBeanRecordFragment): name, time, beans and the money they gave. */
public class CashBeanAdapter extends RecyclerView.Adapter<CashBeanAdapter.Holder> {
    public final Context context;
    public List<CashBeanResponse> items;

    public CashBeanAdapter(Context context, List<CashBeanResponse> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Keeps the passed list itself, so later changes to that list show on the next redraw.
     */
    public void notifyDataSetChanged(List<CashBeanResponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_bean_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CashBeanResponse item = items.get(position);
        holder.name.setText(item.getName());
        holder.time.setText(item.getCreateTime());
        // Joins beans, a slash and yuan, so 500 beans with an amount of 0.5 gives the text 500金豆 /
        // 0.5元.
        holder.value.setText(item.getBean() + "金豆 / " + item.getAmount() + "元");
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name, time, value;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_bean_name);
            time = view.findViewById(R.id.item_bean_time);
            value = view.findViewById(R.id.item_bean);
        }
    }
}
