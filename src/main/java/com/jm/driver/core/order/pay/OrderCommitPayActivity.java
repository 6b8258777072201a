/*
 * Lets a driver review an order's fee breakdown, raise the fare in a text field and submit it over
 * the push channel. init reads the Order from the intent, and getOrderCost fetches the fees, after
 * which refreshView stores the first entry in cost and fills the views. The text watcher keeps
 * cost's total equal to the typed amount minus the tip, so the field shows money with the tip
 * while cost holds it without. clickCommit sends the command, and handControlEvent, fed by
 * EventBus, closes the screen when a matching success reply arrives.
 */
package com.jm.driver.core.order.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jm.driver.Constants;
import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.Order;
import com.jm.driver.bean.api.ApiOrderCost;
import com.jm.driver.bean.control.CmdCommonResponse;
import com.jm.driver.bean.event.ControlCenterEvent;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.TtsManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.manger.push.cmd.ControlCmd;
import com.jm.driver.manger.push.cmd.Protocl;
import com.jm.driver.utils.ModuleUtils;
import com.library.utils.LogUtil;
import com.library.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderCommitPayActivity extends BaseActivity {
    @BindView(R.id.order_feespecar_fydetails_total) TextView tv_spefeedetails_total;
    @BindView(R.id.cost_desc)
    LinearLayout ll_cost;
    @BindView(R.id.order_feespecar_fydetails_total_input)
    EditText et_total;
    /**
     * Passed in under the "order" extra; stays null if the extra is absent, and then no cost is
     * fetched.
     */
    Order order;
    /**
     * First fee entry from the server; its total money excludes the tip and is rewritten on each
     * text change.
     */
    private ApiOrderCost.DataListEntity cost;
    private double total;
    /**
     * Amount with the tip as loaded from the server, used as the lowest amount clickCommit
     * accepts.
     */
    private double total_f;

    /**
     * Builds the intent this screen expects; the order goes under the "order" key that init reads.
     */
    public static Intent getDiyIntent(Context context,Order order){
        Intent intent=new Intent(context,OrderCommitPayActivity.class);
        intent.putExtra("order",order);
        return intent;
    }
    @Override
    public int getLayoutID() {
        return R.layout.aty_commitpay;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroy, so command replies reach handControlEvent
        // only while the screen exists.
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("order")) {
            order= (Order) getIntent().getExtras().get("order");
        }
        ((TextView) (findViewById(R.id.title_title))).setText("提交支付");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs after order is read, because getOrderCost returns at once when order is null.
        getOrderCost();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @OnClick(R.id.order_feespecar_fydetails_commit)
    public void clickCommit() {
        // Both are needed to build the command; cost stays null until the fee request succeeds.
        if (order == null || cost == null) {
            return;
        }
        // Catches a zero or negative fare, which happens when the typed amount is at or below the
        // tip.
        if (cost.getTotalMoney()<=0) {
            cost.setTotalMoney(0);
            Toast.makeText(OrderCommitPayActivity.this, "输入金额不能为0", Toast.LENGTH_SHORT).show();
            return;
        }
        String trim = et_total.getText().toString().trim();
        if (StringUtils.isEmpty(trim) || ".".equals(trim)) {
            trim = "0";
        }
        double inputMoney = Double.parseDouble(trim);
        //金额小于原始金额时强行恢复
        if (total_f > inputMoney) {
            cost.setTotalMoney(total_f);
            displayShort("金额不能小于原始金额");
            et_total.setText(total_f + "");
            return;
        }
        double tip = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());
        String info = cost.getFeeDesc();
        // Money and tip go out as separate values, each rounded to one decimal by formatPoint, and
        // cost's total already excludes the tip.
        String commitCost = ControlCmd.getCommitCost(order.getOrderID(), 1, ModuleUtils.getTjFyTime(Double.parseDouble(cost.getTimeLong())), ModuleUtils.formatPoint((float) cost.getDistance(), 1), ModuleUtils.formatPoint(cost.getTotalMoney(), 1) + "", ModuleUtils.formatPoint(tip, 1) + "", info, true);
        AppManger.getInstance().sendMsg(commitCost);
        // The dialog stays up until handControlEvent receives a reply.
        showProDialog(null, getString(R.string.feiyongtijiaozhongqingshaohou));

    }
    @OnClick(R.id.specost_add)
    public void clickAdd(){
        // Writing the field fires onTextChanged, which updates cost from the new amount.
        et_total.setText((1 + getMoney())+"");
    }
    @OnClick(R.id.specost_jian)
    public void clickJ(){
        // Subtracting one is clamped at zero: a field of 0.5 gives 0, not -0.5.
        double money=0;
        if (getMoney() - 1 > 0) {
            money = getMoney() - 1;
        }
        double tip = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());
        // The field never drops below the tip: with tip 5 and field 5.5, money is 4.5 and the
        // field is left as it is.
        if (money>=tip){
            et_total.setText(money+"");
        }
    }
    /**
     * The field value as a double, where an empty field or a lone decimal point counts as 0.
     */
    private double getMoney() {
        String money = et_total.getText().toString().trim();
        if (StringUtils.isEmpty(money) || ".".equals(money)) {
            money = "0";
        }
        return Double.parseDouble(money);
    }
    @OnTextChanged(value = R.id.order_feespecar_fydetails_total_input, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence text) {
        String total = text.toString();
        if (StringUtils.isEmpty(total) || ".".equals(total)) {
            total = "0";
        }
        double tip = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());
        double totals = Double.parseDouble(total);
        if (cost != null) {
            cost.setTotalMoney(totals - tip);
        }
    }

    /**
     * Called from the fee response; cost is set before the field is filled, so the field's text
     * watcher turns the shown total back into cost's total.
     */
    private void refreshView(ApiOrderCost.DataListEntity dataListEntity) {
       cost=dataListEntity;
        double tip = Double.parseDouble(StringUtils.isEmpty(order.getTip()) ? "0" : order.getTip());
        // Example: a server total of 50 and a tip of 5 give 55.0 in both the label and the field.
        total=dataListEntity.getTotalMoney()+tip;
        total_f=total;
        et_total.setText(total_f+"");
        tv_spefeedetails_total.setText(total+"");
        List<LinearLayout> list = ModuleUtils.showEstimatedCost(OrderCommitPayActivity.this, dataListEntity.getFeeDesc());
        // Cleared first so a repeat refresh replaces the fee rows instead of adding to them.
        ll_cost.removeAllViews();
        for (LinearLayout ll : list) {
            ll_cost.addView(ll);
        }
    }
    private void getOrderCost() {
        if (order == null) return;
        ApiWorks.getOrderCost(order.getOrderID(), new ApiWorks.ResponseListener<ApiOrderCost>() {
            @Override
            public void onResponse(ApiOrderCost apiOrderCost) {
                // A missing or empty list shows a toast and leaves cost null, which keeps
                // clickCommit from sending.
                if (apiOrderCost==null||apiOrderCost.getDataList()==null||apiOrderCost.getDataList().size()<=0){
                    Toast.makeText(OrderCommitPayActivity.this, "数据异常，请稍后再试..", Toast.LENGTH_SHORT).show();
                    return;
                }
                refreshView(apiOrderCost.getDataList().get(0));
            }
        });
    }
    @Subscribe
    public void handControlEvent(ControlCenterEvent controlCenterEvent) {
        String action = controlCenterEvent.getAction();
        if (Constants.ACTION_CONTROL_RESPONSE_COMMON.equals(action)) {
            // Any common reply closes the progress dialog, so a failed result leaves the screen
            // open for another try.
            disProDialog();
            CmdCommonResponse commonResponse = (CmdCommonResponse) controlCenterEvent.getResponse();
            LogUtil.log(OrderCommitPayActivity.class, "收到通用回复：" + commonResponse.toString());
            if (commonResponse.getMsgID().equals(Protocl.CMD_SEND_TJFY) || commonResponse.getMsgID().equals(Protocl.CMD_SEND_TJFY_SPECAR)) {
                // Result 0 counts as success; the caller then receives RESULT_OK.
                if (commonResponse.getResult() == 0) {
                    disProDialog();
                    TtsManger.getInstance().speak(getString(R.string.feiyongtijiaochegngong));
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

}
