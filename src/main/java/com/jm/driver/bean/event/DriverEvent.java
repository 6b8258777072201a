/*
 * Carries a DriverInfo together with an int mode that tags which driver operation it belongs to.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.DriverInfo;

public class DriverEvent {
    /**
     * Distinct mode codes 0 to 3; the constructor and setter store any int without checking it
     * against these.
     */
    public final static int MODE_LOGIN = 0;
    public final static int MODE_REGISTER = 1;
    public final static int MODE_GETTYPE = 2;
    public final static int MODE_GETTODAYINCOME = 3;

    private int mode;
    private DriverInfo info;

    public DriverEvent(int mode, DriverInfo info) {
        this.mode = mode;
        this.info = info;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public DriverInfo getInfo() {
        return info;
    }

    public void setInfo(DriverInfo info) {
        this.info = info;
    }
}
