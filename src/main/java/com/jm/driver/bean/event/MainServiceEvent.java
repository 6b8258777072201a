/*
 * Pairs an int command code with a map of named values, so one event type can carry many different
 * commands and their arguments. Codes are grouped by their prefixes: SPEAK 0 to 4, LOC 10 to 12,
 * NAV 20 to 22, CALCDIS 30 to 31, LOC_SEND 40 to 42, CONTROL 50 to 52, then 200, 1000 and 1001.
 */
package com.jm.driver.bean.event;

import java.util.Map;

public class MainServiceEvent {

    public static final int COMMOND_SPEAK_START = 0;
    public static final int COMMOND_SPEAK_STOP = 1;
    public static final int COMMOND_SPEAK_SPEAK = 2;
    public static final int COMMOND_SPEAK_INITFILE = 3;
    /**
     * All command codes are distinct, so a receiver can switch on getMode() without overlapping
     * cases.
     */
    public static final int COMMOND_SPEAK_STOPS = 4;

    public static final int COMMOND_LOC_START = 10;
    public static final int COMMOND_LOC_STOP = 11;
    public static final int COMMOND_LOC_REQUSTLOC = 12;

    public static final int COMMOND_NAV_INIT = 20;
    public static final int COMMOND_NAV_NAV = 21;
    public static final int COMMOND_NAV_STOP = 22;

    public static final int COMMOND_CALCDIS_START = 30;
    public static final int COMMOND_CALCDIS_STOP = 31;

    public static final int COMMOND_LOC_SEND_OPEN = 40;
    public static final int COMMOND_LOC_SEND_CLOSE = 41;
    public static final int COMMOND_LOC_SEND_REQUEST = 42;

    public static final int COMMOND_CONTROL_START = 50;
    public static final int COMMOND_CONTROL_STOP =51;
    public static final int COMMOND_CONTROL_SEND = 52;

    public static final int COMMOND_API_DRIVERDETAILS = 200;
    public static final int COMMOND_USER_EXIT = 1000;
    public static final int COMMOND_USER_LOGIN = 1001;

    private int mode;
    /**
     * Keys and value types depend on the command; the constructor and setter keep the given map
     * reference rather than a copy, and nothing checks it for null.
     */
    private Map<String, Object> values;

    public MainServiceEvent(int mode, Map<String, Object> values) {
        this.mode = mode;
        this.values = values;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }
}
