/*
 * Fills the income history list. Each row is inflated from item_income_history, and
 * onBindItemViewHolder copies the entry at that position in the base adapter's list into the row:
 * pay amount to the count text and pay time to the date text.
 */
package com.jm.driver.core.wallect;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseRcyAdapter;
import com.jm.driver.bean.api.ApiSrResult;

public class IncomeHistoryAdapter extends BaseRcyAdapter<ApiSrResult.IncomeListEntity>{

    public IncomeHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout parameters.
        View convertView = inflater.inflate(R.layout.item_income_history, parent, false);
        return new IncomeViewHolder(convertView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        IncomeViewHolder h = (IncomeViewHolder) holder;

        // position indexes the base adapter's list directly, so the list and the reported item
        // count must agree.
        ApiSrResult.IncomeListEntity info = list.get(position);
        h.tv_count.setText(info.getPayFair());
        h.tv_date.setText(info.getPayTime());
    }


    public class IncomeViewHolder extends RecyclerView.ViewHolder{

        TextView tv_date;
        TextView tv_count;

        public IncomeViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, so binding a recycled row only sets text.
            tv_count = (TextView) itemView.findViewById(R.id.item_income_count);
            tv_date = (TextView) itemView.findViewById(R.id.item_income_date);
        }

    }

}
