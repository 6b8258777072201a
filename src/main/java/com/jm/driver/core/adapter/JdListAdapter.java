/*
 * Binds OrderQD items to RecyclerView rows, one inflated item_jd_list layout per row. For each row
 * it parses the order's address description from JSON into an OrderDesc, shows its FA and TA texts
 * as start and end, and shows DT with 乘客 removed and its first number coloured orange at 18sp. Row
 * taps are forwarded to an optional clickListener together with the tapped OrderQD.
 */
package com.jm.driver.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseRcyAdapter;
import com.jm.driver.bean.OrderDesc;
import com.jm.driver.bean.OrderQD;
import com.jm.driver.utils.GsonUtils;
import com.library.utils.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JdListAdapter extends BaseRcyAdapter<OrderQD> {
    /**
     * Null until setClickListener is called; the row handler reads it at tap time, so it can be
     * set after rows are bound.
     */
    private clickListener clickListener;

    public void setClickListener(JdListAdapter.clickListener clickListener) {
        this.clickListener = clickListener;
    }

    public JdListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Passes parent for layout params but attachToRoot false, because RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_jd_list, parent, false);
        return new JDHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // list, context and inflater are not declared here and come from BaseRcyAdapter.
        OrderQD orderQD = list.get(position);
        JdListAdapter.JDHolder jd = (JDHolder) holder;
        String desc = orderQD.getXdResponse().getOrderAddrDesc();
        OrderDesc orderDesc = GsonUtils.getObj(desc, OrderDesc.class);
        // If parsing yields null, nothing is set on this holder's views for this position.
        if (orderDesc != null) {
            // Matches an integer or a decimal with one dot, e.g. in "abc 12.5 km" it matches 12.5;
            // only the first match is used.
            String reg = "[0-9]+([.]{1}[0-9]+){0,1}";
            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(orderDesc.getDT());
            // Stays empty if DT holds no digits; indexOf("") then returns 0 and end is 0, so both
            // spans have zero length.
            String number = "";
            if (matcher.find()) {
                number = matcher.group(0);
            }
            // The number is searched again in the shortened text because removing 乘客 shifts
            // positions, so matcher offsets from the original DT would not fit. Example: "乘客2人"
            // becomes "2人", number "2", start 0, end 1.
            String text = orderDesc.getDT().replace("乘客", "");
            SpannableStringBuilder sp = new SpannableStringBuilder(text);
            int start = text.indexOf(number);
            int end = start + number.length();
            sp.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.label_orange)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Both spans use the same range, so the number is coloured and enlarged together;
            // sp2px converts 18 to pixels because AbsoluteSizeSpan(int) takes pixels.
            sp.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(context, 18)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            jd.tv_desc.setText(sp);
            jd.tv_start.setText(orderDesc.getFA());
            jd.tv_end.setText(orderDesc.getTA());
        }
    }

    /**
     * Callback for whole-row taps; receives the OrderQD behind the tapped row.
     */
    public interface clickListener {
        void onItemClick(OrderQD order);
    }

    /**
     * Non-static inner class so its click handler can read the adapter's list and clickListener at
     * tap time.
     */
    public class JDHolder extends RecyclerView.ViewHolder {

        private TextView tv_start;
        private TextView tv_end;
        private TextView tv_desc;

        public JDHolder(View itemView) {
            super(itemView);
            tv_start = (TextView) itemView.findViewById(R.id.item_jd_list_start);
            tv_end = (TextView) itemView.findViewById(R.id.item_jd_list_end);
            tv_desc = (TextView) itemView.findViewById(R.id.item_jd_list_desc);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The item is looked up at tap time from getAdapterPosition(), so the
                        // listener gets whatever item currently sits at this row's position rather
                        // than the one bound earlier.
                        clickListener.onItemClick(list.get(getAdapterPosition()));
                    }
                }
            });
        }
    }
}
