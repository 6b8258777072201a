/*
 * Progress event for the apk download: type is fixed at construction, while progress, file path
 * and error text are set afterward as the type requires.
 */
package com.jm.driver.bean.event;

/**
 * apk 下载进度：type 2 下载中，3 完成，4 出错
 */
public class DownLoadEvent {
    private int type;
    private int process;
    private String apk_path;
    private String errorMsg;

    public DownLoadEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 0 until setProcess is called.
     */
    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getApk_path() {
        return apk_path;
    }

    public void setApk_path(String apk_path) {
        this.apk_path = apk_path;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
