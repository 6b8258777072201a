/*
 * Response holder for one page of the driver's past orders; each entry is a summary with
 * addresses, amount, dates, status codes and the passenger's phone, all as strings.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 司机的历史订单（分页）
 */
public class ApiOrderList {
    /**
     * Null when the response lacks OrderList, so an empty page and a missing list must both be
     * handled.
     */
    private List<OrderListEntity> OrderList;

    public List<OrderListEntity> getOrderList() {
        return OrderList;
    }

    public static class OrderListEntity {
        private String OrderID;
        private String StartAddr;
        private String EndAddr;
        /**
         * PayTotal : 金额
         */
        private String PayTotal;
        private String CreateDate;
        /**
         * Status : 服务器订单状态（见 ModuleUtils.orderStatusAdapter）
         */
        private String Status;
        /**
         * PayStatus : 0准备支付，其他已支付，空为未提交
         */
        private String PayStatus;
        /**
         * MobilePhone : 乘客电话
         */
        private String MobilePhone;

        public String getOrderID() {
            return OrderID;
        }

        public String getStartAddr() {
            return StartAddr;
        }

        public String getEndAddr() {
            return EndAddr;
        }

        /**
         * PayTotal is text; parse it before summing or formatting.
         */
        public String getPayTotal() {
            return PayTotal;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public String getStatus() {
            return Status;
        }

        /**
         * Same text codes as the details PayStatus: "0", any other value, or empty.
         */
        public String getPayStatus() {
            return PayStatus;
        }

        public String getMobilePhone() {
            return MobilePhone;
        }
    }
}
