/*
 * Wraps one ApiCompanyList result in a holder object, so it can be passed as a single event value
 * and read back through its getter.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.api.ApiCompanyList;

public class CompanyListEvent {
    ApiCompanyList apiCompanyList;

    public CompanyListEvent(ApiCompanyList apiCompanyList) {
        this.apiCompanyList = apiCompanyList;
    }

    public ApiCompanyList getApiCompanyList() {
        return apiCompanyList;
    }

    public void setApiCompanyList(ApiCompanyList apiCompanyList) {
        this.apiCompanyList = apiCompanyList;
    }
}
