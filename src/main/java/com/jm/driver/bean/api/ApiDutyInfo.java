package com.jm.driver.bean.api;

import java.io.Serializable;

/**
 * 接单设置（路程接单、返程、合并），通过 intent 传给设置页
 */
public class ApiDutyInfo implements Serializable {
    /**
     * DutyType : 0路程接单 1返程 2合并
     */
    private int DutyType;
    /**
     * IsOn : 1开 0关
     */
    private int IsOn;
    /**
     * MobilePhone : 路程接单的手机号
     */
    private String MobilePhone;
    /**
     * DestinationAddr : 目的地 "名称^纬度^经度"
     */
    private String DestinationAddr;
    /**
     * SearchRadius : 返程搜索半径
     */
    private int SearchRadius;
    /**
     * ChangeWorkTime : 交班时间 HH:mm
     */
    private String ChangeWorkTime;
    /**
     * ForwardTime : 提前时间（分钟）
     */
    private String ForwardTime;

    public int getDutyType() {
        return DutyType;
    }

    public int getIsOn() {
        return IsOn;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getDestinationAddr() {
        return DestinationAddr;
    }

    public int getSearchRadius() {
        return SearchRadius;
    }

    public String getChangeWorkTime() {
        return ChangeWorkTime;
    }

    public String getForwardTime() {
        return ForwardTime;
    }
}
