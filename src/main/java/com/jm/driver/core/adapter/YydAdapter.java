/*
 * Lists ApiYYD items in item_yydlist rows, showing a booking time formatted by
 * DateUtils.friendly_time3 together with the start and end addresses. Tapping a row hands the
 * ApiYYD at that row's current adapter position to an optional ItemClick listener; with no
 * listener set, taps are ignored.
 */
package com.jm.driver.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseRcyAdapter;
import com.jm.driver.bean.api.ApiYYD;
import com.library.utils.DateUtils;

public class YydAdapter extends BaseRcyAdapter<ApiYYD> {
    public YydAdapter(Context context) {
        super(context);
    }

    /**
     * Null until setListener is called; the row handler reads it at tap time, so it can be set or
     * replaced after rows are bound.
     */
    private ItemClick listener;

    public void setListener(ItemClick listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Passes parent for layout params but attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_yydlist,parent,false);
        return new YydViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        YydViewHolder yydViewHolder = (YydViewHolder) holder;
        ApiYYD order = list.get(position);
        // Each bind overwrites all three texts, so a recycled holder shows no leftover values from
        // a previous item.
        yydViewHolder.tv_time.setText(DateUtils.friendly_time3(order.getBookingTime()));
        yydViewHolder.tv_start.setText(order.getStartAddr());
        yydViewHolder.tv_end.setText(order.getEndAddr());
    }

    /**
     * Inner class, not static, so its click handler reaches the enclosing adapter's list and
     * listener.
     */
    public class YydViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;
        private TextView tv_start;
        private TextView tv_end;

        public YydViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.yydlist_time);
            tv_start = (TextView) itemView.findViewById(R.id.yydlist_start);
            tv_end = (TextView) itemView.findViewById(R.id.yydlist_end);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {

                        // Looks the item up at tap time by getAdapterPosition(), so it matches the
                        // row's current position, not the one it had when bound.
                        listener.onItemClick(list.get(getAdapterPosition()));
                    }
                }
            });
        }
    }

    public interface ItemClick {
        void onItemClick(ApiYYD order);
    }
}
