/*
 * Read-only model of the bound payout accounts reply; its private fields have no setters and are
 * filled by the JSON parser, so field names must match the server keys exactly.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 已绑定的提现账户（按类型查询：1支付宝 4银行卡），未绑定时 DataList 为空
 */
public class ApiBindPayResult {
    /**
     * Null, not empty, when the key is missing from the response; check before iterating.
     */
    private List<DataListEntity> DataList;

    public List<DataListEntity> getDataList() {
        return DataList;
    }

    public static class DataListEntity {
        /**
         * AccountName : 账号所有者
         */
        private String AccountName;
        /**
         * Account : 支付宝账号或银行卡号
         */
        private String Account;
        /**
         * BankCode : 银行码（银行卡时）
         */
        private String BankCode;
        private String Province;
        private String City;
        /**
         * Type : 1支付宝 4银行卡
         */
        private int Type;

        public String getAccountName() {
            return AccountName;
        }

        public String getAccount() {
            return Account;
        }

        public String getBankCode() {
            return BankCode;
        }

        public String getProvince() {
            return Province;
        }

        public String getCity() {
            return City;
        }
    }
}
