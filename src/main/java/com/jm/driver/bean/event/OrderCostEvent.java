/*
 * Carries one ApiOrderCost.DataListEntity value, the nested entry type rather than the whole
 * ApiOrderCost, as an event payload with a getter and setter.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.api.ApiOrderCost;

public class OrderCostEvent {
    ApiOrderCost.DataListEntity cost;

    public OrderCostEvent(ApiOrderCost.DataListEntity cost) {
        this.cost = cost;
    }

    public ApiOrderCost.DataListEntity getCost() {
        return cost;
    }

    public void setCost(ApiOrderCost.DataListEntity cost) {
        this.cost = cost;
    }
}
