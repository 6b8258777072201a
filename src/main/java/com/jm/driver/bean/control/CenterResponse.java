/*
 * Plain holder for seven values named after a centre message: ID, content length, serial number,
 * driver phone, content and two check values. Its accessors store and return them unchanged.
 */
package com.jm.driver.bean.control;

public class CenterResponse {
    /**
     * Fields are protected, so subclasses and classes in this package can read or write them
     * directly, bypassing the setters.
     */
    protected String centerMsgID;
    /**
     * Ints stay 0 until set, so a zero length or serial cannot be told apart from an unset one.
     */
    protected int centerContentLen;
    protected int centerSerno;
    protected String centerDriverPhone;
    protected String content;
    /**
     * checkNo and checkNoCalc are separate strings; nothing here compares them, so any match
     * between them is up to the code that fills them.
     */
    protected String checkNo;
    protected String checkNoCalc;

    public String getCenterMsgID() {
        return centerMsgID;
    }

    public void setCenterMsgID(String centerMsgID) {
        this.centerMsgID = centerMsgID;
    }

    public int getCenterContentLen() {
        return centerContentLen;
    }

    public void setCenterContentLen(int centerContentLen) {
        this.centerContentLen = centerContentLen;
    }

    public int getCenterSerno() {
        return centerSerno;
    }

    public void setCenterSerno(int centerSerno) {
        this.centerSerno = centerSerno;
    }

    public String getCenterDriverPhone() {
        return centerDriverPhone;
    }

    public void setCenterDriverPhone(String centerDriverPhone) {
        this.centerDriverPhone = centerDriverPhone;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getCheckNoCalc() {
        return checkNoCalc;
    }

    public void setCheckNoCalc(String checkNoCalc) {
        this.checkNoCalc = checkNoCalc;
    }

    @Override
    public String toString() {
        return "CenterResponse{" +
                "centerMsgID='" + centerMsgID + '\'' +
                ", centerContentLen=" + centerContentLen +
                ", centerSerno=" + centerSerno +
                ", centerDriverPhone='" + centerDriverPhone + '\'' +
                ", content='" + content + '\'' +
                ", checkNo='" + checkNo + '\'' +
                ", checkNoCalc='" + checkNoCalc + '\'' +
                '}';
    }
}
