package com.jm.driver.manger;

/**
 * [订单管理] <br>
 */
public class OrderManger {

    /**
     * 收到一个新的订单
     */
    public static void addNewOrder(){
    }

    /**
     * 取消订单
     */
    public static void cancleOrder(){

    }

    /**
     * 删除订单
     */
    public static void delOrder(){

    }
}
