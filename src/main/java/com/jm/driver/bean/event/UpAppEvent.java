/*
 * Pairs an update mode with the ApiUpVersion.VersionEntity it refers to. The APP_UPDATE_ codes 0
 * to 2 are the only mode values defined here, though any int is stored.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.api.ApiUpVersion;

public class UpAppEvent {
    private int mode;

    public static final int APP_UPDATE_NO = 0;
    public static final int APP_UPDATE_NEED = 1;
    public static final int APP_UPDATE_FORCE = 2;

    public UpAppEvent(int mode, ApiUpVersion.VersionEntity info) {
        this.mode = mode;
        this.info = info;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ApiUpVersion.VersionEntity getInfo() {
        return info;
    }

    public void setInfo(ApiUpVersion.VersionEntity info) {
        this.info = info;
    }

    /**
     * Declared after its accessors; field position in the class has no effect, and the constructor
     * still assigns it.
     */
    private ApiUpVersion.VersionEntity info;
}
