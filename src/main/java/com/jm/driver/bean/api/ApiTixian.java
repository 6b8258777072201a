/*
 * Response holder for withdrawal records; each entry gives method, bank code, account, amount and
 * time, all as strings.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 提现记录
 */
public class ApiTixian {
    private List<RechargeListEntity> RechargeList;

    public List<RechargeListEntity> getRechargeList() {
        return RechargeList;
    }

    public static class RechargeListEntity {
        /**
         * TradeType : 提现方式 0打车钱包 1支付宝 2微信 3信用卡 4银行卡 5其他
         */
        private String TradeType;
        /**
         * BankCode : 银行码（银行卡时）
         */
        private String BankCode;
        private String TradeAccount;
        /**
         * TradeFair : 提现金额
         */
        private String TradeFair;
        private String TradeTime;

        /**
         * A digit string, so compare with "4" rather than 4; "4" is the case where getBankCode
         * applies.
         */
        public String getTradeType() {
            return TradeType;
        }

        public String getBankCode() {
            return BankCode;
        }

        /**
         * Returned as received, with no masking here.
         */
        public String getTradeAccount() {
            return TradeAccount;
        }

        public String getTradeFair() {
            return TradeFair;
        }

        public String getTradeTime() {
            return TradeTime;
        }
    }
}
