/*
 * Withdraws money from the driver's wallet to the account bound for the mode in the "type" extra
 * (default 1, 4 for bank card). onResume shows driver.getRMBMoney() in tv_ye and reloads the bound
 * account, so coming back from the binding page opened by tapping tv_account shows the new
 * account. clickCommit needs a bound account and an amount that is positive and not above that
 * balance, then submits through ApiWorks.updateRechareMent_M and closes on code 1.
 */
package com.jm.driver.core.wallect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiBindPayResult;
import com.jm.driver.bean.api.ApiCommonResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.IntentUtils;
import com.library.utils.StringUtils;

/**
 * [提现界面] 提现到支付宝(type 1)或银行卡(type 4)
 */
public class WallectTxActivity extends BaseActivity {
    private TextView tv_account;
    private TextView tv_ye;
    private EditText et_count;

    private int type;
    private DriverInfo driver;
    /**
     * Set only by getBindData; while null or empty, clickCommit refuses to submit.
     */
    private String account;//已绑定的账号

    @Override
    public int getLayoutID() {
        return R.layout.aty_wallect_tx;
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 1);
        driver = AppManger.getInstance().driver;

        tv_account = (TextView) findViewById(R.id.tx_account);
        tv_ye = (TextView) findViewById(R.id.tx_ye);
        et_count = (EditText) findViewById(R.id.tx_count);

        ((TextView) findViewById(R.id.title_title)).setText(type == 4 ? "提现到银行卡" : "提现到支付宝");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tv_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.goBindPayPage(WallectTxActivity.this, type);
            }
        });
        findViewById(R.id.tx_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCommit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从绑定页返回时刷新账户
        if (driver != null) {
            tv_ye.setText("可提现余额：" + driver.getRMBMoney());
            getBindData();
        }
    }

    /**
     * 获取已绑定的账户
     */
    private void getBindData() {
        showProDialog(null, getString(R.string.shujujiazaizhongqingshaohou));
        ApiWorks.getPayBindingData(driver.getWorkNo(), type, new ApiWorks.ResponseListener<ApiBindPayResult>() {
            @Override
            public void onResponse(ApiBindPayResult apiBindPayResult) {
                disProDialog();
                if (apiBindPayResult != null && apiBindPayResult.getDataList() != null && apiBindPayResult.getDataList().size() > 0) {
                    ApiBindPayResult.DataListEntity data = apiBindPayResult.getDataList().get(0);
                    account = data.getAccount();
                    tv_account.setText(data.getAccountName() + "  " + data.getAccount());
                } else if (apiBindPayResult != null) {
                    account = null;
                    tv_account.setText("尚未绑定账户，点击绑定");
                }
            }
        });
    }

    private void clickCommit() {
        if (driver == null) {
            return;
        }
        String count = et_count.getText().toString().trim();
        if (StringUtils.isEmpty(account)) {
            displayShort("请先绑定提现账户");
        } else if (StringUtils.isEmpty(count)) {
            displayShort("请输入提现金额");
        } else {
            // Input that cannot be parsed becomes 0 and gets the invalid-amount message instead of
            // an exception.
            double money;
            try {
                money = Double.parseDouble(count);
            } catch (NumberFormatException e) {
                money = 0;
            }
            // The balance comes from the cached driver object at submit time; an empty value
            // counts as 0, so every amount is then refused.
            double ye = StringUtils.isEmpty(driver.getRMBMoney()) ? 0 : Double.parseDouble(driver.getRMBMoney());
            // Example: with balance 50.00, input 50 passes, 50.01 is refused as above the balance,
            // and -1 or "abc" get the invalid-amount message.
            if (money <= 0) {
                displayShort("请输入正确的提现金额");
            } else if (money > ye) {
                displayShort("提现金额不能大于余额");
            } else {
                showProDialog(null, "提现申请中，请稍候...");
                // The trimmed input text is sent, not the parsed double, so "050" goes out exactly
                // as typed.
                ApiWorks.updateRechareMent_M(driver.getWorkNo(), String.valueOf(type), account, count, new ApiWorks.ResponseListener<ApiCommonResult>() {
                    @Override
                    public void onResponse(ApiCommonResult apiCommonResult) {
                        disProDialog();
                        if (apiCommonResult != null && apiCommonResult.getCode() == 1) {
                            displayShort("提现申请成功");
                            finish();
                        } else {
                            // Shows the server's message when there is one, otherwise a generic
                            // failure text; the screen stays open.
                            displayShort(apiCommonResult != null && !StringUtils.isEmpty(apiCommonResult.getMsg()) ? apiCommonResult.getMsg() : "提现申请失败");
                        }
                    }
                });
            }
        }
    }
}
