/*
 * Payload with an order ID, an int pay result and a description, forwarded under the fixed
 * pay-result action from Constants.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;

public class CmdPasPayResultResponse extends CmdContentBase {
    private String orderID;
    /**
     * Left at 0 until set, so an unset result reads the same as a real 0.
     */
    private int payResult;
    private String desc;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "CmdPasPayResultResponse{" +
                "orderID='" + orderID + '\'' +
                ", payResult=" + payResult +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public String getBrocastAction() {
        // Fixed per class, so every instance is forwarded under the same action.
        return Constants.ACTION_CONTROL_RESPONSE_PASPAYRESULT;
    }
}
