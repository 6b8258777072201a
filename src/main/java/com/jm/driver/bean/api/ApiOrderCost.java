/*
 * Response holder for an order's running cost; each DataList entry gives the fare total, distance,
 * duration and an encoded fee breakdown.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 订单的当前费用
 */
public class ApiOrderCost {
    private List<DataListEntity> DataList;

    public List<DataListEntity> getDataList() {
        return DataList;
    }

    public static class DataListEntity {
        /**
         * TotalMoney : 总费用（不含小费）
         */
        private double TotalMoney;
        /**
         * Distance : 里程 km
         */
        private double Distance;
        /**
         * TimeLong : 用时（分钟）
         */
        private String TimeLong;
        /**
         * FeeDesc : 费用明细 "名称|金额&名称|金额"
         */
        private String FeeDesc;

        public double getTotalMoney() {
            return TotalMoney;
        }

        /**
         * The only setter here, letting code replace the parsed total; the other fields stay as
         * parsed.
         */
        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public double getDistance() {
            return Distance;
        }

        public String getTimeLong() {
            return TimeLong;
        }

        /**
         * Returned unsplit; for "Start|10&Night|2" a caller splits on & and then on |, giving two
         * name and amount pairs.
         */
        public String getFeeDesc() {
            return FeeDesc;
        }

        @Override
        public String toString() {
            // Debug text of all four fields.
            return "DataListEntity{" +
                    "TotalMoney=" + TotalMoney +
                    ", Distance=" + Distance +
                    ", TimeLong='" + TimeLong + '\'' +
                    ", FeeDesc='" + FeeDesc + '\'' +
                    '}';
        }
    }
}
