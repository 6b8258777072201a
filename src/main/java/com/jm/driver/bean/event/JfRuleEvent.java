/*
 * Holds one ApiJfList payload, set through the constructor and exposed by a getter and setter.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.api.ApiJfList;

public class JfRuleEvent {
    public JfRuleEvent(ApiJfList jfList) {
        this.jfList = jfList;
    }

    private ApiJfList jfList;

    public ApiJfList getJfList() {
        return jfList;
    }

    public void setJfList(ApiJfList jfList) {
        this.jfList = jfList;
    }
}
