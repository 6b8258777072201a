/*
 * Control-center notice that the account went on duty elsewhere, holding a type code and a
 * description, with its broadcast action for routing.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;

/**
 * 本账号在其他设备登录（下班指令）：type "01" 强制退出，"02" 休班
 */
public class CmdOtherDutyOnResponse extends CmdContentBase {
    private String type;
    private String desc;

    /**
     * Compared as text such as "01", so leading zeros matter.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "CmdOtherDutyOnResponse{" +
                "type='" + type + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_OTHERDUTYON;
    }
}
