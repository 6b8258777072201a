/*
 * Mutable order model filled field by field through setters and read back by getters. As a
 * Serializable with no declared serialVersionUID, its default serial id changes whenever its
 * fields change, so an instance must be written and read by the same build. Coordinates, dates,
 * tip and phone are text, while status, pay status and type are ints and total is a double.
 */
package com.jm.driver.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 订单实体，在页面间通过 intent 传递
 * </pre>
 */
public class Order implements Serializable {
    private String orderID;
    /**
     * 订单类型：0即时，1预约
     */
    private int orderType;
    private String useDate;
    private String startAddr;
    /**
     * Pickup coordinates as text; nothing here checks that they parse as numbers.
     */
    private String passgerLat;
    private String passgerLng;
    private String endAddr;
    private String endLat;
    private String endLng;
    /**
     * Tip stays text, unlike total.
     */
    private String tip;
    private String passgerPhone;
    /**
     * 本地订单状态，见 Constants.STATUS_ORDER_*
     */
    private int orderStatus;
    /**
     * 支付状态：0 否  1 是 ， -1 未提交
     */
    private int payStatus;
    private String createDate;
    /**
     * A double defaulting to 0.0, so an unset total cannot be told apart from a zero fare.
     */
    private double total;
    /**
     * 服务器返回的原始状态
     */
    private String localStatus;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getPassgerLat() {
        return passgerLat;
    }

    public void setPassgerLat(String passgerLat) {
        this.passgerLat = passgerLat;
    }

    public String getPassgerLng() {
        return passgerLng;
    }

    public void setPassgerLng(String passgerLng) {
        this.passgerLng = passgerLng;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLng() {
        return endLng;
    }

    public void setEndLng(String endLng) {
        this.endLng = endLng;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getPassgerPhone() {
        return passgerPhone;
    }

    public void setPassgerPhone(String passgerPhone) {
        this.passgerPhone = passgerPhone;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Any int is stored; nothing checks it against the allowed status constants.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * payStatus is 0 until set, so an order built without this call reads as unpaid rather than as
     * -1, not submitted.
     */
    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getLocalStatus() {
        return localStatus;
    }

    /**
     * Kept beside orderStatus; nothing in this class keeps the two in step.
     */
    public void setLocalStatus(String localStatus) {
        this.localStatus = localStatus;
    }
}
