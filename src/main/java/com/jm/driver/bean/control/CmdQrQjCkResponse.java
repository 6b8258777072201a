package com.jm.driver.bean.control;

public class CmdQrQjCkResponse extends CmdContentBase {
    private String orderSno;

    public String getOrderSno() {
        return orderSno;
    }

    public void setOrderSno(String orderSno) {
        this.orderSno = orderSno;
    }

    @Override
    public String toString() {
        return "CmdQrQjCkResponse{" +
                "orderSno='" + orderSno + '\'' +
                '}';
    }

    /**
     * Fixed action "control_qjck". Only orderSno is carried.
     */
    @Override
    public String getBrocastAction() {
        return "control_qjck";
    }
}
