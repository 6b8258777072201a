/*
 * Event whose int mode selects the handling; the values map is stored, but only mode has a getter.
 */
package com.jm.driver.bean.event;

import java.util.Map;

/**
 * 通用事件：mode 区分用途（0 刷新司机信息，1 预约单提醒），values 为附带的参数
 */
public class CommonEvent {
    private int mode;
    private Map<String, Object> values;

    public CommonEvent(int mode, Map<String, Object> values) {
        this.mode = mode;
        this.values = values;
    }

    public int getMode() {
        return mode;
    }
}
