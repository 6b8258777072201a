/*
 * Fetches order data through ApiWorks and reports the results asynchronously by posting events on
 * the default EventBus instead of returning them; OrderDetailsPresenterImpl subscribes to those
 * events. A subscriber must be registered before the response arrives, or the posted event is not
 * delivered to it.
 */
package com.jm.driver.core.order.details;

import com.jm.driver.bean.Order;
import com.jm.driver.bean.api.ApiOrderCost;
import com.jm.driver.bean.event.OrderCostEvent;
import com.jm.driver.bean.event.OrderDetailsEvent;
import com.jm.driver.manger.api.ApiWorks;
import com.library.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsInteractorImpl implements OrderDetailsInteractor {

    @Override
    public void getOrderCost(String orderID) {
        LogUtil.log("order","刷新订单费用信息---数据");
        ApiWorks.getOrderCost(orderID, new ApiWorks.ResponseListener<ApiOrderCost>() {
            @Override
            public void onResponse(ApiOrderCost apiOrderCost) {
                LogUtil.log("order","刷新订单费用信息---数据结果");
                // Only the first entry of the data list is posted; a null response, a null list or
                // an empty list posts nothing, so no cost event reaches the presenter.
                if(null!=apiOrderCost && null!=apiOrderCost.getDataList() && apiOrderCost.getDataList().size()>0){
                    EventBus.getDefault().post(new OrderCostEvent(apiOrderCost.getDataList().get(0)));
                }
            }
        });
    }

    @Override
    public void getOrderDetails(String orderID) {
        LogUtil.log("applog","获取订单详情----开始");
        ApiWorks.getOrderDetails(orderID, new ApiWorks.ResponseListener<Order>() {
            @Override
            public void onResponse(Order order) {
                LogUtil.log("applog","获取订单详情----结果");
                // The event is posted even when order is null; the presenter's handler ignores an
                // event without an order.
                EventBus.getDefault().post(new OrderDetailsEvent(order));
            }
        });

    }
}
