/*
 * Response holder for one order's details under Infos. Every field, including type, status, pay
 * status, tip and amount, arrives as a string, so any mapping into Order, whose type, status and
 * total are numbers, needs conversion.
 */
package com.jm.driver.bean.api;

/**
 * 订单详情
 */
public class ApiOrderDetails {
    /**
     * Null when the response has no Infos object.
     */
    private InfosEntity Infos;

    public InfosEntity getInfos() {
        return Infos;
    }

    public static class InfosEntity {
        private String OrderID;
        /**
         * OrderType : 0即时 1预约，为空时按 2
         */
        private String OrderType;
        private String BookingTime;
        private String StartAddr;
        /**
         * Start coordinates kept as text, the same form Order uses for its coordinates.
         */
        private String StartLat;
        private String StartLng;
        private String EndAddr;
        private String EndLat;
        private String EndLng;
        /**
         * TipsTotal : 小费
         */
        private String TipsTotal;
        private String PassengerPhoneNumber;
        /**
         * Status : 服务器订单状态（见 ModuleUtils.orderStatusAdapter）
         */
        private String Status;
        /**
         * PayStatus : 0准备支付，其他已支付，空为未提交
         */
        private String PayStatus;
        private String CreateDate;
        /**
         * Amount : 订单金额
         */
        private String Amount;

        public String getOrderID() {
            return OrderID;
        }

        /**
         * Can be null or empty; per the field note that case counts as type 2, which is neither 0
         * nor 1.
         */
        public String getOrderType() {
            return OrderType;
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

        public String getTipsTotal() {
            return TipsTotal;
        }

        public String getPassengerPhoneNumber() {
            return PassengerPhoneNumber;
        }

        public String getStatus() {
            return Status;
        }

        /**
         * Three cases to handle: "0", any other value, and empty or null, the last meaning not
         * submitted.
         */
        public String getPayStatus() {
            return PayStatus;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        /**
         * Text, so parse it before treating it as money.
         */
        public String getAmount() {
            return Amount;
        }
    }
}
