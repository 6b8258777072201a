/*
 * Lets the logged-in driver enter or update a withdrawal account, in a mode picked by the "type"
 * intent extra (default 1; 4 also shows the bank, province and city fields). init wires the views
 * and at once calls getBindData, which fetches the current binding and fills the form from the
 * first returned entry. clickSave checks the fields and sends them with
 * ApiWorks.SetBankBindingData_M, closing the screen when the server answers code 1. Both network
 * calls are skipped when AppManger holds no driver.
 */
package com.jm.driver.core.wallect;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiBindPayResult;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.library.utils.StringUtils;

/**
 * [绑定提现账户] 支付宝(type 1)：姓名、账号；银行卡(type 4)：另加开户银行、省、市
 */
public class WallectBindPayActivity extends BaseActivity {
    /**
     * 银行码为下标加 1，与 TxHistoryAdapter 的银行图标一致
     */
    private static final String[] BANKS = {"工商银行", "建设银行", "中国银行", "农业银行", "交通银行", "招商银行", "平安银行"};

    private EditText et_name;
    private EditText et_account;
    private Spinner sp_bank;
    private EditText et_province;
    private EditText et_city;

    /**
     * Only 4 changes the layout and the fields that are sent; any other value behaves like 1 but
     * is still passed to the server unchanged.
     */
    private int type;
    private DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_wallect_bindpay;
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 1);
        driver = AppManger.getInstance().driver;

        et_name = (EditText) findViewById(R.id.bindpay_name);
        et_account = (EditText) findViewById(R.id.bindpay_account);
        sp_bank = (Spinner) findViewById(R.id.bindpay_bank);
        et_province = (EditText) findViewById(R.id.bindpay_province);
        et_city = (EditText) findViewById(R.id.bindpay_city);

        // Spinner positions follow the BANKS order, so position p stands for bank code p+1;
        // refreshView and clickSave both rely on this mapping.
        ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, BANKS);
        bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_bank.setAdapter(bankAdapter);

        ((TextView) findViewById(R.id.title_title)).setText(type == 4 ? "绑定银行卡" : "绑定支付宝");
        et_account.setHint(type == 4 ? "请输入银行卡号" : "请输入支付宝账号");
        // Outside mode 4 the bank container is hidden, and clickSave ignores its fields.
        findViewById(R.id.bindpay_bankcon).setVisibility(type == 4 ? View.VISIBLE : View.GONE);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.bindpay_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave();
            }
        });

        getBindData();
    }

    /**
     * 显示当前绑定的账户
     */
    private void getBindData() {
        if (driver != null) {
            showProDialog(null, getString(R.string.shujujiazaizhongqingshaohou));
            ApiWorks.getPayBindingData(driver.getWorkNo(), type, new ApiWorks.ResponseListener<ApiBindPayResult>() {
                @Override
                public void onResponse(ApiBindPayResult apiBindPayResult) {
                    disProDialog();
                    // The dialog is closed before this check, so it also closes when nothing is
                    // bound; an empty or missing list leaves the form blank.
                    if (apiBindPayResult != null && apiBindPayResult.getDataList() != null && apiBindPayResult.getDataList().size() > 0) {
                        refreshView(apiBindPayResult.getDataList().get(0));
                    }
                }
            });
        }
    }

    private void refreshView(ApiBindPayResult.DataListEntity data) {
        et_name.setText(data.getAccountName());
        et_account.setText(data.getAccount());
        et_province.setText(data.getProvince());
        et_city.setText(data.getCity());
        // Only codes 1..BANKS.length select an item, e.g. "3" selects position 2, while "0" or "9"
        // leave the spinner at its current position.
        if (!StringUtils.isEmpty(data.getBankCode())) {
            int code = Integer.parseInt(data.getBankCode());
            if (code >= 1 && code <= BANKS.length) {
                sp_bank.setSelection(code - 1);
            }
        }
    }

    private void clickSave() {
        if (driver == null) {
            return;
        }
        String name = et_name.getText().toString().trim();
        String account = et_account.getText().toString().trim();
        String province = type == 4 ? et_province.getText().toString().trim() : "";
        String city = type == 4 ? et_city.getText().toString().trim() : "";
        // Position 0 becomes "1". Outside mode 4 the bank code, province and city are sent as
        // empty strings.
        String bankCode = type == 4 ? String.valueOf(sp_bank.getSelectedItemPosition() + 1) : "";
        // Name and account are always required; province and city are required only in mode 4.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(account)
                || (type == 4 && (StringUtils.isEmpty(province) || StringUtils.isEmpty(city)))) {
            displayShort("请填写完整的账户信息");
            return;
        }
        showProDialog(null, getString(R.string.shezhitishi));
        ApiWorks.SetBankBindingData_M(driver.getWorkNo(), name, account, bankCode, type, province, city, new ApiWorks.ResponseListener<CommonResult>() {
            @Override
            public void onResponse(CommonResult commonResult) {
                disProDialog();
                // Only code 1 counts as success; a null result shows the failure message and keeps
                // the screen open for another try.
                if (commonResult != null && commonResult.getCode() == 1) {
                    displayShort(getString(R.string.shezhichenggong));
                    finish();
                } else {
                    displayShort(getString(R.string.shezhishibai));
                }
            }
        });
    }
}
