/*
 * Pairs a CmdXDResponse with a long xdTime and a boolean flag isQd that starts false. The
 * two-argument constructor sets the time and the response but leaves the flag false until setQd is
 * called.
 */
package com.jm.driver.bean;

import com.jm.driver.bean.control.CmdXDResponse;

/**
 * <pre>
 *     desc  : 抢单时的封装
 * </pre>
 */
public class OrderQD {
    private boolean isQd = false;
    private long xdTime;
    private CmdXDResponse xdResponse;

    public OrderQD() {
    }

    public OrderQD(long xdTime, CmdXDResponse xdResponse) {
        this.xdTime = xdTime;
        this.xdResponse = xdResponse;
    }

    public boolean isQd() {
        return isQd;
    }

    public void setQd(boolean qd) {
        isQd = qd;
    }

    public long getXdTime() {
        return xdTime;
    }

    public void setXdTime(long xdTime) {
        this.xdTime = xdTime;
    }

    public CmdXDResponse getXdResponse() {
        return xdResponse;
    }

    public void setXdResponse(CmdXDResponse xdResponse) {
        this.xdResponse = xdResponse;
    }
}
