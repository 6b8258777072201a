/*
 * Holds a single ApiDriverSr value as an event payload, readable and replaceable through a getter
 * and setter.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.api.ApiDriverSr;

public class DriverIncomeEvent {
    ApiDriverSr info;

    public DriverIncomeEvent(ApiDriverSr info) {
        this.info = info;
    }

    public ApiDriverSr getInfo() {
        return info;
    }

    public void setInfo(ApiDriverSr info) {
        this.info = info;
    }
}
