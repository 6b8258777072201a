/*
 * Shows the logged-in driver's withdrawal history in a pull-to-refresh list. init wires the views,
 * gives an empty list to TxHistoryAdapter and starts the first load. Each swipe calls getTxMx
 * again. getTxMx asks ApiWorks.getTxHistory for the records by work number, and its callback stops
 * the spinner and swaps in the new rows.
 */
package com.jm.driver.core.wallect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiTixian;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * [提现明细界面] <br>
 */
public class WallectTxmxActivity extends BaseActivity{
    private RecyclerView rcy_list;
    private SwipeRefreshLayout srf;

    private List<ApiTixian.RechargeListEntity> list;
    private DriverInfo driver;
    private TxHistoryAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.aty_common_listview;
    }

    @Override
    public void init() {
        // The driver is read once here. If no one is logged in, getTxMx does nothing and the list
        // stays empty.
        driver= AppManger.getInstance().driver;

        list=new ArrayList<ApiTixian.RechargeListEntity>();

        srf= (SwipeRefreshLayout) findViewById(R.id.listview_wrf);
        rcy_list= (RecyclerView) findViewById(R.id.listview_rcy);

        UIHelper.initVritalReclyView(this,rcy_list);
        UIHelper.initSwipeRefreshLayout(srf);


        ((TextView)findViewById(R.id.title_title)).setText("提现明细");

        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adapter=new TxHistoryAdapter(this);
        // The adapter is bound to the still-empty list before any reply arrives, so the
        // RecyclerView first shows no rows.
        adapter.setList(list);
        rcy_list.setAdapter(adapter);

        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTxMx();
            }
        });

        getTxMx();
    }

    /**
     * 获取提现明细
     */
    private void getTxMx() {
        if(driver!=null){
            ApiWorks.getTxHistory(driver.getWorkNo(), new ApiWorks.ResponseListener<ApiTixian>() {
                @Override
                public void onResponse(ApiTixian apiTixian) {
                    // The spinner is cleared before the result is checked, so it stops even when
                    // the reply is null or empty.
                    if (srf.isRefreshing()) {
                        srf.setRefreshing(false);
                    }

                    // A null reply or one with zero records leaves the adapter as it was, so a
                    // refresh that returns nothing keeps the rows from the previous load on
                    // screen.
                    if(apiTixian!=null&&apiTixian.getRechargeList().size()>0){
                        adapter.replace(apiTixian.getRechargeList());
                    }

                }
            });
        }
    }
}
