/*
 * Holds five string fields, each with a plain getter and setter. Values are stored and returned
 * unchanged, with no checks, and any of them may be null.
 */
package com.jm.driver.bean;

/**
 * <pre>
 *     desc  : 订单描述的实体
 * </pre>
 */
public class OrderDesc {

    private String DT;
    private String FA;
    private String TA;
    private String SF;
    private String Me;

    public String getDT() {
        return DT;
    }

    public void setDT(String DT) {
        this.DT = DT;
    }

    public String getFA() {
        return FA;
    }

    public void setFA(String FA) {
        this.FA = FA;
    }

    public String getTA() {
        return TA;
    }

    public void setTA(String TA) {
        this.TA = TA;
    }

    public String getSF() {
        return SF;
    }

    public void setSF(String SF) {
        this.SF = SF;
    }

    public String getMe() {
        return Me;
    }

    public void setMe(String Me) {
        this.Me = Me;
    }
}
