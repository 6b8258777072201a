/*
 * Carries a whole ApiUpVersion, whereas UpAppEvent holds only a VersionEntity plus a mode, as a
 * replaceable event payload.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.api.ApiUpVersion;

public class UpEvent {
    private ApiUpVersion apiUpVersion;


    public UpEvent(ApiUpVersion apiUpVersion) {
        this.apiUpVersion = apiUpVersion;
    }

    public ApiUpVersion getApiUpVersion() {
        return apiUpVersion;
    }

    public void setApiUpVersion(ApiUpVersion apiUpVersion) {
        this.apiUpVersion = apiUpVersion;
    }
}
