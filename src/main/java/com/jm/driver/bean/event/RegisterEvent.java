/*
 * Immutable registration result: a success flag and a description set once in the constructor.
 */
package com.jm.driver.bean.event;

/**
 * 注册结果
 */
public class RegisterEvent {
    private boolean isSuccess;
    private String desc;

    public RegisterEvent(boolean isSuccess, String desc) {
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
