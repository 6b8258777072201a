/*
 * Declares the order-details actions the activity invokes on its presenter: loading and cancelling
 * the order, the status-advancing commands, cost refresh, route search and the navigation
 * endpoints.
 */
package com.jm.driver.core.order.details;

import com.baidu.mapapi.model.LatLng;
import com.library.mvp.MvpPresenter;

interface OrderDetailsPresenter extends MvpPresenter {

    void init(String orderID);

    void destory();

    void startYYD();

    void jdCk();

    void ddMdd();

    void clickCancleOrder();

    void cancleOrder();

    void getOrderDetails(String orderID);

    String getPassgerPhone();

    void searchRoute(LatLng startLL, LatLng endLL);

    void getOrderCost();

    LatLng getStart();

    LatLng getEnd();
}
