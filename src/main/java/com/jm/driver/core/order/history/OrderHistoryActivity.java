/*
 * Lists the past orders of the driver held by AppManger in pages of 20, loaded with
 * ApiWorks.getOrderHistrory into orderList and the adapter. init sets up the list and listeners,
 * then loads the first page. onResume and pull-to-refresh reload from page 0, scrolling to the end
 * loads the next page, and tapping a row opens OrderDetailsActivity for that order. Only one
 * request runs at a time, guarded by isLoadData.
 */
package com.jm.driver.core.order.history;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jm.driver.R;
import com.jm.driver.base.BaseActivity;
import com.jm.driver.bean.DriverInfo;
import com.jm.driver.bean.api.ApiOrderList;
import com.jm.driver.core.adapter.OrderHistoryAdapter;
import com.jm.driver.core.order.details.OrderDetailsActivity;
import com.jm.driver.manger.AppManger;
import com.jm.driver.manger.api.ApiWorks;
import com.jm.driver.utils.UIHelper;
import com.library.weiget.AutoLoadRecyclerView;
import com.library.weiget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单
 */
public class OrderHistoryActivity extends BaseActivity {

    @BindView(R.id.order_history_rcy)
    AutoLoadRecyclerView rcy_list;
    @BindView(R.id.order_history_refresh)
    SwipeRefreshLayout wrf;
    private OrderHistoryAdapter historyAdapter;
    private DriverInfo driver;
    private List<ApiOrderList.OrderListEntity> orderList;
    /**
     * Zero-based count of pages already shown; the server is asked for page currentPage + 1, so 0
     * requests page 1 and, once that reply arrives, 1 requests page 2.
     */
    private int currentPage = 0;
    private int page_size = 20;
    /**
     * True while a request is pending; getListFromWeb sends nothing new until onResponse clears
     * it.
     */
    private boolean isLoadData = false;

    @Override
    public int getLayoutID() {
        return R.layout.aty_order_history;
    }

    @Override
    public void init() {

        driver = AppManger.getInstance().driver;
        orderList = new ArrayList<>();
        UIHelper.initSwipeRefreshLayout(wrf);
        UIHelper.initVritalReclyView(this, rcy_list);
        // 1: vertical list divider
        rcy_list.addItemDecoration(new DividerItemDecoration(this, 1));
        historyAdapter = new OrderHistoryAdapter(this);
        historyAdapter.setList(orderList);
        rcy_list.setAdapter(historyAdapter);
        currentPage = 0;
        setListeners();

        ((TextView) findViewById(R.id.title_title)).setText("历史订单");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getListFromWeb(currentPage);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 0 makes each return to the screen fetch page 1 and replace the list rather
        // than append to it.
        currentPage = 0;
        getListFromWeb(currentPage);
    }

    private void setListeners() {
        rcy_list.setLoadMoreListener(new AutoLoadRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                getListFromWeb(currentPage);
            }
        });

        wrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                getListFromWeb(currentPage);
            }
        });

        historyAdapter.setItemClickListener(new OrderHistoryAdapter.ItemClickListener() {
            @Override
            public void callPhone(String phone) {
                UIHelper.showCallPhoneDialog(OrderHistoryActivity.this, phone);
            }

            @Override
            public void itemClick(int position) {
                // position is looked up in orderList, the list handed to the adapter in init.
                ApiOrderList.OrderListEntity orderListEntity = orderList.get(position);
                startActivity(OrderDetailsActivity.getDiyIntent(OrderHistoryActivity.this, orderListEntity.getOrderID()));
            }
        });
    }

    private void getListFromWeb(final int pageIndex) {
        // With no driver in AppManger nothing is requested and the list stays as it is.
        if (driver != null) {
            showProDialog(null, getString(R.string.shujujiazaizhongqingshaohou));
            if (!isLoadData) {
                isLoadData = true;
                ApiWorks.getOrderHistrory(driver.getWorkNo(), page_size, pageIndex + 1, new ApiWorks.ResponseListener<ApiOrderList>() {
                    @Override
                    public void onResponse(final ApiOrderList apiOrderList) {
                        // The dialog and the busy flag are cleared before the content check, so an
                        // empty reply still ends the loading state.
                        disProDialog();
                        isLoadData = false;
                        if (wrf.isRefreshing()) {
                            wrf.setRefreshing(false);
                        }
                        // An empty or null reply leaves the list and currentPage as they are, so
                        // the next load-more asks for the same page again.
                        if (apiOrderList != null && apiOrderList.getOrderList().size() > 0) {
                            // Whether to replace or append is decided from the page this reply
                            // answers, so a late next page is appended even after a refresh reset
                            // currentPage.
                            if (pageIndex == 0) {
                                historyAdapter.replace(apiOrderList.getOrderList());
                            } else {
                                historyAdapter.appendList(apiOrderList.getOrderList());
                            }
                            // E.g. a reply to pageIndex 1 sets currentPage to 2, so the next
                            // load-more requests page 3.
                            currentPage = pageIndex + 1;
                        }
                    }
                });
            }
        }
    }


}
