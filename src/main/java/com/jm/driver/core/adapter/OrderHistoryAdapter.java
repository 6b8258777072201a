/*
 * Shows past orders, one ApiOrderList.OrderListEntity per item_order_history row, with start and
 * end addresses, total paid, creation date and a status label. The label comes from mapping the
 * raw status and pay status through ModuleUtils and comparing the results with Constants. Each row
 * has two tap targets, a call button and a content area, both routed to one optional
 * ItemClickListener: the button passes the order's mobile phone, the content area passes only the
 * adapter position.
 */
package com.jm.driver.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.BaseRcyAdapter;
import com.jm.driver.bean.api.ApiOrderList;
import com.jm.driver.utils.ModuleUtils;
import com.library.utils.StringUtils;

public class OrderHistoryAdapter extends BaseRcyAdapter<ApiOrderList.OrderListEntity> {
    public OrderHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_history, parent, false);
        return new OrderItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) holder;
        ApiOrderList.OrderListEntity info = list.get(position);
        itemViewHolder.tv_start.setText(info.getStartAddr());
        itemViewHolder.tv_end.setText(info.getEndAddr());
        // Concatenating with "" gives a String whatever getPayTotal returns, so setText never
        // receives an int, which it would treat as a resource id.
        itemViewHolder.tv_cost.setText(info.getPayTotal() + "");
        itemViewHolder.tv_date.setText(info.getCreateDate());
        // An empty status is treated as 0 before mapping; a non-numeric one makes Integer.parseInt
        // throw NumberFormatException.
        int status = ModuleUtils.orderStatusAdapter(StringUtils.isEmpty(info.getStatus())?0:Integer.parseInt(info.getStatus()));
        // Default label for every mapped status that is neither STATUS_ORDER_CANCLE nor
        // STATUS_ORDER_FINISH.
        String stausDesc = "未完成";
        if(status ==Constants.STATUS_ORDER_CANCLE){
            stausDesc = "取消";
        }else if(status==Constants.STATUS_ORDER_FINISH){
            // Only finished orders consult the pay status: STATUS_ORDER_PAY_NOTCOMMIT gives 未提交付款,
            // STATUS_ORDER_PAY_YES keeps 完成, and any other value gives 未支付.
            int payState= ModuleUtils.orderPayStatusAdapter(info.getPayStatus());
            stausDesc = "完成";
            if(payState ==Constants.STATUS_ORDER_PAY_NOTCOMMIT)
            {
                stausDesc = "未提交付款";
            }else if(payState !=Constants.STATUS_ORDER_PAY_YES){
            stausDesc = "未支付";
        }
    }

        itemViewHolder.tv_status.setText(stausDesc);
    }

    /**
     * Inner class, not static, so its handlers reach the adapter's list and itemClickListener.
     */
    public class OrderItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_start;
        TextView tv_end;
        TextView tv_cost;
        TextView tv_date;
        TextView tv_status;
        ImageButton ib_hjck;
        LinearLayout ll_con;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            initViews();
        }

        private void initViews() {
            tv_start = (TextView) itemView.findViewById(R.id.item_history_start);
            tv_end = (TextView) itemView.findViewById(R.id.item_history_end);
            tv_cost = (TextView) itemView.findViewById(R.id.item_history_cf);
            tv_status = (TextView) itemView.findViewById(R.id.item_history_status);
            tv_date = (TextView) itemView.findViewById(R.id.item_history_date);
            ib_hjck = (ImageButton) itemView.findViewById(R.id.item_history_hjck);
            ll_con = (LinearLayout) itemView.findViewById(R.id.item_history_con);
            // Hands over the phone of the order at this row's current adapter position, looked up
            // when the button is tapped.
            ib_hjck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.callPhone(list.get(getAdapterPosition()).getMobilePhone());
                    }
                }
            });
            // Passes only the position, so the receiver gets an index, not the item, and must
            // resolve it against its own data.
            ll_con.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.itemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Null until setItemClickListener is called; both row handlers check it, so taps before then
     * do nothing.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void callPhone(String phone);

        void itemClick(int position);

    }
}
