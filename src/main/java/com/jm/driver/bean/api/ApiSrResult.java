/*
 * Response holder for one page of income records, each an amount and a time as text; IncomeList is
 * null when the response omits it.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 收入明细（分页）
 */
public class ApiSrResult {
    private List<IncomeListEntity> IncomeList;

    public List<IncomeListEntity> getIncomeList() {
        return IncomeList;
    }

    public static class IncomeListEntity {
        /**
         * PayFair : 收入金额
         */
        private String PayFair;
        /**
         * PayTime : 收入时间
         */
        private String PayTime;

        public String getPayFair() {
            return PayFair;
        }

        public String getPayTime() {
            return PayTime;
        }
    }
}
