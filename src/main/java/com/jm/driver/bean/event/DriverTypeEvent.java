/*
 * Holds a single DriverInfo as an event payload; the constructor sets it and the setter can
 * replace it later.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.DriverInfo;

public class DriverTypeEvent {
    DriverInfo info;

    public DriverTypeEvent(DriverInfo info) {
        this.info = info;
    }

    public DriverInfo getInfo() {
        return info;
    }

    public void setInfo(DriverInfo info) {
        this.info = info;
    }
}
