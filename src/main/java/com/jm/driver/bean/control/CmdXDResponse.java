/*
 * Payload with an order ID, order type, date and address description, forwarded under the fixed XD
 * action. The setter for date turns a compact timestamp into display text before storing it.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;
import com.library.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CmdXDResponse extends CmdContentBase {
    private String orderID;
    private int orderType; //订单类型
    private String date;
    private String orderAddrDesc;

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

    public String getDate() {
        return date;
    }

    /**
     * Parses date as yyMMddHHmmss (two-digit year, then month, day, hour, minute and second) and
     * stores the text DateUtils.friendly_time3 makes from it, so getDate returns that converted
     * text, not the raw input. If parsing fails, the raw string is stored unchanged.
     */
    public void setDate(String date) {
        // A new formatter is made on each call, which avoids sharing a SimpleDateFormat, since
        // that class is not thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
        try {
            Date d = simpleDateFormat.parse(date);
            date = DateUtils.friendly_time3(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        this.date = date;
    }

    public String getOrderAddrDesc() {
        return orderAddrDesc;
    }

    public void setOrderAddrDesc(String orderAddrDesc) {
        this.orderAddrDesc = orderAddrDesc;
    }

    @Override
    public String toString() {
        return "CmdXDResponse{" +
                "orderID='" + orderID + '\'' +
                ", orderType=" + orderType +
                ", date='" + date + '\'' +
                ", orderAddrDesc='" + orderAddrDesc + '\'' +
                '}';
    }

    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_XD;
    }
}
