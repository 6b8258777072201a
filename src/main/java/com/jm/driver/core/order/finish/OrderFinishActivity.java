/*
 * Shows a read-only summary of one order passed in through its intent: start and end addresses and
 * creation time, then either a cancellation notice or the total with a paid or unpaid label.
 * getDiyIntent builds the intent, and init reads the order back under the same key and calls
 * refreshView once. The title back arrow and the return button both just go back.
 */
package com.jm.driver.core.order.finish;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.Order;

public class OrderFinishActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.orderpay_start)
    TextView tv_start;

    @BindView(R.id.orderpay_end)
    TextView tv_end;
    @BindView(R.id.orderpay_total)
    TextView tv_total;
    @BindView(R.id.orderpay_desc)
    TextView tv_desc;
    @BindView(R.id.orderpay_time)
    TextView tv_time;
    @BindView(R.id.orderpay_fh)
    Button bt_fh;
    @BindView(R.id.orderfinish_payresult)
    LinearLayout ll_ordrepayresult;
    @BindView(R.id.orderfinsih_cancle)
    TextView tv_cancle;
    private Order order;

    /**
     * The extra key "order" must match the key init checks; if they differ, order stays null and
     * every field keeps what the layout gave it.
     */
    public static Intent getDiyIntent(Context ctx, Order order) {
        Intent intent = new Intent(ctx, OrderFinishActivity.class);
        intent.putExtra("order", order);
        return intent;
    }

    @Override
    public int getLayoutID() {
        return R.layout.aty_order_finish;
    }

    @Override
    public void init() {

        if (getIntent().hasExtra("order")) {
            order = (Order) getIntent().getExtras().get("order");
        }

        title.setText("订单详情");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        refreshView();
    }

    @OnClick(R.id.orderpay_fh)
    public void fh() {
        onBackPressed();
    }

    private void refreshView() {
        if (order != null) {
            tv_start.setText(order.getStartAddr());
            tv_end.setText(order.getEndAddr());
            tv_time.setText(order.getCreateDate());
            // A cancelled order shows only the cancel notice; any other status shows the pay
            // result block, e.g. a total of 35 with a pay status other than STATUS_ORDER_PAY_YES
            // reads "35" and "未支付". Neither view is set back to hidden here.
            if (order.getOrderStatus() == Constants.STATUS_ORDER_CANCLE) {
                tv_cancle.setVisibility(View.VISIBLE);
            } else {
                ll_ordrepayresult.setVisibility(View.VISIBLE);
                // Concatenation hands setText a string, whatever numeric type the total has.
                tv_total.setText(order.getTotal() + "");
                String stausDesc = "已支付";
                if (order.getPayStatus() != Constants.STATUS_ORDER_PAY_YES) {
                    stausDesc = "未支付";
                }
                tv_desc.setText(stausDesc);
            }
        }
    }
}
