/*
 * Response holder listing a driver's type records; each entry carries type, optional sub-type and
 * terminal type, all as strings, so numeric codes such as 1 or 2 arrive as text.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 司机的类型
 */
public class ApiDriverCarType {
    private List<DataListEntity> DataList;

    public List<DataListEntity> getDataList() {
        return DataList;
    }

    public static class DataListEntity {
        /**
         * DriverType : 电子号类型 1出租车 2特达
         */
        private String DriverType;
        /**
         * DriverChildType : 子类型，可为空
         */
        private String DriverChildType;
        /**
         * TerminalType : 终端类型
         */
        private String TerminalType;

        public String getDriverType() {
            return DriverType;
        }

        public String getDriverChildType() {
            return DriverChildType;
        }

        public String getTerminalType() {
            return TerminalType;
        }
    }
}
