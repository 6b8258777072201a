/*
 * Cost notice from the control center, filled through setters and routed by its broadcast action.
 * All values, including distance and money, are strings, and there are no getters, so beyond the
 * action only toString exposes them.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;

/**
 * 中心下发的订单费用
 */
public class CmdCostResponse extends CmdContentBase {
    private String orderID;
    private String useTime;
    private String totalDistance;
    private String cost;
    private String tip;

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    @Override
    public String toString() {
        return "CmdCostResponse{" +
                "orderID='" + orderID + '\'' +
                ", useTime='" + useTime + '\'' +
                ", totalDistance='" + totalDistance + '\'' +
                ", cost='" + cost + '\'' +
                ", tip='" + tip + '\'' +
                '}';
    }

    @Override
    public String getBrocastAction() {
        // The action decides how subscribers cast the response; changing it reroutes cost notices.
        return Constants.ACTION_CONTROL_RESPONSE_COST;
    }
}
