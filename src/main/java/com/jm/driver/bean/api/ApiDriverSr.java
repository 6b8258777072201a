/*
 * Response holder for today's income, nested under msg and kept as text, so no rounding happens
 * here.
 */
package com.jm.driver.bean.api;

/**
 * 司机今日收入
 */
public class ApiDriverSr {
    private MsgEntity msg;

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        /**
         * Income : 今日收入
         */
        private String Income;

        public String getIncome() {
            return Income;
        }
    }
}
