/*
 * Payload describing one order result: its ID, type, use date, passenger and end coordinates, tip,
 * phone, description and a success flag, forwarded under the fixed result action. Only setTip
 * transforms its input; every other accessor stores and returns values unchanged.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;
import com.library.utils.RegexUtils;
import com.library.utils.StringUtils;

public class CmdQdResultResponse extends CmdContentBase {
    private String orderID;
    private int orderType;
    private String useDate;
    /**
     * Coordinates are kept as strings, so readers must parse them and cope with null or
     * non-numeric text.
     */
    private String passgerLat;
    private String passgerLng;
    private String endLat;
    private String endLng;
    private String tip;
    private String passgerPhone;
    private String orderDesc;
    /**
     * Starts false, so a payload counts as unsuccessful until setQdSuccess(true) is called.
     */
    private boolean isQdSuccess = false;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getOrderType() {
        return orderType;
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

    /**
     * Stores a numeric tip divided by ten as decimal text, so "35" becomes "3.5" and "40" becomes
     * "4.0"; null, empty or non-numeric text is stored as given.
     */
    public void setTip(String tip) {
        if (!StringUtils.isEmpty(tip) && RegexUtils.isNumStr(tip)) {
            // The text must also fit parseInt's int range and form, or NumberFormatException is
            // thrown and the field keeps its old value.
            double fee = Integer.parseInt(tip) / 10.0;
            // Concatenating a double always yields a decimal point, so whole values end in ".0".
            this.tip = fee + "";
        } else
            this.tip = tip;
    }

    public String getPassgerPhone() {
        return passgerPhone;
    }

    public void setPassgerPhone(String passgerPhone) {
        this.passgerPhone = passgerPhone;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isQdSuccess() {
        return isQdSuccess;
    }

    public void setQdSuccess(boolean qdSuccess) {
        isQdSuccess = qdSuccess;
    }

    @Override
    public String toString() {
        return "CmdQdResultResponse{" +
                "orderID='" + orderID + '\'' +
                ", orderType=" + orderType +
                ", useDate='" + useDate + '\'' +
                ", passgerLat='" + passgerLat + '\'' +
                ", passgerLng='" + passgerLng + '\'' +
                ", endLat='" + endLat + '\'' +
                ", endLng='" + endLng + '\'' +
                ", tip='" + tip + '\'' +
                ", passgerPhone='" + passgerPhone + '\'' +
                ", orderDesc='" + orderDesc + '\'' +
                ", isQdSuccess=" + isQdSuccess +
                '}';
    }

    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_QDRESULT;
    }
}
