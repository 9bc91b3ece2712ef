/*
 * Shows a list of gold-bean records in a RecyclerView, one row per record with its name, creation
 * time and signed bean amount. The adapter inflates a single row layout. Each RecordViewHolder
 * caches its three TextViews, and onBindViewHolder fills them from the record at that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.BeanRecordResponse;

import java.util.ArrayList;
import java.util.List;

public class BeanRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The empty initial list is replaced at once by the constructor argument. Whatever list is
     * held must be non-null, because getItemCount calls size on it.
     */
    public List<BeanRecordResponse> beans = new ArrayList<>();

    public BeanRecordAdapter(Context context, List<BeanRecordResponse> data) {
        this.context = context;
        beans = data;
    }

    /**
     * Swaps in the new list reference and redraws every row. There is no per-item diff.
     */
    public void setBeans(List<BeanRecordResponse> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RecordViewHolder)holder).nameOf(holder).setText(beans.get(position).getName());
        ((RecordViewHolder)holder).timeOf(holder).setText(beans.get(position).getCreateTime());
        // Only positive amounts get a "+" prefix. For example, 50 shows "+50金豆", -20 shows "-20金豆"
        // through its own minus sign, and 0 shows "0金豆".
        if (beans.get(position).getBean() > 0) {
            ((RecordViewHolder)holder).beanOf(holder).setText("+" + beans.get(position).getBean() + "金豆");
        } else {
            ((RecordViewHolder)holder).beanOf(holder).setText(beans.get(position).getBean() + "金豆");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_bean_record, parent, false);
        return new RecordViewHolder(v);
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        public final TextView beanView, nameView, timeView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            beanView = itemView.findViewById(R.id.item_bean);
            nameView = itemView.findViewById(R.id.item_bean_name);
            timeView = itemView.findViewById(R.id.item_bean_time);
        }

        /**
         * Reads from the holder passed in, cast to RecordViewHolder, not from this.
         * onBindViewHolder passes the same holder it calls the method on.
         */
        TextView nameOf(RecyclerView.ViewHolder holder) {
            return ((RecordViewHolder)holder).nameView;
        }

        TextView timeOf(RecyclerView.ViewHolder holder) {
            return ((RecordViewHolder)holder).timeView;
        }

        TextView beanOf(RecyclerView.ViewHolder holder) {
            return ((RecordViewHolder)holder).beanView;
        }
    }

}
