/*
 * Payload carrying a message ID, a serial number and a result code, forwarded under the fixed
 * common-response action.
 */
package com.jm.driver.bean.control;

import com.jm.driver.Constants;

public class CmdCommonResponse extends CmdContentBase {
    private String msgID;
    private int msgSerno;
    /**
     * Left at 0 until set; this class attaches no meaning to any code.
     */
    private int result;

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }

    public int getMsgSerno() {
        return msgSerno;
    }

    public void setMsgSerno(int msgSerno) {
        this.msgSerno = msgSerno;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints these three fields only; nothing from the base class is included.
        return "CmdCommonResponse{" +
                "msgID='" + msgID + '\'' +
                ", msgSerno=" + msgSerno +
                ", result=" + result +
                '}';
    }

    /**
     * Fixed action "control_common".
     */
    @Override
    public String getBrocastAction() {
        return Constants.ACTION_CONTROL_RESPONSE_COMMON;
    }
}
