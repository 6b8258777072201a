/*
 * Wraps one control-center command with its action string, so subscribers can branch on the action
 * and cast getResponse to the matching Cmd type.
 */
package com.jm.driver.bean.event;

import com.jm.driver.bean.control.CmdContentBase;

/**
 * 联网中心下发的指令：action 为 response.getBrocastAction()，订阅者按 action 转型 response
 */
public class ControlCenterEvent {
    private String action;
    private CmdContentBase response;

    public ControlCenterEvent(String action, CmdContentBase response) {
        this.action = action;
        this.response = response;
    }

    public String getAction() {
        return action;
    }

    public CmdContentBase getResponse() {
        return response;
    }
}
