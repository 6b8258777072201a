/*
 * Shows the driver's wallet. On every resume it fetches pocket info for the driver's work number
 * through ApiWorks, and on result "SM0013" writes the RMBMoney, Income, TradeFair and NodoneTixian
 * values into four text views, copying RMBMoney into the driver held by AppManger as well. Tapping
 * the withdraw button swaps one panel for another and reveals a third. The other buttons open the
 * income and withdrawal history pages or a withdrawal page for type 1 or 4.
 */
package com.jm.driver.core.wallect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiPocketInfo;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.IntentUtils;

public class WallectActivity extends BaseActivity {

    @BindView(R.id.wallect_ye)
    TextView tv_ye;
    @BindView(R.id.wallect_zsr)
    TextView tv_zsr;
    @BindView(R.id.wallect_ztq)
    TextView tv_ztq;
    @BindView(R.id.wallect_wdz)
    TextView tv_wdz;

    @BindView(R.id.wallect_xscon)
    LinearLayout ll_xscon;
    @BindView(R.id.wallect_txcon)
    LinearLayout ll_txcon;
    @BindView(R.id.wallect_wdz_con)
    LinearLayout ll_wdzcon;

    DriverInfo driver;

    @Override
    public int getLayoutID() {
        return R.layout.aty_wallect;
    }

    @Override
    public void init() {
        // Captured once; when it is null, getPocketInfo does nothing and the views keep their
        // layout text.
        driver = AppManger.getInstance().driver;
        ((TextView) findViewById(R.id.title_title)).setText("钱包账户");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // This panel stays hidden until clickTx shows it.
        ll_wdzcon.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the figures after returning from a history or
        // withdrawal page.
        getPocketInfo();
    }

    @OnClick(R.id.wallect_qtx)
    public void clickTx() {
        ll_xscon.setVisibility(View.GONE);
        ll_txcon.setVisibility(View.VISIBLE);
        ll_wdzcon.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.wallect_srmx)
    public void clickSrmx() {
        IntentUtils.goSrHistoryPage(this);
    }

    @OnClick(R.id.wallect_txmx)
    public void clickTxmx() {
        IntentUtils.goTxHistoryPage(this);
    }

    @OnClick(R.id.wallect_txdzfb)
    public void clickTxzfb(){
        // 1 and 4 are the trade types that TxHistoryAdapter.getTypeName names Alipay and bank
        // card.
        IntentUtils.goTxPage(this, 1);
    }

    @OnClick(R.id.wallect_txdyhk)
    public void clickTxyhk(){
        IntentUtils.goTxPage(this,4);
    }

    private void refreshView(ApiPocketInfo.MsgEntity msg) {
        // Reads AppManger's current driver instead of the field captured in init, and skips the
        // update if none is set.
        if(AppManger.getInstance().driver!=null){
            AppManger.getInstance().driver.setRMBMoney(msg.getRMBMoney());
        }
        tv_ye.setText(msg.getRMBMoney());
        tv_zsr.setText(msg.getIncome());
        tv_ztq.setText(msg.getTradeFair());
        tv_wdz.setText(msg.getNodoneTixian());
    }

    private void getPocketInfo() {
        if (driver != null) {
            showProDialog(null, getString(R.string.shuaxinshujuqingshaohou));
            ApiWorks.getDriverPocketInfo(driver.getWorkNo(), new ApiWorks.ResponseListener<ApiPocketInfo>() {
                @Override
                public void onResponse(ApiPocketInfo apiPocketInfo) {
                    disProDialog();
                    // The dialog is dismissed before the result is checked, so it also closes on
                    // failure; a null response or any other result leaves the views unchanged,
                    // with no message.
                    if (apiPocketInfo != null && "SM0013".equals(apiPocketInfo.getResult())) {
                        refreshView(apiPocketInfo.getMsg());
                    }
                }
            });
        }
    }
}
