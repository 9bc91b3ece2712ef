/*
 * Binds withdraw records to item_bean_record rows. Each row shows the channel and status label,
 * the creation time and the amount in yuan, and a tap reports the row's position and raw status to
 * the listener. notifyDataSetChanged(List) replaces the whole list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.CashResponse;

import java.util.List;

/** Rows of the withdraw requests (CashRecordFragment); a tap hands the row's status to the listener. */
public class CashAdapter extends RecyclerView.Adapter<CashAdapter.Holder> {
    public final Context context;
    public List<CashResponse> items;
    public final OnItemClickListener<Integer> listener;

    public CashAdapter(Context context, List<CashResponse> items, OnItemClickListener<Integer> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Keeps the list passed in as the adapter's list and redraws every row.
     */
    public void notifyDataSetChanged(List<CashResponse> items) {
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
        CashResponse item = items.get(position);
        Integer status = item.getStatus();
        // Type 1 gets the WeChat label and any other type the Alipay label. Status 1 reads as
        // under review, 3 as failed and any other non-null value as received, while null leaves
        // only the channel label. For example, type 2 with status 3 shows the Alipay label
        // followed by the failure text.
        holder.name.setText((item.getType() == 1 ? "微信提现 " : "支付宝提现 ")
                + (status == null ? "" : status == 1 ? "审核中" : status == 3 ? "提现失败" : "已到账"));
        holder.time.setText(item.getCreateTime());
        holder.value.setText(item.getAmount() + "元");
        // The status is captured when the row is bound, but the position is read when the row is
        // tapped, so it reflects rows inserted or removed since binding.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition(), status));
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
