/*
 * Payload carrying a single order serial string, forwarded under the fixed broadcast action
 * ACTION_CONTROL_RESPONSE_ZXQXDD.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;

public class CmdZxQxDdResponse extends CmdContentBase {
    /**
     * No default or check, so it stays null until setOrderSno is called.
     */
    private String orderSno;

    public String getOrderSno() {
        return orderSno;
    }

    public void setOrderSno(String orderSno) {
        this.orderSno = orderSno;
    }

    @Override
    public String toString() {
        return "CmdZxQxDdResponse{" +
                "orderSno='" + orderSno + '\'' +
                '}';
    }

    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_ZXQXDD;
    }
}
