/*
 * List adapter for withdrawal records. Each row names the amount and its state, shows the creation
 * time and the ingots deducted. Only failed rows are clickable. setData replaces the list and
 * redraws every row.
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
import com.smile.dayvideo.networds.responses.WithdrawRecordResponse;

import java.util.List;

/**
 * Withdrawal records: amount, time and state (1 auditing, 2 paid, 3 failed). A failed row taps
 * through to the listener, which shows the reason.
 */
public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.Holder> {

    public final Context context;
    public List<WithdrawRecordResponse> records;
    public final OnItemClickListener listener;

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordResponse> records, OnItemClickListener listener) {
        this.context = context;
        this.records = records;
        this.listener = listener;
    }

    public void setData(List<WithdrawRecordResponse> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WithdrawRecordResponse record = records.get(position);
        // A null status counts as 1; any status other than 2 or 3 also shows as auditing.
        int status = record.getStatus() == null ? 1 : record.getStatus();
        // Example: amount 10 with status 2 gives "提现10元（已到账）", and with status 3 gives
        // "提现10元（失败，查看原因）".
        holder.name.setText("提现" + record.getAmount() + "元" + (status == 3 ? "（失败，查看原因）" : status == 2 ? "（已到账）" : "（审核中）"));
        holder.time.setText(record.getCreateTime());
        // A zero or negative ingot count leaves the value blank.
        holder.value.setText(record.getIngot() > 0 ? "-" + record.getIngot() + "元宝" : "");
        // Non-failed rows get a null listener, which clears any click listener left from a failed
        // record bound earlier to this recycled row; the record is the one captured at bind time.
        holder.itemView.setOnClickListener(status == 3 ? v -> listener.onItemClick(holder.getAdapterPosition(), record) : null);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name, time, value;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_record_name);
            time = itemView.findViewById(R.id.tv_record_time);
            value = itemView.findViewById(R.id.tv_record_value);
        }
    }
}
