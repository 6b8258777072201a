/*
 * Response holder for the update check: a result code and a list of version entries, each with
 * number, notes, download location and a force flag.
 */
package com.jm.driver.bean.api;

import java.util.List;

/**
 * 版本检查：code 1 且 data 不为空时有新版本，data 第一项为最新版本
 */
public class ApiUpVersion {
    private int code;
    /**
     * Check for null and size before get(0); an empty list would throw IndexOutOfBoundsException.
     */
    private List<VersionEntity> data;

    public int getCode() {
        return code;
    }

    public List<VersionEntity> getData() {
        return data;
    }

    public static class VersionEntity {
        /**
         * VersionNO : 版本号
         */
        private String VersionNO;
        /**
         * Content : 更新内容
         */
        private String Content;
        /**
         * Androidurl : apk 下载地址
         */
        private String Androidurl;
        /**
         * IsUpdate : 0不强制 1强制更新
         */
        private int IsUpdate;

        public String getVersionNO() {
            return VersionNO;
        }

        public String getContent() {
            return Content;
        }

        public String getAndroidurl() {
            return Androidurl;
        }

        public int getIsUpdate() {
            return IsUpdate;
        }
    }
}
