/*
 * Response holder for the unfinished order, carrying only its ID as text.
 */
package com.jm.driver.bean.api;

/**
 * 未完成的订单
 */
public class ApiOrderNotFinish {
    /**
     * 订单ID
     */
    private String ID;

    public String getID() {
        return ID;
    }
}
