/*
 * Serializable holder for a driver's profile. Most fields are strings with plain getters and
 * setters; driverType, driverChildType and carStatus are int codes. Nothing is validated or
 * converted, and toString prints every field except todayIncome.
 */
package com.jm.driver.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 司机实体
 * </pre>
 */
public class DriverInfo implements Serializable {
    /**
     * VerifyStatus : 动态验证码
     */
    private String VerifyStatus;
    /**
     * WorkNo : 司机班次号
     */
    private String WorkNo;
    /**
     * HeadImg : 头像地址
     */
    private String HeadImg;
    /**
     * Name : 车队长
     */
    private String Name;
    /**
     * MobilePhone : 手机号
     */
    private String MobilePhone;
    /**
     * Sex : 性别 0女 1男
     */
    private String Sex;
    /**
     * JoinDate : 入职日期
     */
    private String JoinDate;
    /**
     * Kept as a string. No numeric parsing happens in this class.
     */
    private String RMBMoney;
    /**
     * Credits : 积分
     */
    private String Credits;
    /**
     * ServiceLevel : 服务星级
     */
    private String ServiceLevel;
    /**
     * CarNo : 车牌号
     */
    private String CarNo;
    /**
     * CompanyId : 车队ID
     */
    private String CompanyId;
    /**
     * TaxiDriverPermitNumber : 证号
     */
    private String TaxiDriverPermitNumber;
    /**
     * This field, and driverChildType below, is stored and returned with no interpretation here.
     */
    private String Terminal;
    /**
     * 电子号类型:1号即出租车司机，2号即特达
     */
    private int driverType;
    /**
     * Defaults to 0 until setDriverChildType is called.
     */
    private int driverChildType;
    /**
     * 终端类型
     */
    private String TerminalType;
    /**
     * 车辆状态
     */
    private int carStatus;

    /**
     * The default 0 equals Constants.STATUS_CAR_ZTK, so a new DriverInfo reads as that car state
     * until it is set.
     */
    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    /**
     * 今日收入
     */
    private String todayIncome;

    /**
     * Setters assign the reference directly. A null is accepted and is returned later by the
     * matching getter.
     */
    public void setVerifyStatus(String VerifyStatus) {
        this.VerifyStatus = VerifyStatus;
    }

    public void setWorkNo(String WorkNo) {
        this.WorkNo = WorkNo;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setSex(String Sex) {
        this.Sex = Sex;
    }

    public void setJoinDate(String JoinDate) {
        this.JoinDate = JoinDate;
    }

    public void setRMBMoney(String RMBMoney) {
        this.RMBMoney = RMBMoney;
    }

    public void setCredits(String Credits) {
        this.Credits = Credits;
    }

    public void setServiceLevel(String ServiceLevel) {
        this.ServiceLevel = ServiceLevel;
    }

    public void setCarNo(String CarNo) {
        this.CarNo = CarNo;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setTaxiDriverPermitNumber(String TaxiDriverPermitNumber) {
        this.TaxiDriverPermitNumber = TaxiDriverPermitNumber;
    }

    public void setTerminal(String Terminal) {
        this.Terminal = Terminal;
    }

    /**
     * Getters return the stored value unchanged. Sex, for example, comes back as the string, not
     * as a number.
     */
    public String getVerifyStatus() {
        return VerifyStatus;
    }

    public String getWorkNo() {
        return WorkNo;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public String getName() {
        return Name;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getSex() {
        return Sex;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public String getRMBMoney() {
        return RMBMoney;
    }

    public String getCredits() {
        return Credits;
    }

    public String getServiceLevel() {
        return ServiceLevel;
    }

    public String getCarNo() {
        return CarNo;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public String getTaxiDriverPermitNumber() {
        return TaxiDriverPermitNumber;
    }

    public String getTerminal() {
        return Terminal;
    }

    /**
     * Defaults to 0, which is neither Constants.DEF_DRIVER_TYPE_TAXI (1) nor
     * DEF_DRIVER_TYPE_SPECAR (2), so a check against those fails until the value is set.
     */
    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public int getDriverChildType() {
        return driverChildType;
    }

    public void setDriverChildType(int driverChildType) {
        this.driverChildType = driverChildType;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    /**
     * The parameter differs from the field only in case, so the assignment can go without "this.".
     */
    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    /**
     * todayIncome has its own getter and setter, but it is not part of toString.
     */
    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    /**
     * Strings print inside single quotes and ints print bare. A null field prints as null.
     */
    @Override
    public String toString() {
        return "DriverInfo{" +
                "VerifyStatus='" + VerifyStatus + '\'' +
                ", WorkNo='" + WorkNo + '\'' +
                ", HeadImg='" + HeadImg + '\'' +
                ", Name='" + Name + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", Sex='" + Sex + '\'' +
                ", JoinDate='" + JoinDate + '\'' +
                ", RMBMoney='" + RMBMoney + '\'' +
                ", Credits='" + Credits + '\'' +
                ", ServiceLevel='" + ServiceLevel + '\'' +
                ", CarNo='" + CarNo + '\'' +
                ", CompanyId='" + CompanyId + '\'' +
                ", TaxiDriverPermitNumber='" + TaxiDriverPermitNumber + '\'' +
                ", Terminal='" + Terminal + '\'' +
                ", driverType=" + driverType +
                ", driverChildType=" + driverChildType +
                ", TerminalType='" + TerminalType + '\'' +
                ", carStatus=" + carStatus +
                '}';
    }
}
