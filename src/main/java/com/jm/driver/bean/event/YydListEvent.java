/*
 * Carries a list of ApiYYD items as one payload; the list reference is stored as given, so later
 * changes to it show through the getter.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.api.ApiYYD;

import java.util.List;

public class YydListEvent {
    List<ApiYYD> apiYYDs;

    public YydListEvent(List<ApiYYD> apiYYDs) {
        this.apiYYDs = apiYYDs;
    }

    public List<ApiYYD> getApiYYDs() {
        return apiYYDs;
    }

    public void setApiYYDs(List<ApiYYD> apiYYDs) {
        this.apiYYDs = apiYYDs;
    }
}
