/*
 * Carries one record as a mutable bean: twenty private fields, each with a plain setter and getter
 * that store or return the value unchanged, plus a toString that prints every field. Nothing is
 * validated, converted or defaulted here, so strings may be null and int fields read 0 until set.
 * Field names keep their capitalised spelling, which is also the label toString prints, so
 * renaming one changes that output and any mapping done by field name.
 */
package com.jm.driver.bean.api;

/**
 * 预约单
 */
public class ApiYYD {
    /**
     * Kept as text, not a number, and nothing here stops it from being null or empty.
     */
    private String ID;
    /**
     * An int code left at 0 until set, so an unset value and a real 0 look the same; its getter
     * and setter keep this spelling.
     */
    private int OrderAttritute;
    /**
     * An int flag rather than a boolean, so any int can be stored, not just 0 or 1.
     */
    private int IsVoice;
    private String BookingTime;
    private String StartAddr;
    /**
     * Coordinates are held as strings, so readers must parse them and handle null or non-numeric
     * text themselves.
     */
    private String StartLat;
    private String StartLng;
    private String EndAddr;
    private String EndLat;
    private String EndLng;
    /**
     * Stored as the raw string received; no date parsing happens here.
     */
    private String CreateDate;
    private String VoiceID;
    private int Status;
    /**
     * Typed as Object, as is PayStatus, so whatever value type is supplied is kept; check its
     * runtime type before treating it as a number or a string.
     */
    private Object PayTotal;
    private Object PayStatus;
    private String DriverName;
    private String CarNum;
    private String LOCALNAME;
    private String MobilePhone;
    private String DriversID;

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOrderAttritute(int OrderAttritute) {
        this.OrderAttritute = OrderAttritute;
    }

    public void setIsVoice(int IsVoice) {
        this.IsVoice = IsVoice;
    }

    public void setBookingTime(String BookingTime) {
        this.BookingTime = BookingTime;
    }

    public void setStartAddr(String StartAddr) {
        this.StartAddr = StartAddr;
    }

    public void setStartLat(String StartLat) {
        this.StartLat = StartLat;
    }

    public void setStartLng(String StartLng) {
        this.StartLng = StartLng;
    }

    public void setEndAddr(String EndAddr) {
        this.EndAddr = EndAddr;
    }

    public void setEndLat(String EndLat) {
        this.EndLat = EndLat;
    }

    public void setEndLng(String EndLng) {
        this.EndLng = EndLng;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public void setVoiceID(String VoiceID) {
        this.VoiceID = VoiceID;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setPayTotal(Object PayTotal) {
        this.PayTotal = PayTotal;
    }

    public void setPayStatus(Object PayStatus) {
        this.PayStatus = PayStatus;
    }

    public void setDriverName(String DriverName) {
        this.DriverName = DriverName;
    }

    public void setCarNum(String CarNum) {
        this.CarNum = CarNum;
    }

    public void setLOCALNAME(String LOCALNAME) {
        this.LOCALNAME = LOCALNAME;
    }

    public void setMobilePhone(String MobilePhone) {
        this.MobilePhone = MobilePhone;
    }

    public void setDriversID(String DriversID) {
        this.DriversID = DriversID;
    }

    public String getID() {
        return ID;
    }

    public int getOrderAttritute() {
        return OrderAttritute;
    }

    public int getIsVoice() {
        return IsVoice;
    }

    public String getBookingTime() {
        return BookingTime;
    }

    public String getStartAddr() {
        return StartAddr;
    }

    public String getStartLat() {
        return StartLat;
    }

    public String getStartLng() {
        return StartLng;
    }

    public String getEndAddr() {
        return EndAddr;
    }

    public String getEndLat() {
        return EndLat;
    }

    public String getEndLng() {
        return EndLng;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getVoiceID() {
        return VoiceID;
    }

    public int getStatus() {
        return Status;
    }

    public Object getPayTotal() {
        return PayTotal;
    }

    public Object getPayStatus() {
        return PayStatus;
    }

    public String getDriverName() {
        return DriverName;
    }

    public String getCarNum() {
        return CarNum;
    }

    public String getLOCALNAME() {
        return LOCALNAME;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getDriversID() {
        return DriversID;
    }

    @Override
    public String toString() {
        // String fields print wrapped in single quotes, while ints and the two Object fields print
        // unquoted, and a null prints as null.
        return "ApiYYD{" +
                "ID='" + ID + '\'' +
                ", OrderAttritute=" + OrderAttritute +
                ", IsVoice=" + IsVoice +
                ", BookingTime='" + BookingTime + '\'' +
                ", StartAddr='" + StartAddr + '\'' +
                ", StartLat='" + StartLat + '\'' +
                ", StartLng='" + StartLng + '\'' +
                ", EndAddr='" + EndAddr + '\'' +
                ", EndLat='" + EndLat + '\'' +
                ", EndLng='" + EndLng + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", VoiceID='" + VoiceID + '\'' +
                ", Status=" + Status +
                ", PayTotal=" + PayTotal +
                ", PayStatus=" + PayStatus +
                ", DriverName='" + DriverName + '\'' +
                ", CarNum='" + CarNum + '\'' +
                ", LOCALNAME='" + LOCALNAME + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", DriversID='" + DriversID + '\'' +
                '}';
    }
}
