/*
 * Binds ingot ledger records to item_record rows, showing the name, creation time and signed ingot
 * change. setData replaces the whole list and redraws it. The rows have no click handling.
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
import com.smile.dayvideo.networds.responses.IngotRecordResponse;

import java.util.List;

/** The ingot ledger: one row per change with its name, time and signed ingot count. */
public class IngotRecordAdapter extends RecyclerView.Adapter<IngotRecordAdapter.Holder> {

    public final Context context;
    public List<IngotRecordResponse> records;

    public IngotRecordAdapter(Context context, List<IngotRecordResponse> records) {
        this.context = context;
        this.records = records;
    }

    /**
     * Keeps the list passed in as the adapter's list and redraws every row.
     */
    public void setData(List<IngotRecordResponse> records) {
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
        IngotRecordResponse record = records.get(position);
        holder.name.setText(record.getName());
        holder.time.setText(record.getCreateTime());
        // Positive amounts get an explicit plus and negative amounts keep their own minus, so 5
        // shows +5元宝, -3 shows -3元宝, and 0 shows 0元宝 with no sign.
        holder.value.setText((record.getIngot() > 0 ? "+" : "") + record.getIngot() + "元宝");
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the held list, so the constructor and setData each need a
        // non-null list; an empty list shows no rows.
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
