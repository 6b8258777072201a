/*
 * Event carrying the ID of an unfinished order, fixed at construction.
 */
package com.jm.driver.bean.event;

/**
 * 未完成订单的 ID
 */
public class OrderNotFinishEvent {
    private String orderID;

    public OrderNotFinishEvent(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderID() {
        return orderID;
    }
}
