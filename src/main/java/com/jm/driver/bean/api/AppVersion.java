/*
 * Holds the newest version details reported for the app, and its compareVersion method decides
 * whether the running version needs an update and whether that update is forced.
 */
package com.jm.driver.bean.api;

import com.library.utils.StringUtils;

public class AppVersion {
    private String VersionNo; //App版本号
    private String Introductions;  //App应用介绍
    private String PlatForm;  //平台类别
    private String DownloadHttp;//app下载路径
    private String FileSize;//文件大小 kb
    private String IsUpdate;//0:不会更新 1：强制更新

    public static final int APP_UPDATE_NO = 0;//不需要升级
    public static final int APP_UPDATE_NEED = 1;//发现一个新版本
    public static final int APP_UPDATE_FORCE = 2;//发现一个新版本并强制升级


    /**
     * Returns APP_UPDATE_NO, NEED or FORCE by comparing the first three dot-separated numbers of
     * versionMsg with VersionNo. For example, local "1.2.3" against "1.3.0" ties on 1, then 3 > 2
     * gives NEED, while against "1.1.9" 1 < 2 stops with NO. Both strings need at least three
     * numeric parts, or the parsing or indexing throws.
     */
    public int compareVersion(String versionMsg) {
        int updateFlag = APP_UPDATE_NO;

        // This also rewrites the field, so getIsUpdate returns "0" after this call whenever it was
        // null or empty.
        if (StringUtils.isEmpty(IsUpdate))
            IsUpdate = "0";

        if (!StringUtils.isEmpty(VersionNo)) {
            String[] nowVersion = versionMsg.split("\\.");
            String[] webVersion = VersionNo.split("\\.");
            // 从高位到低位逐段比较，第一个不同的段决定结果
            for (int i = 0; i < 3; i++) {
                int web = Integer.parseInt(webVersion[i]);
                int now = Integer.parseInt(nowVersion[i]);
                if (web > now) {
                    updateFlag = APP_UPDATE_NEED;
                    break;
                }
                if (web < now)
                    break;
            }
        }

        // Only a needed update can become forced, and only when IsUpdate parses to exactly 1.
        if (updateFlag == APP_UPDATE_NEED && Integer.parseInt(IsUpdate) == 1)
            updateFlag = APP_UPDATE_FORCE;

        return updateFlag;
    }

    public void setVersionNo(String VersionNo) {
        this.VersionNo = VersionNo;
    }

    public void setIntroductions(String Introductions) {
        this.Introductions = Introductions;
    }

    public void setPlatForm(String PlatForm) {
        this.PlatForm = PlatForm;
    }

    public void setDownloadHttp(String DownloadHttp) {
        this.DownloadHttp = DownloadHttp;
    }

    public void setFileSize(String FileSize) {
        this.FileSize = FileSize;
    }

    public void setIsUpdate(String IsUpdate) {
        this.IsUpdate = IsUpdate;
    }

    public String getVersionNo() {
        return VersionNo;
    }

    public String getIntroductions() {
        return Introductions;
    }

    public String getPlatForm() {
        return PlatForm;
    }

    public String getDownloadHttp() {
        return DownloadHttp;
    }

    public String getFileSize() {
        return FileSize;
    }

    public String getIsUpdate() {
        return IsUpdate;
    }
}
