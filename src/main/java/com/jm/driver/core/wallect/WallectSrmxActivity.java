/*
 * Shows the driver's income records as a paged list with pull-to-refresh and load-more.
 * currentPage holds the zero-based index of the next page; getSrMx sends it plus one, replaces the
 * list for index 0 and appends otherwise. isLoadData lets only one request run at a time, so a
 * refresh or load-more fired while one is pending is dropped. Nothing is requested when AppManger
 * holds no driver.
 */
package com.jm.driver.core.wallect;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiSrResult;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.UIHelper;
import com.library.weiget.AutoLoadRecyclerView;
import com.library.weiget.DividerItemDecoration;

import java.util.ArrayList;

/**
 * [收入明细界面] 分页加载，下拉刷新
 */
public class WallectSrmxActivity extends BaseActivity {
    private AutoLoadRecyclerView rcy_list;
    private SwipeRefreshLayout srf;

    private DriverInfo driver;
    private IncomeHistoryAdapter adapter;
    /**
     * Advanced only after a non-empty page arrives, so an empty or failed page is asked for again
     * on the next load-more.
     */
    private int currentPage = 0;//从0开始，请求时加1
    private int page_size = 20;
    private boolean isLoadData = false;

    @Override
    public int getLayoutID() {
        return R.layout.aty_common_listview;
    }

    @Override
    public void init() {
        driver = AppManger.getInstance().driver;

        srf = (SwipeRefreshLayout) findViewById(R.id.listview_wrf);
        rcy_list = (AutoLoadRecyclerView) findViewById(R.id.listview_rcy);

        UIHelper.initVritalReclyView(this, rcy_list);
        UIHelper.initSwipeRefreshLayout(srf);
        rcy_list.addItemDecoration(new DividerItemDecoration(this, 1));

        ((TextView) findViewById(R.id.title_title)).setText("收入明细");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adapter = new IncomeHistoryAdapter(this);
        adapter.setList(new ArrayList<ApiSrResult.IncomeListEntity>());
        rcy_list.setAdapter(adapter);

        rcy_list.setLoadMoreListener(new AutoLoadRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                getSrMx(currentPage);
            }
        });
        srf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to 0 so the next response replaces the list instead of appending; if a
                // request is already pending this call is ignored by the guard.
                currentPage = 0;
                getSrMx(currentPage);
            }
        });

        getSrMx(currentPage);
    }

    /**
     * 获取收入明细
     */
    private void getSrMx(final int pageIndex) {
        // Set here and cleared in the callback, so the callback must always run for loading to
        // resume.
        if (driver != null && !isLoadData) {
            isLoadData = true;
            showProDialog(null, getString(R.string.shujujiazaizhongqingshaohou));
            ApiWorks.getSrHistory(driver.getWorkNo(), page_size, pageIndex + 1, new ApiWorks.ResponseListener<ApiSrResult>() {
                @Override
                public void onResponse(ApiSrResult apiSrResult) {
                    disProDialog();
                    isLoadData = false;
                    // Stopped on every response, including empty ones, so the pull indicator does
                    // not keep spinning.
                    if (srf.isRefreshing()) {
                        srf.setRefreshing(false);
                    }
                    if (apiSrResult != null && apiSrResult.getIncomeList() != null && apiSrResult.getIncomeList().size() > 0) {
                        // Example: the first load uses pageIndex 0, requests page 1 and replaces;
                        // currentPage becomes 1, so load-more then requests page 2 and appends. A
                        // refresh that returns no items keeps the old list.
                        if (pageIndex == 0) {
                            adapter.replace(apiSrResult.getIncomeList());
                        } else {
                            adapter.appendList(apiSrResult.getIncomeList());
                        }
                        currentPage = pageIndex + 1;
                    }
                }
            });
        }
    }
}
