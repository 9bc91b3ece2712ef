/*
 * A RecyclerView adapter that shows speed-up options, inflating one item_speed_up row per entry.
 * Binding picks backgrounds and text colours by the item's type and computes the seconds text from
 * the add rate. It also toggles the ad and ingot markers and sends taps on the row to the listener
 * with the position and item. setItems swaps in a whole new list and redraws every row.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.dayvideo.R;
import com.smile.dayvideo.networds.responses.TreeBeanResponse;

import java.util.ArrayList;
import java.util.List;

public class SpeedUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and setItems replace this list by reference. getItemCount calls size on it,
     * so it must not be null.
     */
    public List<TreeBeanResponse.SpeedUpsBean> items = new ArrayList<>();
    public final Context context;

    public final OnItemClickListener listener;

    public SpeedUpAdapter(Context context, List<TreeBeanResponse.SpeedUpsBean> items, int screenWidth, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Type 1 hides the hint and uses the first pair of backgrounds with black text; any other
        // type shows the hint with the second pair and white_color text. The seconds shown are 10
        // divided by the add rate and truncated, so a rate of 3 gives 3 and a rate of 4 gives 2. A
        // rate of 0 gives infinity, which the int cast turns into Integer.MAX_VALUE.
        if (items.get(position).getType() == 1) {
            ((ItemViewHolder) holder).hintText.setVisibility(View.GONE);
            ((ItemViewHolder) holder).speedUpButton.setBackgroundResource(R.drawable.shape_solid_ffd500_3f_top_left_and_right);
            ((ItemViewHolder) holder).ingotButton.setBackgroundResource(R.drawable.shape_solid_ffc800_bottom_left_and_right);
            ((ItemViewHolder) holder).secondsText.setTextColor(context.getResources().getColor(R.color.black));
            ((ItemViewHolder) holder).labelText.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            ((ItemViewHolder) holder).hintText.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).speedUpButton.setBackgroundResource(R.drawable.unlock_lock_r3_solid_4aa1fa);
            ((ItemViewHolder) holder).ingotButton.setBackgroundResource(R.drawable.shape_solid_0767b3_bottom_left_and_right);
            ((ItemViewHolder) holder).secondsText.setTextColor(context.getResources().getColor(R.color.white_color));
            ((ItemViewHolder) holder).labelText.setTextColor(context.getResources().getColor(R.color.white_color));
        }


        ((ItemViewHolder) holder).messageText.setText("加速后只需要" + (int) (10.0 / items.get(position).getAddRate()) + "秒就能产出金豆");
        ((ItemViewHolder) holder).secondsText.setText((int) (10.0 / items.get(position).getAddRate()) + "秒");
        ((ItemViewHolder) holder).adIcon.setVisibility(items.get(position).isAd() ? View.VISIBLE : View.GONE);
        ((ItemViewHolder) holder).ingotBadge.setVisibility(items.get(position).getIngot() ? View.VISIBLE : View.GONE);

        // A fresh zoom animation is loaded on every bind and attached to the row's container.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.zoom1);
        ((ItemViewHolder) holder).speedUpContainer.setAnimation(animation);
        ((ItemViewHolder) holder).speedUpContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports the position captured at bind time, together with whatever
                // item sits at that position in the list when the tap happens.
                listener.onItemClick(position, items.get(position));
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_speed_up, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up each row view once by id, so binding does no repeated findViewById.
     * onBindViewHolder casts every holder to this type, which is safe because onCreateViewHolder
     * creates no other kind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView ingotBadge;
        public TextView hintText;
        public LinearLayout speedUpButton;
        public LinearLayout ingotButton;
        public TextView secondsText;
        public TextView labelText;
        public RelativeLayout speedUpContainer;
        public ImageView adIcon;
        public TextView messageText;

        public ItemViewHolder(View view) {
            super(view);
            ingotBadge = view.findViewById(R.id.ingot_badge);
            hintText = view.findViewById(R.id.hint_text);
            speedUpButton = view.findViewById(R.id.speed_up_button);
            ingotButton = view.findViewById(R.id.ingot_button);
            secondsText = view.findViewById(R.id.seconds_text);
            labelText = view.findViewById(R.id.label_text);
            speedUpContainer = view.findViewById(R.id.speed_up_container);
            adIcon = view.findViewById(R.id.ad_icon);
            messageText = view.findViewById(R.id.message_text);
        }
    }

    /**
     * Replaces the list by reference and redraws every row, with no per-item change events.
     */
    public void setItems(List<TreeBeanResponse.SpeedUpsBean> items, int screenWidth) {
        this.items = items;
        notifyDataSetChanged();
    }
}
