/*
 * Immutable verification-code check result: a pass flag and a description, both fixed at
 * construction.
 */
package com.jm.driver.bean.event;

/**
 * 验证码校验结果
 */
public class YzmCheckEvent {
    private boolean isPass;
    private String desc;

    public YzmCheckEvent(boolean isPass, String desc) {
        this.isPass = isPass;
        this.desc = desc;
    }

    public boolean isPass() {
        return isPass;
    }

    public String getDesc() {
        return desc;
    }
}
