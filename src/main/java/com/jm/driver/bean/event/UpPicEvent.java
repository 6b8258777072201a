/*
 * Immutable upload result; read isSuccess first, since desc means a file name on success and a
 * message on failure.
 */
package com.jm.driver.bean.event;

/**
 * 图片上传结果：成功时 desc 为服务器保存的图片名，失败时为提示语
 */
public class UpPicEvent {
    private boolean isSuccess;
    private String desc;

    public UpPicEvent(boolean isSuccess, String desc) {
        this.isSuccess = isSuccess;
        this.desc = desc;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getDesc() {
        return desc;
    }
}
