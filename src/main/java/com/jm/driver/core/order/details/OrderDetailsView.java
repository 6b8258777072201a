/*
 * Declares, as an MvpView contract, the calls the current-order page must answer: location and map
 * updates, route and navigation state, starting and stopping the order-cost refresh, tip dialogs
 * and toasts, and moves to the pay page, the finish view or closing the page.
 */
package com.jm.driver.core.order.details;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.jm.driver.bean.Order;
import com.jm.driver.bean.api.ApiOrderCost;
import com.library.mvp.MvpView;

/**
 * 当前订单页面view接口
 */

public interface OrderDetailsView extends MvpView {
    void refreshLoc(BDLocation bdLocation);

    void shwoInCar();

    void refershCommonView(Order order);

    void showStartYYD(Order order);

    void showDdQx();

    void goOrderPayPage(Order order);

    void finishAty();

    void showCancleOrderTip();

    void showTipProg(String msg);

    void showTipTost(String tipMsg);

    void refreshJfMsg(ApiOrderCost.DataListEntity dataListEntity);

    void startRefreshOrderCost();

    void stopRefreshOrderCost();

    void showQjCk();

    void disTipDialog();


    void refreshRoutPlan(DrivingRouteResult result);

    void refreshNavStatus(boolean isNav);

    void animRefreshMapTarget(LatLng latLng);

    void showOrderFinsh(Order order);
}
