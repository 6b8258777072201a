/*
 * Wraps one DriverInfo as an event payload, set at construction and replaceable through the
 * setter.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.DriverInfo;

public class LoginEvent {
    private DriverInfo info;

    public LoginEvent(DriverInfo info) {
        this.info = info;
    }

    public DriverInfo getInfo() {
        return info;
    }

    public void setInfo(DriverInfo info) {
        this.info = info;
    }
}
