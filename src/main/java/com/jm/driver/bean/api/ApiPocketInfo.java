/*
 * Response holder for the wallet: a result code plus a msg object with balance, total income,
 * total withdrawn and pending withdrawals, each as text.
 */
package com.jm.driver.bean.api;

/**
 * 司机钱包信息：result 为 "SM0013" 时 msg 有效
 */
public class ApiPocketInfo {
    private String result;
    private MsgEntity msg;

    public String getResult() {
        return result;
    }

    /**
     * Can be null; even when present, its values are all strings that callers parse as amounts.
     */
    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        /**
         * RMBMoney : 余额
         */
        private String RMBMoney;
        /**
         * Income : 总收入
         */
        private String Income;
        /**
         * TradeFair : 总提现
         */
        private String TradeFair;
        /**
         * NodoneTixian : 未到账的提现
         */
        private String NodoneTixian;

        public String getRMBMoney() {
            return RMBMoney;
        }

        public String getIncome() {
            return Income;
        }

        public String getTradeFair() {
            return TradeFair;
        }

        public String getNodoneTixian() {
            return NodoneTixian;
        }
    }
}
