/*
 * Forced off-duty notice whose reasonDesc is set through its setter and shown only by toString;
 * the action routes it.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;

/**
 * 强制休班，只携带原因描述
 */
public class CmdQzXbResponse extends CmdContentBase {
    private String reasonDesc;

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    @Override
    public String toString() {
        return "CmdQzXbResponse{" +
                "reasonDesc='" + reasonDesc + '\'' +
                '}';
    }

    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_QZXB;
    }
}
