/*
 * Lets the driver submit a phone number as a duty setting. The screen prefills the number from an
 * optional duty record in the intent and validates the input on save. It then calls
 * ApiWorks.setDriverRarelyDuty with mode "0" and that phone. On success it shows a message and
 * closes; on failure the screen stays open for another try.
 */
package com.jm.driver.core.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiDutyInfo;
import com.jm.driver.bean.api.CommonResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;
import com.library.weiget.ClearEditText;

public class SettingLcjdActivity extends BaseActivity {
    @BindView(R.id.lcjd_phone)
    ClearEditText et_phone;

    /**
     * Read from the "info" intent extra when present, otherwise null.
     */
    public ApiDutyInfo info;
    private DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_setting_lcjd;
    }

    @Override
    public void init() {
        if (getIntent().hasExtra("info")) {
            info = (ApiDutyInfo) getIntent().getExtras().get("info");
        }
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("离车接单");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        refreshView(info);
    }

    @OnClick(R.id.lcjd_save)
    public void clickSave() {
        // Without a logged-in driver the tap does nothing.
        if (driver != null) {
            String phone = et_phone.getText().toString().trim();
            // An empty value or one rejected by the phone-number check only shows a prompt, and no
            // request is made.
            if (StringUtils.isEmpty(phone) || !RegexUtils.isPhoneNo(phone)) {
                displayShort(getString(R.string.qingshuruzhengquedeshoujihao));
            } else {
                // The progress dialog opened here is dismissed in the response listener on both
                // success and failure.
                showProDialog(null, getString(R.string.shezhitishi));
                ApiWorks.setDriverRarelyDuty(driver.getWorkNo(),
                        "0", phone, "", "", "", "", new ApiWorks.ResponseListener<CommonResult>() {
                            @Override
                            public void onResponse(CommonResult commonResult) {
                                disProDialog();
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
    }

    private void refreshView(ApiDutyInfo info) {
        if (info != null) {
            // Prefixing an empty string converts getMobilePhone()'s result to a String for
            // setText().
            et_phone.setText("" + info.getMobilePhone());
        }
    }
}
