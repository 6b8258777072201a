/*
 * Response holder for the driver's home page: a single data object with profile, rating, payout
 * accounts and counts. Everything is read through getters; text fields stay null when the server
 * omits them, while Success and Ranking fall back to 0, so a missing Ranking looks the same as no
 * ranking.
 */
package com.jm.driver.bean.api;

/**
 * 司机个人主页信息
 */
public class ApiDriverInfo {
    /**
     * Null if the response has no data object; check before calling its getters.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String HeadImg;
        private String Name;
        private String CarNo;
        private String CompanyName;
        /**
         * ServiceLevel : 服务星级
         */
        private String ServiceLevel;
        /**
         * Bank_Account : 银行卡号
         */
        private String Bank_Account;
        /**
         * Bank_BankCode : 银行
         */
        private String Bank_BankCode;
        /**
         * ZFB_Account : 支付宝账号
         */
        private String ZFB_Account;
        /**
         * Success : 成功单数
         */
        private int Success;
        /**
         * Ranking : 排名，0暂无排名
         */
        private int Ranking;

        public String getHeadImg() {
            return HeadImg;
        }

        public String getName() {
            return Name;
        }

        public String getCarNo() {
            return CarNo;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        /**
         * Returned as text, so callers parse it before using it as a star count.
         */
        public String getServiceLevel() {
            return ServiceLevel;
        }

        public String getBank_Account() {
            return Bank_Account;
        }

        public String getBank_BankCode() {
            return Bank_BankCode;
        }

        public String getZFB_Account() {
            return ZFB_Account;
        }

        public int getSuccess() {
            return Success;
        }

        public int getRanking() {
            return Ranking;
        }
    }
}
