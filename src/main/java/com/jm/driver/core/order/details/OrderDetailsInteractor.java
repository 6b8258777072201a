/*
 * Declares the two order data requests, each by order id, that the presenter delegates.
 */
package com.jm.driver.core.order.details;

import com.library.mvp.MvpInteractor;

public interface OrderDetailsInteractor extends MvpInteractor {

    void getOrderDetails(String orderID);

    void getOrderCost(String orderID);
}
