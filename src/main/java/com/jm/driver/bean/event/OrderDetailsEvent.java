package com.jm.driver.bean.event;

import com.jm.driver.bean.Order;

/**
 * Carries the loaded Order by reference; it may be null when loading failed.
 */
public class OrderDetailsEvent {
    private Order order;

    public OrderDetailsEvent(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }
}
