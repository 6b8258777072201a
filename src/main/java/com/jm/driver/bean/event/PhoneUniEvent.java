/*
 * Immutable phone-check result built once; desc carries the accompanying text for either outcome.
 */
package com.jm.driver.bean.event;

/**
 * 手机号唯一性校验结果：isUni 为 true 表示手机号已注册
 */
public class PhoneUniEvent {
    private boolean isUni;
    private String desc;

    public PhoneUniEvent(boolean isUni, String desc) {
        this.isUni = isUni;
        this.desc = desc;
    }

    public boolean isUni() {
        return isUni;
    }

    public String getDesc() {
        return desc;
    }
}
